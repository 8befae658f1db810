package com.lormetix.fenpingllq.fenpingmanager

/**
 * The result field of a ServiceResponse; no caller reads into it.
 */
class TokenResult
