/*
 * Shows a screen that summarizes the server's push notification settings by category and opens a
 * detail screen for each category. onCreate checks once whether system notifications are enabled
 * for the app and, if they are not, offers a dialog that leads to the system settings. onResume
 * refetches the settings every time the screen returns, so changes made in the detail screen show
 * on return. bindSettings stores the result in model, writes each row's all-open, all-closed or
 * partially-open summary from the items' status flags, and attaches click handlers that pass model
 * on.
 */
package com.selravia.business_manager.ui.personal_center

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.utils.hide
import kotlinx.android.synthetic.main.activity_push_setting.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class PushSettingActivity : BaseActivity() {
  /**
   * Set only in bindSettings, which is also where the handlers that read it are attached, so a
   * click never finds it uninitialized.
   */
  lateinit var model: MsgPushSettingVo

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_push_setting)

    applyStatusBarDefaultColor()

    // Called only from onCreate, so the dialog appears once per creation and not on every resume.
    checkPushSwitchStatus()
  }

  override fun onResume() {
    super.onResume()

    // Refetching here keeps the row summaries current after returning from the detail screen.
    fetchPushSettings()
  }

  private fun checkPushSwitchStatus() {
    // 判断 app 通知是否开启
    val notification = NotificationManagerCompat.from(this)
    val isOpened = notification.areNotificationsEnabled()

    // When notifications are enabled, only a log line is written and no dialog is shown.
    if (isOpened) {
      Log.e("devtag",
        "通知权限已经被打开\n" + "手机型号:" + android.os.Build.MODEL + "\n"
          + "SDK版本:" + android.os.Build.VERSION.SDK_INT + "\n" + "系统版本:"
          + android.os.Build.VERSION.RELEASE + "\n" + "软件包名:" + packageName)
      return
    }

    AlertDialogs(this).setTitle(getString(R.string.not_open_notification))
      .setMessage(getString(R.string.not_open_notification_des))
      .setCancelText(getString(R.string.cancel))
      .setConfirmText(getString(R.string.go_to_set))
      .setOnCancelListener { alertDialog, i -> alertDialog.dismiss() }
      .setOnConfirmListener { alertDialog, i ->
        alertDialog.dismiss()
        val taskIntent = Intent()
        try {
          val sdkVersion = Build.VERSION.SDK_INT
          taskIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
          // On 26 and above the package goes under the platform extra keys; on 21 to 25 it goes
          // under app_package and app_uid; below 21 no extra is added and only the action is sent.
          when {
            sdkVersion >= 26 -> {
              // android 8.0引导
              taskIntent.putExtra("android.provider.extra.APP_PACKAGE",
                packageName)
              taskIntent.putExtra("android.provider.extra.CHANNEL_ID",
                applicationInfo.uid)
            }
            sdkVersion >= 21 -> {
              // android 5.0-7.0
              taskIntent.putExtra("app_package", packageName)
              taskIntent.putExtra("app_uid", applicationInfo.uid)
            }
          }
          startActivity(taskIntent)
        } catch (e: Exception) {
          e.printStackTrace()
          // 捕获未知异常
          taskIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
          taskIntent.putExtra("package", packageName)
          startActivity(taskIntent)
        }
      }.show()
  }

  private fun fetchPushSettings() {
    // The request runs on the io scheduler and results arrive on the main thread, because
    // bindSettings touches views.
    RetrofitClient.getInstance().msgGetPushSettings().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(object : ErrorObserver<MsgPushSettingVo>(this@PushSettingActivity) {
        override fun onNext(t: MsgPushSettingVo) {
          super.onNext(t)

          bindSettings(t)
        }
      })
  }

  private fun bindSettings(vo: MsgPushSettingVo) {
    model = vo
    vo.run {
      // Each list feeds one fixed row, and the number passed in that row's click handler below
      // names the same category, for example receive row with workItem and 1.
      kvl_receive_task_msg.setResult(workItem.summarizeStatus())
      kvl_perform_task_msg.setResult(reviewShop.summarizeStatus())
      kvl_audit_task_msg.setResult(shopReport.summarizeStatus())
      kvl_task_timeout_msg.setResult(formReporting.summarizeStatus())
      kvl_repair_task_msg.setResult(repair.summarizeStatus())
      kvl_carboncopy_task_msg.setResult(certificate.summarizeStatus())
      // A null or empty list hides this row, while the six rows above show all closed in that
      // case.
      if (instanceCalMessage.isNullOrEmpty()) {
        hide(kvl_early_warning_msg)
      } else {
        kvl_early_warning_msg.setResult(instanceCalMessage.summarizeStatus())
      }

      if (highRiskMessage.isNullOrEmpty()) {
        hide(kvl_high_rish_hot_words)
      } else {
        kvl_high_rish_hot_words.setResult(highRiskMessage.summarizeStatus())
      }

    }

    // Handlers are attached again on every bind and read model at click time, so they use the
    // latest fetched value.
    kvl_receive_task_msg.onClick {
      PushSettingDetailActivity.start(this@PushSettingActivity, model,
        1, getString(R.string.task))
    }

    kvl_perform_task_msg.onClick {
      PushSettingDetailActivity.start(this@PushSettingActivity, model,
        2, getString(R.string.inspection))
    }

    kvl_audit_task_msg.onClick {
      PushSettingDetailActivity.start(this@PushSettingActivity, model,
        3, getString(R.string.Store_Inspection_Report))
    }

    kvl_task_timeout_msg.onClick {
      PushSettingDetailActivity.start(this@PushSettingActivity, model,
        4, getString(R.string.record_report_out))
    }

    kvl_repair_task_msg.onClick {
      PushSettingDetailActivity.start(this@PushSettingActivity, model,
        5, getString(R.string.maintenance_report))
    }

    kvl_carboncopy_task_msg.onClick {
      PushSettingDetailActivity.start(this@PushSettingActivity, model,
        6, getString(R.string.certificate_license_management))
    }

    kvl_early_warning_msg.onClick {
      PushSettingDetailActivity.start(this@PushSettingActivity, model,
        7, getString(R.string.early_warning_management))
    }

    kvl_high_rish_hot_words.onClick {
      PushSettingDetailActivity.start(this@PushSettingActivity, model,
        8, getString(R.string.early_warning_management))
    }
  }

  /**
   * Example: three items with two status true gives partially open, none true gives all closed,
   * all three true gives all open. A null list filters to empty, so it reaches all closed before
   * the size comparison.
   */
  private fun List<MsgPushSettingVoItem>?.summarizeStatus(): String {
    val enabledLists = this.filterEnabledItems()
    return if (enabledLists.isEmpty()) {
      getString(R.string.all_close)
    } else if (this?.size == enabledLists.size) {
      getString(R.string.all_open)
    } else {
      getString(R.string.partially_open)
    }
  }

  /**
   * Returns a new list of the items whose status is true, in their original order; a null receiver
   * gives an empty list.
   */
  private fun List<MsgPushSettingVoItem>?.filterEnabledItems(): List<MsgPushSettingVoItem> {
    return arrayListOf<MsgPushSettingVoItem>().also {
      this?.forEach { item ->
        if (item.status) it.add(item)
      }
    }
  }
}
