// Stand-in for the ad service's listener: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class AdListener {

    /** Called when the ad has loaded. */
    public void onAdLoaded() {
    }
}
