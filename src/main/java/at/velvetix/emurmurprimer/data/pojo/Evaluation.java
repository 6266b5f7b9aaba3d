/*
 * An evaluation item ID with its answer, which starts empty rather than null.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class Evaluation {
    public int evaluationID;
    public String answer = "";
}
