// Stand-in for the Yodo1 MAS SDK: the app-open ad, never shown.
package com.yodo1.mas.appopenad;

public class Yodo1MasAppOpenAd {
    private static final Yodo1MasAppOpenAd INSTANCE = new Yodo1MasAppOpenAd();

    public static Yodo1MasAppOpenAd getInstance() {
        return INSTANCE;
    }
}
