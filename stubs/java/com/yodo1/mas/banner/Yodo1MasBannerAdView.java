// Stand-in for the Yodo1 MAS SDK: a banner is an empty placeholder view.
package com.yodo1.mas.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Yodo1MasBannerAdView extends View {
    public Yodo1MasBannerAdView(Context context) {
        super(context);
    }

    public Yodo1MasBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }
}
