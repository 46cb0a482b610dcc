/*
 * Lets the user pick contacts or stores from tabbed ContactsListFragment pages and returns the
 * picks to the caller. ARouter injects the launch options first. initView then builds either a
 * single store page with the tab strip hidden (module 555 or 666) or three tabs, sends search text
 * to the fragments as EventBus SearchKeyEvent posts, and sets up the toolbar's confirm action. The
 * shared selectedItems list starts from the select_list extra, and its size drives the confirm
 * label. The confirm action checks the list before returning it under selected_list with result
 * code 6666.
 */
package com.selravia.outman.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.androidkun.xtablayout.XTabLayout
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.FragmentTabAdapter
import com.selravia.outman.fragment.ContactsListFragment
import com.selravia.outman.fragment.SearchKeyEvent
import com.selravia.outman.models.ContactRquestModel
import com.selravia.outman.models.UserDetailOutsItem
import kotlinx.android.synthetic.main.activity_contacts.*
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

/**
 *
 * @param isHideCheckBox (boolean) 是否隐藏checkbox ,默认隐藏
 * @param functionPointName (int) 模块point
 * @param selectPattern (int) 选择模式 3、4 最多选择100人
 * @param module (int) 从哪个模块跳进来的 5 商店选择
 *
 * 联系人选择
 *
 * */
@Route(path = "/selravia/contacts_list_activity")
class ContactsListActivity : BaseActivity() {
  /**
   * Holds the current selection, seeded from selectList in initView; getSelectedItems returns this
   * same list.
   */
  internal var selectedItems: ArrayList<UserDetailOutsItem>? = null

  @Autowired(name = "is_hide_cb")
  @JvmField
  var isHideCheckBox = true

  @Autowired(name = "selectPattern")
  @JvmField
  var selectPattern = 1

  @Autowired(name = "functionPointName")
  @JvmField
  var functionPointName = 1

  @Autowired(name = "module")
  @JvmField
  var module = 1

  @Autowired(name = "select_list")
  @JvmField
  var selectList: Serializable? = null

