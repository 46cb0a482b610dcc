/*
 * Lists sample image URLs in a vertical RecyclerView inside a plain dialog and opens a tapped row
 * in the image picker's preview screen. The URL list feeds two structures in the same order: the
 * ImageItem list handed to the preview and the adapter rows. The preview is started for a result
 * through the host activity, so any reply goes to that activity and not to this dialog.
 */
package com.selravia.outman.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R
import com.selravia.business_manager.databinding.BaseStringBinding
import com.selravia.business_manager.ui.custom_view.AuditLayout
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity

class SampleImageDialog(context: Activity, data: List<String>) : Dialog(context) {
    /**
     * Held as an Activity so the preview can be started for a result from it.
     */
    private var activity: Activity = context
    private val imageUrls = data
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.selravia.business_manager.food_safty.R.layout.dialog_image_list)

        // Built in the same order as imageUrls, so row position N matches list[N]; tapping the
        // third row sends position 2.
        val list = arrayListOf<ImageItem>()

        imageUrls.forEach {
            val item = ImageItem()
            item.url = it
            item.path = it

            list.add(item)
        }

        val recycler = findViewById<RecyclerView>(R.id.image_list)!!
        recycler.layoutManager = LinearLayoutManager(this.context)
        val adapter = LastAdapter(imageUrls, 9)
            .map(String::class.java, Type<BaseStringBinding>(com.selravia.business_manager.food_safty.R.layout.image).onBind { holder ->
                holder.binding.root.setOnClickListener { _ ->
                    val intent = Intent(this@SampleImageDialog.context, ImagePreviewDeletActivity::class.java)
                    intent.putExtra("extra_image_items", list)
                    intent.putExtra("selected_image_position", holder.layoutPosition)
                    intent.putExtra("extra_from_items", true)
                    // The preview opens on existing items with deletion turned off.
                    intent.putExtra("PARAM_CAN_DEL", false)
                    activity.startActivityForResult(intent, AuditLayout.getRequestCode())
                }
            }).into(recycler)


        findViewById<ImageView>(R.id.iv_cancel)!!.setOnClickListener {
            this.dismiss()
        }
    }
}
