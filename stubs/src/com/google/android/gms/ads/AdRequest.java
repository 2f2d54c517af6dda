// Stand-in for the ad SDK's ad request; holds plain request data, no network.
package com.google.android.gms.ads;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    /** The request data handed to an interstitial's loader. */
    public final Map<String, String> a = new HashMap<String, String>();

    public AdRequest() {
    }
}
