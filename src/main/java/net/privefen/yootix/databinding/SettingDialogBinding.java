/*
 * Holds the settings dialog's close button, view pager and tab strip; with no variables in the
 * layout, the dialog code sets up the pager and tabs.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class SettingDialogBinding extends StaticBinding {
  @NonNull public final Button btnClose;
  @NonNull public final ViewPager pager;
  @NonNull public final TabLayout tabs;

  protected SettingDialogBinding(Object component, View root,
      Button btnClose, ViewPager pager, TabLayout tabs) {
    super(component, root);
    this.btnClose = btnClose;
    this.pager = pager;
    this.tabs = tabs;
  }
}
