/*
 * Defines the callbacks a source row reports for clicks, long presses and switch toggles.
 */
package net.privefen.yootix.adapter

import android.view.View
import net.privefen.yootix.models.Source

interface SourceClickListener {
    fun onClicked(position: Int)
    fun onLongClicked(view: View, source: Source?, position: Int): Boolean
    fun onCheckChanged(view: View, checked: Boolean, position: Int)
}
