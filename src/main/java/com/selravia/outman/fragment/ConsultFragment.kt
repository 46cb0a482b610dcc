/*
 * Shows a chat-like list of consult messages for one date, newest at the bottom, and lets the user
 * send a new one. The refresh layout is flipped upside down and the RecyclerView flipped back, so
 * the load-more footer sits above the oldest row and dragging there fetches older pages through
 * RxRefreshLoadMore. ConsultListObserver puts a title row above each loaded item and prepends the
 * block to the shared itemList, while a sent message appends its title and row at the end.
 * loadConsultList and reload rely on refreshHelper and lastAdapter, so they must run only after
 * onActivityCreated has set them up.
 */
package com.selravia.outman.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.outman.models.IssueStraightTitle
import com.selravia.outman.models.UserConsultOutList
import com.selravia.outman.models.UserConsultOutListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.SoftKeyboardUtils
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter
import com.scwang.smartrefresh.layout.internal.InternalClassics

class ConsultFragment : BaseFragment() {
    /**
     * Set by newInstance, then read for the header text, for each page request and for each sent
     * consult.
     */
    var consultDate = ""
    private  var  refreshHelper:RxRefreshLoadMore?=null

    /**
     * Holds title rows and message rows in pairs, oldest first; every change is followed by a
     * notify call on lastAdapter.
     */
    private lateinit var itemList: ArrayList<Any>

    private lateinit var lastAdapter: LastAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The helper wraps the same refresh layout and supplies page numbers; loadConsultList and
        // the observer non-null-assert it.
        refreshHelper=RxRefreshLoadMore(requireView().findViewById(R.id.refreshLayout))
        itemList = arrayListOf()

      val footer:ClassicsFooter=requireView().findViewById(R.id.footer)

