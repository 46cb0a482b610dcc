/*
 * Models one form in a plan's form list and turns its status, score and summary into display text
 * for the current user.
 */
package com.selravia.outman.models

import android.text.TextUtils
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.data.user.UserManager
import com.google.gson.annotations.SerializedName

data class FormListItem(
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("formName")
    val formName: String = "",
    @SerializedName("scoreSummaryText")
    val scoreSummaryText: String = "",
    @SerializedName("reportId")
    val reportId: Long? = 0L,
    @SerializedName("formMainId")
    val formMainId: Long?,
    @SerializedName("formType")
    val formType: Int = 0,
    @SerializedName("status")
    val status: Int? = null
) {
    /**
     * Status 1 shows the complete label, prefixed by the score unless the score is null or the
     * user hides scores. Any other status shows the summary when it is non-empty and a score
     * exists, again score-prefixed unless hidden. Everything else shows the not-completed label.
     * For example, status 2, score 80 and summary "Good" give "80    Good".
     */
    fun getDesStr(): String {
        return if (status == 1) {
            if(score!=null) {
                if (UserManager.getUser().isHideScore) {
                    "${App.getInstance().getString(R.string.complete)}"
                } else {
                    "$score   ${App.getInstance().getString(R.string.complete)}"
                }
            }else{
                App.getInstance().getString(R.string.complete)
            }
        } else {
            if (!TextUtils.isEmpty(scoreSummaryText) && score != null) {
                if (UserManager.getUser().isHideScore) {
                    scoreSummaryText
                } else {
                    "$score    $scoreSummaryText"
                }
            }else{
                App.getInstance().getString(R.string.not_completed)
            }
        }
    }

    val isShowCompleted: Boolean get() {
        // This uses the same two conditions as getDesStr, so it is true exactly when getDesStr
        // skips its not-completed branch.
        return status == 1||(!TextUtils.isEmpty(scoreSummaryText) && score != null)
    }
}
