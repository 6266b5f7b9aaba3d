/*
 * Trims the input before matching it against Android's e-mail pattern; null or blank input gives
 * false.
 */
package app.ce.ui;

import android.util.Patterns;

/**
 * Checks the form of an e-mail address.
 */
public class EmailValidator {

    public static boolean isValid(String email) {
        return email != null && !email.trim().isEmpty()
                && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
