package com.selravia.outman.fragment

/**
 * Posted by the list screens opened from the home page so the home page reloads one section:
 * 1 today's work, 2 verify tasks, 3 report review, 4 news, 5 work goals.
 */
data class IndexRefreshEvent(val type: Int)
