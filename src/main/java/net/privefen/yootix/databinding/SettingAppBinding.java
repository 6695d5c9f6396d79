/*
 * Holds the feedback, rate and share buttons of the app settings page; the layout declares no
 * variables, so the inflating code attaches the listeners.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

public abstract class SettingAppBinding extends StaticBinding {
  @NonNull public final Button btnFeedback;
  @NonNull public final Button btnRate;
  @NonNull public final Button btnShare;

  protected SettingAppBinding(Object component, View root,
      Button btnFeedback, Button btnRate, Button btnShare) {
    super(component, root);
    this.btnFeedback = btnFeedback;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
  }
}
