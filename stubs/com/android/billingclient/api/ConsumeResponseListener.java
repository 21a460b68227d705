// Stand-in for the Play Billing client 1.x ConsumeResponseListener (not served).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
