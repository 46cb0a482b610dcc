/*
 * Shows a paged list of certificate records for the cert type held by IDPhotoDetailListActivity,
 * with each record's warnings listed on its card. On lazy init the fragment registers on EventBus
 * and builds a search model from listType unless listType is 0. It then sets up the adapter and
 * the refresh helper, and subscribes to page requests. For each page number the refresh helper
 * emits, the number is written into the search model before the request is sent. Results are added
 * to a shared items list that page 1 clears. A LongPair event starts the load subscription again.
 */
package com.selravia.outman.activity.certification_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.UserCertItemBinding
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.data.user.UserManager
import com.selravia.outman.activity.LongPair
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.UserCertList
import com.selravia.outman.models.UserCertListItem
import com.selravia.outman.models.UserCertWarning
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.id_photo_detail_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity

class IDPhotoDetailListFragment : BaseFragment() {
    companion object {
        fun newInstance(integer: Int? = null, advanceSearchModel: IDAdvanceSearchModel? = null) =
            IDPhotoDetailListFragment().apply {
                // A null integer becomes 0, so the search model supplied by the caller is kept and
                // no model is built in onLazyInitView.
                listType = integer ?: 0
                this.advanceSearchModel = advanceSearchModel
            }
    }

    // When listType is 0 the search model passed to newInstance is used as is
    var listType: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.id_photo_detail_list, container, false)
    }

    private lateinit var mLastAdapter: LastAdapterManager

    /**
     * Each card loads its image with Glide. Tapping a card opens IDPhotoDetailActivity with the
     * item and the cert type currently held by IDPhotoDetailListActivity.
     */
    private fun initView() {
        mLastAdapter = LastAdapterManager(rlv_work_list)
            .registerType(UserCertListItem::class.java,
                Type<UserCertItemBinding>(R.layout.id_card).onBind { holder ->
                    val item = holder.binding.item!!
                    Glide.with(this).load(item.imgUrl).into(holder.binding.imageView)
                    holder.binding.root.setOnClickListener {
                        startActivity<IDPhotoDetailActivity>(
                            "UserCertListItem" to item,
                            "CertTypeListItem" to IDPhotoDetailListActivity.getCertType()
                        )
                    }
                    // A null or empty warning list hides the nested container, so a recycled card
                    // does not keep showing another item's warnings.
                    if (item.userCertWarningList.isNullOrEmpty()) {
                        holder.binding.llContainer.visibility = View.GONE
                    } else {
                        holder.binding.llContainer.visibility = View.VISIBLE
                        // The nested adapter is cached in the container's tag. A recycled holder
                        // reuses the adapter made on its first bind and only gets a new data list.
                        var lastAdapterManager = holder.binding.llContainer.tag as? LastAdapterManager
                        if (lastAdapterManager == null) {
                            lastAdapterManager = LastAdapterManager(holder.binding.llContainer)
                                .registerType(UserCertWarning::class.java,
                                    Type<ViewDataBinding>(R.layout.notice_text_item))

                            holder.binding.llContainer.tag = lastAdapterManager
                        }
                        lastAdapterManager.notifyDataChange(item.userCertWarningList)
                    }
                })

        // The pageObservable of this helper drives loadUserCertList, so it must exist before
        // loading starts.
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)

    }

    /**
     * Pages build up in this list, and it is cleared only when a page-1 response arrives.
     */
    private val items = ArrayList<Any>()
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    private var advanceSearchModel: IDAdvanceSearchModel? = null

    /**
     * The page number is stored in advanceSearchModel before the request. onNext later reads it
     * back to decide whether to clear items and update the empty-state text.
     */
    private fun loadUserCertList() {
        rxRefreshLoadMore.pageObservable().flatMap {
            advanceSearchModel!!.pageNumber = it
            RetrofitClient.api.getUserCertList(
                advanceSearchModel!!
            ).compose(RxSchedulers.applySchedulers())
        }.subscribe(object : ErrorObserver<UserCertList>(baseActivity!!) {
            override fun onNext(t: UserCertList) {
                super.onNext(t)
                if (advanceSearchModel!!.pageNumber == 1) {
                    items.clear()
                    // A null list counts as size 0, so it shows the no-certificate message as an
                    // empty list does.
                    if ((t.userCertList?.size ?: 0) <= 0) {
                        tv_null.visibility = View.VISIBLE
                        tv_null.text = getString(R.string.no_certificate)
                    } else {
                        tv_null.visibility = View.GONE
                    }
                }
                // The page size sent to the helper also counts a null list as 0.
                rxRefreshLoadMore.onPageLoaded(t.userCertList?.size ?: 0)
                t.userCertList?.let { items.addAll(it) }
                // The whole accumulated list is handed over each time, not just the new page.
                mLastAdapter.notifyDataChange(items)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The helper is told that the page request failed after the base observer has
                // handled the error.
                rxRefreshLoadMore.onLoadFailed()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        EventBus.getDefault().register(this)
        // listType 1 builds type 0 with no user filter. listType 2 builds type 1 with
        // createUserIds set to the current user's id. The bottom padding is added only in these
        // cases.
        if (listType != 0) {
            advanceSearchModel = IDAdvanceSearchModel(
                certId = IDPhotoDetailListActivity.getCertType()!!.certId,
                type = listType - 1,
                createUserIds = if (listType == 2) {
                    UserManager.getUser().userId.toString()
                } else {
                    null
                })
            // 20 dp plus 35 dp gives 55 dp of bottom padding, converted to pixels.
            rlv_work_list.setPadding(0, 0, 0, DensityUtils.dp2px(20F + 35F))
        }
        // initView must run first because loadUserCertList uses rxRefreshLoadMore and
        // mLastAdapter, which are both lateinit fields set there.
        initView()
        loadUserCertList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun formComplete(pair: LongPair) {
        // The contents of the event are not used. Each LongPair adds one more subscription to the
        // page observable.
        loadUserCertList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
