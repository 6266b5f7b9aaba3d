/*
 * Links an install ID, name and institution to a full Progress_POJO snapshot.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class Certificate_POJO {
    public String installID;
    public String name;
    public String institution;
    public Progress_POJO progress;
}
