/*
 * Application subclass whose onCreate runs once per process before any activity. It fetches the
 * Firebase Analytics instance and then initializes Facebook Audience Network ads.
 */
package com.ralrirex.statussaver.videodownloader.savestories.util;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class StatusSaver extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);
        AudienceNetworkAds.initialize(this);
    }
}
