/*
 * Generic reply wrapper holding status, code, msg, an optional payload and a token result.
 */
package com.lormetix.fenpingllq.fenpingmanager

data class ServiceResponse<T>(
    val status: Int,
    val code: Int,
    val msg: String,
    val data: T?,
    val result: TokenResult?
)
