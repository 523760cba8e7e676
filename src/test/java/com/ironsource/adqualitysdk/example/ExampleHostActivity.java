/*
 * Starts the SDK when created and registers itself for both the init and the ad callbacks. It
 * reports every callback through one method that prints a line and keeps it for a waiting test.
 */
package com.ironsource.adqualitysdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.ISAdQuality;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * The example host: an app's Activity that initialises the SDK and prints what it hears back.
 */
public class ExampleHostActivity extends Activity implements ISAdQualityInitListener, ISAdQualityAdListener {
    static final String APP_KEY = "example-app-key";
    /**
     * Volatile so that a polling thread sees the latest line; it is null until the first callback,
     * then each callback overwrites it.
     */
    volatile String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISAdQuality.initialize(this, APP_KEY, this, this);
    }

    @Override
    public void adQualitySdkInitSuccess() {
        print("init succeeded");
    }

    @Override
    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        // Only the error's string form enters the line, giving the form the tests compare against,
        // such as init failed: NO_NETWORK_CONNECTION.
        print("init failed: " + error);
    }

    @Override
    public void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
        print("ad displayed: " + adNetwork + " " + adType);
    }

    @Override
    public void adClosed(String adNetwork, ISAdQualityAdType adType) {
        print("ad closed: " + adNetwork + " " + adType);
    }

    private void print(String line) {
        System.out.println("[example host] " + line);
        this.result = line;
    }
}
