/*
 * Plain stand-in for the ad SDK's dismiss info (the ad SDK is not rebuilt): 1 means the ad ran out.
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public int getDismissType() {
        return 1;
    }
}
