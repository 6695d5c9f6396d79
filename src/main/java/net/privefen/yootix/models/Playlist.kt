package net.privefen.yootix.models

/**
 * The loaded playlist, read by MainActivity and Player_Actvvv, and the M3U reader that fills it.
 */
object Playlist {
    var categories: ArrayList<Category> = ArrayList()

    /** From the line's start to its first comma outside a quoted attribute value. */
    private val beforeName = Regex("^([^,\"]|\"[^\"]*\")*,")

    /**
     * Adds the channels of an M3U text to [into], in the order read: each `#EXTINF` line names a
     * channel after its first comma outside a quoted attribute value, and the next line that is not
     * a comment is its stream URL. Channels with no `group-title` go to the category named [ungrouped].
     */
    fun parse(text: String, into: ArrayList<Category>, ungrouped: String) {
        var info: String? = null
        for (raw in text.lineSequence()) {
            val line = raw.trim()
            if (line.startsWith("#EXTINF:", true)) {
                info = line
            } else if (line.isNotEmpty() && !line.startsWith("#") && info != null) {
                val group = attribute(info, "group-title") ?: ungrouped
                val category = into.find { it.name == group } ?: Category(group).also { into.add(it) }
                category.channels.add(Channel(info.replaceFirst(beforeName, "").trim(), line, attribute(info, "tvg-logo"), group))
                info = null
            }
        }
    }

    private fun attribute(info: String, key: String): String? =
        Regex("$key=\"([^\"]*)\"").find(info)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
}
