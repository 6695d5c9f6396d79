/*
 * Finds each main-screen view by id in the inflated root and passes them to ActivityMainBinding in
 * the order its constructor declares.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Each id must exist in the layout, or findViewById leaves a @NonNull field null.
    super(component, root, root.findViewById(R.id.btnSearch), root.findViewById(R.id.btnSettings),
        root.findViewById(R.id.rvCategories), root.findViewById(R.id.rvChannels), root.findViewById(R.id.tvCategory));
  }
}
