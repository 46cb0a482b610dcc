/*
 * Declares a suspending createCoroutine that takes a coroutine scope and an optional view.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class InitViewCoroutine {
    suspend fun createCoroutine(scope: CoroutineScope, view: View?) {
    }
}
