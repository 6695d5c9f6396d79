/*
 * One stream: name, URL, optional logo, and category name.
 */
package net.privefen.yootix.models

class Channel(val name: String, val url: String, val logo: String?, val category: String)
