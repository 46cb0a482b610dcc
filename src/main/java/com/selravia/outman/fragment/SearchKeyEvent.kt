/*
 * Carries a search key string as a single value object.
 */
package com.selravia.outman.fragment

data class SearchKeyEvent(val key: String)
