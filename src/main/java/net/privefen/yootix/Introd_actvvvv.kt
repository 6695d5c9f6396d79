/*
 * Shows a five-page intro carousel and then hands over to privacy_actvvvv. onCreate reads the
 * firstRun flag from shared preferences, builds the slide list, and wires the pager, indicator,
 * buttons and listeners. Tapping a page, pressing the NEXT/DONE button on the last page, or
 * pressing skip all lead to redirect, which starts privacy_actvvvv and finishes this screen. The
 * page change listener keeps the button label matched to the current page, and the button's click
 * handler reads that label to decide when to leave.
 */
package net.privefen.yootix

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator

import net.privefen.yootix.adapter.IntroAdapter
import net.privefen.yootix.extra_tool.ClickableViewPager
import net.privefen.yootix.extra_tool.PrefManager

class Introd_actvvvv : AppCompatActivity() {
    private val slideList: MutableList<Int> = ArrayList()
    private lateinit var prefManager: PrefManager

    private lateinit var view_pager_indicator: ViewPagerIndicator
    private lateinit var linear_layout_skip: LinearLayout
    private lateinit var linear_layout_next: LinearLayout
    private lateinit var text_view_next_done: TextView
    private lateinit var view_pager_slide: ClickableViewPager
    private lateinit var slide_adapter: IntroAdapter
    private lateinit var relative_layout_slide: RelativeLayout

    var firstRun = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activvvv_intro)

        // firstRun reads true until the key is written.
        val settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        firstRun = settings.getBoolean("firstRun", true)
        // When the flag is false this screen forwards at once, but finish() does not return from
        // onCreate, so the views and listeners below are still set up.
        if (!firstRun) {
            startActivity(Intent(this, privacy_actvvvv::class.java))
            finish()
        }

        prefManager = PrefManager(applicationContext)

        // There are five entries, so slideList.size is 5 and the last page index is 4; every
        // last-page check below depends on this count.
        slideList.add(1)
        slideList.add(2)
        slideList.add(3)
        slideList.add(4)
        slideList.add(5)

        text_view_next_done = findViewById<TextView>(R.id.text_view_next_done)
        linear_layout_next = findViewById<LinearLayout>(R.id.linear_layout_next)
        linear_layout_skip = findViewById<LinearLayout>(R.id.linear_layout_skip)
        view_pager_indicator = findViewById<ViewPagerIndicator>(R.id.view_pager_indicator)
        view_pager_slide = findViewById<ClickableViewPager>(R.id.view_pager_slide)
        relative_layout_slide = findViewById<RelativeLayout>(R.id.relative_layout_slide)

        slide_adapter = IntroAdapter(applicationContext, slideList)
        view_pager_slide.adapter = slide_adapter
        view_pager_slide.offscreenPageLimit = 1

        view_pager_slide.setOnItemClickListener(object : ClickableViewPager.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A tap on page p moves to p+1; on page 4, 4+1 is not below 5, so the tap leaves
                // through redirect.
                if (position + 1 < slideList.size) {
                    view_pager_slide.currentItem = (position + 1)
                } else {
                    redirect()
                }
            }
        })

        linear_layout_next.setOnClickListener { v ->
            if (text_view_next_done.text == "DONE") {
                redirect()
            }
            if (view_pager_slide.currentItem < slideList.size) {
                view_pager_slide.currentItem = view_pager_slide.currentItem + 1
            }
        }

        view_pager_slide.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Position 4 plus 1 equals 5, so only the last page shows DONE and all the others
                // show NEXT.
                if (position + 1 == slideList.size) {
                    text_view_next_done.setText("DONE")
                } else {
                    text_view_next_done.setText("NEXT")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        linear_layout_skip.setOnClickListener { v -> redirect() }

        view_pager_slide.clipToPadding = false
        view_pager_slide.pageMargin = 0
        view_pager_indicator.setupWithViewPager(view_pager_slide)
    }

    /**
     * Both branches do the same thing: they open privacy_actvvvv with the enter/exit animations
     * and close this activity, whatever firstRun holds.
     */
    fun redirect() {
        if (!firstRun) {
            startActivity(Intent(this, privacy_actvvvv::class.java))
            overridePendingTransition(R.anim.enter, R.anim.exit)
            finish()
        } else {
            startActivity(Intent(this, privacy_actvvvv::class.java))
            overridePendingTransition(R.anim.enter, R.anim.exit)
            finish()
        }
    }

    companion object {
        const val PREFS_NAME: String = "MyPrefsFile"
    }
}
