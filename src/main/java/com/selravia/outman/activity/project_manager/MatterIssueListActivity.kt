/*
 * Shows a paged, refreshable list of projects for a menu item that arrives over EventBus, with
 * dropdown filters for creator and status. onCreate builds the views and the adapter, then
 * registers with EventBus. The sticky MenuItem is then delivered, which creates mSubmitModel and
 * starts the first load, so the filters and loadProjects rely on that event having arrived.
 * loadProjects turns each page number from RxRefreshLoadMore into a selectProjectList request and
 * merges the rows into items, the list the LastAdapter draws. Each filter choice changes
 * mSubmitModel and reloads from the pager.
 */
package com.selravia.outman.activity.project_manager

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ProjectItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.models.MenuItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DropdownPopup
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.wanglu.lib.Utils
import kotlin.Pair
import kotlinx.android.synthetic.main.project_manager_load_more_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

/**
 * 事项列表
 */
@Route(path = "/selravia/PROJECT_MANAGER_ACT")
class MatterIssueListActivity : BaseActivity() {
  /**
   * Set by onReceiveMenu and read with !! by the submit button, so it must be set before tv_submit
   * is tapped.
   */
  private var menu: MenuItem? = null
  /**
   * Request model created in onReceiveMenu; it carries unionMenuId, createUserType, status and the
   * current pageNumber sent to selectProjectList.
   */
  private lateinit var mSubmitModel: ProjectDtosSubmit
  private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
  private lateinit var mLastAdapter: LastAdapter
  /**
   * Backing list shared with mLastAdapter; loadProjects clears it for page 1 and appends rows for
   * later pages.
   */
  private val items = ArrayList<Any>()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.setContentView(R.layout.project_manager_load_more_list)
    applyStatusBarDefaultColor()
    initView()
    // Registering after initView matters, because the sticky menu event calls loadProjects, which
    // needs rxRefreshLoadMore and the adapter to exist already.
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }


  private fun initView() {
    rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
    rlv_work_list.layoutManager = LinearLayoutManager(this)
    mLastAdapter =
        LastAdapter(items, 9)
            .map(ProjecDto::class.java, Type<ProjectItemBinding>(R.layout.project_item).onBind {
              // A row tap opens the detail editor with the project id and status, while a tap on
              // the type label opens the collaborator editor instead.
              val dto = it.binding.item!!
              it.binding.rootLayout.setOnClickListener {
                startActivity<ProjectDetailEditActivity>(
                    "project_id" to dto.projectId, "status" to dto.status)
              }
              it.binding.typeText.setOnClickListener {
                startActivity<ProjectCollaboratorsEditActivity>(
                    "isCreateUser" to dto.isCreateUser,
                    "collaborators" to dto.relationUsers,
                    "projectId" to dto.projectId)
              }
            }).into(rlv_work_list)

    tv_submit.setOnClickListener {
      startActivity<AddNewProjectActivity>("unionMenuId" to menu!!.unionMenuId)
    }
    val creatorPopup = DropdownPopup(
        arrayListOf(
            createColoredText(this@MatterIssueListActivity.getString(R.string.all)),
            createColoredText(this@MatterIssueListActivity.getString(R.string.Myself)),
            createColoredText(this@MatterIssueListActivity.getString(R.string.others_p))
        )
    )
    // The same 50dp left padding is applied to both dropdown anchors.
    val arcoWidth = Utils.dp2px(this, 50)
    stv_creator.rightTextView.setPadding(arcoWidth, 0, 0, 0)

    stv_creator.setOnClickListener {
      creatorPopup.show(stv_creator.rightTextView, object : DropdownPopup.OnItemSelectedListener {
        override fun onItemSelected(position: Int) {
          // Position 0 (all) sends null to drop the filter; other positions are sent unchanged, so
          // the third entry sets createUserType to 2.
          mSubmitModel.createUserType = if (position == 0) null else position
          loadProjects()
        }
      })
    }
    val statusPopup = DropdownPopup(
        arrayListOf(
            createColoredText(this@MatterIssueListActivity.getString(R.string.all)),
            createColoredText(this@MatterIssueListActivity.getString(R.string.completed)),
            createColoredText(this@MatterIssueListActivity.getString(R.string.processing)),
            createColoredText(this@MatterIssueListActivity.getString(R.string.obsolete))
        )
    )
    stv_status.rightTextView.setPadding(arcoWidth, 0, 0, 0)
    stv_status.setOnClickListener {
      statusPopup.show(stv_status.rightTextView, object : DropdownPopup.OnItemSelectedListener {
        override fun onItemSelected(position: Int) {
          // Uses the same mapping as the creator filter: "all" sends null, and the fourth entry
          // sends status 3.
          mSubmitModel.status = if (position == 0) null else position
          loadProjects()
        }

      })
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onReceiveMenu(menu: MenuItem) {
    this.menu = menu
    mSubmitModel = ProjectDtosSubmit()
    mSubmitModel.unionMenuId = menu.unionMenuId

    toolbar.setTitle(menu.menuName)

    loadProjects()

    // Removing the sticky event stops a later registration from receiving this menu again and
    // reloading it.
    EventBus.getDefault().removeStickyEvent(menu)
  }

  /**
   * A non-sticky subscriber on the posting thread; it reloads only for the pair ("createProject",
   * 1).
   */
  @Subscribe
  fun receivedCreatSuccess(pair: Pair<String, Int>) {
    //刷新列表
    if (pair.first == "createProject" && pair.second == 1) {
      loadProjects()
      EventBus.getDefault().removeStickyEvent(pair)
    }
  }

  private fun loadProjects() {
    // Each page number emitted by the pager is written into mSubmitModel before its request, so
    // onNext can tell a refresh (page 1) from a load-more.
    rxRefreshLoadMore.pageObservable()
        .flatMap {
          mSubmitModel.pageNumber = it
          RetrofitClient
              .getApiService().selectProjectList(mSubmitModel)
              .compose(RxSchedulers.ioToMain())
        }.subscribe(object : ErrorObserver<ProjecDtos>(this) {
          override fun onNext(t: ProjecDtos) {
            super.onNext(t)
            if (mSubmitModel.pageNumber == 1) {
              items.clear()
            }
            items.addAll(t.projecDtos)
            // If the merged list is empty, the refresh layout is hidden and replaced by the
            // empty-state text built from the none and project strings.
            if (items.isEmpty()) {
              iv_empty.visibility = View.VISIBLE
              iv_empty.text = getString(R.string.none, getString(R.string.project))
              refreshLayout.visibility = View.GONE
            } else {
              iv_empty.visibility = View.GONE
              refreshLayout.visibility = View.VISIBLE
              mLastAdapter.notifyDataSetChanged()
              // Passes the number of rows just received, not the total, to rxRefreshLoadMore.
              rxRefreshLoadMore.onPageLoaded(t.projecDtos.size)
            }
          }

          override fun onError(e: Throwable) {
            super.onError(e)
            // A failed request leaves items as they were and reports the failure to the pager.
            rxRefreshLoadMore.onLoadFailed()
          }
        })
  }
}
