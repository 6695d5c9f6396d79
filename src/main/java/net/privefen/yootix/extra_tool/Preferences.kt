/*
 * Stores settings in the private "yootix_settings" preferences. The country is a plain string, and
 * the sources are a JSON array of path/active objects. Each read of sources parses the stored text
 * again, so edits to the returned list are saved only when the list is assigned back.
 */
package net.privefen.yootix.extra_tool

import android.content.Context
import net.privefen.yootix.App
import net.privefen.yootix.models.Source
import org.json.JSONArray
import org.json.JSONObject

/** The user's settings. Row 0 of [sources] is always the default playlist. */
class Preferences {
    private val prefs = App.context.getSharedPreferences("yootix_settings", Context.MODE_PRIVATE)

    var countryId: String
        get() = prefs.getString(COUNTRY_ID, null) ?: "id"
        set(value) = prefs.edit().putString(COUNTRY_ID, value).apply()

    var sources: ArrayList<Source>
        get() {
            val list = ArrayList<Source>()
            // Stored text that is not a valid JSON array makes JSONArray throw.
            val array = JSONArray(prefs.getString(SOURCES, null) ?: "[]")
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                list.add(Source(item.getString("path"), item.getBoolean("active")))
            }
            // An empty or missing array yields one Source("", true), so the list always has a
            // first row.
            if (list.isEmpty()) list.add(Source("", true))
            return list
        }
        set(value) {
            val array = JSONArray()
            value.forEach { array.put(JSONObject().put("path", it.path).put("active", it.active)) }
            // apply() writes asynchronously, but later reads of this preferences object see the
            // new value.
            prefs.edit().putString(SOURCES, array.toString()).apply()
        }

    private companion object {
        const val COUNTRY_ID = "country_id"
        const val SOURCES = "sources"
    }
}
