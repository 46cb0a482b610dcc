package com.selravia.outman.models

import java.io.Serializable

/**
 * 现场问题 as sent with a rectification: the form problem id and its name.
 */
data class OnSceneProblemListItem(
    val formProblemId: Long = 0,
    val problemName: String = ""
) : Serializable {
    /** The problem as a rectification row shows it; the kind name is not kept here. */
    fun asProblemSchema() = ProblemSchema(formProblemId, problemName = problemName)
}
