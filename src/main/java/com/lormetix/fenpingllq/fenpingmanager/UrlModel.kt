/*
 * Link entry with id, name, url and imgBg, all given empty defaults.
 */
package com.lormetix.fenpingllq.fenpingmanager

data class UrlModel(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val imgBg: String = ""
)
