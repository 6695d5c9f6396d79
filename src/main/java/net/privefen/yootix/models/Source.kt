/*
 * A playlist path with an active flag, stored as JSON.
 */
package net.privefen.yootix.models

data class Source(var path: String, var active: Boolean)
