/*
 * Holds the single name view of a row layout that declares no variables, so nothing is ever
 * rebound.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ItemCategoryDummyBinding extends StaticBinding {
  @NonNull public final TextView tvName;

  protected ItemCategoryDummyBinding(Object component, View root, TextView tvName) {
    super(component, root); this.tvName = tvName;
  }
}