  /**
   * Pages for the ViewPager, kept in the same order as the tab titles.
   */
  private val fragments = ArrayList<Fragment>()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_contacts)
    applyStatusBarDefaultColor(this)
    // Injection must come before initView, which reads every injected field.
    ARouter.getInstance().inject(this)
    initView()

  }

  /**
   * Builds one store page and hides the tab strip; tabList gets one title to match the one
   * fragment, which uses 1 as the last ContactRquestModel argument.
   */
  private fun setupTabPages(xTabLayout: XTabLayout, tabList: ArrayList<String>) {
    xTabLayout.visibility = View.GONE
    tabList.add(getString(R.string.store))
    fragments.add(
      ContactsListFragment.newInstance(
        ContactRquestModel(functionPointName, module, null, 1),
        selectPattern, isHideCheckBox
      )
    )
    val fragmentAdapter = FragmentTabAdapter(supportFragmentManager, fragments, tabList)
    (findViewById<View>(R.id.viewPager) as ViewPager).adapter = fragmentAdapter
  }

  private fun initView() {

    // A select_list that is null or not an ArrayList yields a new empty list, so the count starts
    // at 0.
    selectedItems = (selectList as? ArrayList<UserDetailOutsItem>) ?: ArrayList()
    updateConfirmText(selectedItems!!.size)

    // Every keystroke in the search box is posted as a SearchKeyEvent through the default
    // EventBus.
    et_search.addTextChangedListener(SearchTextWatcher())
    iv_delete.setOnClickListener {
      et_search.setText("")
    }

    //填充tablayout
    val titleList = ArrayList<String>()
    val xTabLayout = findViewById<View>(R.id.xTablayout) as XTabLayout

    // Modules 555 and 666 differ only in the toolbar title; any other module gets three tabs.
    when (module) {
      555 -> {
        toolbar.setTitle(getString(R.string.plese_select_the_store))
        setupTabPages(xTabLayout, titleList)
      }
      666 -> {
        toolbar.setTitle(getString(R.string.site_department))
        setupTabPages(xTabLayout, titleList)
      }
      else -> {
        titleList.add(getString(R.string.department))
        titleList.add(getString(R.string.store))
        titleList.add(getString(R.string.region_store_manager))

        // Pages are added in title order, so the department, store and regional pages use 1, 3 and
        // 2 as the last ContactRquestModel argument.
        fragments.add(
          ContactsListFragment.newInstance(
            ContactRquestModel(functionPointName, module, null, 1),
            selectPattern, isHideCheckBox
          )
        )
        fragments.add(
          ContactsListFragment.newInstance(
            ContactRquestModel(functionPointName, module, null, 3),
            selectPattern, isHideCheckBox
          )
        )
        fragments.add(
          ContactsListFragment.newInstance(
            ContactRquestModel(functionPointName, module, null, 2),
            selectPattern, isHideCheckBox
          )
        )
        val fragmentAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titleList)
        val viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        viewPager.adapter = fragmentAdapter
        // A limit of 4 with three pages keeps all of them alive while the user switches tabs.
        viewPager.offscreenPageLimit = 4
        xTabLayout.setxTabDisplayNum(titleList.size)
        //绑定
        xTabLayout.setupWithViewPager(viewPager)
        xTabLayout.setupWithViewPager(viewPager)
        xTabLayout.addOnTabSelectedListener(object :
          XTabLayout.OnTabSelectedListener {
          override fun onTabUnselected(tab: XTabLayout.Tab?) {

          }

          // On each tab switch with checkboxes shown, the confirm label is refreshed from the size
          // of the shared selection.
          override fun onTabSelected(p0: XTabLayout.Tab?) {
            if (!isHideCheckBox) {
              val list = getSelectedItems()
              updateConfirmText(list!!.size)
            }
          }

          override fun onTabReselected(p0: XTabLayout.Tab?) {

          }
        })
      }
    }

    // With checkboxes hidden, the confirm button is hidden and no result path exists.
    if (isHideCheckBox) {
      toolbar.setRightInVisible()
    } else {
      toolbar.setRightOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
          val list = getSelectedItems()
          LogUtils.log("ddd", list?.size.toString())
          // Module 5 only requires a non-empty selection. Other modules also cap selection
          // patterns 3 and 4 at 100 items, so 101 picks show a toast and keep the screen open.
          when (module) {
            5 -> {
              val list = getSelectedItems()
              if (list.isNullOrEmpty()) {
                val string = getString(R.string.unselect_store)
                val error = Toast.makeText(this@ContactsListActivity, string, Toast.LENGTH_SHORT)
                error.show()
                return
              }
            }
            else -> {//其他模块进入、
              val list = getSelectedItems()
              if (list.isNullOrEmpty()) {
                val string = getString(R.string.unselect_person)
                val error = Toast.makeText(this@ContactsListActivity, string, Toast.LENGTH_SHORT)
                error.show()
                return
              }
              if (selectPattern == 3 || selectPattern == 4) {
                val list1 = getSelectedItems()
                if (list1!!.size > 100) {
                  val newto = getString(R.string.select_person_max)
                  val error2 = Toast.makeText(this@ContactsListActivity, newto, Toast.LENGTH_SHORT)
                  error2.show()
                  return
                }

              }
            }
          }
          // Returns the selection under selected_list with the custom result code 6666 rather than
          // RESULT_OK.
          val intent = Intent()
          intent.putExtra("selected_list", getSelectedItems())
          setResult(6666, intent)
          finish()

        }
      })
    }


  }


  fun getSelectedItems(): ArrayList<UserDetailOutsItem>? = selectedItems

  /**
   * The label is the count followed by the accomplish string, for example 3 and then that text;
   * nothing is set when checkboxes are hidden.
   */
  fun updateConfirmText(count: Int) {
    if (!isHideCheckBox)
      toolbar.setRightText("$count ${getString(R.string.accomplish)}")
  }

  /**
   * A nested class with no reference to the activity; only onTextChanged acts.
   */
  class SearchTextWatcher internal constructor() : TextWatcher {

    override fun beforeTextChanged(
      s: CharSequence?, start: Int,
      count: Int, after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      EventBus.getDefault().post(SearchKeyEvent(s.toString()))

    }

    override fun afterTextChanged(s: Editable?) {

    }
  }
}
