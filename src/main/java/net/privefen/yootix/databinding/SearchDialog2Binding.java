/*
 * Declares a search dialog's text field and result list with one bindable variable, the channel
 * adapter for that list; the subclass's setter stores it and marks it changed, and the getter
 * returns the last stored value.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import net.privefen.yootix.adapter.ChannelAdapter;

public abstract class SearchDialog2Binding extends DirtyBinding {
  @NonNull public final EditText etSearch;
  @NonNull public final RecyclerView rvSearch;
  @Bindable protected ChannelAdapter mSearchAdapter2;

  protected SearchDialog2Binding(Object component, View root, EditText etSearch,
      RecyclerView rvSearch) {
    super(component, root);
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
  }

  public abstract void setSearchAdapter2(@Nullable ChannelAdapter searchAdapter2);

  @Nullable public ChannelAdapter getSearchAdapter2() { return mSearchAdapter2; }
}
