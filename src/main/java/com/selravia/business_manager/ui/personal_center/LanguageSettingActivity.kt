/*
 * Lists four language choices and, on confirm, stores the chosen one, sends the matching language
 * code to the server and, on success, restarts the app from the splash screen. selectedIndex is
 * shared by two handlers: the row binder highlights and changes it, and the confirm handler saves
 * it.
 */
package com.selravia.business_manager.ui.personal_center

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ReportFormItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.SplashActivity
import com.selravia.outman.net.LanguageCodeProvider
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.LanguageStore
import com.github.nitrico.lastadapter.LastAdapter
import kotlinx.android.synthetic.main.activity_form_list.*

class LanguageSettingActivity : BaseActivity() {

    // The row position is passed unchanged to LanguageStore.setLanguage, so the order of the list
    // and the stored index are tied together.
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_list)
        applyStatusBarDefaultColor()
        initView()
    }

    private fun initView() {
        val list = arrayListOf(
            getString(R.string.language_auto),
            getString(R.string.language_cn),
            getString(R.string.language_traditional),
            getString(R.string.language_en)
        )
        // indexOf matches the stored value against the localized labels; with no match it yields
        // -1 and no row is shown as selected until one is tapped.
        selectedIndex = list.indexOf(LanguageStore.getLanguage(this))
        mToolbar.setRightText(getString(R.string.confirm))
        mToolbar.setRightOnClickListener(View.OnClickListener {
            // Saved locally before the request is built, so the local choice is kept even if the
            // server call fails.
            LanguageStore.setLanguage(this, selectedIndex)
            val params: HashMap<String, String> = HashMap()
            params["language"] = LanguageCodeProvider.getLanguageCode()
            RetrofitClient.getApiService().languageSet(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<String>(this) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        Toast.makeText(
                            this@LanguageSettingActivity,
                            getString(R.string.successfully_saved),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The splash screen is then started with NEW_TASK and CLEAR_TASK, so it
                        // becomes the root of a fresh task and the UI is rebuilt from there.
                        BaseActivity.finishAll()
                        val intent = Intent(this@LanguageSettingActivity, SplashActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                })
        })
        mToolbar.setLeftOnClickListener(View.OnClickListener { finish() })
        mToolbar.setTitle(getString(R.string.language))
        rlv_work_list.layoutManager = LinearLayoutManager(this)
        val adapter = LastAdapter(list, 10).into(rlv_work_list)
        adapter.map<String, ReportFormItemBinding>(R.layout.item_report_form_title) {
            onBind { bindingHolder ->
                bindingHolder.binding.keyValueLayout.apply {
                    setDest(bindingHolder.binding.language!!)
                    setRightArrow(false)
                    setRightImage(ContextCompat.getDrawable(this@LanguageSettingActivity, R.drawable.cb_contacts_style))
                    // Each rebind sets the check image from selectedIndex; for example, tapping
                    // the third row sets it to 2, and only that row's image becomes selected.
                    getRightImage().isSelected = bindingHolder.layoutPosition == selectedIndex
                }
                bindingHolder.binding.root.setOnClickListener {
                    selectedIndex = bindingHolder.layoutPosition
                    // Rebinds every row so the previously checked row loses its mark.
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }
}
