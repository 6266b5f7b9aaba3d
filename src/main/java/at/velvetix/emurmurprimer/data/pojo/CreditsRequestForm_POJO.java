/*
 * Has the same thirteen string fields as CmeUser and is used as the cmeUser part of
 * CreditsRequest_POJO. Each field stays null until set.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class CreditsRequestForm_POJO {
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
