/*
 * Holds a single integer return code as a public field.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class ApplicationReturnCode_POJO {
    public int applicationReturnCode;
}
