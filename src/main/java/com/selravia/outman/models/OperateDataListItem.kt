/*
 * Serializable plain record of one operate entry: image URLs, three flag switches, number and
 * callback type codes, name, content and option list, all mutable with defaults.
 */
package com.selravia.outman.models

import java.io.Serializable

/**
 * optionInList defaults to null rather than empty; the conversion in OperateDataObservableFiled
 * fills it after construction.
 */
data class OperateDataListItem(var imgUrl: String = "",
                               var imgUseAlbumEnable: Boolean = false,
                               var isRequired: Boolean = false,
                               var isMultipleSelect: Boolean = false,
                               var numberType: Int = 1,
                               var exampleImgUrl: String = "",
                               var operateName: String = "",
                               var operateContent: String = "",
                               var callbackType: Int = 1,
                               var optionInList: List<OptionListItem>? = null) : Serializable {


}
