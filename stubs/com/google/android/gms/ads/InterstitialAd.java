// Stand-in for the Google Mobile Ads SDK's interstitial: no network; a load finishes once the main
// looper runs it, and show puts up a Toast "Ad" and uses the loaded ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignores the ID; the SDK's loadAd throws without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        loaded = false;
    }
}
