// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is reached.
package com.facebook.ads;

import android.content.Context;

/** Never fills: no ad server is reachable, so isAdLoaded is always false. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
