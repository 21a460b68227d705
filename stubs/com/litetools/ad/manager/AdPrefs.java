// Stand-in for the litetools ad SDK's AdPrefs (not served): keeps the remove-ad flag for the process.
package com.litetools.ad.manager;

public class AdPrefs {

    private static volatile boolean removeAd;

    public static void setRemoveAd(boolean remove) {
        removeAd = remove;
    }
}
