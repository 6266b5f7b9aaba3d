/*
 * Account record with a primary Role, a Roles list that starts empty, key strings, an activation
 * flag, string license dates and an in-app licence flag.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

import at.velvetix.emurmurprimer.data.enums.Role;

import java.util.ArrayList;
import java.util.List;

@Keep
public class User_POJO {
    public Role Role;
    public List<Role> Roles = new ArrayList<>();
    public String RowKey;
    public String PartitionKey;
    public boolean Activated;
    public String LicenseEndDate;
    public String LicenseStartDate;
    public boolean IsIapLicense;
}
