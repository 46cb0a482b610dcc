/*
 * Holds a problem's id, kind name and name, and converts to an OnSceneProblemListItem that carries
 * only the id and name.
 */
package com.selravia.outman.models

import java.io.Serializable

data class ProblemSchema(
    var formProblemId: Long = 0,
    val kindName: String = "", // 一级事项名称
    var problemName: String = "" // 事项名称
) : Serializable {
    fun asOnSceneProblemListItem() = OnSceneProblemListItem(formProblemId, problemName)
}
