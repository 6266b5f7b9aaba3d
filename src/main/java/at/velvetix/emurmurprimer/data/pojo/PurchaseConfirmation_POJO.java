/*
 * Subscription flag with expiry and purchase dates as strings, plus an API key.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class PurchaseConfirmation_POJO {
    public boolean subscribed;
    public String expiryDate;
    public String purchaseDate;
    public String apiKey;
}
