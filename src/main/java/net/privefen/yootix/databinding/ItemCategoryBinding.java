/*
 * Declares the views and three bindable variables of a category row: the category model, its id
 * and the adapter that receives clicks. Subclasses implement the setters, which store a value and
 * mark it changed; the getters return the last stored value.
 */
package net.privefen.yootix.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import net.privefen.yootix.adapter.CategoryAdapter;
import net.privefen.yootix.models.Category;

public abstract class ItemCategoryBinding extends DirtyBinding {
  @NonNull public final TextView tvCount;
  @NonNull public final TextView tvName;
  @Bindable protected Category mCatModel;
  /**
   * Handed to the adapter when the row is clicked; it is 0 until set.
   */
  @Bindable protected int mCatId;
  @Bindable protected CategoryAdapter mCatAdapter;

  protected ItemCategoryBinding(Object component, View root, TextView tvCount, TextView tvName) {
    super(component, root);
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  public abstract void setCatModel(@Nullable Category catModel);
  public abstract void setCatId(int catId);
  public abstract void setCatAdapter(@Nullable CategoryAdapter catAdapter);

  @Nullable public Category getCatModel() { return mCatModel; }
  public int getCatId() { return mCatId; }
  @Nullable public CategoryAdapter getCatAdapter() { return mCatAdapter; }
}
