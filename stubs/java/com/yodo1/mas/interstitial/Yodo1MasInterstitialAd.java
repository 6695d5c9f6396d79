// Stand-in for the Yodo1 MAS SDK: loadAd fetches one interstitial, which is loaded once the main
// looper runs the fetch's end, as a network load finishes after the call; showing it clears it.
package com.yodo1.mas.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

public class Yodo1MasInterstitialAd {
    private static final Yodo1MasInterstitialAd INSTANCE = new Yodo1MasInterstitialAd();
    private Yodo1MasInterstitialAdListener listener;
    private boolean loaded;

    public static Yodo1MasInterstitialAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(Yodo1MasInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onInterstitialAdLoaded(this);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Called by {@link Yodo1Mas#showInterstitialAd}. */
    public void show(Yodo1Mas.InterstitialListener masListener) {
        Yodo1MasAdEvent event = new Yodo1MasAdEvent();
        if (!loaded) {
            Yodo1MasError error = new Yodo1MasError(-1, "no interstitial loaded");
            if (masListener != null) masListener.onAdError(event, error);
            if (listener != null) listener.onInterstitialAdFailedToOpen(this, error);
            return;
        }
        loaded = false;
        if (masListener != null) masListener.onAdOpened(event);
        if (listener != null) listener.onInterstitialAdOpened(this);
        if (masListener != null) masListener.onAdClosed(event);
        if (listener != null) listener.onInterstitialAdClosed(this);
    }
}
