/*
 * Function object that returns an ItemChanceModel's points; invoke and getPoints give the same
 * value, so it works both as a function and as a direct call.
 */
package com.selravia.business_manager.utils

import com.selravia.business_manager.ui.table_xuanxiang.ItemChanceModel

object ChanceModelPointStrategy : (ItemChanceModel) -> Int {
  override fun invoke(chaceModel: ItemChanceModel): Int {
    return getPoints(chaceModel)
  }

  fun getPoints(chaceModel: ItemChanceModel): Int {
    return chaceModel.points
  }
}
