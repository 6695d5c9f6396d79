/*
 * Declares a source row's remove button, on/off switch and header text, with three bindable
 * variables: the source model, the row position and the listener for its input. Subclasses
 * implement the setters, which store the value and mark it changed.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;

import net.privefen.yootix.adapter.SourceClickListener;
import net.privefen.yootix.models.Source;

public abstract class ItemSourceBinding extends DirtyBinding {
  @NonNull public final ImageButton btnRemove;
  @NonNull public final SwitchCompat swSource;
  @NonNull public final TextView tvHeader;
  @Bindable protected Source mModelSource;
  /**
   * Starts at -1, so no row counts as position 0 until a position is set, and the first bind hides
   * the header.
   */
  @Bindable protected int mPosition = -1;
  @Bindable protected SourceClickListener mClickListener;

  protected ItemSourceBinding(Object component, View root, ImageButton btnRemove,
      SwitchCompat swSource, TextView tvHeader) {
    super(component, root);
    this.btnRemove = btnRemove;
    this.swSource = swSource;
    this.tvHeader = tvHeader;
  }

  public abstract void setModelSource(@Nullable Source modelSource);

  public abstract void setPosition(int position);

  public abstract void setClickListener(@Nullable SourceClickListener clickListener);

  @Nullable public Source getModelSource() { return mModelSource; }

  public int getPosition() { return mPosition; }

  @Nullable public SourceClickListener getClickListener() { return mClickListener; }
}
