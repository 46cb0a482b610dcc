package com.selravia.business_manager.utils

/**
 * Product flavours. value, branchName and version are all the lower-case name that the
 * branchVersion string resource carries for that flavour.
 */
enum class BRANCH(val value: String) {
    SAAS("saas"),
    SHIAN("shian"),
    CFB("cfb"),
    FORNET("fornet"),
    CFB_REPAIR("cfb_repair");

    val branchName: String
        get() = value

    val version: String
        get() = value
}

/**
 * The branchVersion string resource of this build.
 */
fun getBranchVersion(): String = branchVersion

fun isVersion(branch: BRANCH): Boolean = isCurrentBranch(branch)
