/*
 * Reads string settings from Firebase Remote Config through one shared client held by a singleton.
 * init builds that client once: it sets a one-hour minimum fetch interval, registers bundled
 * defaults from an XML resource and starts a background fetch-and-activate. Every getter reads one
 * fixed parameter key from that client and returns its current string value, with no caching or
 * parsing of its own. init must run first, because any getter called before it dereferences the
 * null client and throws. Values read before the fetch finishes come from the bundled defaults or
 * from values activated earlier.
 */
package net.privefen.yootix

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

 /**
  * A singleton, so every caller in the process shares one client and one set of activated values.
  */
 object RemoteConfig {
    private const val INTERSTITIAL_Ad_ID_KEY = "ad_unitId_interstitialAd"
    private const val INTERSTITIAL_Ad_ID_KEY2 = "ad_unitId_interstitialAd2"
    private const val INTERSTITIAL_Ad_ID_KEY3 = "ad_unitId_interstitialAd3"
    private const val INTERSTITIAL_Ad_ID_KEY4 = "ad_unitId_interstitialAd4"
    private const val INTERSTITIAL_Ad_ID_KEY5 = "ad_unitId_interstitialAd5"
    private const val INTERSTITIAL_Ad_ID_KEY6 = "ad_unitId_interstitialAd6"
    private const val INTERSTITIAL_Ad_ID_KEY7 = "ad_unitId_interstitialAd7"
    private const val INTERSTITIAL_Ad_ID_KEY8 = "ad_unitId_interstitialAd8"
    private const val AFTER_SPLASH_HOME = "AfterSplahHome"
    private const val LOADER_STYLE = "Loader_style"
    /**
     * Stays null until init runs, and the getters assert it non-null with !!, so a getter called
     * earlier fails with a NullPointerException instead of returning a default.
     */
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Each string below is a Remote Config parameter key that the getters pass to getString
     * unchanged, so it must match the name in the console and in the defaults XML exactly,
     * including case.
     */
    private val code = "Code"
     private val iptvurl = "Iptvurl"
     private val apkUrl = "ApkUrl"
     private val msg = "msg"
     private val appid = "Appid"
     private val adnetwork = "Adnetwork"
     private val base_iptv_url = "base_iptv_url"
     private val app_ads_visibility = "app_ads_visibility"
     private val app_logo_url = "app_logo_url"
     private val app_name = "app_name"
     private val inapp_message = "inapp_message"
     private val install_btn_url = "install_btn_url"
     private val notif_btn_visibility = "notif_btn_visibility"
     private val iptv_event = "iptv_event"
     private val iptv_yemen = "iptv_yemen"
     private val iptv_worldnews = "iptv_worldnews"
     private val iptv_weyyak = "iptv_weyyak"
     private val iptv_uae = "iptv_uae"
     private val iptv_tunisia = "iptv_tunisia"
     private val iptv_syria = "iptv_syria"
     private val iptv_saudi = "iptv_saudi"
     private val iptv_qatar = "iptv_qatar"
     private val iptv_palestine = "iptv_palestine"
     private val iptv_osn = "iptv_osn"
     private val iptv_oman = "iptv_oman"
     private val iptv_netflix = "iptv_netflix"
     private val iptv_mbc = "iptv_mbc"
     private val iptv_mauritania = "iptv_mauritania"
     private val iptv_maroc = "iptv_maroc"
     private val iptv_libya = "iptv_libya"
     private val iptv_lebanon = "iptv_lebanon"
     private val iptv_kuwait = "iptv_kuwait"
     private val iptv_kids = "iptv_kids"
     private val iptv_jordan = "iptv_jordan"
     private val iptv_islamic = "iptv_islamic"
     private val iptv_iraq = "iptv_iraq"
     private val iptv_france = "iptv_france"
     private val iptv_egypt = "iptv_egypt"
     private val iptv_documentaire = "iptv_documentaire"
     private val iptv_bein = "iptv_bein"
     private val iptv_bahrain = "iptv_bahrain"
     private val iptv_arabicsport = "iptv_arabicsport"
     private val iptv_arabicnews = "iptv_arabicnews"
     private val iptv_alg = "iptv_alg"
     private val iptv_africa = "iptv_africa"
     private val iptv_sudan = "iptv_sudan"
     private val iptv_shahid = "iptv_shahid"
     /**
      * The trailing underscore belongs only to the Kotlin property name; the key sent is the
      * string itself.
      */
     private val native_ = "native"
    private const val Video_URL_KEY = "video_url"




    /**
     * Like every getter here, this reads the value active at call time, so two calls can return
     * different strings if an activation lands between them.
     */
    fun getCode(): String {
        return firebaseRemoteConfig!!.getString(code)
    }

    fun getIptvurl(): String {
        return firebaseRemoteConfig!!.getString(iptvurl)
    }

    fun getApkUrl(): String {
        return firebaseRemoteConfig!!.getString(apkUrl)
    }

    fun getMsg(): String {
        return firebaseRemoteConfig!!.getString(msg)
    }

    fun getAppid(): String {
        return firebaseRemoteConfig!!.getString(appid)
    }

    fun getAdnetwork(): String {
        return firebaseRemoteConfig!!.getString(adnetwork)
    }


    fun getBase_iptv_url(): String {
        return firebaseRemoteConfig!!.getString(base_iptv_url)
    }


    /**
     * Returned as raw text even though it reads like a flag; turning it into a boolean or a
     * visibility state is up to the caller.
     */
    fun getApp_ads_visibility(): String {
        return firebaseRemoteConfig!!.getString(app_ads_visibility)
    }


    fun getApp_logo_url(): String {
        return firebaseRemoteConfig!!.getString(app_logo_url)
    }


    fun getApp_name(): String {
        return firebaseRemoteConfig!!.getString(app_name)
    }

    fun getInapp_message(): String {
        return firebaseRemoteConfig!!.getString(inapp_message)
    }


    fun getInstall_btn_url(): String {
        return firebaseRemoteConfig!!.getString(install_btn_url)
    }


    fun getNotif_btn_visibility(): String {
        return firebaseRemoteConfig!!.getString(notif_btn_visibility)
    }



    /**
     * The channel getters from here on share one pattern: one key per group, each returning
     * whatever string the config holds for that key, and none of them checks that the value is a
     * URL.
     */
    fun getIptv_event(): String {
        return firebaseRemoteConfig!!.getString(iptv_event)
    }


    fun getIptv_yemen(): String {
        return firebaseRemoteConfig!!.getString(iptv_yemen)
    }


    fun getIptv_worldnews(): String {
        return firebaseRemoteConfig!!.getString(iptv_worldnews)
    }


    fun getIptv_weyyak(): String {
        return firebaseRemoteConfig!!.getString(iptv_weyyak)
    }

    fun getIptv_uae(): String {
        return firebaseRemoteConfig!!.getString(iptv_uae)
    }


    fun getIptv_tunisia(): String {
        return firebaseRemoteConfig!!.getString(iptv_tunisia)
    }


    fun getIptv_syria(): String {
        return firebaseRemoteConfig!!.getString(iptv_syria)
    }


    fun getIptv_saudi(): String {
        return firebaseRemoteConfig!!.getString(iptv_saudi)
    }

    fun getIptv_qatar(): String {
        return firebaseRemoteConfig!!.getString(iptv_qatar)
    }

    fun getIptv_palestine(): String {
        return firebaseRemoteConfig!!.getString(iptv_palestine)
    }


    fun getIptv_osn(): String {
        return firebaseRemoteConfig!!.getString(iptv_osn)
    }

    fun getIptv_oman(): String {
        return firebaseRemoteConfig!!.getString(iptv_oman)
    }

    fun getIptv_netflix(): String {
        return firebaseRemoteConfig!!.getString(iptv_netflix)
    }


    fun getIptv_mbc(): String {
        return firebaseRemoteConfig!!.getString(iptv_mbc)
    }

    fun getIptv_mauritania(): String {
        return firebaseRemoteConfig!!.getString(iptv_mauritania)
    }

    fun getIptv_maroc(): String {
        return firebaseRemoteConfig!!.getString(iptv_maroc)
    }


    fun getIptv_libya(): String {
        return firebaseRemoteConfig!!.getString(iptv_libya)
    }

    fun getIptv_lebanon(): String {
        return firebaseRemoteConfig!!.getString(iptv_lebanon)
    }


    fun getIptv_kuwait(): String {
        return firebaseRemoteConfig!!.getString(iptv_kuwait)
    }


    fun getIptv_kids(): String {
        return firebaseRemoteConfig!!.getString(iptv_kids)
    }

    fun getIptv_jordan(): String {
        return firebaseRemoteConfig!!.getString(iptv_jordan)
    }

    fun getIptv_islamic(): String {
        return firebaseRemoteConfig!!.getString(iptv_islamic)
    }

    fun getIptv_iraq(): String {
        return firebaseRemoteConfig!!.getString(iptv_iraq)
    }

    fun getIptv_france(): String {
        return firebaseRemoteConfig!!.getString(iptv_france)
    }

    fun getIptv_egypt(): String {
        return firebaseRemoteConfig!!.getString(iptv_egypt)
    }

    fun getIptv_documentaire(): String {
        return firebaseRemoteConfig!!.getString(iptv_documentaire)
    }

    fun getIptv_bein(): String {
        return firebaseRemoteConfig!!.getString(iptv_bein)
    }

    fun getIptv_bahrain(): String {
        return firebaseRemoteConfig!!.getString(iptv_bahrain)
    }

    fun getIptv_arabicsport(): String {
        return firebaseRemoteConfig!!.getString(iptv_arabicsport)
    }

    fun getIptv_arabicnews(): String {
        return firebaseRemoteConfig!!.getString(iptv_arabicnews)
    }

    fun getIptv_alg(): String {
        return firebaseRemoteConfig!!.getString(iptv_alg)
    }

    fun getIptv_africa(): String {
        return firebaseRemoteConfig!!.getString(iptv_africa)
    }

    fun getIptv_sudan(): String {
        return firebaseRemoteConfig!!.getString(iptv_sudan)
    }

    fun getIptv_shahid(): String {
        return firebaseRemoteConfig!!.getString(iptv_shahid)
    }

    fun getNative(): String {
        return firebaseRemoteConfig!!.getString(native_)
    }


    fun getVideoUrl(): String {
        return firebaseRemoteConfig!!.getString(Video_URL_KEY)
    }





    /**
     * Calling this again stores the same shared instance from getInstance and sends the settings,
     * the defaults and the fetch once more.
     */
    fun init() {
        firebaseRemoteConfig = getFirebaseRemoteConfig()
    }

    /**
     * Returns right away, and the settings, defaults and fetch steps all run asynchronously, so
     * the client comes back before any of them has finished.
     */
    private fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With 3600 seconds, once a fetch succeeds, any further fetch in the next hour is served
        // from the cached values instead of the network.
        val firebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)
        // The bundled XML supplies values for the keys before any fetch succeeds, for example on a
        // first launch without a network connection.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Fetch and activation run in the background, so getters called in the meantime keep
        // returning the defaults or earlier activated values, and a failed fetch leaves those
        // values in place.
        firebaseRemoteConfig.fetchAndActivate()
        return firebaseRemoteConfig
    }

    /**
     * Reads the key AfterSplahHome exactly as it is spelled in the constant, so the constant's
     * text has to stay in step with the parameter name in the console.
     */
    fun getAfterSplashHome(): String {
        return firebaseRemoteConfig!!.getString(AFTER_SPLASH_HOME)
    }

    /**
     * Returns the loader style as plain text, and interpreting the value is left to the caller.
     */
    fun getLoaderStyle(): String {
        return firebaseRemoteConfig!!.getString(LOADER_STYLE)
    }
}
