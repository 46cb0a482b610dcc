package com.selravia.business_manager.base_classes

/**
 * Form of showTipsDialogWithDefaults that takes the activity first; negativeMsg names the cancel
 * button.
 */
fun showTipsDialogWithDefaults(
    activity: BaseActivity,
    title: CharSequence,
    tips: CharSequence,
    positiveMsg: String? = null,
    negativeMsg: String? = null,
    positiveListener: () -> Unit
) {
    activity.showTipsDialog(
        title = title,
        tips = tips,
        noText = positiveMsg ?: activity.getString(com.selravia.business_manager.food_safty.R.string.confirm),
        yesText = negativeMsg ?: activity.getString(com.selravia.business_manager.food_safty.R.string.cancel),
        listener = positiveListener
    )
}
