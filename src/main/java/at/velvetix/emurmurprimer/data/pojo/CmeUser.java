/*
 * Thirteen public string fields for contact and license details, in the same order as the
 * demographic keys that Progress_POJO.addEmail creates.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class CmeUser {
    public String practice;
    public String titles;
    public String firstName;
    public String lastName;
    public String address;
    public String city;
    public String state;
    public String zip;
    public String email;
    public String telephone;
    public String fax;
    public String licenseNumber;
    public String stateIssued;
}
