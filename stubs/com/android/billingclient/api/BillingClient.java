// Stand-in for the Play Billing client 1.x BillingClient (not served): no store, so the account owns nothing and a purchase flow ends with USER_CANCELED; only a test's own setPurchasesForTesting call adds owned purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static final List<Purchase> OWNED = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, unlike the library's builder, which keeps it to bind the
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the in-app purchases the account owns until the next call (none by default; null clears). */
    public static void setPurchasesForTesting(List<Purchase> purchases) {
        synchronized (OWNED) {
            OWNED.clear();
            if (purchases != null) {
                OWNED.addAll(purchases);
            }
        }
    }

    /**
     * No service is bound: the client turns ready and OK is posted on the main looper, unlike the
     * library, where setup can fail.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public void endConnection() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, owned(skuType, null));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        int response = owned(params.getSkuType(), params.getSku()).isEmpty()
                ? BillingResponse.USER_CANCELED : BillingResponse.ITEM_ALREADY_OWNED;
        handler.post(() -> listener.onPurchasesUpdated(response, null));
        return response == BillingResponse.USER_CANCELED ? BillingResponse.OK : response;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        int response = ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
        // The details list is always empty here, unlike the library, which returns store details
        // for the requested skus.
        handler.post(() -> detailsListener.onSkuDetailsResponse(response, new ArrayList<>()));
    }

    private static List<Purchase> owned(String skuType, String sku) {
        List<Purchase> result = new ArrayList<>();
        if (!SkuType.INAPP.equals(skuType)) {
            return result;
        }
        synchronized (OWNED) {
            for (Purchase p : OWNED) {
                if (sku == null || sku.equals(p.getSku())) {
                    result.add(p);
                }
            }
        }
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
