/*
 * Plays a bundled video as a full-screen portrait splash, then after a fixed 8-second delay opens
 * one of two screens chosen by a remote config value and closes itself. onCreate initializes
 * Firebase and RemoteConfig before the delayed task reads that value, and also starts OneSignal
 * setup. The shared handler holds the delayed task, and onDestroy clears it.
 */
package net.privefen.yootix

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal

class Splash_Actvvv : AppCompatActivity() {


    
    var handler = Handler()
    var splashBackground: ConstraintLayout? = null
    var layoutParams: RelativeLayout.LayoutParams? = null

    private var videoView: VideoView? = null




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activvvvitysplash)
        FirebaseApp.initializeApp(this)
        RemoteConfig.init()
         // The android.resource scheme plus package name and raw resource id addresses the video
         // packaged with the app.
         val videoPath = "android.resource://" + packageName + "/" + R.raw.splashvideo2
        videoView = findViewById(R.id.videoView)
        val videoUri = Uri.parse(videoPath)
        videoView?.setVideoURI(videoUri)


        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView)
        // Must exist before enterFullScreen runs, since that method applies its rules through safe
        // calls and would silently skip them on null.
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        enterFullScreen()
         videoView?.start()
        // After the splash delay, open the screen chosen by remote config
        handler.postDelayed({

            // Any value other than "empty" or "home" starts no activity, yet finish() below still
            // closes the splash.
            if(RemoteConfig.getAfterSplashHome() == "empty") {


                startActivity(Intent(this, afteer_splash::class.java))

            }else if(RemoteConfig.getAfterSplashHome() == "home") {


                startActivity(Intent(this, privacy_actvvvv::class.java))

            }
            // Finishing keeps the splash off the back stack, so Back from the next screen does not
            // replay it.
            finish()




        }, 8000)
        // Initialize OneSignal
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)




    }


    override fun onDestroy() {
        // Drops the pending delayed navigation if the activity is destroyed before 8000 ms pass,
        // so no screen opens afterwards.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun statusBarNormalColor() {
        // API 23+ uses the theme-aware getColor overload; below Lollipop the status bar color is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.colorPrimary, theme)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
        }
    }

    private fun enterFullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        videoView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Pinning all four edges to the parent, together with MATCH_PARENT size, stretches the
        // video over the whole screen.
        layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        videoView?.setLayoutParams(layoutParams)


    }
    companion object{
        private val ONESIGNAL_APP_ID :String="YOUR_ONESIGNAL_APP_ID"
    }
}
