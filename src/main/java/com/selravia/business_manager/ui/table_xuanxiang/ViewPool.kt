/*
 * Keeps soft-referenced views of one class for reuse. obtain takes a view from the front of the
 * list, and recycleChildren moves a group's children back into it. An empty list or a cleared
 * reference falls back to building a new view through the Context constructor.
 */
package com.selravia.business_manager.ui.table_xuanxiang

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selravia.business_manager.utils.LogUtils
import java.lang.ref.SoftReference

class ViewPool<T : View>(private val context: Context, private val clazz: Class<T>) {
    private val logTag = "ViewContainer"
    private val views = arrayListOf<SoftReference<T>>()

    init {
        // The range 0..50 is inclusive, so 51 views are built up front.
        for (i in 0..50) views.add(SoftReference(create()))
    }

    private fun create(): T {
        return clazz.getConstructor(Context::class.java).newInstance(context)
    }

    fun clear() {
        views.clear()
    }

    fun obtain(): T {
        if (views.size <= 0) {
            LogUtils.log(logTag, "get failed create~~~~~~~~~~~~~~~~~")
            return create()
        }
        val view = views.removeAt(0).get()
        return view ?: create()
    }

    fun recycleChildren(viewGroup: ViewGroup) {
        val count = viewGroup.childCount
        for (i in 0 until count) {
            // It reads index 0 each time because removing a child shifts the rest down; count is
            // read once before the loop.
            val view = viewGroup.getChildAt(0)
            @Suppress("UNCHECKED_CAST") views.add(SoftReference(view as T))
            viewGroup.removeViewAt(0)
        }
    }
}
