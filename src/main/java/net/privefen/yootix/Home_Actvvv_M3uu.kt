/*
 * Runs the app's landscape home screen. onCreate checks the installed packages against a list of
 * capture and patching tools and, on a match, shows a dialog that cannot be cancelled and ends the
 * process. It then starts the Yodo1 MAS ad SDK, loads the banner and native ad views, and fills an
 * install-promo card from RemoteConfig values. It also wires the social, rate, share and menu
 * buttons, most of which open external links. The tricks, score and chat click handlers share one
 * ad counter, kept in the field mAdCounter and saved to preferences after each tap. Because the
 * counter is saved, a tap count carries over between launches.
 */
package net.privefen.yootix

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.yodo1.mas.banner.Yodo1MasBannerAdView
import com.yodo1.mas.error.Yodo1MasError
import com.yodo1.mas.event.Yodo1MasAdEvent
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView

import java.util.concurrent.ThreadLocalRandom

class Home_Actvvv_M3uu : AppCompatActivity() {

    /**
     * Preference file and key for a code counter. onCreate reads it into mCodeCounter, and no
     * shown code writes it back.
     */
    private val PREFERENCE_NAME2 = "code_counter_preference"
    private val COUNTER_codepin = "code_counter"
    private var mCodeCounter: Int = 0

    lateinit var live_tv: RelativeLayout
        lateinit var live_tv_btn: Button

    private val PREFERENCE_NAME = "ad_counter_preference"
    private val COUNTER_INTERSTITIAL_ADS = "ad_counter"
    /**
     * In-memory copy of the saved ad counter. onCreate loads it before any click handler can run.
     * Each handler updates this field and commits the same value, so the field and the preference
     * stay equal.
     */
    private var mAdCounter: Int = 0

    lateinit var share: ImageView
    lateinit var rate: ImageView
    private var bannerAdView: Yodo1MasBannerAdView? = null
    private var bannerAdView2: Yodo1MasBannerAdView? = null
    private var nativeAdView: Yodo1MasNativeAdView? = null

    lateinit var menu: ImageView

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    var roundbar: LinearLayout? = null
    lateinit var round_bar: LinearLayout
    var ads: LinearLayout? = null

    var app_install: LinearLayout? = null
    var notif_btn: ImageView? = null
    lateinit var app_logo: ImageView
    lateinit var app_name: TextView
    lateinit var install: Button
    lateinit var inapp_message: TextView

    lateinit var score: LinearLayout

    lateinit var tricks: RelativeLayout
    lateinit var tlgrm: LinearLayout
    lateinit var fcb: LinearLayout

