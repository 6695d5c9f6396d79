/*
 * Typed fields for the player's control overlay. Player_Actvvv binds it from inside the PlayerView
 * and writes the current channel and category names into the two text views. The play and pause
 * buttons are only held here.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class CustomControlBinding extends StaticBinding {
  @NonNull public final ImageButton exoPause;
  @NonNull public final ImageButton exoPlay;
  @NonNull public final TextView tvCategory;
  @NonNull public final TextView tvChannel;

  protected CustomControlBinding(Object component, View root,
      ImageButton exoPause, ImageButton exoPlay, TextView tvCategory, TextView tvChannel) {
    super(component, root);
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.tvCategory = tvCategory;
    this.tvChannel = tvChannel;
  }
}
