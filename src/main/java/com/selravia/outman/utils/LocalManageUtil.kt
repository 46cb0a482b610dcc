package com.selravia.outman.utils

import android.content.Context

object LocalManageUtil {
    /**
     * The label of the language chosen in the settings.
     */
    @JvmStatic
    fun getSelectLanguage(context: Context): String = LanguageStore.getLanguage(context)
}
