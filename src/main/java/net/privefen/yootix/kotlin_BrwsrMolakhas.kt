/*
 * A screen whose only content is a WebView. onCreate initializes Firebase and RemoteConfig, then
 * loads the URL that getVideoUrl returns.
 */
package net.privefen.yootix

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp

/** Shows the page at remote video_url. */
class kotlin_BrwsrMolakhas : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activvvv_browser)
        FirebaseApp.initializeApp(this)
        RemoteConfig.init()
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps links loading inside this WebView.
        webView.webViewClient = WebViewClient()
        // Read right after init, so whatever value RemoteConfig holds at that moment is loaded.
        webView.loadUrl(RemoteConfig.getVideoUrl())
    }
}
