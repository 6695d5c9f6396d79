/*
 * Binds a channel row: each setter stores its value, sets its own dirty bit and schedules a
 * rebind, and bind then updates only the views tied to the set bits.
 */
package net.privefen.yootix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.privefen.yootix.BR;
import net.privefen.yootix.R;
import net.privefen.yootix.adapter.ChannelAdapter;
import net.privefen.yootix.models.Channel;

public class ItemChannelBindingImpl extends ItemChannelBinding {
  public ItemChannelBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, root.findViewById(R.id.ivLogo), root.findViewById(R.id.tvName));
    invalidateAll();
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.modelChannel == variableId) setModelChannel((Channel) variable);
    else if (BR.chId == variableId) setChId((Integer) variable);
    else if (BR.chAdapter == variableId) setChAdapter((ChannelAdapter) variable);
    else return false;
    return true;
  }

  @Override public void setModelChannel(@Nullable Channel modelChannel) { mModelChannel = modelChannel; changed(0x1L, BR.modelChannel); }

  @Override public void setChId(int chId) { mChId = chId; changed(0x2L, BR.chId); }

  @Override public void setChAdapter(@Nullable ChannelAdapter chAdapter) { mChAdapter = chAdapter; changed(0x4L, BR.chAdapter); }

  @Override protected void bind(long dirty) {
    // Bit 0x1 sets the name, which is cleared for a null model; ivLogo is not touched here.
    if ((dirty & 0x1L) != 0) tvName.setText(mModelChannel == null ? null : mModelChannel.getName());
    final ChannelAdapter adapter = mChAdapter;
    final int id = mChId;
    // Bits 0x2 and 0x4 both rebuild the listener because it captures adapter and id:
    // setChAdapter(a) alone gives dirty 0x4, the listener is replaced, and a null adapter removes
    // it.
    if ((dirty & 0x6L) != 0) getRoot().setOnClickListener(adapter == null ? null : v -> adapter.onChannelClicked(id));
  }
}
