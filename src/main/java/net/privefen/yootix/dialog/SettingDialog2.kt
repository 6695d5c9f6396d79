package net.privefen.yootix.dialog

import android.content.DialogInterface
import android.content.Intent
import net.privefen.yootix.Home_Actvvv_M3uu

/**
 * The settings dialog as the code screen shows it: closing it opens the M3U home.
 */
class SettingDialog2 : SettingDialog() {
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.run { startActivity(Intent(this, Home_Actvvv_M3uu::class.java)) }
    }
}
