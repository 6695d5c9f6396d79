/*
 * Builds the landscape home screen. onCreate counts sessions for a one-time rating prompt, sends
 * offline users to a connection screen, starts the Yodo1 ad SDK, loads banner, native and
 * interstitial ads, and fills in the remote-configured name, logo and message. If any listed
 * capture or patching package is installed, a dialog blocks use. Click handlers open links, rating
 * or feedback dialogs, a share chooser, or the category and main screens. Some route through an
 * interstitial once a persisted click counter reaches its threshold, relying on the interstitial
 * listener set in onCreate to open the category screen after the ad.
 */
package net.privefen.yootix

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.zaldaro.materialrating.MaterialFeedbackApp
import com.zaldaro.materialrating.MaterialRatingApp
import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAd
import com.yodo1.mas.banner.Yodo1MasBannerAdView
import com.yodo1.mas.error.Yodo1MasError
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAdListener
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView

import java.util.Calendar
import java.util.concurrent.ThreadLocalRandom

import net.privefen.yootix.extension.startAnimation

/**
 * Almost every view reference starts as null and is assigned with findViewById in onCreate. The
 * click lambdas set up there capture the SharedPreferences editors and read and write the counter
 * fields, so those fields keep their values for the activity's lifetime.
 */
class Home_Acvvvt_code : AppCompatActivity() {

