package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts declare no variable: they only hold their views.
 */
public abstract class StaticBinding extends ViewDataBinding {
  /**
   * Registers no observed fields (the 0) and tags the root view with this binding.
   */
  protected StaticBinding(Object component, View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  /**
   * Every rebind hook does nothing: there is nothing to mark or execute, nothing is ever pending,
   * and every variable id is refused.
   */
  @Override public void invalidateAll() {}

  @Override public boolean hasPendingBindings() { return false; }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {}
}
