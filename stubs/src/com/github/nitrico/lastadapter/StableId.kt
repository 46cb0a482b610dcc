// LastAdapter stand-in (com.github.nitrico.lastadapter, not served): a small replacement written from the app's callers; items that give the adapter their id.
package com.github.nitrico.lastadapter

interface StableId {
    val stableId: Long
}
