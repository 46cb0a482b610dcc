/*
 * A predicate that is true only for OperateDataObservableFiled values, so it can be passed where
 * an (Any) -> Boolean filter is expected.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.OperateDataObservableFiled

object OperateDataObservableFiledFilter:(Any) ->Boolean{
    override fun invoke(p1: Any) : Boolean {
        return isOperateDataObservableFiled(p1)
    }

    private fun isOperateDataObservableFiled(it: Any) : Boolean {
       return it is OperateDataObservableFiled
    }
}
