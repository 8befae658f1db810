/*
 * Plain stand-in for the ad SDK's interstitial ad (the ad SDK is not rebuilt). A load on the main
 * looper reports one source filled at ATSplashAd.ECPM and then onInterstitialAdLoaded; a placement
 * with no id fails to load. show reports the show, then the close.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;

import java.util.UUID;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialExListener listener;
    private ATAdSourceStatusListener statusListener;
    private ATAdInfo adInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.statusListener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (placementId.isEmpty()) {
                listener.onInterstitialAdLoadFail(new AdError("4001", "no fill"));
                return;
            }
            ATAdInfo info = new ATAdInfo(UUID.randomUUID().toString(), ATSplashAd.ECPM);
            statusListener.onAdSourceAttempt(info);
            statusListener.onAdSourceLoadFilled(info);
            adInfo = info;
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void show(Activity activity) {
        ATAdInfo info = adInfo;
        adInfo = null;
        if (info == null) return;
        listener.onInterstitialAdShow(info);
        handler.post(() -> listener.onInterstitialAdClose(info));
    }
}
