/*
 * Lets a user view a project's collaborators and, when permitted, add or remove them. onCreate
 * fills mList from the collaborators extra and builds one ProjectCooperatorsSave for projectId.
 * initView then wires up the list and buttons. Adding goes through a contacts picker whose result
 * arrives in onActivityResult, while deleting collects the checked rows. Both paths refill the
 * shared userIds, set operateType (1 to add, 2 to delete) and call saveCooperators, which updates
 * mList from the reply. The deleteMode flag drives both the row check marks and what the submit
 * button does.
 */
package com.selravia.outman.activity.project_manager

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.databinding.RelationUserBinding
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.HtmlUtils
import com.github.nitrico.lastadapter.Type
import org.greenrobot.eventbus.EventBus

class ProjectCollaboratorsEditActivity : BaseActivity() {

    /**
     * Rows shown by the adapter; filled in onCreate, then changed only when a save succeeds.
     */
    private lateinit var mList: ArrayList<Any>

    private lateinit var mLastAdapterManager: LastAdapterManager

    /**
     * True while rows show check marks and submit deletes; flipped by tv_daiban and by the
     * toolbar's right action.
     */
    private var deleteMode = false
    private var projectId = 0L
    /**
     * One request object reused for every save; its userIds is cleared and refilled before each
     * call.
     */
    private lateinit var collaboratorsOperator : ProjectCooperatorsSave


