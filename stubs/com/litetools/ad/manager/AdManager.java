// Stand-in for the litetools ad SDK's AdManager (not served): no ad network, so nothing loads and no ad ever shows.
package com.litetools.ad.manager;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void preload() {
    }

    public void showInterstitial() {
    }

    public void showAd() {
    }

    public void markInnerJump() {
    }
}
