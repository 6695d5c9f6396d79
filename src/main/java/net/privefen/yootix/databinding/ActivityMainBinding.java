/*
 * Gives MainActivity typed, final references to the main screen's buttons, lists and category
 * title. A subclass fills them once through the constructor. The fields have no setters, so a view
 * swapped in the layout later is not reflected here.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainBinding extends StaticBinding {
  @NonNull public final ImageButton btnSearch;
  @NonNull public final ImageButton btnSettings;
  @NonNull public final RecyclerView rvCategories;
  @NonNull public final RecyclerView rvChannels;
  @NonNull public final TextView tvCategory;

  protected ActivityMainBinding(Object component, View root, ImageButton btnSearch, ImageButton btnSettings,
      RecyclerView rvCategories, RecyclerView rvChannels, TextView tvCategory) {
    // Each view must already be looked up by the caller; this constructor only stores what it
    // receives.
    super(component, root); this.btnSearch = btnSearch; this.btnSettings = btnSettings;
    this.rvCategories = rvCategories; this.rvChannels = rvChannels; this.tvCategory = tvCategory;
  }
}
