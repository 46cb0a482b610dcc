/*
 * Stores one Gson-serialized value of type T in a file under the app's outman directory.
 * readFromFile parses the whole file into clazz. ensureLoaded keeps the first parsed value in
 * cache for subclasses, and writeToFile replaces the file's text.
 */
package com.selravia.business_manager.ui.table_common

import com.selravia.App
import com.selravia.business_manager.utils.deleteCompletely
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException

abstract class AbstractFileHelper<T, SAVE_ITEM>(private val filePath: String, private val clazz: Class<T>) {
    protected var file: File = File(App.getInstance().outmanDir, filePath)
        private set
    protected val mGson by lazy { Gson() }
    protected var cache: T? = null
        private set

    fun clearFile() {
        file.deleteCompletely()
    }

    fun fileExists(): Boolean = file.exists()

    /**
     * A missing file is reported with FileNotFoundException rather than a null result.
     */
    fun readFromFile(): T {
        if (!file.exists()) {
            throw FileNotFoundException()
        }
        return mGson.fromJson(file.readText(), clazz)
    }

    protected fun ensureLoaded() {
        // The file is read only while cache is null, so a missing file surfaces here.
        if (cache == null) {
            readFromFile().also { cache = it }
        }
    }

    // A blank serialization removes the file instead of writing it
    fun writeToFile(t: T) {
        mGson.toJson(t).run {
            if (isBlank()) {
                file.deleteCompletely()
            } else {
                file.writeText(this)
            }
        }
    }
}
