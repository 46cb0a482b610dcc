/*
 * Saves a message as a SelraviaErrorLog record in the app's box store. Nothing is saved when
 * boxStore is null.
 */
package com.selravia.business_manager.utils

import com.selravia.App

//提供系统级的 错误上报
object ErrorReporter {
    fun report(msg:String){
        val errorLog = SelraviaErrorLog()
        errorLog.msg = msg
        App.getInstance().boxStore?.boxFor(SelraviaErrorLog::class.java)?.put(errorLog )
    }
}
