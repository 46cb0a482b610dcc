/*
 * Shows area items from BaseListAdapter's mData as rows inflated from
 * item_organization_shop_select, each showing its title in a KeyValueLayout and opening
 * OrganizationShopUserSelectActivity with that area's brand and area ids when tapped. The adapter
 * keeps no selection state of its own: userItems, multiSelect and mode go unchanged into every
 * row's launch.
 */
package com.selravia.business_manager.ui.task_weixiu.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.R.id
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.custom_view.KeyValueLayout

import org.jetbrains.anko.sdk25.coroutines.onClick

/*
*展示区域列表的适配器，点击条目进入该区域的人员选择
* */
class OrganizationShopSelectAdapter(
    private val activity: BaseActivity,
    val multiSelect: Boolean,
    val userItems: ArrayList<ContactsResult.UserItem>,
    val mode:Int
) :
    BaseListAdapter<ContactsResult.AreaItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_organization_shop_select, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is OrganizationShopSelectAdapter.ViewHolder) {
            val item = mData[position]
            holder.bindData(item)
        }
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        fun bindData(model: ContactsResult.AreaItem) = with(model) {
            // The click listener is set again on every bind, so a recycled row opens the area it
            // now shows rather than an earlier one.
            mView.onClick({
                OrganizationShopUserSelectActivity.start(
                    mView.context,
                    model.brandId,
                    model.areaId,
                    model.brandName,
                    this@OrganizationShopSelectAdapter.userItems,
                    this@OrganizationShopSelectAdapter.multiSelect,
                    this@OrganizationShopSelectAdapter.mode,
                    OrganizationSelectActivity.requestCode()
                )
            })
            // A null title writes an empty string, so a recycled row never keeps an earlier area's
            // title.
            title?.let {
                mView.findViewById<KeyValueLayout>(id.kvl_info).setDest(it)
            } ?: mView.findViewById<KeyValueLayout>(id.kvl_info).setDest("")
        }
    }
}
