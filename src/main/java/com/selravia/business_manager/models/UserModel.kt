package com.selravia.business_manager.models

import java.io.Serializable

/**
 * A person picked as executor or filter: id, name and avatar url.
 */
data class UserModel(
    var contactsID: Long = 0,
    var contactsName: String? = "",
    var contactsHeadUrl: String? = ""
) : Serializable
