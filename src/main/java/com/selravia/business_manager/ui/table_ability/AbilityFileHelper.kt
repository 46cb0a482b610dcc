package com.selravia.business_manager.ui.table_ability

import com.selravia.business_manager.ui.table_common.AbstractFileHelper

/**
 * The draft file of one ability form.
 */
class AbilityFileHelper(fileName: String) :
    AbstractFileHelper<AbilityModel, SubFormKindModel>(fileName, AbilityModel::class.java) {

    /**
     * Puts kinds into the sub-form subFormId of the draft and writes the file. The file is read
     * again first, since other screens write it too. Without a draft nothing is written.
     */
    fun saveSubFormKinds(subFormId: Long, kinds: List<SubFormKindModel>) {
        if (!fileExists()) return
        val model = readFromFile()
        model.subFormArray.filter { it.subFormID == subFormId }.forEach {
            if (it.subFormKindArray !== kinds) {
                it.subFormKindArray.clear()
                it.subFormKindArray.addAll(kinds)
            }
        }
        writeToFile(model)
    }
}
