/*
 * Finds the exo_pause, exo_play, tvCategory and tvChannel views by id in the inflated root and
 * passes them, in that order, to the CustomControlBinding constructor.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.R;

public class CustomControlBindingImpl extends CustomControlBinding {
  public CustomControlBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root,
        root.findViewById(R.id.exo_pause),
        root.findViewById(R.id.exo_play),
        root.findViewById(R.id.tvCategory),
        root.findViewById(R.id.tvChannel));
  }
}
