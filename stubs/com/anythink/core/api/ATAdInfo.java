/*
 * Plain stand-in for the ad SDK's ATAdInfo (the ad SDK is not rebuilt): what the app reads of a
 * shown ad.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String showId;
    private final double ecpm;

    public ATAdInfo(String showId, double ecpm) {
        this.showId = showId;
        this.ecpm = ecpm;
    }

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** Revenue of this one show: the eCPM per thousand. */
    public Double getPublisherRevenue() {
        return ecpm / 1000;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    @Override
    public String toString() {
        return "ATAdInfo{showId=" + showId + ", ecpm=" + ecpm + "}";
    }
}
