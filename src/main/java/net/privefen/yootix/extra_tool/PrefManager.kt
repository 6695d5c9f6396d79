package net.privefen.yootix.extra_tool

import android.content.Context

/** The intro's preference holder; the intro reads its own MyPrefsFile flags directly. */
class PrefManager(context: Context)
