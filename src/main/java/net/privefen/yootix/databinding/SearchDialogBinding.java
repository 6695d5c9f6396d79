/*
 * Declares the search dialog's text field and result list, and one bindable variable: the channel
 * adapter for that list. The subclass implements the setter, which stores the adapter and marks it
 * changed; the getter returns the last stored one.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import net.privefen.yootix.adapter.ChannelAdapter;

public abstract class SearchDialogBinding extends DirtyBinding {
  @NonNull public final EditText etSearch;
  @NonNull public final RecyclerView rvSearch;
  @Bindable protected ChannelAdapter mSearchAdapter;

  protected SearchDialogBinding(Object component, View root, EditText etSearch,
      RecyclerView rvSearch) {
    super(component, root);
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
  }

  public abstract void setSearchAdapter(@Nullable ChannelAdapter searchAdapter);

  @Nullable public ChannelAdapter getSearchAdapter() { return mSearchAdapter; }
}
