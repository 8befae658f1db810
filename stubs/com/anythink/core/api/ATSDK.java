/*
 * Plain stand-in for the ad SDK's entry point (the ad SDK is not rebuilt): init has nothing to set
 * up.
 */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
