/*
 * Shows a slogan card in an AppCompat alert dialog themed custom_dialog2 and bound to an
 * IndexSloganModel. Its views act as actions: close, open the ranking list, open
 * EnterpriseStraightDayActivity for today, and like the slogan through a network call. The like is
 * tracked only inside this dialog, which updates the count and icon after the server replies.
 */
package com.selravia.outman.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.IndexSloganBinding3
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RankingListActivity
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.outman.activity.EnterpriseStraightDayActivity
import com.selravia.outman.models.IndexSloganModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import org.jetbrains.anko.textColor

class SloganDialog(context: Context, val slogan: IndexSloganModel) : androidx.appcompat.app.AlertDialog(context, R.style.custom_dialog2){
    /**
     * Keeps the constructor's context; with a theme, the dialog's own context is a wrapper, so
     * only this reference can be cast to BaseActivity for the observer.
     */
    var hostContext: Context = context
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: IndexSloganBinding3 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_note, null, false)
        setContentView(binding.root)

        binding.leftIconView.setOnClickListener {
            dismiss()
        }

        binding.setSlogan(slogan)

        binding.subtitleView.setOnClickListener {
            val intent = Intent(context, RankingListActivity::class.java)
            context.startActivity(intent)
        }

        binding.titleView.setOnClickListener {
            val intent = Intent(context, EnterpriseStraightDayActivity::class.java)
            intent.putExtra("date_str", DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
            context.startActivity(intent)
        }

        //点赞
        var liked = false
        binding.contentView.setOnClickListener {
            if(!liked) {
                RetrofitClient.instance.saveSloganLike(mapOf("id" to slogan.id))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : ErrorObserver<String>(hostContext as BaseActivity){
                        override fun onNext(t: String) {
                            super.onNext(t)
                            // Shows the model's count plus one, so a count of "12" becomes 13;
                            // slogan.count itself stays unchanged.
                            binding.contentView.text = (Integer.parseInt(slogan.count) + 1).toString()
                            binding.contentView.textColor = Color.parseColor("#E61614")
                            binding.contentView.setCompoundDrawablesWithIntrinsicBounds(this@SloganDialog.context.resources.getDrawable(R.mipmap.red_love_star), null, null, null);
                            liked = true
                        }
                    })
            }
        }

    }



}
