package com.selravia.outman.models

/**
 * Nullable certTypeList whose JSON key is simply the property name.
 */
data class CertTypeList(
        val certTypeList: List<CertTypeListItem>?
)
