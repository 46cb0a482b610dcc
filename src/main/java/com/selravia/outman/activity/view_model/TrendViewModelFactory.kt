package com.selravia.outman.activity.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selravia.business_manager.base_classes.BaseActivity

/**
 * Lets InfoViewModel be created with a repository and an activity, which a no-argument factory
 * cannot supply.
 */
open class TrendViewModelFactory(
    private val infoRepository: TrendRepository,
    private val act: BaseActivity
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel supertypes of InfoViewModel. Any other class
        // throws.
        return if (modelClass.isAssignableFrom(InfoViewModel::class.java)) {
            InfoViewModel(infoRepository, act) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
