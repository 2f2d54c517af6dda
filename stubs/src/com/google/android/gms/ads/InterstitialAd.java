// Stand-in for the ad SDK's interstitial; loads on the main looper and counts shows, no network, no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public int loads;
    public int shows;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Starts a load; it completes later on the main looper (only the latest load counts). */
    public void loadAd(AdRequest request) {
        loaded = false;
        final int load = ++loads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (load == loads) {
                    loaded = true;
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Counts the show once; the ad is then no longer loaded. Does nothing when not loaded. */
    public void show() {
        if (loaded) {
            loaded = false;
            shows++;
        }
    }
}
