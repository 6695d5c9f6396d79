/*
 * Plays one channel of the shared Playlist and lets gestures move through it. The category and
 * channel indexes come from the starting intent. PlayerSwipeTouchListener calls switchChannel and
 * the doubleTap methods on this activity. A new ExoPlayer is built in each onStart and released in
 * onStop, so play() starts the current channel again whenever the screen returns. Back shows an
 * interstitial ad when one is loaded, and otherwise finishes at once.
 */
package net.privefen.yootix

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd
import net.privefen.yootix.databinding.ActivityPlayerBinding
import net.privefen.yootix.databinding.CustomControlBinding
import net.privefen.yootix.models.Playlist

/**
 * Plays channel "channel" of category "category" of [Playlist]; swipes switch channels and
 * categories (wrapping), double taps seek by 10 s a tap.
 */
class Player_Actvvv : AppCompatActivity() {
    lateinit var binding: ActivityPlayerBinding
    lateinit var controls: CustomControlBinding
    var player: ExoPlayer? = null
        private set
    var category = 0
        private set
    var channel = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        // The control overlay lives inside the PlayerView, so it is found by its data binding tag
        // and then bound. The !! fails immediately if binding returns null.
        controls = DataBindingUtil.bind(binding.playerView.findViewWithTag("layout/custom_control_0"))!!
        category = intent.getIntExtra("category", 0)
        channel = intent.getIntExtra("channel", 0)
        binding.playerView.setOnTouchListener(PlayerSwipeTouchListener(binding.playerView, this))
        Yodo1Mas.getInstance().init(this, "YOUR_YODO1_APP_KEY", PlayerMasInitListener())
        Yodo1MasInterstitialAd.getInstance().loadAd(this)
    }

    override fun onStart() {
        super.onStart()
        player = ExoPlayer.Builder(this).build().also { binding.playerView.player = it }
        play()
    }

    private fun play() {
        // getOrNull returns quietly when either index points past its list, leaving the labels and
        // the player unchanged.
        val cat = Playlist.categories.getOrNull(category) ?: return
        val ch = cat.channels.getOrNull(channel) ?: return
        controls.tvChannel.text = ch.name
        controls.tvCategory.text = cat.name
        player?.run {
            setMediaItem(MediaItem.fromUri(ch.url))
            prepare()
            playWhenReady = true
        }
    }

    fun switchChannel(direction: Int) {
        val categories = Playlist.categories
        if (categories.isEmpty()) return
        // coerceAtLeast(1) keeps the modulo from dividing by zero when a category has no channels.
        // With 5 channels, going forward from 4 gives (4+1)%5 = 0, and going back from 0 gives
        // (0-1+5)%5 = 4. Directions 2 and 3 wrap the category the same way and restart at channel
        // 0. Any other direction simply replays the current channel.
        val count = categories[category].channels.size.coerceAtLeast(1)
        when (direction) {
            0 -> channel = (channel + 1) % count
            1 -> channel = (channel - 1 + count) % count
            2 -> { category = (category - 1 + categories.size) % categories.size; channel = 0 }
            3 -> { category = (category + 1) % categories.size; channel = 0 }
        }
        play()
    }

    /**
     * click counts the taps, so 3 taps show 30 seconds. The actual seek waits for doubleTapFinish.
     */
    fun doubleTapLeft(click: Int) = showSeek(getString(R.string.player_seek_back, click * 10))

    fun doubleTapRight(click: Int) = showSeek(getString(R.string.player_seek_forward, click * 10))

    private fun showSeek(text: String) {
        binding.tvSeek.text = text
        binding.tvSeek.visibility = View.VISIBLE
    }

    fun doubleTapFinish(click: Int, isLeft: Boolean) {
        // Each tap is worth 10 000 ms, so 3 left taps move back 30 000 ms. maxOf clamps the target
        // at 0, so seeking back near the start lands exactly on the start.
        player?.run { seekTo(maxOf(0L, currentPosition + (if (isLeft) -10_000L else 10_000L) * click)) }
        binding.tvSeek.visibility = View.GONE
    }

    override fun onBackPressed() {
        val mas = Yodo1Mas.getInstance()
        // When an ad is shown, this method does not call finish itself. Leaving is handled after
        // the listener set here is attached.
        if (mas.isInterstitialAdLoaded) {
            mas.setInterstitialListener(PlayerInterstitialCloseListener(this))
            mas.showInterstitialAd(this)
        } else {
            finish()
        }
    }

    private fun release() {
        // The view is detached first so it stops referring to the player being released. player
        // stays null from onStop until the next onStart, and the ?. calls in play and
        // doubleTapFinish allow for that.
        binding.playerView.player = null
        player?.release()
        player = null
    }

    override fun onStop() {
        release()
        super.onStop()
    }
}
