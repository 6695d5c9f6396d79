/*
 * Gates the way into Home_Acvvvt_code behind a code read from RemoteConfig, and also hosts a
 * native ad, a rating prompt, a bottom-sheet menu and a storage-permission flow. onCreate reads
 * the firstRun flag and the RemoteConfig values, then wires every listener. It starts
 * Home_Acvvvt_code right away when firstRun is already false. The enter button compares the typed
 * text with the code and stores firstRun=false on a match. The m3u button checks
 * READ_EXTERNAL_STORAGE and either opens SettingDialog2 or requests the permission, whose answer
 * comes back through onRequestPermissionsResult.
 */
package net.privefen.yootix

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.FirebaseApp
import com.zaldaro.materialrating.MaterialFeedbackApp
import com.zaldaro.materialrating.MaterialRatingApp
import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.error.Yodo1MasError
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig
import com.yodo1.mas.nativeads.Yodo1MasNativeAdListener
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView
import net.privefen.yootix.dialog.SettingDialog2
import net.privefen.yootix.extension.startAnimation

/**
 * Entry screen that asks for a code read from RemoteConfig. Once the right code is entered,
 * firstRun is stored as false and later launches open Home_Acvvvt_code straight away.
 */
class code_actvvv :  AppCompatActivity() {
    /**
     * Container around the native ad view. It is hidden together with nativeAdView when
     * RemoteConfig returns "gone" or the ad fails to load.
     */
    var native: RelativeLayout? = null
    var m3u_code: RelativeLayout? = null
    var menu: ImageView? = null
    var rate: ImageView? = null
    var enter: Button? = null
    var m3u: Button? = null
    /**
     * Shows RemoteConfig's message. Inside onCreate a local val named msg shadows this field, so
     * the code there must write this.msg to reach it.
     */
    var msg: TextView? = null
    /**
     * Assigned in onCreate before any listener uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeAdView: Yodo1MasNativeAdView

    companion object {
        /**
         * Name of the SharedPreferences file that holds the firstRun flag.
         */
        const val PREFS_NAME = "preference"
        /**
         * Passed to requestPermissions and matched again in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_CODE = 1
    }
    var et_auto_complete_edit_text: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activvvv_codefg)

        val settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // Defaults to true, so a fresh install with no stored key shows the code screen.
        val firstRun = settings.getBoolean("firstRun", true)
        FirebaseApp.initializeApp(this)
        // RemoteConfig is initialised here, before its code and msg are read below.
        RemoteConfig.init()
        val code = RemoteConfig.getCode()
        val msg = RemoteConfig.getMsg()

        et_auto_complete_edit_text = this.findViewById(R.id.et_auto_complete_edit_text)
        // The hint is emptied while the field has focus and set back to "M3U Code" when focus
        // leaves.
        et_auto_complete_edit_text?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                startAnimation(v, hasFocus)
                et_auto_complete_edit_text?.hint = ""
            } else {
                et_auto_complete_edit_text?.hint = "M3U Code"
            }
        }

        native = this.findViewById<RelativeLayout>(R.id.nativeads)
        m3u_code = findViewById<RelativeLayout>(R.id.m3u_code)
        nativeAdView = findViewById(R.id.yodo1_mas_native)
        // Only GSM phones get the build config with the privacy dialog enabled; CDMA, SIP or
        // radio-less devices keep the default. It is set before initMas is called below.
        if (((this.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).phoneType == TelephonyManager.PHONE_TYPE_GSM)) {
            val adBuildConfig = Yodo1MasAdBuildConfig.Builder().enableUserPrivacyDialog(true).build()
            Yodo1Mas.getInstance().setAdBuildConfig(adBuildConfig)
        }

        // Both init callbacks are empty, so the init result never changes the UI, and loadAd below
        // runs whether init succeeded or not.
        Yodo1Mas.getInstance().initMas(this, "YOUR_YODO1_APP_KEY", object : Yodo1Mas.InitListener {
            override fun onMasInitSuccessful() {

            }

            override fun onMasInitFailed(error: Yodo1MasError) {

            }
        })
        nativeAdView.setAdListener(object : Yodo1MasNativeAdListener {
            override fun onNativeAdLoaded(nativeAdView: Yodo1MasNativeAdView?) {
            }

            // The nativeAdView parameter shadows the field here. A failed load hides both views
            // and overrides the VISIBLE state set from RemoteConfig just after loadAd.
            override fun onNativeAdFailedToLoad(nativeAdView: Yodo1MasNativeAdView?, error: Yodo1MasError) {
                native!!.visibility= View.GONE
                nativeAdView!!.visibility= View.GONE
            }
        })

        nativeAdView.loadAd()
        // Only the exact value "gone" hides the ad. Any other value, including an empty string,
        // shows it.
        if (RemoteConfig.getNative() == "gone") {
            native!!.visibility = View.GONE
            nativeAdView.visibility = View.GONE
        }else{
            native!!.visibility = View.VISIBLE
            nativeAdView.visibility = View.VISIBLE
        }

        // Settings

        menu = findViewById(R.id.setting)
        menu!!.setOnClickListener {
            showBottomMenu()
        }
        rate = findViewById(R.id.rate)
        rate!!.setOnClickListener {
            MaterialRatingApp(this).showNow(supportFragmentManager, "")
        }


        enter = this.findViewById<Button>(R.id.enter2)
        enter?.onFocusChangeListener =   View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                startAnimation(v,hasFocus)
            }
        }
        m3u = findViewById<Button>(R.id.m3u)
        m3u?.onFocusChangeListener =   View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                startAnimation(v,hasFocus)
            }
        }

        // The this prefix is required because the local msg from RemoteConfig shadows the field.
        this.msg = this.findViewById<TextView>(R.id.text4)
        this.msg?.setText(msg)

        // A stored false means the code was accepted earlier, so Home_Acvvvt_code is started
        // without asking again.
        if (!firstRun) {
            startActivity(Intent(this@code_actvvv, Home_Acvvvt_code::class.java))
        }

        enter?.setOnClickListener {
            // The match is an exact, case-sensitive string comparison.
            if (et_auto_complete_edit_text?.text.toString() == code) {

                // commit writes synchronously, so the flag is stored before Home_Acvvvt_code
                // starts.
                val editor = settings.edit()
                editor.putBoolean("firstRun", false)
                editor.commit()
                startActivity(Intent(this@code_actvvv, Home_Acvvvt_code::class.java))
            }else if (et_auto_complete_edit_text?.text.toString() != code && et_auto_complete_edit_text?.text.toString().length != code.length
                || et_auto_complete_edit_text?.text.toString() != code && et_auto_complete_edit_text?.text.toString().length == code.length)  {
                // The two halves of the condition differ only in the length test, so together they
                // reduce to text != code. For example, with code "1234", both "12" and "1235"
                // reach this toast.
                Toast.makeText(this@code_actvvv,"Invalid Fg Code", Toast.LENGTH_SHORT).show();

            }
        }

        m3u?.setOnClickListener {

            // Runtime permission checks apply from API 23 (M) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermission()) {
                    Log.e("permission", "Permission already granted.")
                    SettingDialog2().show(supportFragmentManager.beginTransaction(), null)
                } else {
                    requestPermission()
                }
            }

        }
    }

    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED
    }
    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),PERMISSION_REQUEST_CODE)
    }
    /**
     * A grant only shows a toast. It does not open SettingDialog2, so the user has to tap the m3u
     * button again.
     */
    override fun onRequestPermissionsResult( requestCode: Int, permissions: Array<String>,  grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty grantResults, as from an interrupted request, counts as denied.
                val permissionGranted = grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (permissionGranted)
                    Toast.makeText(this, "Permission accepted", Toast.LENGTH_LONG).show()
                else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show()
                }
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
     * A new BottomSheetDialog is built on each call. Each view comes from the dialogmenu layout,
     * and the !! calls throw if an id is missing there.
     */
    private fun showBottomMenu() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.dialogmenu)
        val rate  = dialog.findViewById<LinearLayout>(R.id.rat)
        rate!!.visibility = View.VISIBLE
        val more  = dialog.findViewById<LinearLayout>(R.id.more)
        more!!.visibility = View.VISIBLE

        // Unlike the other entries, shar is not forced visible and keeps the visibility set in its
        // layout.
        val shar = dialog.findViewById<LinearLayout>(R.id.shar)
 
        val privacy = dialog.findViewById<LinearLayout>(R.id.privacy)
        privacy!!.visibility = View.VISIBLE

        privacy.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // If no activity can handle the plain VIEW intent, the same intent is retried
                // wrapped in a chooser.
                startActivity(Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy")
                    ), null)
                )
            }
        }
 
        shar!!.setOnClickListener {
            shareApp()
        }

        // Opens the same rating dialog as the rate icon on the main screen.
        rate.setOnClickListener {
            MaterialRatingApp(this).showNow(supportFragmentManager, "")
        }
        more.setOnClickListener {
            MaterialFeedbackApp("feedback@mail.example").showNow(supportFragmentManager, "")
        }
        dialog.show()
    }
    private fun shareApp() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        // The store link is built from packageName, so it always points at this app's own listing.
        val shareBody = "https://play.google.com/store/apps/details?id=$packageName \n"
        share.putExtra(Intent.EXTRA_SUBJECT, "Share")
        share.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(share, "Share Via")) }

}
