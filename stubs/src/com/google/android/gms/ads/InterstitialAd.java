// Stand-in for the ad SDK's interstitial; loads on the main looper and counts shows, no network, no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class InterstitialAd {
    public final Loader a = new Loader();
    public final Context context;
    public String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Loader {
        public int loads;
        public int shows;
        public Map<String, String> request;
        private boolean loaded;

        /** Starts a load; it completes later on the main looper (only the latest load counts). */
        public void a(Map<String, String> request) {
            this.request = request;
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

        /** Is loaded. */
        public boolean b() {
            return loaded;
        }

        /** Show: counts the show once; the ad is then no longer loaded. Does nothing when not loaded. */
        public void c() {
            if (loaded) {
                loaded = false;
                shows++;
            }
        }
    }
}
