/*
 * Plain stand-in for the analytics SDK (not rebuilt): init records nothing, and getOaid answers on
 * the main thread with an empty id, as on a device that has none.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UMConfigure {
    private UMConfigure() {
    }

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(""));
    }
}
