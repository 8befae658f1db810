/*
 * Stores one main-screen entry through LitePal and exposes its database row id as a read-only id.
 */
package com.lormetix.fenpingllq.fenpingactivity.fenpingmodel

import org.litepal.crud.LitePalSupport

data class MainModel(
        var type:Int,
        var url:String,
        var imgUrl:String,
        var name:String
        ): LitePalSupport(){
        val id: Long
                get() = baseObjId
}
