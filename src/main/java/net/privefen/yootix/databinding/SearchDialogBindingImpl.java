/*
 * Binds the result list: setSearchAdapter stores the adapter and sets bit 0x1, and the following
 * bind hands it to rvSearch.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.BR;
import net.privefen.yootix.R;
import net.privefen.yootix.adapter.ChannelAdapter;

public class SearchDialogBindingImpl extends SearchDialogBinding {
  public SearchDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.etSearch), root.findViewById(R.id.rvSearch));
    // With all bits dirty, the first bind assigns the list's adapter even if it is still null.
    invalidateAll();
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable ids this layout does not declare return false.
    if (BR.searchAdapter != variableId) return false;
    setSearchAdapter((ChannelAdapter) variable);
    return true;
  }

  @Override public void setSearchAdapter(@Nullable ChannelAdapter searchAdapter) {
    mSearchAdapter = searchAdapter;
    changed(0x1L, BR.searchAdapter);
  }

  @Override protected void bind(long dirty) {
    if ((dirty & 0x1L) != 0) rvSearch.setAdapter(mSearchAdapter);
  }
}
