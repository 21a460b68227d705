// Stand-in for the Play Billing client 1.x SkuDetails (not served): with no store there are no product details, so none is ever made.
package com.android.billingclient.api;

public class SkuDetails {

    private SkuDetails() {
    }
}
