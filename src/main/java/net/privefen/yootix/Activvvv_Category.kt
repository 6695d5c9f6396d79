/*
 * Shows a grid of category buttons and opens Splash_Activvvvity with an "id" extra that names the
 * chosen category. Each button runs startAnimation when it gains focus, and two banner views load
 * ads when the screen is created. Six click handlers (Event, netflix, shahid, documentaire,
 * arabic_sport, bein) share one click counter, mAdCounter, which is saved in SharedPreferences.
 * When the counter reaches that handler's threshold and the remote ad network is "yodo", an
 * interstitial is shown, and navigation waits for its onAdClosed callback. All other buttons
 * navigate straight away, and pressing back opens Home_Acvvvt_code.
 */
package net.privefen.yootix

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.banner.Yodo1MasBannerAdView
import com.yodo1.mas.error.Yodo1MasError
import com.yodo1.mas.event.Yodo1MasAdEvent
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd

import net.privefen.yootix.extension.startAnimation

/**
 * Every ad and navigation rule for this screen is set up in onCreate. The only other members are
 * the lifecycle and back-press overrides.
 */
class Activvvv_Category : AppCompatActivity() {

    /**
     * Each view field starts as null and is assigned by findViewById in onCreate. The focus wiring
     * reaches them with ?., but the click wiring uses !!, so the layout must contain every id that
     * is looked up here.
     */
    var exit: ImageView? = null
    var molakhasat: ImageButton? = null
    /**
     * Both banner views are looked up and asked to load once in onCreate. Nothing else in this
     * class touches them again.
     */
    private var bannerAdView: Yodo1MasBannerAdView? = null
    private var bannerAdView2: Yodo1MasBannerAdView? = null
    var Event: ImageButton? = null
    var bein: ImageButton? = null
    var arabic_sport: ImageButton? = null
    var mbc: ImageButton? = null
    var osn: ImageButton? = null
    var weyyak: ImageButton? = null
    var shahid: ImageButton? = null
    var netflix: ImageButton? = null
    var islamic: ImageButton? = null
    var documentaire: ImageButton? = null
    var world_news: ImageButton? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var arabic_news: ImageButton? = null
    var kids: ImageButton? = null
    var alg: ImageButton? = null
    var maroc: ImageButton? = null
    var tunisia: ImageButton? = null
    var libya: ImageButton? = null
    var egypt: ImageButton? = null
    var saudi: ImageButton? = null
    var oman: ImageButton? = null
    var bahrain: ImageButton? = null
    var kuwait: ImageButton? = null
    var mauritania: ImageButton? = null
    var uae: ImageButton? = null
    var qatar: ImageButton? = null
    var jordan: ImageButton? = null
    var iraq: ImageButton? = null
    var palestine: ImageButton? = null
    var yemen: ImageButton? = null
    var sudan: ImageButton? = null
    var syria: ImageButton? = null
    var france: ImageButton? = null
    var africa: ImageButton? = null
    var lebanon: ImageButton? = null

    /**
     * This names the SharedPreferences file that holds the interstitial counter. The counter is
     * stored under COUNTER_INTERSTITIAL_ADS, so it survives restarts of the activity.
     */
    private val PREFERENCE_NAME = "ad_counter_preference"
    private val COUNTER_INTERSTITIAL_ADS = "ad_counter"
    /**
     * This is the in-memory copy of the stored counter. It is read once in onCreate, then changed
     * and written back by each of the six gated click handlers. All of them share it, so clicks on
     * different gated buttons add to the same count.
     */
    private var mAdCounter = 0

