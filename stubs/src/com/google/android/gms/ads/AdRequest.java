// Stand-in for the ad SDK's ad request; it carries no data here, as no network is asked.
package com.google.android.gms.ads;

public class AdRequest {
}
