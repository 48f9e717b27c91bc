// Stand-in for MobSDK (the share SDK's privacy consent, not rebuilt here): it only records whether
// the user granted the privacy policy. The callback the real SDK takes is never given here.
package com.mob;

import android.util.Log;

public class MobSDK {

    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
        Log.i("MobSDK", "policy granted: " + policyGranted);
    }
}
