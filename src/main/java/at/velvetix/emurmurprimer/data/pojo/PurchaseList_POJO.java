/*
 * Associates one email address with an array of purchase receipts.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class PurchaseList_POJO {
    public String email;
    public Purchase_POJO[] receipts;
}
