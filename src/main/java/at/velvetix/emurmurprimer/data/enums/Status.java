/*
 * Constants are matched by name, so each must spell the server's value exactly.
 */
package at.velvetix.emurmurprimer.data.enums;

import androidx.annotation.Keep;

/**
 * CE status of a module as the server reports it (ModuleStatus_POJO.status), by name.
 */
@Keep
public enum Status {
    Locked,
    Available,
    Eligible,
    Claimed,
    Expired
}
