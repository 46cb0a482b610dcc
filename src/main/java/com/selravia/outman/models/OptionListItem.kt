package com.selravia.outman.models

import java.io.Serializable

/**
 * 选项: one option of a choice operate item, as sent to the server.
 */
data class OptionListItem(
    var isDefault: Boolean? = false,
    var optionTitle: String? = ""
) : Serializable
