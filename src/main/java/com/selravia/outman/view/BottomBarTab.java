/*
 * Builds one tab of a bottom navigation bar: a FrameLayout holding an inflated icon-and-title
 * layout, where the icon drawable id also picks the title text. Every tab starts in the unselected
 * colour. setSelected recolours the icon and the title together, and the current branch check
 * decides which selected colour is used. setTabPosition stores the index and selects a tab only
 * when it gets index 0, so the first tab a parent numbers starts highlighted.
 */
package com.selravia.outman.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selravia.business_manager.databinding.AbstractIconTextBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.AppUtilsKt;
import com.selravia.business_manager.utils.BRANCH;
import com.selravia.business_manager.utils.DensityUtils;

/**
 * 底部导航栏的单个TabItem
 */
public class BottomBarTab extends FrameLayout {
    /**
     * Created in initView. setSelected reads its icon and titleText.
     */
    private  AbstractIconTextBinding binding;

    private Context context;

    // Tab在Parent中的位置
    private int tabPosition = -1;

    public BottomBarTab(Context context, int drawableId) {
        this(context, null, drawableId);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int drawable) {
        this(context, attrs, 0, drawable);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int drawable) {
        super(context, attrs, defStyleAttr);
        initView(context, drawable);
    }

    /**
     * 初始化参数
     */
    @SuppressLint("NonConstantResourceId")
    private void initView(Context context, int drawable) {
        this.context = context;
        // Reads the theme's borderless selectable background so the tab shows touch feedback. The
        // TypedArray is recycled as soon as the drawable has been taken from it.
        TypedArray a = context.obtainStyledAttributes(
                new int[]{android.R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(a.getDrawable(0));
        a.recycle();

        // Inflated with no parent and attachToRoot false. The root is attached at the end with
        // childParams, not with the layout's own root params.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_tab_item, null, false);

        LayoutParams childParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 5 dp converted to pixels. The child gets this as its left margin and half of it as its
        // right margin, using integer division, so 7 px gives a right margin of 3.
        int padding = DensityUtils.dpToPx(5f);
        childParams.setMargins(padding, 0, padding / 2, 0);
        childParams.gravity = Gravity.CENTER;


        binding.icon.setImageResource(drawable);
        // Icon tint and title colour start in the unselected colour, which matches what
        // setSelected(false) applies.
        binding.icon.setColorFilter(
                ContextCompat.getColor(context, R.color.tab_unselect));
        binding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color
                .tab_unselect));
        // The title is chosen by the icon resource id. An id that matches none of the four cases
        // leaves the title as the layout defines it.
        switch (drawable){
            case R.mipmap.shouye:
                binding.titleText.setText(R.string.main_page);
                break;
                case R.mipmap.qiye:
                binding.titleText.setText(R.string.information);
                break;
                case R.mipmap.gongzuotai:
                binding.titleText.setText(R.string.work_station);
                break;
                case R.mipmap.wode:
                binding.titleText.setText(R.string.Mine);
                break;
        }

        addView(binding.getRoot(), childParams);
    }


    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * 此Tab被选中或取消选中的显示样式
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A selected tab uses the SHIAN colour when that branch is current and the blue colour on
        // any other branch. The icon tint and text colour always change together.
        if (selected) {
            if (AppUtilsKt.isCurrentBranch(BRANCH.SHIAN)) {
                binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.shian_tab_select));
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.shian_tab_select));
            }else{
                binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.blue_tab_select));
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.blue_tab_select));
            }
        } else {
            binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        }
    }

    public void setTabPosition(int position) {
        this.tabPosition = position;
        // Only position 0 triggers selection. Other positions never call setSelected(false), so a
        // tab that is already selected stays selected.
        if (tabPosition == 0) {
            setSelected(true);
        }
    }
}
