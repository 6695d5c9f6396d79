/*
 * Stores the running Application in onCreate so any code can reach the application context or post
 * a Runnable to the main looper; context must not be read before onCreate sets current.
 */
package net.privefen.yootix

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.multidex.MultiDexApplication

import net.privefen.yootix.extra_tool.TLSSocketFactory

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        current = this
    }

    companion object {
        private lateinit var current: Application

        val context: Context
            get() = current.applicationContext

        /**
         * Each read creates a new factory.
         */
        val sslSocketFactory: TLSSocketFactory
            get() = TLSSocketFactory()

        fun runOnUiThread(task: Runnable) {
            Handler(Looper.getMainLooper()).post(task)
        }
    }
}
