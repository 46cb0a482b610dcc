/*
 * Carries a server error code alongside the response message as an IllegalArgumentException.
 */
package com.selravia.outman.net

class CodeException(val code: Int, respMsg: String,
) : IllegalArgumentException(respMsg)
