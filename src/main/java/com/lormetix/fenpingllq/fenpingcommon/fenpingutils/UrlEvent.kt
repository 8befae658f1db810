/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.lormetix.fenpingllq.fenpingcommon.fenpingutils

class UrlEvent()
