/*
 * Looks up btnFeedback, btnRate and btnShare by id in the inflated root and passes them to the
 * base in the order it declares them.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.R;

public class SettingAppBindingImpl extends SettingAppBinding {
  public SettingAppBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root,
        root.findViewById(R.id.btnFeedback),
        root.findViewById(R.id.btnRate),
        root.findViewById(R.id.btnShare));
  }
}
