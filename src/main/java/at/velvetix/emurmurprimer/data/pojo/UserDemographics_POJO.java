/*
 * Parallel arrays, where keys[i] names the field whose text is values[i].
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class UserDemographics_POJO {
    public String[] keys;
    public String[] values;
}
