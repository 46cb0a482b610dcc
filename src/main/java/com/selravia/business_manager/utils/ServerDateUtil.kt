/*
 * Process-wide singleton that caches the server clock. fetchServerTime asks the API on the IO
 * scheduler and retries up to three times. On success it stores the raw timestamp and a
 * "yyyy-MM-dd HH:mm:ss" string, and getDateParts splits that string into its numeric parts. Until
 * a fetch succeeds, both cached fields are null and getDateParts returns an empty list.
 */
package com.selravia.business_manager.utils

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.BackTime
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

class ServerDateUtil private constructor() {
    companion object {
        /**
         * Lazily returns the holder's single instance.
         */
        @get:JvmName("instanceValue") val instance: ServerDateUtil by lazy { SingletonHolder.instance }

        // The same instance under the other names the screens use; the properties keep their own
        // JVM names beside the functions.
        @JvmStatic
        fun getInstance(): ServerDateUtil = instance

        val instanceLazy: ServerDateUtil
            @JvmName("instanceLazyValue") get() = instance

        @JvmStatic
        fun getInstanceLazy(): ServerDateUtil = instance
    }


    fun attach(act: BaseActivity) {
        fetchServerTime(act)
    }

    /**
     * Errors left after the retries go to the ErrorObserver built with act, and the cached fields
     * keep their previous values.
     */
    fun fetchServerTime(act: BaseActivity){
        RetrofitClient.apiService2().checkoutTime()
                .subscribeOn(RxSchedulers.ioScheduler())
                .retry(3)
                .subscribe(object : ErrorObserver<BackTime>(act) {
                    override fun onNext(it: BackTime) {
                        super.onNext(it)
                        timestamp = it.backTime.toLong()
                        serverDateTime = DateUtils2.format(it.backTime.toLong(),"yyyy-MM-dd HH:mm:ss")
                    }
                })
    }

    var serverDateTime: String? = null
    var timestamp: Long? = null

    private object SingletonHolder {
        val instance = ServerDateUtil()
    }

    val dateParts: MutableList<String>
        @JvmName("datePartsValue") get() = getDateParts()

    /**
     * A "yyyy-MM-dd HH:mm:ss" value yields six strings: year, month, day, hour, minute and second,
     * still zero-padded.
     */
    fun getDateParts(): MutableList<String> {
        var parts = mutableListOf<String>()
        if (serverDateTime == null) return parts
        if (serverDateTime != null) {
            parts.addAll(serverDateTime!!.split(" ").let {
                mutableListOf<String>().apply {
                    this.addAll(it[0].split("-"))
                    this.addAll(it[1].split(":"))
                }
            })
        }
        return parts
    }
}
