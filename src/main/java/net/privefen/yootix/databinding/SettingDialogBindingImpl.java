/*
 * Looks up btnClose, pager and tabs by id in the inflated root and passes them to the base in that
 * order; no rebind is scheduled.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.R;

public class SettingDialogBindingImpl extends SettingDialogBinding {
  public SettingDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root,
        root.findViewById(R.id.btnClose),
        root.findViewById(R.id.pager),
        root.findViewById(R.id.tabs));
  }
}
