/*
 * Pairs a numeric id with a mutable list of table cells.
 */
package com.selravia.outman.models

import com.selravia.outman.view.easytable.TableCell
import java.util.ArrayList

data class TableModel(
        val id: Long,
        val t: ArrayList<TableCell>
)
