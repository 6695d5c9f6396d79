/*
 * Typed access to the player screen: the PlayerView that Player_Actvvv drives and the label it
 * shows while a double-tap seek is pending.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityPlayerBinding extends StaticBinding {
  @NonNull public final PlayerView playerView;
  @NonNull public final TextView tvSeek;

  protected ActivityPlayerBinding(Object component, View root,
      PlayerView playerView, TextView tvSeek) {
    super(component, root);
    this.playerView = playerView;
    this.tvSeek = tvSeek;
  }
}
