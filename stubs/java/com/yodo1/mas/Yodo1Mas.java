// Stand-in for the Yodo1 MAS SDK (not served): no network, one interstitial that is shown at once.
package com.yodo1.mas;

import android.app.Activity;

import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;

public class Yodo1Mas {
    private static final Yodo1Mas INSTANCE = new Yodo1Mas();
    private InterstitialListener interstitialListener;

    public static Yodo1Mas getInstance() {
        return INSTANCE;
    }

    /**
     * This stub reports success at once and ignores the activity and app key, unlike the Yodo1 MAS
     * SDK, which first initialises its ad networks.
     */
    public void init(Activity activity, String appKey, InitListener listener) {
        if (listener != null) listener.onMasInitSuccessful();
    }

    public void initMas(Activity activity, String appKey, InitListener listener) {
        init(activity, appKey, listener);
    }

    public void setCOPPA(boolean coppa) {
    }

    public void setAdBuildConfig(Yodo1MasAdBuildConfig config) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public boolean isInterstitialAdLoaded() {
        return Yodo1MasInterstitialAd.getInstance().isLoaded();
    }

    public void showInterstitialAd(Activity activity) {
        Yodo1MasInterstitialAd.getInstance().show(interstitialListener);
    }

    public interface InitListener {
        void onMasInitSuccessful();

        void onMasInitFailed(Yodo1MasError error);
    }

    public abstract static class InterstitialListener {
        public void onAdOpened(Yodo1MasAdEvent event) {
        }

        public void onAdError(Yodo1MasAdEvent event, Yodo1MasError error) {
        }

        public void onAdClosed(Yodo1MasAdEvent event) {
        }
    }
}
