/*
 * Pairs a module with its Status value and a status date kept as an unparsed string.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

import at.velvetix.emurmurprimer.data.enums.ModuleID;
import at.velvetix.emurmurprimer.data.enums.Status;

@Keep
public class ModuleStatus_POJO {
    public ModuleID moduleId;
    public Status status;
    public String statusDate;
}
