package com.selravia.outman.net

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Thread switching for requests: work subscribes on the io pool and results are observed on the
 * main thread. The screens call the same transformer under several names.
 */
object RxSchedulers {

    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

    @JvmStatic
    fun <T> io(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> ioMain(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> ioToMain(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> io_main(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> rxSchedulerHelper(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> ioTransformer(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> scheduler(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> schedulers(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> applyScheduler(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> compose(): ObservableTransformer<T, T> = applySchedulers()

    /**
     * The io pool itself, for subscribeOn.
     */
    @JvmStatic
    fun ioScheduler(): Scheduler = Schedulers.io()
}
