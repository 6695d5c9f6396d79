/*
 * Inflates each listed layout through DataBindingUtil and checks three things: the generated
 * binding class name, that the root view maps back to the same binding, and that
 * DataBinderMapperImpl resolves the layout's tag to its id. It then checks a BR name, and checks
 * that the mapper refuses a view built from another layout.
 */
package net.privefen.yootix

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun mapperGivesEachLayoutItsBindingAndRefusesAWrongTag() {
        // Inflation runs under AppTheme so the layouts' theme attributes resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        val layouts = ("activity_main activity_player activity_splash custom_control item_category item_category_dummy " +
            "item_channel item_source search_dialog search_dialog2 setting_about setting_app setting_dialog setting_sources_fragment").split(" ")
        for (name in layouts) {
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            // For example, "item_category_dummy" gives "ItemCategoryDummyBindingImpl".
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(expected, binding.javaClass.simpleName)
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // The tag has the form "layout/item_channel_0".
            assertEquals(id, mapper.getLayoutId("layout/${name}_0"))
        }
        assertEquals("modelSource", mapper.convertBrIdToString(BR.modelSource))
        val about = inflater.inflate(R.layout.setting_about, null)
        // The view was inflated from setting_about, so asking for setting_app's binder must throw.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, about, R.layout.setting_app) }
    }
}
