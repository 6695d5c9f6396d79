/*
 * Looks up tvName by id in the inflated root and hands it to the base; with no variables there is
 * nothing to rebind.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.R;

public class ItemCategoryDummyBindingImpl extends ItemCategoryDummyBinding {
  public ItemCategoryDummyBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.tvName));
  }
}
