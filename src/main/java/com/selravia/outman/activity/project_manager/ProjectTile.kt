/*
 * Pairs a display name with an id that defaults to 1 when omitted.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class ProjectTile(val id: Int = 1, val name: String)