    var scrollView_main: ScrollView? = null
    private var nativeAdView: Yodo1MasNativeAdView? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var bannerAdView: Yodo1MasBannerAdView? = null
    private var bannerAdView2: Yodo1MasBannerAdView? = null
    var roundbar: LinearLayout? = null
    var ratee: RelativeLayout? = null
    var contact: RelativeLayout? = null
    var sharrr: RelativeLayout? = null
    var rate: ImageView? = null
    var share: ImageView? = null
    var tricks: RelativeLayout? = null
    var ads: LinearLayout? = null
    var round_bar: LinearLayout? = null
    /**
     * Click counter shared by the tricks, score and chat handlers. It is loaded from storage in
     * onCreate and saved after each of those clicks, so its value carries across launches.
     */
    private var mAdCounter = 0
    private var mAdCounter2 = 0
    var menu: ImageView? = null
    private var mCodeCounter = 0
    /**
     * Counter for the two live TV controls. An interstitial is attempted only once it has reached
     * 5.
     */
    private var mAdCounter_live_tv = 0
    var  score:  LinearLayout? = null
    var  chat:  RelativeLayout? = null
    /**
     * The lazy delegate defers creation until first use in onCreate, after the context is ready.
     */
    private val preferences: SharedPreferences by lazy { getPreferences(MODE_PRIVATE) }
    val TAG:String? =null
    /**
     * The code counter uses its own preference file and key, separate from the ad counters.
     */
    private val PREFERENCE_NAME2 = "code_counter_preference"
    private val COUNTER_codepin = "code_counter"
    /**
     * PREFERENCE_NAME, PREFERENCE_NAME_live and PREFERENCE_NAME3 hold the same file name, and the
     * three counter keys hold the same key. The general and live counters therefore share one
     * stored slot. Whichever handler saves last sets the value both counters read at the next
     * onCreate.
     */
    private val PREFERENCE_NAME = "ad_counter_preference"
    private val COUNTER_INTERSTITIAL_ADS = "ad_counter"
    private val PREFERENCE_NAME_live = "ad_counter_preference"
    private val COUNTER_INTERSTITIAL_ADS_live = "ad_counter"
    private val PREFERENCE_NAME3 = "ad_counter_preference"
    private val COUNTER_INTERSTITIAL_ADS2 = "ad_counter"
    val appOpenAd = Yodo1MasAppOpenAd.getInstance()
    var install: Button? = null
    var notif_btn: ImageView? = null
    var fcb  : LinearLayout? = null
    var tlgrm: LinearLayout? = null
    var app_logo: ImageView? = null
    var inapp_message: TextView? = null
    var live_tv_btn: Button? = null
    var app_name: TextView? = null
    var web_site: LinearLayout? = null
    var live_tv: RelativeLayout? = null
    var app_install: LinearLayout? = null
    /**
     * showNow adds the rating dialog fragment to supportFragmentManager right away, under an empty
     * tag.
     */
    private fun showRatingDialog() {
        MaterialRatingApp(this).showNow(supportFragmentManager, "")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activvvv_home)
        // The firstRun flag comes from the PREFS_NAME file and defaults to true when the key has
        // never been written.
        val prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val isFirstRun = prefs.getBoolean("firstRun", true)
        // FirebaseApp is initialized before RemoteConfig.init, and both run before any
        // RemoteConfig getter later in onCreate reads values.
        FirebaseApp.initializeApp(this)
        RemoteConfig.init()
        RemoteConfig.getAppid();
        val adRequest = AdRequest.Builder()
        val number: Int = ThreadLocalRandom.current().nextInt(1, 9)
        // getPreferences uses a file private to this activity, separate from the named preference
        // files below. Every onCreate adds one, so a fresh install stores 1 on its first creation.
        val sessionCount = preferences.getInt("session_count", 0) + 1
        preferences.edit().putInt("session_count", sessionCount).apply()
        // Because the test is == 7 and the flag is stored right after the dialog, the prompt
        // appears at most once. For example, the seventh creation stores 7 and shows the dialog,
        // while the eighth stores 8 and skips it.
        if (sessionCount == 7 && !preferences.getBoolean("rating_dialog_shown", false)) {
            showRatingDialog()
            preferences.edit().putBoolean("rating_dialog_shown", true).apply()
        }
        // When there is no active network, the connection screen is started, but this activity is
        // not finished and the rest of onCreate still runs.
        if (!isConnected()) {
            startActivity(Intent(this@Home_Acvvvt_code, kotlin_Cnx2::class.java))
        }
        // Both init callbacks are empty, so loading below does not wait for the result.
        Yodo1Mas.getInstance().initMas(this,  "YOUR_YODO1_APP_KEY", object : Yodo1Mas.InitListener {
            override fun onMasInitSuccessful() {
            }
            override fun onMasInitFailed(error: Yodo1MasError) {
            }
        })
        Yodo1Mas.getInstance().setCOPPA(false)
        // An interstitial load is requested here and again after the listener is attached below.
        Yodo1MasInterstitialAd.getInstance().loadAd(this)
        bannerAdView = findViewById(R.id.yodo1_mas_banner)
        // A banner view missing from the layout yields null and is skipped, not loaded.
        if (bannerAdView != null) {
            bannerAdView?.loadAd()
        }
        bannerAdView2 = findViewById(R.id.yodo1_mas_banner2)
        if (bannerAdView2 != null) {
            bannerAdView2?.loadAd()
        }
        // Both round_bar and roundbar point to the same view id and are hidden. The !! here throws
        // if the layout lacks that id.
        round_bar = findViewById(R.id.roundbar)
        round_bar!!.setVisibility(View.GONE)
        // Each editor is created once here and captured by the click handlers. commit() in those
        // handlers writes synchronously on the main thread.
        val adPrefs = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE)
        val editor = adPrefs.edit()
        mAdCounter = adPrefs.getInt(COUNTER_INTERSTITIAL_ADS, 0)
        val livePrefs = getSharedPreferences(PREFERENCE_NAME_live, MODE_PRIVATE)
        val editor_live = livePrefs.edit()
        mAdCounter_live_tv = livePrefs.getInt(COUNTER_INTERSTITIAL_ADS_live, 0)
        val codePrefs = getSharedPreferences(PREFERENCE_NAME2, MODE_PRIVATE)
        val editor_code = codePrefs.edit()
        mCodeCounter = codePrefs.getInt(COUNTER_codepin, 0)
        // toIntOrNull gives null when the remote value is empty or not a whole number, so no
        // exception is thrown.
        val Code: Int? = RemoteConfig.getCode().toIntOrNull()
        // Landscape is requested from code on every creation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Refuse to run while traffic-capture or patching tools are installed
        if (this.isPackageExisted(
                "com.guoshi.httpcanary")
            || this.isPackageExisted(
                "app.greyshirts.sslcapture")
            || this.isPackageExisted(
                "com.guoshi.httpcanary.premium")
            || this.isPackageExisted(
                "com.minhui.networkcapture.pro")
            || this.isPackageExisted(
                "com.minhui.networkcapture")
            || this.isPackageExisted(
                "com.egorovandreyrm.pcapremote")
            || this.isPackageExisted(
                "com.packagesniffer.frtparlak")
            || this.isPackageExisted(
                "jp.co.taosoftware.android.packetcapture")
            || this.isPackageExisted(
                "com.emanuelef.remote_capture")
            || this.isPackageExisted(
                "com.minhui.wifianalyzer")
            || this.isPackageExisted(
                "com.evbadroid.proxymon")
            || this.isPackageExisted(
                "com.evbadroid.wicapdemo")
            || this.isPackageExisted(
                "com.evbadroid.wicap")
            || this.isPackageExisted(
                "com.orange.labs.draeneg")
            || this.isPackageExisted(
                "tech.httptoolkit.android.v1")  || this.isPackageExisted("com.luckypatchers.luckypatcherinstaller") || this.isPackageExisted("ru.UbLBBRLf.jSziIaUjL")) {
            // The warning dialog cannot be cancelled, and its only button ends the process, so the
            // screen cannot be used past it.
            showWarningDialog(
                this,
                getString(R.string.vpn_detected),
                getString(R.string.close_vpn)
            )
        } else {
            // The welcome toast appears only when none of the listed packages is found.
            Toast.makeText(
                getApplicationContext(),
                "Welcome",
                Toast.LENGTH_SHORT
            ).show()
        }
        nativeAdView  = this.findViewById(R.id.yodo1_mas_native)
        if (nativeAdView != null) {
            nativeAdView?.loadAd()
        }
        // Both the closed and the failed-to-open callbacks go to Activvvv_Category. Every
        // interstitial shown from this screen therefore lands there, even from the tricks handler,
        // whose no-ad path opens MainActivity.
        Yodo1MasInterstitialAd.getInstance().setAdListener(object : Yodo1MasInterstitialAdListener {
            override fun onInterstitialAdLoaded(interstitialAd: Yodo1MasInterstitialAd?) {

            }

            override fun onInterstitialAdFailedToLoad(interstitialAd: Yodo1MasInterstitialAd?, error: Yodo1MasError) {

            }

            override fun onInterstitialAdOpened(interstitialAd: Yodo1MasInterstitialAd?) {

            }

            override fun onInterstitialAdFailedToOpen(interstitialAd: Yodo1MasInterstitialAd?, error: Yodo1MasError) {
                startActivity(Intent(this@Home_Acvvvt_code, Activvvv_Category::class.java))
            }

            override fun onInterstitialAdClosed(interstitialAd: Yodo1MasInterstitialAd?) {
                startActivity(Intent(this@Home_Acvvvt_code, Activvvv_Category::class.java))
            }
        })
        Yodo1MasInterstitialAd.getInstance().loadAd(this)
        // The load finishes after onCreate, so every click handler below asks at click time.
        val isLoaded = { Yodo1MasInterstitialAd.getInstance().isLoaded }
        roundbar = findViewById(R.id.roundbar)
        score = findViewById(R.id.diamond_guide)
        tricks = findViewById(R.id.tricks)
        // The startAnimation extension runs only when the view gains focus, so its argument is
        // always true here. Losing focus triggers nothing. The same pattern repeats for each
        // focusable control below.
        tricks?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        chat = findViewById(R.id.chat)
        fcb = findViewById(R.id.fcb)
        fcb?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        tlgrm = findViewById(R.id.telegram)
        tlgrm?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        web_site= findViewById(R.id.website)
        web_site?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        app_install= findViewById(R.id.install_app)
        app_install?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        notif_btn= findViewById(R.id.notif_btn)
        notif_btn?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        app_logo = findViewById(R.id.app_logo)
        app_name =  findViewById(R.id.app_name)
        inapp_message  =  findViewById(R.id.inapp_message)
        install  =  findViewById(R.id.instal_button)
        install?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        scrollView_main  = findViewById(R.id.scrollView_main)
        notif_btn?.setVisibility(View.VISIBLE)
        notif_btn!!.setVisibility(View.VISIBLE)

        // Picasso loads the remote logo into app_logo and shows the bundled icon if loading fails.
        // No request is made when the URL is null.
        val app_logo_url = RemoteConfig.getApp_logo_url()
        if (app_logo_url != null) {
            Picasso.get().load(app_logo_url).error(R.drawable.icon)
                .into(app_logo)
        }
        // Get the current date
        val calendar: Calendar = Calendar.getInstance()

        // Calendar.MONTH is zero-based, so index 0 becomes "01". %02d pads a day of 7 to "07" and
        // leaves a four-digit year unchanged.
        val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
        val year = String.format("%02d", calendar.get(Calendar.YEAR))

        val date = "${month}-${day}-${year}"
        app_name!!.setText(RemoteConfig.getApp_name())
        // The remote message is shown only when it contains the literal substring checked here.
        // Otherwise the label shows the month-day-year string built above.
        if(RemoteConfig.getInapp_message().contains("yootix")){
            inapp_message!!.setText(RemoteConfig.getInapp_message())
        }else{
            inapp_message!!.setText(date)
        }

        // The target URL is read from RemoteConfig at click time, not when the listener is set.
        install!!.setOnClickListener(View.OnClickListener { view: View? ->
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            RemoteConfig.getInstall_btn_url()
                        )
                    )
                )
            } catch (a: ActivityNotFoundException) {
                // When no activity handles the view intent directly, the same intent is retried
                // wrapped in a system chooser with no title.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.getInstall_btn_url())), null))
            }
        })
        // Only the exact value "gone" hides the view. Any other value, including an empty one,
        // leaves it visible.
        if (RemoteConfig.getApp_ads_visibility().equals("gone")) {
            app_install?.setVisibility(View.GONE)
        }
        if (RemoteConfig.getNotif_btn_visibility().equals("gone")) {
            notif_btn?.setVisibility(View.GONE)
            notif_btn!!.setVisibility(View.GONE)
        } else {
            notif_btn?.setVisibility(View.VISIBLE)
            notif_btn!!.setVisibility(View.VISIBLE)
        }

        // The scroll to the bottom runs 200 ms after the click, posted on the scroll view's own
        // message queue.
        notif_btn!!.setOnClickListener(View.OnClickListener { view: View? ->
            scrollView_main!!.postDelayed({ scrollView_main!!.fullScroll(ScrollView.FOCUS_DOWN) }, 200)
        })

        live_tv = findViewById(R.id.live_tv)
        live_tv?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        live_tv_btn = findViewById(R.id.liveTv_btn)
        live_tv_btn?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.startAnimation(hasFocus)
            }
        }
        // This link and the two that follow use the same pattern: try a direct view intent, then
        // fall back to a chooser if ActivityNotFoundException is thrown.
        fcb!!.setOnClickListener(View.OnClickListener { view: View? ->
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://web.facebook.com/people/SampleChannel/100000000000000/"
                        )
                    )
                )
            } catch (a: ActivityNotFoundException) {
                startActivity(Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://web.facebook.com/people/SampleChannel/100000000000000/")
                    ), null)
                )
            }
        })
        tlgrm!!.setOnClickListener(View.OnClickListener { view: View? ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://t.me/samplechannel")))
            } catch (a: ActivityNotFoundException) {
                startActivity(Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://t.me/samplechannel")
                    ), null)
                )
            }
        })
        web_site!!.setOnClickListener(View.OnClickListener { view: View? ->
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.app-site.example")
                    )
                )
            } catch (a: ActivityNotFoundException) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.app-site.example")), null))
            }
        })
        // At 5 or more, the "yodo" network with a loaded ad shows the interstitial, and the
        // listener then opens the category screen. Any other case opens it directly, and the
        // counter resets to 0. Below 5, the counter goes up by one and the category opens.
        // Starting from 0, the first five clicks raise it to 5, and the sixth attempts the ad.
        live_tv!!.setOnClickListener(View.OnClickListener { view: View? ->
            if (mAdCounter_live_tv >= 5) {
                if (RemoteConfig.getAdnetwork().equals("yodo")) {
                    if (isLoaded()) {
                        Yodo1Mas.getInstance().showInterstitialAd(this@Home_Acvvvt_code)
                    } else {
                        startActivity(
                            Intent(
                                this@Home_Acvvvt_code,
                                Activvvv_Category::class.java
                            )
                        )
                    }
                } else {
                    startActivity(Intent(this@Home_Acvvvt_code, Activvvv_Category::class.java))
                }
                mAdCounter_live_tv = 0
            } else {
                mAdCounter_live_tv++
                startActivity(
                    Intent(
                        this@Home_Acvvvt_code,
                        Activvvv_Category::class.java
                    )
                )
            }
            // The live counter is saved after every click, on both branches, so the count survives
            // restarts.
            editor_live.putInt(COUNTER_INTERSTITIAL_ADS_live, mAdCounter_live_tv)
            editor_live.commit()
        })

        // Same logic, counter and storage as the live_tv handler above, so clicks on either
        // control advance one shared count.
        live_tv_btn!!.setOnClickListener(View.OnClickListener { view: View? ->
            if (mAdCounter_live_tv >= 5) {
                if (RemoteConfig.getAdnetwork().equals("yodo")) {
                    if (isLoaded()) {
                        Yodo1Mas.getInstance().showInterstitialAd(this@Home_Acvvvt_code)
                    } else {
                        startActivity(
                            Intent(
                                this@Home_Acvvvt_code,
                                Activvvv_Category::class.java
                            )
                        )
                    }
                } else {
                    startActivity(Intent(this@Home_Acvvvt_code, Activvvv_Category::class.java))
                }
                mAdCounter_live_tv = 0
            } else {
                mAdCounter_live_tv++
                startActivity(
                    Intent(
                        this@Home_Acvvvt_code,
                        Activvvv_Category::class.java
                    )
                )
            }
            editor_live.putInt(COUNTER_INTERSTITIAL_ADS_live, mAdCounter_live_tv)
            editor_live.commit()
        })
        // chat and roundbar are hidden here and stay hidden, since nothing in the shown code makes
        // them visible again.
        chat!!.setVisibility(View.GONE)
        roundbar?.setVisibility(View.GONE)

        // These flags let the layout extend behind the system bars. On API 21 and above, the
        // status bar is also drawn transparent over the content.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        // get Firebase analytics instance
        rate = findViewById(R.id.rate)
        // The analytics instance is stored in a field, and no event is logged from this screen.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        rate!!.setOnClickListener(View.OnClickListener { v: View? ->
            MaterialRatingApp(this).showNow(supportFragmentManager, "")
        })
        menu = findViewById(R.id.setting)
        // The menu button scrolls the main view to the bottom after 200 ms and opens the bottom
        // sheet right away, so both happen on one click.
        menu!!.setOnClickListener(View.OnClickListener { v: View? ->
            scrollView_main!!.postDelayed({ scrollView_main!!.fullScroll(ScrollView.FOCUS_DOWN) }, 200)
            showBottomMenu()
        })
        // The view is hidden before its listener is set, and a hidden view receives no clicks
        // until it is made visible again.
        tricks!!.setVisibility(View.GONE)
        // Below 3, each click raises the shared counter and opens MainActivity. From 0, three
        // clicks bring it to 3. From 3 or more, only the "yodo" network is acted on: a loaded ad
        // is shown, and otherwise MainActivity opens and the counter resets.
        tricks!!.setOnClickListener(View.OnClickListener { v: View? ->
            if (mAdCounter >= 3) {
                if (RemoteConfig.getAdnetwork().equals("yodo")) {
                    if (isLoaded()) {
                        Yodo1Mas.getInstance().showInterstitialAd(this@Home_Acvvvt_code)
                    } else {
                        startActivity(Intent(this@Home_Acvvvt_code, MainActivity::class.java))
                        mAdCounter = 0
                    }
                }
            } else {
                mAdCounter++
                startActivity(Intent(this@Home_Acvvvt_code, MainActivity::class.java))
            }
            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            editor.commit()
        })

        // The threshold here is 2, not 3, on the same shared counter as tricks and chat. With a
        // count of 2, an ad shows if the network is anything but "admob" and one is loaded. The
        // counter then resets to 0 either way, and this handler opens no screen. From 0, the third
        // click reaches that branch.
        score!!.setOnClickListener(View.OnClickListener { v: View? ->
            if (mAdCounter >= 2) {
                if (RemoteConfig.getAdnetwork() != "admob" && isLoaded()) {
                    Yodo1Mas.getInstance().showInterstitialAd(this@Home_Acvvvt_code)
                }
                mAdCounter = 0
            } else {
                mAdCounter++
            }
            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            editor.commit()
        })

        chat!!.setVisibility(View.GONE)
        // The counter only cycles, with no navigation or ad. Its values go 0, 1, 2, 3 and then
        // back to 0 on the next click, and each value is committed.
        chat!!.setOnClickListener(View.OnClickListener { v: View? ->
            if (mAdCounter >= 3) {
                mAdCounter = 0
            } else {
                mAdCounter++
            }
            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            editor.commit()
        })

        ratee =  findViewById(R.id.ratee)
        contact= findViewById(R.id.contact)
        sharrr = findViewById(R.id.sharrr)
        // ratee, contact and sharrr use safe calls, so a missing view just gets no listener,
        // unlike the !! lookups elsewhere.
        ratee?.setOnClickListener(View.OnClickListener { v: View? ->
            MaterialRatingApp(this).showNow(supportFragmentManager, "")
        })

        // The feedback dialog is built with a fixed address and shown immediately with an empty
        // fragment tag.
        contact?.setOnClickListener(View.OnClickListener { v: View? ->
            MaterialFeedbackApp(
                "feedback@app-site.example"
            ).showNow(supportFragmentManager, "")
        })
        sharrr?.setOnClickListener(View.OnClickListener { v: View? -> shareApp() })
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Scans the full installed-application list returned by PackageManager with no flags on every
     * call. onCreate calls it once per listed package, so the list is fetched again for each name
     * until one matches.
     */
    fun Context.isPackageExisted(target: String): Boolean {
        return packageManager.getInstalledApplications(0).find {
            it.packageName == target
        } != null
    }
    public override fun onPause() {
        super.onPause()
    }
    /**
     * Builds a new bottom sheet on every call. Each !! requires the dialogmenu layout to contain
     * the matching id, or opening the menu throws NullPointerException.
     */
    private fun showBottomMenu() {
        val dialog = BottomSheetDialog(
            this
        )
        dialog.setContentView(R.layout.dialogmenu)
        val rat  = dialog.findViewById<LinearLayout>(R.id.rat)
        rat!!.visibility = View.VISIBLE
        val more = dialog.findViewById<LinearLayout>(R.id.more)
        more!!.visibility = View.VISIBLE
        // The share row is not made visible explicitly, unlike the other three rows, so it keeps
        // whatever visibility the layout gives it.
        val share = dialog.findViewById<LinearLayout>(R.id.shar)
        val privacy = dialog.findViewById<LinearLayout>(R.id.privacy)
        privacy!!.visibility = View.VISIBLE
        privacy.setOnClickListener { view: View? ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://sites.google.com/view/sample-privacy")))
            } catch (a: ActivityNotFoundException) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://sites.google.com/view/sample-privacy")), null))
            }
        }
        share!!.setOnClickListener { v: View? -> shareApp() }
        rat.setOnClickListener { v: View? ->
            MaterialRatingApp(this).showNow(supportFragmentManager, "")
        }
        more.setOnClickListener { v: View? ->
            MaterialFeedbackApp(
                "feedback@app-site.example"
            ).showNow(supportFragmentManager, "")
        }
        dialog.show()
    }

    /**
     * setCancelable(false) blocks back-press and outside touches, so the Ok button is the only way
     * out of the dialog.
     */
    fun showWarningDialog(context: Activity, title: String?, message: String?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setIcon(R.drawable.ic_lock)
            .setPositiveButton("Ok") { dialog, which ->
                System.exit(0)
                context.finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Back never finishes the activity directly. On Yes, finishAffinity closes this activity and
     * those below it with the same affinity, while No only dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setIcon(R.drawable.exit)
            .setTitle("Exit")
            .setMessage("Do you want to Exit?")
            .setPositiveButton(
                "Yes"
            ) { dialog, which -> finishAffinity() }
            .setNegativeButton("No") { dialog, which -> dialog.dismiss() }
            .show()
    }

    /**
     * Returns false when there is no active network, and true only when the active network reports
     * a connection.
     */
    private fun isConnected(): Boolean {
        val connectivityManager =
            this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * The shared text is the store listing address followed by this app's packageName, then a
     * space and a newline. It is sent as plain text through a chooser titled "Share Via".
     */
    private fun shareApp() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        val shareBody = "https://play.google.com/store/apps/details?id=" + packageName + " " + "\n"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, "Share Via"))
    }
    /**
     * PREFS_NAME names the file that holds the firstRun flag read in onCreate.
     */
    companion object {
        const val PREFS_NAME = "MyPrefsFile"
    }

}
