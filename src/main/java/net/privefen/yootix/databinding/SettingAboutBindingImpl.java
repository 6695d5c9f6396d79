/*
 * Looks up tvAppName and tvVersion by id in the inflated root and passes them to the base in that
 * order; nothing is bound.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.R;

public class SettingAboutBindingImpl extends SettingAboutBinding {
  public SettingAboutBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.tvAppName), root.findViewById(R.id.tvVersion));
  }
}
