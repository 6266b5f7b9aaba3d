// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing 4 is not served): a store where nothing is paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {
    /** Product id, price in micros (EUR), title. */
    private static final String[][] CATALOGUE = {
            {"emurmur_primer_yearly_subscription", "39990000", "Yearly subscription"},
            {"emurmur_primer_premium_1_year", "79990000", "Premium, 1 year"},
            {"emurmur_primer_premium_1_month", "9990000", "Premium, 1 month"},
            {"emurmur_primer_standard_1_month", "4990000", "Standard, 1 month"},
            {"emurmur_primer_standard_1_year", "47990000", "Standard, 1 year"},
            {"emurmur_primer_ce_intermediate", "29990000", "CE intermediate"},
            {"emurmur_primer_ce_advanced", "39990000", "CE advanced"},
            {"emurmur_primer_ce_fundamentals", "19990000", "CE fundamentals"},
    };
    /** Purchases made through closeStoreSheetForTest, by SKU type. */
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    /** The store sheet launchBillingFlow opened, waiting for the user: its client, package and product. */
    private static BillingClient sheetClient;
    private static String sheetPackage;
    private static SkuDetails sheetProduct;
    private static int purchaseCounter;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored; Play Billing's builder keeps it, and its build throws when none
        // is given.
        return new Builder();
    }

    /**
     * For tests only: the user closes the open store sheet, having paid for its product (OK with the purchase) or not
     * (USER_CANCELED). False when no sheet is open.
     */
    public static boolean closeStoreSheetForTest(boolean paid) {
        final BillingClient client;
        final List<Purchase> purchases;
        synchronized (BillingClient.class) {
            if (sheetClient == null) {
                return false;
            }
            client = sheetClient;
            purchases = paid ? Collections.singletonList(buy(sheetPackage, sheetProduct.getSku(), sheetProduct.getType())) : null;
            sheetClient = null;
        }
        final BillingResult flowResult = result(paid ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        new Handler(Looper.getMainLooper()).post(() -> client.listener.onPurchasesUpdated(flowResult, purchases));
        return true;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Calls back at once, always with OK, and never calls onBillingServiceDisconnected,
        // whereas Play Billing connects to the Play Store service and reports the outcome later.
        listener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    /** Opens the store sheet for the product; it stays open until the user closes it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Unlike Play Billing, no purchase screen appears and SubscriptionUpdateParams are
        // ignored; a second launch replaces the open sheet, and the result arrives only through
        // closeStoreSheetForTest.
        synchronized (BillingClient.class) {
            sheetClient = this;
            sheetPackage = activity.getPackageName();
            sheetProduct = params.getSkuDetails();
        }
        return result(BillingResponseCode.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        // Answers synchronously from the fixed catalogue, where Play Billing queries the store
        // asynchronously; each match takes the type asked for, so one id answers for inapp and
        // subs alike, and unknown ids are dropped.
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            for (String[] product : CATALOGUE) {
                if (product[0].equals(sku)) {
                    details.add(skuDetails(product, params.getSkuType()));
                }
            }
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            // Only purchases made through closeStoreSheetForTest in this process are returned;
            // nothing comes from a store account.
            purchases = new ArrayList<>(ownedOfType(skuType));
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int responseCode = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (List<Purchase> purchases : owned.values()) {
                for (int i = 0; i < purchases.size(); i++) {
                    Purchase purchase = purchases.get(i);
                    if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                        purchases.set(i, acknowledged(purchase));
                        responseCode = BillingResponseCode.OK;
                    }
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(result(responseCode));
    }

    private static Purchase buy(String packageName, String sku, String skuType) {
        int number = ++purchaseCounter;
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.stub-" + number)
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "stub-purchase:" + sku + ":" + number)
                    .put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "stub-signature");
            ownedOfType(skuType).add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Purchase> ownedOfType(String skuType) {
        List<Purchase> purchases = owned.get(skuType);
        if (purchases == null) {
            purchases = new ArrayList<>();
            owned.put(skuType, purchases);
        }
        return purchases;
    }

    private static SkuDetails skuDetails(String[] product, String skuType) {
        long micros = Long.parseLong(product[1]);
        try {
            JSONObject json = new JSONObject()
                    .put("productId", product[0])
                    .put("type", skuType)
                    .put("price", String.format(Locale.US, "EUR %.2f", micros / 1e6))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", "EUR")
                    .put("title", product[2])
                    .put("description", product[2]);
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase acknowledged(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
            return new Purchase(json.toString(), purchase.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
