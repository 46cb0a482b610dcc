package com.selravia.outman.activity

import android.graphics.drawable.Drawable

/**
 * describe : 权限模型
 */
data class PermissionModel(val name: CharSequence, val des: CharSequence, val iconDrawable: Drawable)
