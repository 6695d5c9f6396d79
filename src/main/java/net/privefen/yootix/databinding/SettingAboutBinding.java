/*
 * Holds the app name and version text views of the about page; the layout declares no variables,
 * so nothing is ever rebound.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SettingAboutBinding extends StaticBinding {
  @NonNull public final TextView tvAppName;
  @NonNull public final TextView tvVersion;

  protected SettingAboutBinding(Object component, View root,
      TextView tvAppName, TextView tvVersion) {
    super(component, root);
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
  }
}
