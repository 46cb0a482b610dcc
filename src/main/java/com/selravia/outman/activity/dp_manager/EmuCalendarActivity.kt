/*
 * Shows a calendar for one user within a department and month, with a drop-down popup for
 * switching to another staff member. onCreate reads the user id, department id and month from the
 * intent, then initView configures the calendar, month picker and popup list. The department's
 * staff list comes from the API into StaffListSubscriber, which marks the current user as picked
 * and attaches PickToggleListener to tv_pick. Picking a row moves the picked flag to that staff
 * item and reloads the calendar for them. tv_pick.isSelected serves as the popup-open flag, and
 * the popup's dismiss listener clears it.
 */
package com.selravia.outman.activity.dp_manager

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.databinding.PithyShopBinding
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.createColoredText
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.ShopStaffsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import com.wanglu.lib.BasePopup
import com.wanglu.lib.WPopParams

import kotlinx.android.synthetic.main.activity_selravia_calendar.*

class EmuCalendarActivity : BaseActivity() {
    // Stays null until onCreate; an intent value of 0 means no user was passed and triggers the
    // fallback.
    private var userId: Long? = null
    // Set to 0 when the extra is absent; its string form becomes the dptId query value for the
    // staff list.
    private var dptId: Long? = null  // 部门Id
    // Month for the calendar; the fallback fills it with the "yyyy-MM" pattern.
    private var dateStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selravia_calendar)
        applyStatusBarDefaultColor(this)
        userId = intent.getLongExtra("param_user_id", 0)
        dptId = intent.getLongExtra("dpt_id", 0)
        dateStr = intent.getStringExtra("dateStr").orEmpty()
        // Only a missing user id triggers the fallback, so a dateStr passed without a user id is
        // replaced by the current month.
        if ((userId ?: 0) == 0L) {
            userId = UserManager.getUser().userId
            dateStr = DateUtils2.getDateFromPattern(System.currentTimeMillis(), "yyyy-MM")
        }
        initView()
    }


    private fun initView() {

        // The calendar is given its month, user and department before attach links it to this
        // activity.
        emu_clalendar.setData(dateStr, 0, userId, deptId = dptId)
        emu_clalendar.attach(this)

        // Each month click reloads the calendar with that entry's date.
        month_year.setMonthClickListener {
            emu_clalendar.loadData(it.date)
        }

        //下拉选择排班人
        val pop = BasePopup(
            WPopParams(
                layoutRes = R.layout.pop_recyclerview,
                activity = this,
                isDim = false,
                cancelable = true,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = DensityUtils.dp2px(150F)
            ),
            onDismissListener = PopupWindow.OnDismissListener {
                // Any dismissal, including a touch outside the cancelable popup, clears the open
                // flag, so the next tv_pick click opens it again.
                tv_pick.isSelected = false
            }
        )
        val manager = LastAdapterManager(pop.findViewById(R.id.pop_rlv) as RecyclerView, null, 16)
        manager.registerType(
            ShopStaffsItem::class.java,
            Type<PithyShopBinding>(R.layout.area_shop_item).onBind {
                // The adapter binds each ShopStaffsItem to the staff variable, and the code
                // assumes it is set.
                val b = it.binding.staff!!
                it.binding.layout.run {
                    setRightArrow(false)
                    setTitleMarque()
                    // Picked rows show name, role and mobile in this blue; other rows show plain
                    // text.
                    val color = Color.parseColor("#3C8FF1")
                    setDesc(if (b.isPicked) createColoredText(text = b.realName, color = color) else b.realName)
                    setDest(if (b.isPicked) createColoredText(text = b.roleName, color = color) else b.roleName)
                    setResult(if (b.isPicked) createColoredText(text = b.mobile, color = color) else b.mobile)
                    // The loop sets isPicked true on the matching user and false on every other
                    // item, so at most one row stays picked.
                    setOnClickListener {
                        for (i in manager.items) {
                            if (i is ShopStaffsItem) {
                                if (i.userId == b.userId) {
                                    i.isPicked = true

                                    pop.dismiss()
                                    tv_pick.isSelected = false
                                    tv_pick.text = i.realName

                                    // Only the user is passed, so the calendar reloads for the
                                    // chosen person with its other arguments left at their
                                    // defaults.
                                    emu_clalendar.loadData(predefinedUserId = i.userId)
                                } else {
                                    i.isPicked = false
                                }
                            }
                        }
                    }
                }
            }
        )

        //下拉择人数据
        RetrofitClient.getApiService().dpUserList(mapOf("dptId" to dptId.toString()))
            .compose(RxSchedulers.ioMain())
            .subscribe(
                StaffListSubscriber(
                    pop,
                    manager,
                    this,
                    false
                )
            )
    }

    // Inner class, so it can reach tv_pick and the activity's userId; needProgress is passed as
    // false.
    private inner class StaffListSubscriber(
        private val customPopup: BasePopup,
        private val manager: LastAdapterManager,
        activity: BaseActivity,
        needProgress: Boolean
    ) : ErrorObserver<List<ShopStaffsItem>>(activity, needProgress){

        /**
         * The item whose userId equals the current user is marked picked and named on tv_pick; if
         * none matches, tv_pick's text stays unchanged.
         */
        override fun onNext(t: List<ShopStaffsItem>) {
            super.onNext(t)
            t.forEach {
                if (it.userId  == userId) {
                    tv_pick.text = it.realName
                    it.isPicked = true
                }
            }
            // tv_pick only gets its toggle listener after the staff list has arrived.
            tv_pick.setOnClickListener(
                PickToggleListener(this, t)
            )
        }

        /**
         * Keeps the subscriber to reach its popup and adapter manager, plus the fetched list to
         * show.
         */
        private inner class PickToggleListener(
            private val subscriber: StaffListSubscriber,
            private val list: List<ShopStaffsItem>
        ): View.OnClickListener {
            override fun onClick(v: View?) {
                LogUtils.log("ddd", tv_pick.isSelected.toString())
                // Selected means the popup is open, so this click closes it and the dismiss
                // listener resets the flag.
                if (tv_pick.isSelected) {
                    subscriber.customPopup.dismiss()
                } else {
                    // The fetched list goes to the adapter on every open, before the flag is set
                    // and the popup is shown below tv_pick.
                    subscriber.manager.notifyDataChange(list)
                    tv_pick.isSelected = true
                    subscriber.customPopup.showAtDirectionByView(tv_pick, -3)
                }
            }
        }

    }

}
