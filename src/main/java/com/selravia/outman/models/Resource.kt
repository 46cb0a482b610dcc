/*
 * Runtime-retained annotation that tags fields or functions with one Int value.
 */
package com.selravia.outman.models

@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Resource(val value: Int)
