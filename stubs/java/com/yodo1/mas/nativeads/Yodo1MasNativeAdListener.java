// Stand-in for the Yodo1 MAS SDK: callbacks of Yodo1MasNativeAdView.
package com.yodo1.mas.nativeads;

import com.yodo1.mas.error.Yodo1MasError;

public interface Yodo1MasNativeAdListener {
    void onNativeAdLoaded(Yodo1MasNativeAdView view);

    void onNativeAdFailedToLoad(Yodo1MasNativeAdView view, Yodo1MasError error);
}
