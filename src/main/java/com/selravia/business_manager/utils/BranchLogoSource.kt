/*
 * Maps the build's branchVersion string to a logo drawable and exposes it as an Observable for
 * image loading.
 */
package com.selravia.business_manager.utils

import com.selravia.business_manager.food_safty.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 品牌图标数据源
 */
class BranchLogoSource : ObservableOnSubscribe<Int> {
    /**
     * Each subscription emits exactly one drawable id, with any unknown branch getting the default
     * logo, and does not call onComplete.
     */
    override fun subscribe(it: ObservableEmitter<Int>) {
        with (branchVersion) {
            val iconResId = when (this) {
                BRANCH.SHIAN.branchName -> R.drawable.shian_pp
                BRANCH.SAAS.branchName -> R.drawable.selravia_logo
                else -> R.drawable.selravia_logo
            }
            it.onNext(iconResId)
        }
    }
    
    companion object {
        /**
         * Built once, lazily, and shared; Observable.create is cold, so every subscriber reruns
         * subscribe.
         */
        val instance: Observable<Int> by lazy {
            io.reactivex.Observable.create(BranchLogoSource())
        }
    }
}
