// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Google Play Billing 4 is not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
