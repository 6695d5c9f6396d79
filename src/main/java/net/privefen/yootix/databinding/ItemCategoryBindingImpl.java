/*
 * Binds a category row: each setter stores its value, sets its own dirty bit and schedules a
 * rebind, after which bind touches only the views tied to the set bits.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.BR;
import net.privefen.yootix.R;
import net.privefen.yootix.adapter.CategoryAdapter;
import net.privefen.yootix.models.Category;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {
  public ItemCategoryBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.tvCount), root.findViewById(R.id.tvName));
    invalidateAll();
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.catModel == variableId) setCatModel((Category) variable);
    else if (BR.catId == variableId) setCatId((Integer) variable);
    else if (BR.catAdapter == variableId) setCatAdapter((CategoryAdapter) variable);
    else return false;
    return true;
  }

  @Override public void setCatModel(@Nullable Category catModel) { mCatModel = catModel; changed(0x1L, BR.catModel); }

  @Override public void setCatId(int catId) { mCatId = catId; changed(0x2L, BR.catId); }

  @Override public void setCatAdapter(@Nullable CategoryAdapter catAdapter) { mCatAdapter = catAdapter; changed(0x4L, BR.catAdapter); }

  @Override protected void bind(long dirty) {
    Category model = mCatModel;
    // Only bit 0x1 updates the texts; a null model clears both, and the count is the size of the
    // model's channel list.
    if ((dirty & 0x1L) != 0) {
      tvName.setText(model == null ? null : model.getName());
      tvCount.setText(model == null ? null : String.valueOf(model.getChannels().size()));
    }
    final CategoryAdapter adapter = mCatAdapter;
    final int id = mCatId;
    // The listener captures adapter and id at bind time, so either bit rebuilds it: after
    // setCatId(5) alone, dirty is 0x2, 0x2 & 0x6 is nonzero, and clicks then report 5.
    if ((dirty & 0x6L) != 0) getRoot().setOnClickListener(adapter == null ? null : v -> adapter.onCategoryClicked(id));
  }
}
