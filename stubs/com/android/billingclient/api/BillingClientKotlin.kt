// Stand-in for the suspend functions of billing-ktx (not served), over the stand-in BillingClient's callbacks.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Cancelling the caller does not end this wait here, unlike billing-ktx, where cancellation ends
 * it.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            continuation.resume(SkuDetailsResult(billingResult, skuDetailsList))
        }
    }

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    suspendCoroutine { continuation ->
        queryPurchasesAsync(skuType) { billingResult, purchases ->
            continuation.resume(PurchasesResult(billingResult, purchases))
        }
    }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation ->
        acknowledgePurchase(params) { billingResult -> continuation.resume(billingResult) }
    }
