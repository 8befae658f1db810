/*
 * Plain stand-in for the ad SDK's splash ad (the ad SDK is not rebuilt). A load on the main looper
 * reports one source filled at ECPM and then onAdLoaded; a placement with no id has no fill. show
 * reports the show, and the ad is dismissed SHOW_MILLIS later.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.UUID;

public class ATSplashAd {
    public static final double ECPM = 10.0;
    public static final long SHOW_MILLIS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdSourceStatusListener statusListener;
    private ATAdInfo adInfo;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener == null) return;
            if (placementId.isEmpty()) {
                listener.onNoAdError(new AdError("4001", "no fill"));
                return;
            }
            ATAdInfo info = new ATAdInfo(UUID.randomUUID().toString(), ECPM);
            if (statusListener != null) {
                statusListener.onAdSourceAttempt(info);
                statusListener.onAdSourceLoadFilled(info);
            }
            adInfo = info;
            listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = adInfo;
        adInfo = null;
        if (info == null || listener == null) return;
        listener.onAdShow(info);
        handler.postDelayed(() -> {
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, SHOW_MILLIS);
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.statusListener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }
}
