/*
 * Binds a source row and wires its input. The listeners are attached once in the constructor and
 * read mClickListener, mModelSource and mPosition only when an event fires, so they see the latest
 * values without a rebind; bind only pushes the model and position into views.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.BR;
import net.privefen.yootix.R;
import net.privefen.yootix.adapter.SourceClickListener;
import net.privefen.yootix.extra_tool.Preferences;
import net.privefen.yootix.models.Source;

/**
 * The switch reports only changes that differ from the bound source and happen while it is
 * visible, so binding a row (or the adapter hiding and unchecking row 0) reports nothing.
 */
public class ItemSourceBindingImpl extends ItemSourceBinding {
  public ItemSourceBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.btnRemove), root.findViewById(R.id.swSource),
        root.findViewById(R.id.tvHeader));
    // A click on remove reports the current position and is ignored while no listener is set.
    btnRemove.setOnClickListener(v -> {
      if (mClickListener != null) mClickListener.onClicked(mPosition);
    });
    swSource.setOnCheckedChangeListener((v, checked) -> {
      if (mClickListener != null && mModelSource != null && v.getVisibility() == View.VISIBLE
          && checked != mModelSource.getActive()) {
        mClickListener.onCheckChanged(v, checked, mPosition);
      }
    });
    // One listener serves the row and the switch; it returns false with no listener set, so the
    // long click is not consumed.
    View.OnLongClickListener longClick =
        v -> mClickListener != null && mClickListener.onLongClicked(v, mModelSource, mPosition);
    root.setOnLongClickListener(longClick);
    swSource.setOnLongClickListener(longClick);
    invalidateAll();
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.modelSource == variableId) {
      setModelSource((Source) variable);
    } else if (BR.position == variableId) {
      setPosition((Integer) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((SourceClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override public void setModelSource(@Nullable Source modelSource) {
    mModelSource = modelSource;
    changed(0x1L, BR.modelSource);
  }

  @Override public void setPosition(int position) {
    mPosition = position;
    changed(0x2L, BR.position);
  }

  /**
   * Sets bit 0x4, which bind ignores, since the listeners read the field directly.
   */
  @Override public void setClickListener(@Nullable SourceClickListener clickListener) {
    mClickListener = clickListener;
    changed(0x4L, BR.clickListener);
  }

  @Override protected void bind(long dirty) {
    Source source = mModelSource;
    // Bit 0x1: a null source hides the switch and remove button before unchecking the switch, so
    // that uncheck happens while the switch is gone and is not reported.
    if ((dirty & 0x1L) != 0) {
      int visibility = source == null ? View.GONE : View.VISIBLE;
      swSource.setVisibility(visibility);
      btnRemove.setVisibility(visibility);
      swSource.setText(source == null ? null : source.getPath());
      swSource.setChecked(source != null && source.getActive());
    }
    // Bit 0x2: only position 0 shows the header, filled from the default_playlist format with the
    // stored country id in upper case; setPosition(0) shows it, setPosition(3) hides it.
    if ((dirty & 0x2L) != 0) {
      boolean header = mPosition == 0;
      tvHeader.setVisibility(header ? View.VISIBLE : View.GONE);
      if (header) {
        tvHeader.setText(String.format(getRoot().getContext().getString(R.string.default_playlist),
            new Preferences().getCountryId().toUpperCase()));
      }
    }
  }
}