    private fun saveCooperators() {
        // Copies the ids now, because a later add or delete clears and refills userIds before this
        // reply may arrive.
        val sentIds = collaboratorsOperator.userIds.toList()
        RetrofitClient.apiService.saveCooperator(collaboratorsOperator)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ErrorObserver<ProjectCooperatorsModel>(this) {
                override fun onNext(t: ProjectCooperatorsModel) {
                    super.onNext(t)
                    // Deleted rows are removed from mList only once the server confirms the request.
                    if (deleteMode){
                        mList.removeAll { it is RelationUser && sentIds.contains(it.userId) }
                        mLastAdapterManager.replaceData(mList)
                        Toast.makeText(
                            this@ProjectCollaboratorsEditActivity,
                            R.string.deletion_successed,
                            Toast.LENGTH_SHORT
                        ).show()
                    }else{
                        // In add mode the reply's relationUsers replace the whole list instead of
                        // being merged into it.
                        mList.clear()
                        mList.addAll(t.relationUsers)
                        mLastAdapterManager.replaceData(mList)
                    }
                    if (mList.isEmpty()) HtmlUtils.show(this@ProjectCollaboratorsEditActivity.findViewById<TextView>(R.id.iv_empty))
                    else HtmlUtils.hide(this@ProjectCollaboratorsEditActivity.findViewById<TextView>(R.id.iv_empty))

                    // Posted after every successful save, whether delete or add.
                    EventBus.getDefault().post(Pair("createProject", 1))
                }
            })
    }

    @SuppressLint("StringFormatMatches")
    private fun initView() {
        val isCreateUser = intent.getBooleanExtra("isCreateUser", false)
        // Without a true isCreateUser extra, the ll_bt container is hidden.
        if (!isCreateUser) HtmlUtils.hide(findViewById<LinearLayout>(R.id.ll_bt))

        findViewById<SelraviaToolBar>(R.id.toolbar).setRightInVisible()
        findViewById<SelraviaToolBar>(R.id.toolbar).setTitle(getString(R.string.Collaborator))
        findViewById<AppCompatButton>(R.id.tv_submit).text = getString(R.string.add_f, "")

        mLastAdapterManager = LastAdapterManager(findViewById<RecyclerView>(R.id.rlv_work_list)).apply {
            // The check mark is only visible in delete mode; tapping a row toggles its selection
            registerType(RelationUser::class.java, Type<RelationUserBinding>(R.layout.collaborator_item).onBind { holder ->
                val user = holder.binding.item!!
                holder.binding.cbContactsExt.visibility = if (deleteMode) View.VISIBLE else View.GONE
                holder.binding.cbContactsExt.isSelected = user.isChecked
                holder.binding.root.setOnClickListener {
                    // Selection is stored on the model, so it survives replaceData rebinds and is
                    // what the submit handler reads.
                    user.isChecked = !user.isChecked
                    holder.binding.cbContactsExt.isSelected = user.isChecked
                }
            })
        }
        mLastAdapterManager.replaceData(mList)

        findViewById<AppCompatButton>(R.id.tv_submit).setOnClickListener {
            if (deleteMode) {//删除逻辑
                // Drops ids left from an earlier add or delete; if no row is checked, an empty
                // list is sent.
                collaboratorsOperator.userIds.clear()
                // One pass collects the ids of checked users. Entries that are not RelationUser are
                // always kept.
                mList.forEach {
                    val remove = it is RelationUser && it.isChecked
                    if (remove){
                        collaboratorsOperator.userIds.add((it as RelationUser).userId)
                    }
                }
                mLastAdapterManager.replaceData(mList)
                // 2 marks a delete; rows leave mList only when saveCooperators gets a reply.
                collaboratorsOperator.operateType = 2
                saveCooperators()
            } else {
                // Opens the contacts picker with request code 599; its selection comes back
                // through onActivityResult.
                ARouter.getInstance().build("/selravia/contacts_list_activity")
                    .withBoolean("is_hide_cb", false)
                    .withInt("selectPattern", 2)
                    .withInt("functionPointName", 1)
                    .withInt("module", 1)
                    .navigation(this, 599)
            }
        }

        findViewById<AppCompatButton>(R.id.tv_daiban).setOnClickListener {
            // This toggles rather than sets, so it must alternate with the toolbar action; hiding
            // this button while deleting keeps it from firing twice.
            deleteMode = !deleteMode
            HtmlUtils.hide(findViewById<AppCompatButton>(R.id.tv_daiban))
            // Rebinding makes every row show its check mark.
            mLastAdapterManager.replaceData(mList)
            findViewById<AppCompatButton>(R.id.tv_submit).text = getString(R.string.Confirm_deletion_collaborators)
            HtmlUtils.show(findViewById<SelraviaToolBar>(R.id.toolbar).mTvRight)
        }

        findViewById<SelraviaToolBar>(R.id.toolbar).setRightOnClickListener {
            // Leaves delete mode and restores the add label; rows keep their checked flags.
            deleteMode = !deleteMode
            HtmlUtils.show(findViewById<AppCompatButton>(R.id.tv_daiban))
            findViewById<AppCompatButton>(R.id.tv_submit).text = getString(R.string.add_f, "")
            HtmlUtils.invisible(findViewById<SelraviaToolBar>(R.id.toolbar).mTvRight)
            mLastAdapterManager.replaceData(mList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val list = data?.getSerializableExtra("selected_list") as? ArrayList<UserDetailOutsItem>
        // A missing or empty selected_list sends nothing.
        if (list?.isNotEmpty() == true) {
            collaboratorsOperator.userIds.clear()
            list.forEach {
                // Picked user ids replace whatever userIds held; operateType 1 then sends them as
                // an add.
                collaboratorsOperator.userIds.add(it.id)
            }
            collaboratorsOperator.operateType = 1
            saveCooperators()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarDefaultColor()
        setContentView(R.layout.activity_project_cooperators_edit)
        // Must be set before initView, which hands mList to the adapter.
        mList = arrayListOf()
        val oo = intent.getSerializableExtra("collaborators") as? ArrayList<RelationUser>
        // Defaults to 0 when the extra is absent.
        projectId = intent.getLongExtra("projectId", 0L)
        collaboratorsOperator = ProjectCooperatorsSave(projectId = projectId, userIds = arrayListOf())

        if (oo != null && oo.isNotEmpty()) {
            oo.forEach {
                mList.add(it)
            }

            HtmlUtils.hide(findViewById<TextView>(R.id.iv_empty))
        }else{
            HtmlUtils.show(findViewById<TextView>(R.id.iv_empty))
        }
        initView()
    }

}
