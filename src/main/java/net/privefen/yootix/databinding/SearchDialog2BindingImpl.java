/*
 * Binds the result list: setSearchAdapter2 stores the adapter and sets bit 0x1, and the next bind
 * passes it to rvSearch.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.BR;
import net.privefen.yootix.R;
import net.privefen.yootix.adapter.ChannelAdapter;

public class SearchDialog2BindingImpl extends SearchDialog2Binding {
  public SearchDialog2BindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.etSearch), root.findViewById(R.id.rvSearch));
    // Marks every bit dirty, so the first bind sets the list's adapter even when none was given
    // yet.
    invalidateAll();
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is refused with false.
    if (BR.searchAdapter2 != variableId) return false;
    setSearchAdapter2((ChannelAdapter) variable);
    return true;
  }

  @Override public void setSearchAdapter2(@Nullable ChannelAdapter searchAdapter2) {
    mSearchAdapter2 = searchAdapter2;
    changed(0x1L, BR.searchAdapter2);
  }

  @Override protected void bind(long dirty) {
    if ((dirty & 0x1L) != 0) rvSearch.setAdapter(mSearchAdapter2);
  }
}
