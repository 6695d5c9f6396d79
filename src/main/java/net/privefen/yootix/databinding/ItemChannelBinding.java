/*
 * Declares the logo and name views of a channel row plus three bindable variables: the channel
 * model, its id and the adapter that receives clicks. Subclasses implement the setters, which
 * store the value and mark it changed; the getters return the last stored value.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import net.privefen.yootix.adapter.ChannelAdapter;
import net.privefen.yootix.models.Channel;

public abstract class ItemChannelBinding extends DirtyBinding {
  @NonNull public final ImageView ivLogo;
  @NonNull public final TextView tvName;
  @Bindable protected Channel mModelChannel;
  /**
   * Handed to the adapter when the row is clicked; it is 0 until set.
   */
  @Bindable protected int mChId;
  @Bindable protected ChannelAdapter mChAdapter;

  protected ItemChannelBinding(Object component, View root, ImageView ivLogo, TextView tvName) {
    super(component, root);
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  public abstract void setModelChannel(@Nullable Channel modelChannel);
  public abstract void setChId(int chId);
  public abstract void setChAdapter(@Nullable ChannelAdapter chAdapter);

  @Nullable public Channel getModelChannel() { return mModelChannel; }
  public int getChId() { return mChId; }
  @Nullable public ChannelAdapter getChAdapter() { return mChAdapter; }
}
