// Stand-in for the Yodo1 MAS SDK: a native ad is an empty placeholder view whose loadAd succeeds.
package com.yodo1.mas.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Yodo1MasNativeAdView extends View {
    private Yodo1MasNativeAdListener listener;

    public Yodo1MasNativeAdView(Context context) {
        super(context);
    }

    public Yodo1MasNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(Yodo1MasNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onNativeAdLoaded(this);
    }
}
