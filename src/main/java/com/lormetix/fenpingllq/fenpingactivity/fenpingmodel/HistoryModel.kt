/*
 * Stores one history record through LitePal and exposes its database row id as a read-only id.
 */
package com.lormetix.fenpingllq.fenpingactivity.fenpingmodel

import org.litepal.crud.LitePalSupport

data class  HistoryModel(
        var type:Int,
        var url:String,
        var time:String,
        var name:String
):LitePalSupport(){
        val id: Long
                get() = baseObjId
}
