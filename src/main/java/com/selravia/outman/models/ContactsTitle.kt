package com.selravia.outman.models

data class ContactsTitle(
    val dptId: Long = 0L,
    var selectedNam: Int = 0,
    var isOpened: Boolean = false,
    val dptName: String = "",
    var isShowSelectAll: Boolean = false,
    var hideCB: Boolean = false
) {

    /**
     * Titles are equal when dptId and dptName match, whatever their selection count or open
     * state; other types compare by reference.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ContactsTitle) {
            other.dptId == this.dptId && other.dptName == this.dptName
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        var result = dptId.hashCode()
        result = 31 * result + dptName.hashCode()
        return result
    }
}
