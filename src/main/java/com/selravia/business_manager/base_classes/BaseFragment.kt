/*
 * Base fragment that keeps its host as a BaseActivity and owns an Rx disposable bag. The host must
 * be a BaseActivity, or the cast in onCreate throws. The bag is cleared in onDestroyView rather
 * than disposed, so it can be reused when the view is created again.
 */
package com.selravia.business_manager.base_classes

import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import me.yokeyword.fragmentation.SupportFragment

open class BaseFragment : SupportFragment() {
    lateinit var disposables: CompositeDisposable
        protected set

    var baseActivity: BaseActivity? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity = this.activity as BaseActivity
        disposables = CompositeDisposable()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
