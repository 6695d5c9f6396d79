package net.privefen.yootix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings with variables, one dirty bit a variable: executeBindings re-applies only
 * what depends on the variables that changed.
 */
public abstract class DirtyBinding extends ViewDataBinding {
  private long mDirtyFlags = -1L;

  protected DirtyBinding(Object component, View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  @Override public void invalidateAll() {
    synchronized (this) { mDirtyFlags = -1L; }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) { return mDirtyFlags != 0; }
  }

  /** Marks the variable {@code fieldId} (dirty bit {@code flag}) changed and schedules a rebind. */
  protected void changed(long flag, int fieldId) {
    synchronized (this) { mDirtyFlags |= flag; }
    notifyPropertyChanged(fieldId);
    super.requestRebind();
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected final void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
    bind(dirty);
  }

  /** Applies what depends on the variables whose bits are set in {@code dirty}. */
  protected abstract void bind(long dirty);
}