    var contact: RelativeLayout? = null
    lateinit var chat: RelativeLayout
    var ratee: RelativeLayout? = null
    var sharrr: RelativeLayout? = null
    lateinit var web_site: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activvvv_home)

        // Read from the file named by the companion's PREFS_NAME, defaulting to true when the key
        // was never written.
        val sharedPref: SharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val previouslyStarted = sharedPref.getBoolean("firstRun", true)

        FirebaseApp.initializeApp(this)

        RemoteConfig.init()
        RemoteConfig.getAppid()

        AdRequest.Builder()

        ThreadLocalRandom.current().nextInt(1, 9)

        val codePrefs = getSharedPreferences(PREFERENCE_NAME2, MODE_PRIVATE)
        val codeEditor = codePrefs.edit()
        mCodeCounter = codePrefs.getInt(COUNTER_codepin, 0)

        Integer.valueOf(RemoteConfig.getCode())

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Refuse to run while traffic-capture or patching tools are installed
        if (isPackageExisted("com.guoshi.httpcanary")
            || isPackageExisted("app.greyshirts.sslcapture")
            || isPackageExisted("com.guoshi.httpcanary.premium")
            || isPackageExisted("com.minhui.networkcapture.pro")
            || isPackageExisted("com.minhui.networkcapture")
            || isPackageExisted("com.egorovandreyrm.pcapremote")
            || isPackageExisted("com.packagesniffer.frtparlak")
            || isPackageExisted("jp.co.taosoftware.android.packetcapture")
            || isPackageExisted("com.emanuelef.remote_capture")
            || isPackageExisted("com.minhui.wifianalyzer")
            || isPackageExisted("com.evbadroid.proxymon")
            || isPackageExisted("com.evbadroid.wicapdemo")
            || isPackageExisted("com.evbadroid.wicap")
            || isPackageExisted("com.luckypatchers.luckypatcherinstaller")
            || isPackageExisted("ru.UbLBBRLf.jSziIaUjL")

        ) {

            // onCreate keeps running beneath this dialog, so ads and views are still set up. Only
            // the dialog's OK button ends the process.
            showWarningDialog(
                this, getString(R.string.vpn_detected),
                getString(R.string.close_vpn)
            )

        } else {

            Toast.makeText(applicationContext, "Welcome", Toast.LENGTH_SHORT).show()

        }

        // The banner and native loads below start as soon as this call returns, not from
        // onMasInitSuccessful. Both init callbacks are empty, so a failed init is not reported
        // anywhere.
        Yodo1Mas.getInstance().init(
            this,
            "YOUR_YODO1_APP_KEY",
            object : Yodo1Mas.InitListener {
                override fun onMasInitSuccessful() {}
                override fun onMasInitFailed(code: Yodo1MasError) {}
            })

        Yodo1Mas.getInstance().setCOPPA(false)


        // findViewById returns null when the layout has no view with this id, so each ad view is
        // loaded only if it exists.
        bannerAdView = findViewById<Yodo1MasBannerAdView>(R.id.yodo1_mas_banner)
        if (bannerAdView != null) {
            bannerAdView!!.loadAd()
        }

        bannerAdView2 = findViewById<Yodo1MasBannerAdView>(R.id.yodo1_mas_banner2)
        if (bannerAdView2 != null) {
            bannerAdView2!!.loadAd()
        }

        nativeAdView = findViewById<Yodo1MasNativeAdView>(R.id.yodo1_mas_native)
        if (nativeAdView != null) {
            nativeAdView!!.loadAd()
        }

        Yodo1Mas.getInstance()
            .setInterstitialListener(object : Yodo1Mas.InterstitialListener() {
                override fun onAdOpened(yodo1MasAdEvent: Yodo1MasAdEvent) {
                }

                override fun onAdError(yodo1MasAdEvent: Yodo1MasAdEvent, error: Yodo1MasError) {
                }

                // Closing an interstitial always lands on Splash_Activvvvity, so the score
                // handler's ad path ends on the same screen as its no-ad path.
                override fun onAdClosed(yodo1MasAdEvent: Yodo1MasAdEvent) {
                    startActivity(Intent(this@Home_Actvvv_M3uu, Splash_Activvvvity::class.java))
                }

            })

        // The interstitial load state, asked afresh by the score click handler at each tap.
        val isAdLoaded = { Yodo1Mas.getInstance().isInterstitialAdLoaded }



        roundbar = findViewById(R.id.roundbar)
        score = findViewById(R.id.diamond_guide)
        tricks = findViewById(R.id.tricks)
        chat = findViewById(R.id.chat)
        fcb = findViewById(R.id.fcb)
        tlgrm = findViewById(R.id.telegram)
        web_site = findViewById(R.id.website)

        app_install = findViewById(R.id.install_app)
        notif_btn = findViewById(R.id.notif_btn)
        app_logo = findViewById(R.id.app_logo)
        app_name = findViewById(R.id.app_name)
        inapp_message = findViewById(R.id.inapp_message)
        install = findViewById(R.id.instal_button)

        // If the URL is null, the layout's own image stays. If Picasso fails to load it,
        // R.drawable.icon is shown instead.
        val app_logo_url = RemoteConfig.getApp_logo_url()
        if (app_logo_url != null) {
            Picasso.get().load(app_logo_url).error(R.drawable.icon).into(app_logo)
        }

        app_name.setText(RemoteConfig.getApp_name())
        inapp_message.setText(RemoteConfig.getInapp_message())

        // Opens the RemoteConfig install URL. If no activity handles the view intent, the same
        // intent is sent again wrapped in a system chooser.
        install.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RemoteConfig.getInstall_btn_url())
                    )
                )
            } catch (ex: android.content.ActivityNotFoundException) {
                startActivity(Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RemoteConfig.getInstall_btn_url())
                    ), null)
                )
            }
        }

        // Holds the same view as roundbar (both use R.id.roundbar), so both hiding calls act on
        // one view.
        round_bar = findViewById(R.id.roundbar)

        round_bar.visibility = View.GONE

        // Only the exact string "gone" hides the card. Any other value leaves the visibility set
        // by the layout.
        if (RemoteConfig.getApp_ads_visibility().equals("gone")) {
            if (app_install != null) {
                app_install!!.visibility = View.GONE
            }
        }

        if (RemoteConfig.getNotif_btn_visibility().equals("gone")) {
            if (notif_btn != null) {
                notif_btn!!.visibility = View.GONE
            }
        }

        live_tv  = findViewById(R.id.live_tv)
         live_tv_btn  = findViewById(R.id.liveTv_btn)

        // Same pattern as the install button: open a fixed link, and on ActivityNotFoundException
        // resend it through a chooser.
        fcb.setOnClickListener(View.OnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://web.facebook.com/sampletvapp")
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://web.facebook.com/sampletvapp")
                    ), null)
                )
            }
        })

        tlgrm.setOnClickListener(View.OnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://t.me/sampletvapp")
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://t.me/sampletvapp")
                    ), null)
                )
            }
        })


        web_site.setOnClickListener(View.OnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.sampletv.example")
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.sampletv.example")
                    ), null)
                )
            }
        })


        // The live TV tile and its button open Splash directly and never touch the ad counter.
        live_tv.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, Splash_Activvvvity::class.java))
        })

        live_tv_btn.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, Splash_Activvvvity::class.java))
        })

        chat.setVisibility(View.GONE)
        if (roundbar != null) {
            roundbar!!.visibility = View.GONE
        }

        // Lets content draw behind the status bar. On Lollipop and later the bar is also made
        // transparent, so the layout shows through it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        rate = findViewById(R.id.rate)
        share = findViewById(R.id.share)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        rate.setOnClickListener {
            MaterialRatingApp(this).showNow(supportFragmentManager, "")
        }

        share.setOnClickListener(View.OnClickListener {
            shareApp()
        })

        menu = findViewById(R.id.setting)
        menu.setOnClickListener {
            showBottomMenu()
        }

        // adEditor is captured by all three counter handlers below, and each commit writes to disk
        // synchronously before the next activity starts.
        val adPrefs = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE)
        val adEditor = adPrefs.edit()
        mAdCounter = adPrefs.getInt(COUNTER_INTERSTITIAL_ADS, 0)

            // Hidden at start, so its handler only runs if something makes tricks visible again.
            tricks.visibility = View.GONE


            tricks.setOnClickListener(View.OnClickListener {
                // tricks, score and chat share one persisted counter but reset at different
                // thresholds (4, 2 and 3). Starting from 0, five tricks taps store 1, 2, 3, 4 and
                // then 0 on the fifth tap. Both branches open MainActivity either way.
                if (mAdCounter >= 4) {
                    startActivity(Intent(this@Home_Actvvv_M3uu, MainActivity::class.java))
                    mAdCounter = 0
                    adEditor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
                    adEditor.commit()
                } else {
                    mAdCounter++
                    adEditor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
                    adEditor.commit()
                    startActivity(Intent(this@Home_Actvvv_M3uu, MainActivity::class.java))
                }
            })

            // Starting from 0, taps one and two store 1 and 2 and open Splash. The third tap sees
            // 2, shows the interstitial if one is loaded (otherwise opens Splash), and stores 0.
            // This gives an ad chance every third tap.
            score.setOnClickListener(View.OnClickListener {
                if (mAdCounter >= 2) {
                    if (RemoteConfig.getAdnetwork() != "admob") {
                        if (isAdLoaded()) {
                            Yodo1Mas.getInstance().showInterstitialAd(this@Home_Actvvv_M3uu);
                        } else {
                            startActivity(
                                Intent(
                                    this@Home_Actvvv_M3uu,
                                    Splash_Activvvvity::class.java
                                )
                            )
                        }
                    }
                    // The reset runs whatever the network is. When RemoteConfig returns "admob",
                    // the third tap opens nothing and only clears the counter.
                    mAdCounter = 0
                    adEditor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
                    adEditor.commit()
                } else {
                    mAdCounter++
                    adEditor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
                    adEditor.commit()
                    startActivity(Intent(this@Home_Actvvv_M3uu, Splash_Activvvvity::class.java))
                }
            })


        // Hidden at start, like tricks. The counter handler below applies only if chat becomes
        // visible.
        chat.visibility = View.GONE

        chat.setOnClickListener(View.OnClickListener {
            // With a threshold of 3 and counting from 0, four taps store 1, 2, 3 and then 0.
            // Because tricks and score write the same counter, a tap on one moves the others
            // closer to their reset.
            if (mAdCounter >= 3) {
                startActivity(Intent(this@Home_Actvvv_M3uu, MainActivity::class.java))
                mAdCounter = 0
                adEditor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
                adEditor.commit()
            } else {
                mAdCounter++
                adEditor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
                adEditor.commit()
                startActivity(Intent(this@Home_Actvvv_M3uu, MainActivity::class.java))
            }

        })

        ratee = findViewById(R.id.ratee)
        contact = findViewById(R.id.contact)
        sharrr = findViewById(R.id.sharrr)

        // These views may be missing from the layout, so their listeners are attached only when
        // findViewById found them.
        if (ratee != null) {
            ratee!!.setOnClickListener {
                MaterialRatingApp(this).showNow(supportFragmentManager, "")
            }
        }


        if (contact != null) {
            contact!!.setOnClickListener {
                MaterialFeedbackApp("contact@sampletv.example")
                    .showNow(supportFragmentManager, "")
            }
        }

        if (sharrr != null) {
            sharrr!!.setOnClickListener {
                shareApp()
            }
        }

    }
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Replaces the default back action with a confirm dialog. super is not called, so back alone
     * never closes the screen. Yes calls finishAffinity, which also finishes the activities
     * beneath this one in the task.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this@Home_Actvvv_M3uu)
            .setIcon(R.drawable.exit)
            .setTitle("Exit")
            .setMessage("Do you want to Exit?")
            .setPositiveButton("Yes") { d, w ->
                finishAffinity()
            }
            .setNegativeButton("No")
            { d, w ->
                d.dismiss()
            }
            .show()
    }



    companion object {
        const val PREFS_NAME = "MyPrefsFile"
    }

    /**
     * Builds a new bottom sheet on every call. The !! casts throw if R.layout.dialogmenu lacks any
     * of the four ids.
     */
    private fun showBottomMenu() {
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.dialogmenu)
        val rate: LinearLayout = bottomSheetDialog.findViewById(R.id.rat)!!
        val more: LinearLayout = bottomSheetDialog.findViewById(R.id.more)!!
        val share: LinearLayout = bottomSheetDialog.findViewById(R.id.shar)!!
        val privacy: LinearLayout = bottomSheetDialog.findViewById(R.id.privacy)!!

        privacy.setOnClickListener(View.OnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://sites.google.com/view/sampletvapp")
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://sites.google.com/view/sampletvapp")
                    ), null)
                )
            }
        })

        share.setOnClickListener { shareApp() }
        rate.setOnClickListener {
            MaterialRatingApp(this).showNow(supportFragmentManager, "")
        }
        // The "more" row opens the feedback dialog with the contact address, the same as the
        // contact tile.
        more.setOnClickListener {
            MaterialFeedbackApp("contact@sampletv.example")
                .showNow(supportFragmentManager, "")
        }

        bottomSheetDialog.show()
    }

    /**
     * The dialog cannot be cancelled, so tapping OK is the only way out, and OK stops the process
     * through System.exit(0).
     */
    fun showWarningDialog(
        context: Activity,
        title: String,
        message: String
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setIcon(R.drawable.ic_lock)
            .setPositiveButton(
                "Ok"
            ) { dialog, which ->
                System.exit(0)
                context.finish()
            }.setCancelable(false)
            .show()
    }

    /**
     * Extension on Context that scans the full installed-application list on each call, so the
     * detection chain in onCreate makes up to fifteen scans. On recent Android versions the list
     * includes only packages this app is allowed to see.
     */
    fun Context.isPackageExisted(target: String): Boolean {
        return packageManager.getInstalledApplications(0).find { it.packageName == target } != null
    }

    /**
     * Shares a Play Store link built from this app's own package name, always shown through a
     * chooser titled "Share Via".
     */
    private fun shareApp() {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        val shareBody =
            "https://play.google.com/store/apps/details?id=" + packageName + " \n"
        i.putExtra(Intent.EXTRA_SUBJECT, "Share")
        i.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(i, "Share Via"))
    }

}
