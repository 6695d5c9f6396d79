/*
 * Typed fields for the loading screen: the retry button, the progress indicator and the message
 * text, which Splash_Activvvvity switches between the loading and failure states.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ActivitySplashBinding extends StaticBinding {
  @NonNull public final Button btnRetry;
  @NonNull public final ProgressBar progress;
  @NonNull public final TextView tvMessage;

  protected ActivitySplashBinding(Object component, View root, Button btnRetry, ProgressBar progress, TextView tvMessage) {
    super(component, root); this.btnRetry = btnRetry; this.progress = progress; this.tvMessage = tvMessage;
  }
}
