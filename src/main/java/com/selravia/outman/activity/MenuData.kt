package com.selravia.outman.activity

import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.report_form_list.ReportFormListItem

/**
 * Sticky EventBus event from the report list to the form title list: the forms to pick from and
 * the menu they belong to.
 */
class MenuData(val menuList: List<ReportFormListItem>, val menu: MenuItem)