    /**
     * The order of steps matters: the layout must be set before the findViewById calls, and the
     * SharedPreferences counter must be read before the click handlers can run. The interstitial
     * is requested before any handler checks isAdLoaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activvvv_category)

        FirebaseApp.initializeApp(this)
        // RemoteConfig.getAdnetwork() is read inside the gated click handlers, not here, so each
        // click sees whatever value it holds at that moment.
        RemoteConfig.init()

        exit = findViewById(R.id.exit)
        // startAnimation is called only when hasFocus is true, so its second argument is always
        // true here. No call is made when the view loses focus, and every focus listener below
        // follows the same pattern.
        exit?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        // Only the btn_molakhas button leads to kotlin_BrwsrMolakhas instead of the splash screen,
        // as its click handler further down shows.
        molakhasat = findViewById(R.id.btn_molakhas)
        molakhasat?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        // The btn_Live_match view is stored as Event. Its click handler is the gated one with the
        // highest threshold, 4.
        Event = findViewById(R.id.btn_Live_match)



        Event?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        bein = findViewById(R.id.Bein_sport)



        bein?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        arabic_sport = findViewById(R.id.Arabic_sport)



        arabic_sport?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        mbc = findViewById(R.id.Mbc)


        mbc?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        osn = findViewById(R.id.Osn)


        osn?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        // The Relegion layout id is stored in the field islamic, and that field's click sends the
        // "islamic" id extra.
        islamic = findViewById(R.id.Relegion)


        islamic?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        // The documentary layout id is stored in documentaire, which sends "documentaire" as its
        // id and is gated with a threshold of 3.
        documentaire = findViewById(R.id.documentary)


        documentaire?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        kids = findViewById(R.id.kids)


        kids?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        arabic_news = findViewById(R.id.arabic_News)


        arabic_news?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        world_news = findViewById(R.id.World_news)


        world_news?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        shahid = findViewById(R.id.shahid)


        shahid?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        weyyak = findViewById(R.id.weyyak)


        weyyak?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        netflix = findViewById(R.id.netflix)


        netflix?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        // Here the country buttons begin. Each one gets the same focus animation, and later a
        // plain click handler that sends its own field name as the "id" extra.
        alg = findViewById(R.id.alg)


        alg?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        maroc = findViewById(R.id.maroc)


        maroc?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        tunisia = findViewById(R.id.tunisia)


        tunisia?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        libya = findViewById(R.id.libya)


        libya?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        egypt = findViewById(R.id.egypt)


        egypt?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        saudi = findViewById(R.id.saudi)


        saudi?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        oman = findViewById(R.id.oman)


        oman?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        bahrain = findViewById(R.id.bahrain)


        bahrain?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        kuwait = findViewById(R.id.kuwait)


        kuwait?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        mauritania = findViewById(R.id.mauritania)


        mauritania?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        uae = findViewById(R.id.uae)


        uae?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        qatar = findViewById(R.id.qatar)


        qatar?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        jordan = findViewById(R.id.jordan)


        jordan?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        iraq = findViewById(R.id.iraq)


        iraq?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        palestine = findViewById(R.id.palestine)


        palestine?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        yemen = findViewById(R.id.yemen)
        yemen?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        sudan = findViewById(R.id.sudan)
        sudan?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }
        syria = findViewById(R.id.syria)
        syria?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        france = findViewById(R.id.france)
        france?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        africa = findViewById(R.id.africa)
        africa?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        lebanon = findViewById(R.id.lebanon)
        lebanon?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
            }
        }

        // Both init callbacks are empty, so the screen carries on the same way whether
        // initialization succeeds or fails. The banner and interstitial loads below are requested
        // straight away and do not wait for either callback.
        Yodo1Mas.getInstance().init(this, "YOUR_YODO1_APP_KEY", object : Yodo1Mas.InitListener {
            override fun onMasInitSuccessful() {
                // Yodo1 Mas successfully initialized
            }

            override fun onMasInitFailed(error: Yodo1MasError) {
                // Yodo1 Mas initialization failed
            }
        })

        bannerAdView = findViewById(R.id.yodo1_mas_banner)
        // The !! throws if the layout has no yodo1_mas_banner view. The same holds for
        // yodo1_mas_banner2 below.
        bannerAdView!!.loadAd()

        bannerAdView2 = findViewById(R.id.yodo1_mas_banner2)
        bannerAdView2!!.loadAd()

        // Interstitial ad
        // The interstitial is loaded once per onCreate. No handler here loads another one after an
        // ad is shown.
        Yodo1MasInterstitialAd.getInstance().loadAd(this)

        // The ad loads after onCreate returns, so every gated click handler below asks afresh
        // whether one is loaded at the time of the click.
        val isAdLoaded = { Yodo1Mas.getInstance().isInterstitialAdLoaded() }


        // Initialize the preference and editor
        val prefs: SharedPreferences = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE)
        // One Editor is created here and captured by all six gated handlers. Each of them puts the
        // new counter and commits it before returning.
        val editor = prefs.edit()

        // Retrieve the ad counter value from shared preferences
        mAdCounter = prefs.getInt(COUNTER_INTERSTITIAL_ADS, 0)



        // Trace from a counter of 0: clicks 1 to 4 raise it to 4 and navigate straight away. On
        // the fifth click, if the network is "yodo", the ad is shown if one is loaded, otherwise
        // navigation happens directly, and the counter drops to 0 either way. If the network is
        // not "yodo", every click takes the else branch and the counter keeps growing.
        Event!!.setOnClickListener(View.OnClickListener {

            // The interstitial listener lives on the shared Yodo1Mas instance, so each gated click
            // replaces whatever listener an earlier click set. The button clicked last therefore
            // decides which id onAdClosed sends.
            Yodo1Mas.getInstance().setInterstitialListener(object  : Yodo1Mas.InterstitialListener(){


                override fun onAdOpened(event: Yodo1MasAdEvent) {

                }


                // On the path where the ad is shown, this is the only place that starts the splash
                // screen, so the user moves on once the ad is dismissed. this@Activvvv_Category is
                // needed here because `this` inside the object expression means the listener.
                override fun onAdClosed(event: Yodo1MasAdEvent) {

                    val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "event")
                    startActivity(intent)
                }


                override fun onAdError(event: Yodo1MasAdEvent, error: Yodo1MasError) {

                }

            })
            // Logic to check interstitial ad with additional admCounter value
            if (mAdCounter >= 4 && RemoteConfig.getAdnetwork() == "yodo") {
                if (isAdLoaded()) {
                    // Inside this SAM-converted lambda, `this` is still the activity, because the
                    // lambda has no receiver of its own. The same holds for Intent(this, ...) in
                    // the branches below.
                    Yodo1Mas.getInstance().showInterstitialAd(this)
                } else {

                    // This covers the case where the threshold is reached but no interstitial has
                    // finished loading. The user goes on at once, without an ad.
                    val intent = Intent(this, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "event")
                    startActivity(intent)
                }
                // The counter is reset in both branches above. A missed ad therefore still starts
                // a new count instead of trying again on the next click.
                mAdCounter = 0
            } else {
                mAdCounter = mAdCounter + 1
                val intent = Intent(this, Splash_Activvvvity::class.java)
                intent.putExtra("id", "event")
                startActivity(intent)

            }

            // The counter is written to storage on every gated click, whichever branch ran.
            // Because the key is shared, two netflix clicks (0 to 1 to 2) followed by an Event
            // click give 3, with no ad, since Event needs at least 4.
            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            // commit() writes synchronously and returns a result, which is ignored here.
            editor.commit()
        })
        // finishAffinity() finishes this activity and the activities below it in the task that
        // share its affinity, so the exit button closes the app's stack instead of just stepping
        // back.
        exit!!.setOnClickListener(View.OnClickListener { finishAffinity() })
        molakhasat!!.setOnClickListener(View.OnClickListener {
            // No "id" extra is added here, and this button never touches the ad counter.
            startActivity(Intent(this@Activvvv_Category, kotlin_BrwsrMolakhas::class.java))
        })
        // The ungated handlers, such as this one, start the splash screen at once with a fixed id
        // and leave mAdCounter and the stored value untouched.
        lebanon!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "lebanon")
            startActivity(intent)
        })
        libya!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "libya")
            startActivity(intent)
        })
        africa!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "africa")
            startActivity(intent)
        })
        france!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "france")
            startActivity(intent)
        })
        syria!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "syria")
            startActivity(intent)
        })

        sudan!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "sudan")
            startActivity(intent)
        })

        yemen!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "yemen")
            startActivity(intent)
        })

        palestine!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "palestine")
            startActivity(intent)
        })

        iraq!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "iraq")
            startActivity(intent)
        })

        jordan!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "jordan")
            startActivity(intent)
        })

        qatar!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "qatar")
            startActivity(intent)
        })
        mauritania!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "mauritania")
            startActivity(intent)
        })
        kuwait!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "kuwait")
            startActivity(intent)
        })
        bahrain!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "bahrain")
            startActivity(intent)
        })
        oman!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "oman")
            startActivity(intent)
        })
        saudi!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "saudi")
            startActivity(intent)
        })
        egypt!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "egypt")
            startActivity(intent)
        })
        tunisia!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "tunisia")
            startActivity(intent)
        })
        maroc!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "maroc")
            startActivity(intent)
        })
        alg!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "alg")
            startActivity(intent)
        })

        // The netflix threshold is 2. From a counter of 0, the first two clicks raise it to 2 and
        // navigate, and the third click triggers the ad check. If other gated buttons have already
        // pushed the shared counter to 2 or more, the first netflix click triggers it.
        netflix!!.setOnClickListener(View.OnClickListener {

            // This handler's listener replaces any earlier one, so if the ad is shown, closing it
            // opens the splash screen with "netflix".
            Yodo1Mas.getInstance().setInterstitialListener(object  : Yodo1Mas.InterstitialListener(){


                override fun onAdOpened(event: Yodo1MasAdEvent) {

                }


                override fun onAdClosed(event: Yodo1MasAdEvent) {

                    val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "netflix")
                    startActivity(intent)
                }


                override fun onAdError(event: Yodo1MasAdEvent, error: Yodo1MasError) {

                }

            })
            // Logic to check interstitial ad with additional admCounter value
            if (mAdCounter >= 2 && RemoteConfig.getAdnetwork() == "yodo") {
                // The loaded state is checked at click time through the isAdLoaded lambda. A value
                // captured at onCreate would most likely be false, because loading only finishes
                // later.
                if (isAdLoaded()) {
                    Yodo1Mas.getInstance().showInterstitialAd(this)
                } else {

                    val intent = Intent(this, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "netflix")
                    startActivity(intent)
                }
                // The counter is reset whether or not an ad was actually shown.
                mAdCounter = 0
            } else {
                mAdCounter = mAdCounter + 1
                val intent = Intent(this, Splash_Activvvvity::class.java)
                intent.putExtra("id", "netflix")
                startActivity(intent)

            }

            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            editor.commit()
        })
        weyyak!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "weyyak")
            startActivity(intent)
        })
        // Shahid uses the same flow as netflix, with threshold 2. Its branches and its onAdClosed
        // callback all send "shahid" as the id.
        shahid!!.setOnClickListener(View.OnClickListener {

            Yodo1Mas.getInstance().setInterstitialListener(object  : Yodo1Mas.InterstitialListener(){


                override fun onAdOpened(event: Yodo1MasAdEvent) {

                }


                override fun onAdClosed(event: Yodo1MasAdEvent) {

                    val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "shahid")
                    startActivity(intent)
                }


                override fun onAdError(event: Yodo1MasAdEvent, error: Yodo1MasError) {

                }

            })
            // Logic to check interstitial ad with additional admCounter value
            if (mAdCounter >= 2 && RemoteConfig.getAdnetwork() == "yodo") {
                // Shows the interstitial only if one is loaded. The splash screen then waits for
                // this click's onAdClosed callback.
                if (isAdLoaded()) {
                    Yodo1Mas.getInstance().showInterstitialAd(this)
                } else {

                    val intent = Intent(this, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "shahid")
                    startActivity(intent)
                }
                mAdCounter = 0
            } else {
                mAdCounter = mAdCounter + 1
                val intent = Intent(this, Splash_Activvvvity::class.java)
                intent.putExtra("id", "shahid")
                startActivity(intent)

            }

            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            editor.commit()
        })
        world_news!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "world_news")
            startActivity(intent)
        })

        arabic_news!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "arabic_news")
            startActivity(intent)
        })
        // The documentaire threshold is 3. From 0, the counter goes 1, 2, 3 over three direct
        // navigations, and the fourth click reaches the ad check.
        documentaire!!.setOnClickListener(View.OnClickListener {

            Yodo1Mas.getInstance().setInterstitialListener(object  : Yodo1Mas.InterstitialListener(){


                override fun onAdOpened(event: Yodo1MasAdEvent) {

                }


                override fun onAdClosed(event: Yodo1MasAdEvent) {

                    val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "documentaire")
                    startActivity(intent)
                }


                override fun onAdError(event: Yodo1MasAdEvent, error: Yodo1MasError) {

                }

            })
            // Logic to check interstitial ad with additional admCounter value
            if (mAdCounter >= 3 && RemoteConfig.getAdnetwork() == "yodo") {
                // The same loaded check as the other gated handlers. If it fails, the else branch
                // navigates at once with "documentaire".
                if (isAdLoaded()) {
                    Yodo1Mas.getInstance().showInterstitialAd(this)
                } else {

                    val intent = Intent(this, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "documentaire")
                    startActivity(intent)
                }
                mAdCounter = 0
            } else {
                mAdCounter = mAdCounter + 1
                val intent = Intent(this, Splash_Activvvvity::class.java)
                intent.putExtra("id", "documentaire")
                startActivity(intent)

            }

            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            editor.commit()
        })
        kids!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "kids")
            startActivity(intent)
        })
        // Unlike the six gated buttons, this handler never reaches the ad or the counter.
        islamic!!.setOnClickListener(View.OnClickListener {

            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "islamic")
            startActivity(intent)
        })
        osn!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "osn")
            startActivity(intent)
        })
        mbc!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "mbc")
            startActivity(intent)
        })
        uae!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
            intent.putExtra("id", "uae")
            startActivity(intent)
        })

        // Arabic_sport uses threshold 2, like netflix and shahid. Its id "arabic_sport" appears in
        // onAdClosed and in both direct branches.
        arabic_sport!!.setOnClickListener(View.OnClickListener {


            Yodo1Mas.getInstance().setInterstitialListener(object  : Yodo1Mas.InterstitialListener(){


                override fun onAdOpened(event: Yodo1MasAdEvent) {

                }


                override fun onAdClosed(event: Yodo1MasAdEvent) {

                    val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "arabic_sport")
                    startActivity(intent)
                }


                override fun onAdError(event: Yodo1MasAdEvent, error: Yodo1MasError) {

                }

            })
            // Logic to check interstitial ad with additional admCounter value
            if (mAdCounter >= 2 && RemoteConfig.getAdnetwork() == "yodo") {
                // The ad is shown only when the threshold is met, the network is "yodo" and an
                // interstitial is loaded. Otherwise this click navigates straight away.
                if (isAdLoaded()) {
                    Yodo1Mas.getInstance().showInterstitialAd(this)
                } else {

                    val intent = Intent(this, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "arabic_sport")
                    startActivity(intent)
                }
                mAdCounter = 0
            } else {
                mAdCounter = mAdCounter + 1
                val intent = Intent(this, Splash_Activvvvity::class.java)
                intent.putExtra("id", "arabic_sport")
                startActivity(intent)

            }

            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            editor.commit()
        })

        // Bein uses threshold 3, like documentaire. Because the counter is shared, two shahid
        // clicks plus one arabic_sport click give 3, so the next bein click reaches the ad check.
        bein!!.setOnClickListener(View.OnClickListener {

            Yodo1Mas.getInstance().setInterstitialListener(object  : Yodo1Mas.InterstitialListener(){


                override fun onAdOpened(event: Yodo1MasAdEvent) {

                }


                override fun onAdClosed(event: Yodo1MasAdEvent) {

                    val intent = Intent(this@Activvvv_Category, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "bein")
                    startActivity(intent)
                }


                override fun onAdError(event: Yodo1MasAdEvent, error: Yodo1MasError) {

                }

            })
            // Logic to check interstitial ad with additional admCounter value
            if (mAdCounter >= 3 && RemoteConfig.getAdnetwork() == "yodo") {
                if (isAdLoaded()) {
                    Yodo1Mas.getInstance().showInterstitialAd(this)
                } else {

                    val intent = Intent(this, Splash_Activvvvity::class.java)
                    intent.putExtra("id", "bein")
                    startActivity(intent)
                }
                mAdCounter = 0
            } else {
                mAdCounter = mAdCounter + 1
                val intent = Intent(this, Splash_Activvvvity::class.java)
                intent.putExtra("id", "bein")
                startActivity(intent)

            }

            // The new count is stored before the click returns, so the next gated click sees it
            // even after the activity has been recreated.
            editor.putInt(COUNTER_INTERSTITIAL_ADS, mAdCounter)
            editor.commit()
        })


    }


    /**
     * This only calls super. No ad state or counter is refreshed when the screen comes back into
     * view.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * super.onBackPressed() first finishes this activity by default. Home_Acvvvt_code is then
     * started as a new activity, so back always leads to the home screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, Home_Acvvvt_code::class.java))
    }
}
