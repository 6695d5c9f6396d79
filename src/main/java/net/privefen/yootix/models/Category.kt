/*
 * A named group of channels; Playlist.parse appends to channels.
 */
package net.privefen.yootix.models

class Category(val name: String, val channels: ArrayList<Channel> = ArrayList())
