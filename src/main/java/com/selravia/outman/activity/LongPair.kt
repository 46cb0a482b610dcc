/*
 * Holds two immutable Long values, exposed as first and second.
 */
package com.selravia.outman.activity

class LongPair(val first: Long, val second: Long)
