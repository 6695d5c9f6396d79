/*
 * Declares the sources page's add button, entry field and source list with one bindable variable,
 * the adapter for that list. The subclass's setter stores the adapter and marks it changed so the
 * next bind hands it to the list; the getter returns the last stored one.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import net.privefen.yootix.adapter.SourcesAdapter;

public abstract class SettingSourcesFragmentBinding extends DirtyBinding {
  @NonNull public final Button btnAdd;
  @NonNull public final EditText etSource;
  @NonNull public final RecyclerView rvSources;
  @Bindable protected SourcesAdapter mSourcesAdapter;

  protected SettingSourcesFragmentBinding(Object component, View root, Button btnAdd,
      EditText etSource, RecyclerView rvSources) {
    super(component, root);
    this.btnAdd = btnAdd;
    this.etSource = etSource;
    this.rvSources = rvSources;
  }

  public abstract void setSourcesAdapter(@Nullable SourcesAdapter sourcesAdapter);

  @Nullable public SourcesAdapter getSourcesAdapter() { return mSourcesAdapter; }
}
