/*
 * Opens a web page for a menu item handed over as a sticky EventBus event, then closes itself.
 * Registering in onCreate delivers any pending MenuItem to onReceiveMenu, which stores it,
 * unregisters and calls loadThirdDetail. That request's result is turned into a URL with user
 * values appended, the web route is opened, and the activity finishes. When the activity really
 * finishes, onDestroy clears the sticky event.
 */
package com.selravia.outman.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager
import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.ThirdDetailModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/selravia/suk_dc_activity")
class SUKDailyChemicalActivity : BaseActivity() {

    private var selectedMenu: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_chemical)
        applyStatusBarDefaultColor()
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveMenu(menu: MenuItem) {
        // selectedMenu is set before loadThirdDetail runs, so the non-null assertion there holds
        // on this path.
        selectedMenu = menu
        loadThirdDetail()
        // Unregistering after the first delivery means later MenuItem posts do not start another
        // request.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // The check is needed because onReceiveMenu may already have unregistered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // On a configuration change the sticky event is kept, so the recreated instance receives
        // it again when it registers.
        if (isFinishing) {
            selectedMenu?.let { EventBus.getDefault().removeStickyEvent(it) }
        }
        super.onDestroy()
    }

    private fun loadThirdDetail() {
        RetrofitClient.getApiService()
            .thirdDetail(mapOf("unionMenuId" to selectedMenu!!.unionMenuId))
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ErrorObserver<ThirdDetailModel>(this, false) {
                override fun onNext(model: ThirdDetailModel) {
                    super.onNext(model)
                    // Each matching parameter is appended as "&key=value". For example, href
                    // "x?a=1" and a parameter with id 3 and key "tel" give "x?a=1&tel=" followed
                    // by the mobile number. Only the token value is URL-encoded.
                    val stringBuilder = StringBuilder(model.href)
                    model.params?.forEach {
                        if (it.thirdParamId == 3) { //绑定手机号参数
                            stringBuilder.append("&${it.paramKey}=" + UserManager.getInstance().mobile)
                        }
                        if (it.thirdParamId == 10) { //用户的token
                            stringBuilder.append("&${it.paramKey}=" + StringUtils.encodeUrl(UserManager.getInstance().userToken))
                        }
                    }
                    ARouter.getInstance()
                        .build("/selravia/web_act")
                        .withString("load_url", stringBuilder.toString())
                        .withString("web_title", model.name).navigation()
                    // The activity finishes right after opening the web page.
                    this@SUKDailyChemicalActivity.finish()
                }
            })
    }
}
