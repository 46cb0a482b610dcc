package com.selravia.business_manager.ui.custom_view

/**
 * A row source for KVSelectPlusPlusActivity: each loaded item turns itself into the row model.
 */
interface KVPPInterface {
    fun asKVPPmodel(): KVPPModel
}
