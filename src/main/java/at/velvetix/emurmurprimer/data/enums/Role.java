/*
 * Account roles, each with a numeric code from getCode. The codes skip 1, so from Unauthorized
 * onward a role's code is one above its ordinal, e.g. Admin has ordinal 2 and code 3. ordinal()
 * therefore cannot stand in for the code.
 */
package at.velvetix.emurmurprimer.data.enums;

import androidx.annotation.Keep;

@Keep
public enum Role implements ContentPaths {
    Student (0),
    Unauthorized(2),
    Admin(3),
    Cme(4),
    Creator(5),
    Free(6),
    PrimerPurchase(7),
    PrimerCertificateReporter(8),
    Reading(9),
    SuperAdmin(10),
    TestLicenseManager(11),
    StandardLicense(12),
    PremiumSubscription(13),
    CeFundamentals(14),
    CeIntermediate(15),
    CeAdvanced(16),
    StudentStandard(17);

    private final int code;

    Role(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
