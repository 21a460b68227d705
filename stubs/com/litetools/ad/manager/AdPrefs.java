// Stand-in for the litetools ad SDK's AdPrefs (not served): with no ads to remove, the remove-ad flag is not kept.
package com.litetools.ad.manager;

public class AdPrefs {

    public static void setRemoveAd(boolean remove) {
    }
}
