/*
 * Resolves the three loading-screen views by id from the inflated root and passes them in the
 * order ActivitySplashBinding declares.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  public ActivitySplashBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.btnRetry), root.findViewById(R.id.progress), root.findViewById(R.id.tvMessage));
  }
}
