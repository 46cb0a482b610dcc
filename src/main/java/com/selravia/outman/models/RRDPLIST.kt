/*
 * Wraps a list of RRDPItem values in a single data holder.
 */
package com.selravia.outman.models

/**
 * Generated equals and hashCode compare dptOuts through List equality, which is order-sensitive.
 */
data class RRDPLIST(
    val dptOuts: List<RRDPItem>
)
