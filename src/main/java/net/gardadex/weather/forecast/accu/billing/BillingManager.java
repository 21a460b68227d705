/*
 * Wraps a BillingClient so callers can launch purchases and look up sku details without handling
 * the connection themselves. The constructor connects at once. On a successful setup it tells the
 * listener and then queries the owned in-app purchases. Each request goes through
 * executeServiceRequest. It runs the request at once while connected, or starts a connection and
 * runs it when setup reports OK. Purchase results from the client's callback and from the
 * owned-purchase query both pass through onPurchasesUpdated, which forwards only OK results to the
 * listener.
 */
package net.gardadex.weather.forecast.accu.billing;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Connects to the billing client, reports the owned in-app purchases to its listener and
 * launches purchase flows.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";

    private final Activity activity;
    private BillingClient billingClient;
    private BillingListener listener;
    /**
     * Set by a successful setup and cleared when the service disconnects. While false, the next
     * request opens a new connection before it runs.
     */
    private boolean connected;

    public BillingManager(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        // The setup callback reads the listener field rather than the argument, so a listener
        // cleared by disconnect() is skipped.
        startServiceConnection(() -> {
            if (this.listener != null) {
                this.listener.onBillingSetupFinished();
            }
            queryOwnedPurchases();
        });
    }

    /**
     * Launches the purchase flow of one sku.
     */
    public void queryPurchase(String sku, String skuType) {
        // A request made while disconnected runs only if the new connection reports OK. On any
        // other setup code it is not run.
        executeServiceRequest(() -> {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setSku(sku)
                    .setType(skuType)
                    .build();
            billingClient.launchBillingFlow(activity, params);
        });
    }

    /**
     * Looks up the details of the given skus.
     */
    public void queryPurchases(String skuType, List<String> skus, SkuDetailsResponseListener responseListener) {
        executeServiceRequest(() -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skus)
                    .setType(skuType)
                    .build();
            billingClient.querySkuDetailsAsync(params, responseListener);
        });
    }

    /**
     * Nulling the client makes later requests return at once. It also stops a pending setup
     * callback from running its request. endConnection is called only when the client reports
     * ready.
     */
    public void disconnect() {
        listener = null;
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
        billingClient = null;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchaseList) {
        // Non-OK codes, including a cancelled flow, are only logged, and the listener is not
        // called.
        if (responseCode == BillingResponse.OK) {
            if (listener != null) {
                listener.onPurchasesUpdated(purchaseList);
            }
        } else {
            Log.i(TAG, "onPurchasesUpdated responseCode: " + responseCode);
        }
    }

    private void queryOwnedPurchases() {
        executeServiceRequest(() -> {
            // This query returns its result directly, and its code and list reuse the same path as
            // results of the purchase flow.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
        });
    }

    private void executeServiceRequest(Runnable request) {
        if (billingClient == null) {
            return;
        }
        if (connected) {
            request.run();
        } else {
            startServiceConnection(request);
        }
    }

    private void startServiceConnection(Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == BillingResponse.OK) {
                    connected = true;
                    // The client can be cleared by disconnect() between starting the connection
                    // and this callback.
                    if (billingClient != null) {
                        onConnected.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }
        });
    }

    public interface BillingListener {
        void onBillingSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }
}
