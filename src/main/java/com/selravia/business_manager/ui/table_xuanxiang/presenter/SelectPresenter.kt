/*
 * Loads a SelectModel for the view. loadData reads the saved file when one exists; otherwise
 * fetchFromNetwork asks the API using three IDs from the repository's optionParams, and falls back
 * to the repository's option form when the response has no kinds. Each delivered model goes to
 * SelectCallback.onSelected and is then written through fileHelper, and errors call onReset.
 * refresh skips the file check and reloads details from the repository.
 */
package com.selravia.business_manager.ui.table_xuanxiang.presenter

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_common.AbstractFileHelper
import com.selravia.business_manager.ui.table_xuanxiang.SelectFileHelper
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionRepository
import com.selravia.business_manager.ui.table_xuanxiang.model.Problem
import com.selravia.business_manager.ui.table_xuanxiang.model.SelectModel
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionRemoteRepository
import com.selravia.business_manager.ui.table_xuanxiang.view.SelectCallback
import com.selravia.outman.models.SaveData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Gets the select model from the saved file or the network, hands it to the view and saves it.
 */
class SelectPresenter(
    val mSelectMainView: SelectCallback,
    mFileName: String,
    private val mSelectRepository: OptionRepository
) :
    SelectContract {
    /**
     * Built from the constructor's file name; the private setter lets other classes read it but
     * not replace it, and every read and write here goes through it.
     */
    var fileHelper: AbstractFileHelper<SelectModel, Problem> = SelectFileHelper(mFileName)
        private set

    private fun fetchFromNetwork() {
        // Any OptionRepository other than SelectModelRepositoryImpl throws ClassCastException
        // here.
        val params = (mSelectRepository as OptionRemoteRepository).optionParams
        // A key missing from params is sent as null in this request, but onNext stores it as an
        // empty string.
        val observable = RetrofitClient.apiService.selectSelectModel(
            SaveData(
                null, params["checklistID"], params["parentFormID"],
                params["patrolShopArrangeID"], 2
            )
        ).subscribeOn(RxSchedulers.ioScheduler())
            .doOnError { it.printStackTrace() }
            .flatMap {
                //看返回数据，若为空，再从 repository 获取
                if (it.kindArray.isNullOrEmpty()) mSelectRepository.fetchOptionForm() else Observable.just(
                    it
                )
            }.observeOn(AndroidSchedulers.mainThread())
        // The view is cast to BaseActivity to build the observer, so a SelectCallback that is not
        // a BaseActivity throws ClassCastException before subscribing.
        observable.subscribe(object : ErrorObserver<SelectModel>(mSelectMainView as BaseActivity) {
            override fun onNext(t: SelectModel) {
                super.onNext(t)
                //初始化，只有第一次组装数据才会执行
                if (t.checklistID.isBlank()) {
                    // A model whose checklistID is already set skips this block, so it is not
                    // given a second N/A option.
                    t.apply {
                        parentFormID = params["parentFormID"] ?: ""
                        checklistID = params["checklistID"] ?: ""
                        patrolShopArrangeID = params["patrolShopArrangeID"] ?: ""
                        kindArray.forEach { kind ->
                            kind.problems.forEach { problem ->
                                problem.options.add(OptionModel(0L, "N/A", OptionModel.OptionType.NA.value, false, 0))
                                // Sub-problems get their N/A only when hasSubProblem is true,
                                // whatever subProblem holds.
                                if (problem.hasSubProblem) {
                                    problem.subProblem.forEach {
                                        it.options.add(OptionModel(0L, "N/A", OptionModel.OptionType.NA.value, false, 0))
                                    }
                                }
                            }
                        }
                    }
                }
                // The view receives the model before it is written to file.
                mSelectMainView.onSelected(t)
                //将组装完成的数据保存
                fileHelper.writeToFile(t)
            }

            // After ErrorObserver's own handling, onReset is called, and nothing is written to the
            // file on failure.
            override fun onError(e: Throwable) {
                super.onError(e)
                mSelectMainView.onReset()
            }
        })
    }

    override fun refresh() {
        // Unlike fetchFromNetwork, N/A is appended every time and the IDs are not filled in. The
        // result overwrites the saved file.
        val observable = mSelectRepository.fetchOptionDetail()
        observable.subscribe(object : ErrorObserver<SelectModel>(mSelectMainView as BaseActivity) {
            override fun onNext(t: SelectModel) {
                super.onNext(t)
                // Each problem, and each sub-problem of a flagged problem, gets one N/A option
                // appended after the repository's options.
                t.kindArray.forEach { kind ->
                    kind.problems.forEach { problem ->
                        problem.options.add(OptionModel(0L, "N/A", OptionModel.OptionType.NA.value, false, 0))
                        if (problem.hasSubProblem) {
                            problem.subProblem.forEach { subProblem ->
                                subProblem.options.add(OptionModel(0L, "N/A", OptionModel.OptionType.NA.value, false, 0))
                            }
                        }
                    }
                }
                // As in fetchFromNetwork, the view gets the model first, and then the file is
                // overwritten, so the next loadData returns this refreshed model.
                mSelectMainView.onSelected(t)
                fileHelper.writeToFile(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mSelectMainView.onReset()
            }
        })
    }

    /**
     * Once any onNext has written the file, later calls return the saved model without a network
     * request.
     */
    override fun loadData() {
        // While a saved file exists, the network is not queried here.
        if (fileHelper.fileExists())
            mSelectMainView.onSelected(fileHelper.readFromFile())
        else fetchFromNetwork()
    }
}
