/*
 * One purchase receipt. purchaseTime is a boxed Long, so it can be null when no time was set.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class Purchase_POJO {
    public String orderId;
    public String packageName;
    public String productId;
    public Long purchaseTime;
    public String purchaseToken;
    public String signature;
    public String originalJson;
}
