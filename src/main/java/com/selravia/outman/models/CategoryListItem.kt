package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Pairs an id with a title; because every parameter has a default, Kotlin emits a no-argument
 * constructor.
 */
data class CategoryListItem(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("title")
        val title: String = "")
