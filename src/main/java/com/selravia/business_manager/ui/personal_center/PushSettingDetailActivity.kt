/*
 * Shows one category of push settings as a column of switch rows and saves each toggle to the
 * server at once. The whole MsgPushSettingVo arrives as a serializable extra, and an int type
 * picks which list to show. Rows hold the same item objects as the model, so flipping a switch
 * changes the model that submitSettings sends. Before each save a deep copy of the list goes into
 * originalItems; if the save fails, the list is refilled from that copy and populateItems rebinds
 * the existing rows without recreating them.
 */
package com.selravia.business_manager.ui.personal_center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.KeyValueLayout
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import kotlinx.android.synthetic.main.activity_push_setting_detail.*
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class PushSettingDetailActivity : BaseActivity() {

    companion object {
        private val MODEL_KEY = "data_model"
        private val TYPE_KEY = "data_type"
        private val TITLE_KEY = "data_title"

        fun getModelKey() = MODEL_KEY

        fun getTitleKey() = TITLE_KEY

        fun getTypeKey() = TYPE_KEY

        fun start(context: Context, model: MsgPushSettingVo, type: Int, title: String) {
            val intent = Intent(context, PushSettingDetailActivity::class.java)
            intent.putExtra(getModelKey(), model)
            intent.putExtra(getTypeKey(), type)
            intent.putExtra(getTitleKey(), title)
            context.startActivity(intent)
        }
    }

    private var itemType: Int = 0
    /**
     * Set only in populateItems, so getItemsForType and submitSettings must not run before a model
     * extra has been read.
     */
    lateinit var model: MsgPushSettingVo
    private var currentItems: ArrayList<MsgPushSettingVoItem>? = null
    /**
     * Snapshot taken just before each save; it holds deserialized copies, so later status changes
     * on the live items leave it untouched.
     */
    val originalItems: ArrayList<MsgPushSettingVoItem> = ArrayList()
    private val itemLayouts: ArrayList<KeyValueLayout> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_setting_detail)
        applyStatusBarDefaultColor()
        itemType = intent.getIntExtra(TYPE_KEY, 0)
        val title = intent.getStringExtra(TITLE_KEY)
        if (title != null) {
            mToolbar.setTitle(title)
        }
        val serializableExtra = intent.getSerializableExtra(MODEL_KEY)
        if (serializableExtra != null) {
            // When the extra is missing, no rows are built and model stays uninitialized.
            populateItems(serializableExtra as MsgPushSettingVo)
        }
    }

    private fun getItemsForType(): ArrayList<MsgPushSettingVoItem>? {
        // For example, type 3 shows shopReport; any other value, including the default 0, gives an
        // empty list and no rows. The result is the model's own list, so changes made through
        // currentItems change model.
        return when (itemType) {
            1 -> model.workItem
            2 -> model.reviewShop
            3 -> model.shopReport
            4 -> model.formReporting
            5 -> model.repair
            6 -> model.certificate
            7 -> model.instanceCalMessage
            8 -> model.highRiskMessage
            else -> arrayListOf()
        }
    }

    private fun createItemLayout(context: Context, item: MsgPushSettingVoItem) = KeyValueLayout(
        context
    )
        .apply {
            setFullLine(true)
            setDest(item.nodeTypeName.orEmpty())
            setRightSwitch(true)
            data = item
            // Sets the initial state without firing the listener below, so binding a row does not
            // trigger a save.
            getSwitchButton().setCheckedImmediatelyNoEvent(item.status)
            getSwitchButton().setOnCheckedChangeListener { _, isChecked ->
                // Keep a snapshot so the list can be restored if saving fails
                originalItems.clear()
                // The copy is taken before status changes, so it keeps the values from before the
                // toggle.
                deepCopy(currentItems)?.let {
                    originalItems.addAll(it)
                }
                (data as MsgPushSettingVoItem).status = isChecked
                submitSettings()
            }
        }



    private fun populateItems(m: MsgPushSettingVo) {
        model = m
        currentItems = getItemsForType()
        currentItems?.let {items->
            if (itemLayouts.isEmpty()) {
                items.forEach {
                    createItemLayout(this, it).apply {
                        itemLayouts.add(this)
                        this@PushSettingDetailActivity.mContainer.addView(this)
                    }
                }
            } else {
                (0 until itemLayouts.size).forEach {
                    itemLayouts[it].data = items[it]
                    itemLayouts[it].getSwitchButton().setCheckedImmediatelyNoEvent(items[it].status)
                }
            }
        }
    }

    private fun submitSettings() {
        RetrofitClient.getApiService().msgSetPushSettings(model)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<String>(this) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    Toast.makeText(
                        this@PushSettingDetailActivity,
                        getString(R.string.set_up_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // currentItems is the same list object as the model's category list, so
                    // refilling it rolls back the model itself before the rows are rebound.
                    currentItems?.clear()
                    currentItems?.addAll(originalItems)
                    populateItems(model)

                    e.printStackTrace()
                    ErrorReporter.report(e.message.toString())
                }
            })
    }


    // Deep copy through Java serialization
    fun <T> deepCopy(o: T): T {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(o)
        val bais = ByteArrayInputStream(baos.toByteArray())
        val ois = ObjectInputStream(bais)
        // Works only if every object reachable from o is Serializable; the result is a separate
        // object graph that shares no instances with o.
        return ois.readObject() as T
    }
}
