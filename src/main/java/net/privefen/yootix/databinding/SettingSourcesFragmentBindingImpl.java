/*
 * Binds the sources list: setSourcesAdapter stores the adapter and sets bit 0x1, and bind passes
 * it to rvSources. The rebind is only scheduled, so callers that need it at once call
 * executePendingBindings.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.BR;
import net.privefen.yootix.R;
import net.privefen.yootix.adapter.SourcesAdapter;

public class SettingSourcesFragmentBindingImpl extends SettingSourcesFragmentBinding {
  public SettingSourcesFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.btnAdd), root.findViewById(R.id.etSource),
        root.findViewById(R.id.rvSources));
    // All bits start dirty, so the first bind runs even before an adapter is set.
    invalidateAll();
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false.
    if (BR.sourcesAdapter != variableId) return false;
    setSourcesAdapter((SourcesAdapter) variable);
    return true;
  }

  @Override public void setSourcesAdapter(@Nullable SourcesAdapter sourcesAdapter) {
    mSourcesAdapter = sourcesAdapter;
    changed(0x1L, BR.sourcesAdapter);
  }

  @Override protected void bind(long dirty) {
    if ((dirty & 0x1L) != 0) rvSources.setAdapter(mSourcesAdapter);
  }
}
