/*
 * Creates intro pages on demand for a ViewPager. Each inflated page is also the key object that
 * the pager later passes back to isViewFromObject and destroyItem.
 */
package net.privefen.yootix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import net.privefen.yootix.R

/** One page per slide; slide n shows the n-th text of R.array.intro_slides. */
class IntroAdapter(private val context: Context, private val slideList: List<Int>) : PagerAdapter() {

    override fun getCount(): Int = slideList.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_intro_slide, container, false)
        val texts = context.resources.getStringArray(R.array.intro_slides)
        // slideList holds 1-based slide numbers, and mod wraps them into the text array without
        // going negative. With 3 texts, slide 1 gives index 0, slide 4 gives 0, and slide 0 gives
        // 2.
        page.findViewById<TextView>(R.id.intro_slide_text).text = texts[(slideList[position] - 1).mod(texts.size)]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the same page that instantiateItem added and returned as its key.
        container.removeView(obj as View)
    }
}