        // The footer arrow is flipped so it still points the right way once the whole refresh
        // layout is flipped below.
        val arrow:View=footer.findViewById(InternalClassics.ID_IMAGE_ARROW)
        arrow.scaleY=-1f
        // Only load-more is on, and it never fires by itself, so older pages load just when the
        // user drags at the oldest row.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableScrollContentWhenLoaded(true)
        val contentLayout= requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).layout

        // Flipping the refresh layout puts its load-more footer at the top of the screen.
        contentLayout.scaleY=-1f
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setScrollBoundaryDecider(ContentScrollChecker())
        requireView().findViewById<TextView>(R.id.tv_issue_date).text=consultDate
        val layoutManager = LinearLayoutManager(context)


        requireView().findViewById<RecyclerView>(R.id.rlv_work_list).layoutManager=layoutManager
        // 9 is the data binding variable id of the item layouts
        lastAdapter= LastAdapter(itemList, 9).into(requireView().findViewById<RecyclerView>(R.id.rlv_work_list))

        // This second flip undoes the first for the rows, so entries read top to bottom with the
        // last itemList entry at the bottom.
        requireView().findViewById<RecyclerView>(R.id.rlv_work_list).scaleY=-1f

        lastAdapter
                .map(IssueStraightTitle::class.java, Type<ViewDataBinding>(R.layout.issue_straight_title_item))
                .map(UserConsultOutListItem::class.java, Type<ViewDataBinding>(R.layout.issue_straight_content_item))



            //消息添加在集合尾部，并且列表显示也在尾部。
            SoftKeyboardUtils.setListener(baseActivity, object : SoftKeyboardUtils.SoftKeyboardListener {
                // Scrolling to the last row keeps the newest message in view when the keyboard
                // opens.
                override fun onKeyboardShow(keyboardHeight: Int) {
                    requireView().findViewById<RecyclerView>(R.id.rlv_work_list)
                            .scrollToPosition(itemList.size - 1)
                }

                override fun onKeyboardHide(height: Int) {}
            })

        // One request object is reused for every send; its date and text are overwritten on each
        // click.
        val userConsult=ConsultContent()
        requireView().findViewById<TextView>(R.id.send).setOnClickListener(object :View.OnClickListener{
            override fun onClick(clickedView: View?) {

                userConsult.consultDate=consultDate
                userConsult.content=requireView().findViewById<EditText>(R.id.input).text.toString()

                // Empty text only shows a toast; no request is sent.
                if (TextUtils.isEmpty(userConsult.content)) {
                    val toast = Toast.makeText(
                        requireActivity(),
                        getString(R.string.content_can_not_be_empty),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                } else {


                    RetrofitClient.apiService.saveConsult(userConsult).compose(RxSchedulers.ioToMain())
                        .subscribe(object:ErrorObserver<UserConsultOutListItem>(baseActivity!!){
                            override fun onNext(t: UserConsultOutListItem) {
                                super.onNext(t)

                                requireView().findViewById<EditText>(R.id.input).setText("")
                                // The new title and row go at the end: with 10 rows shown, the
                                // insert is reported at 10 with size 2, then the list scrolls to
                                // the new last row.
                                val dataList = arrayListOf<Any>()
                                dataList.add(buildTitle(t))
                                dataList.add(t)
                                itemList.addAll(dataList)
                                notifyInserted(lastAdapter,itemList.size-dataList.size,dataList.size)

                                requireView().findViewById<RecyclerView>(R.id.rlv_work_list)
                                        .scrollToPosition(itemList.size - 1)
                            }
                        })




                }


            }
        })

        loadConsultList()
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_issue_straight, container, false)
    }

    private fun loadConsultList(){
        // One model serves all pages: each page number is written into it just before its request,
        // and ConsultListObserver reads it back to spot the first page.
        val consultList=ES2SubmitModel(consultDate)
        // Nothing is requested while the fragment has no BaseActivity.
        baseActivity?.let {
            refreshHelper!!.pageObservable().flatMap {
                consultList.pageNumber=it
                RetrofitClient.apiService.consultList(consultList).compose(RxSchedulers.ioToMain())
            }.subscribe(ConsultListObserver(it,this@ConsultFragment,consultList))
        }

    }

    /**
     * After the double flip the list's own start is at the top of the screen, so load-more is
     * allowed exactly when the content could refresh, that is when it is scrolled to its start
     * where the oldest rows are.
     */
    class ContentScrollChecker:ScrollBoundaryDeciderAdapter(){
        override fun canLoadMore(content: View): Boolean {
            return super.canRefresh(content)
        }

    }

    class ConsultListObserver(activity: BaseActivity,private val consultFragment: ConsultFragment,val model:ES2SubmitModel): ErrorObserver<UserConsultOutList>(activity){
        override fun onNext(t: UserConsultOutList) {
            super.onNext(t)
            val dataList = arrayListOf<Any>()
            t.userConsultOutList?.let { consultList ->
                consultList.forEach {
                   // Inserting the row and then its title at index 0 reverses the page: rows [A,
                   // B] become [title B, B, title A, A], with each title above its row.
                   dataList.add(0,it)
                   dataList.add(0,consultFragment.buildTitle(it))
                }
                // Each page is older than the rows already shown, so it goes above them.
                consultFragment.itemList.addAll(0,dataList)

                consultFragment.notifyInserted(consultFragment.lastAdapter,0,dataList.size)
                // Only the first page jumps to the newest row; later pages are prepended without
                // moving the view to the end.
                if(model.pageNumber==1){
                    consultFragment.requireView().findViewById<RecyclerView>(R.id.rlv_work_list)
                        .scrollToPosition(consultFragment.itemList.size - 1)
                }
                consultFragment.refreshHelper!!.onPageLoaded(consultList.size)
            }

            // A null list skips the block above, so it is reported here as a page of zero rows.
            if(t.userConsultOutList.isNullOrEmpty()){
                consultFragment.refreshHelper!!.onPageLoaded(0)
            }
        }

        /**
         * A failed page leaves itemList untouched and only tells the helper.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            consultFragment.refreshHelper!!.onLoadFailed()
        }
    }

    fun buildTitle(item: UserConsultOutListItem): IssueStraightTitle {
        // Type 1 marks the user's own message and gets just the Me string; any other type gets the
        // username, that string and a full-width colon.
        val name =
            if (item.type == 1) {
                getString(R.string.Me)
            } else {
                item.username + getString(R.string.Me) + "："
            }
        return IssueStraightTitle(name, item.type)
    }

   /**
    * Shared by the send path and ConsultListObserver to report a block of rows added at start.
    */
   fun  notifyInserted(lst:LastAdapter,start:Int,size:Int){
       lst.notifyItemRangeInserted(start,size)
   }



   /**
    * The list is emptied first (and the adapter told), so freshly loaded pages don't get appended
    * after the old rows.
    */
   fun reload(){
       itemList.clear()
       lastAdapter.notifyDataSetChanged()
       loadConsultList()
   }

   companion object {
        /**
         * The date is assigned straight to the field, with no argument bundle.
         */
        fun newInstance(consultDate: String) = ConsultFragment().apply { this.consultDate = consultDate }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
