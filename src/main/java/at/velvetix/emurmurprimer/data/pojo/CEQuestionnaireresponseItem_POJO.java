/*
 * Pairs an answer string with the integer ID of its evaluation item.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class CEQuestionnaireresponseItem_POJO {
    public String answer;
    public int evaluationID;
}
