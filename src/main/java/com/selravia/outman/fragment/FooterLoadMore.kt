/*
 * Holds a footer row's load-more state as one of three type codes.
 */
package com.selravia.outman.fragment

data class FooterLoadMore(var type: Int) {
    override fun toString(): String {
        return "FooterLoadMord(type=$type)"
    }

    /**
     * The getters expose each code, including the private TYPE_NONE through none.
     */
    companion object {
        private val TYPE_NONE  = 0
        val TYPE_LOADING = 1
        val TYPE_NO_MORE = 2

        val loading:Int
            get()= TYPE_LOADING
        val noMore:Int
            get()= TYPE_NO_MORE
        val none:Int
            get()= TYPE_NONE
    }

}
