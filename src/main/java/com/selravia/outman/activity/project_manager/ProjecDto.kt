/*
 * Holds one project record and derives display text and an icon from its raw fields. Each derived
 * property is a getter that recomputes on every read and pulls resources through App.instance(),
 * so the application object must be ready first. The type field picks the icon and department
 * label, while status picks the status text.
 */
package com.selravia.outman.activity.project_manager

import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.styledText

@Keep
data class ProjecDto(
        val createTime: String,
        val createUserId: Long,
        val dptId: Long,
        val dptName: String,
        val finishPer: String,
        val projectId: Long,
        val projectName: String,
        val realName: String,
        val relationUsers: List<RelationUser>,
        val isCreateUser: Boolean,
        //状态 1完成 2进行中 3作废
        val status: Int,
        val type: Int
) {

    /**
     * Types 1 to 3 each map to their own icon and any other value maps to a generic one; the
     * trailing !! throws if getDrawable returns null.
     */
    val iconDrawable: Drawable
        get() = when (type) {
            1 -> ContextCompat.getDrawable(App.instance(), R.mipmap.icon_project)
            2 -> ContextCompat.getDrawable(App.instance(), R.mipmap.icon_project_dpt)
            3 -> ContextCompat.getDrawable(App.instance(), R.mipmap.icon_project_personal)
            else -> ContextCompat.getDrawable(App.instance(), R.mipmap.icon_project_other)
        }!!

    val creatorStr
        get() = App.instance().getString(R.string.creator) + ":" + realName

    /**
     * Only types 1 and 2 show the stored department name; type 3 and all others show fixed
     * resource strings.
     */
    val dptNameStr: String
        get() = when (type) {
            1, 2 -> dptName
            3 -> App.instance().getString(R.string.personal_project)
            else -> App.instance().getString(R.string.others)
        }

    /**
     * createTime must hold a numeric string, since toLong throws NumberFormatException otherwise.
     */
    val createTimeStr: String
        get() = App.instance().getString(
                R.string.Creation_time_f, DateUtils2.formatDate(createTime.toLong(), "yyyy/MM/dd"))

    /**
     * Completed and obsolete get fixed colors, processing uses styledText's default, and unknown
     * status values fall back to plain "--".
     */
    val statusCharSequence
        get() = when (status) {
            1 -> App.instance().getString(R.string.completed).styledText(Color.parseColor("#FF0AA70B"))
            2 -> App.instance().getString(R.string.processing).styledText()
            3 -> App.instance().getString(R.string.obsolete).styledText(Color.parseColor("#FFE61614"))
            else -> "--"
        }

    val relationUsersIsEmpty
        get() = relationUsers.isNullOrEmpty()

    // Lists at most the first two collaborators, followed by the total count
    val relationUsersStr: String
        get() = App.instance().getString(
                R.string.Collaborator_f, relationUsers.run {
            if (this.isNotEmpty()) {
                StringBuffer().run {
                    relationUsers.forEachIndexed { index, dto ->
                        append(dto.cooperationUserName)
                        // For users A, B, C this yields A、B followed by etc_people with 3; a
                        // single user yields just A, with no count appended.
                        if (index < 1 && index < relationUsers.size - 1) {
                            append("、")
                        }
                        if (index >= 1) {
                            append(App.instance().getString(R.string.etc_people, relationUsers.size.toString()))
                            return@run toString()
                        }
                    }
                    return@run toString()
                }
            } else {
                return@run App.instance().getString(R.string.nothing)
            }
        })
}
