/*
 * Abstract data-binding holder for a problem list card: the constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores fifteen views as public
 * final fields, namely one EditText, an AppCompatImageButton, four LinearLayout containers, a
 * RecyclerView grid, five TextViews, two divider Views and the RelativeLayout card. getItem
 * returns the bound ProblemListItem, null until a subclass assigns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.ProblemListItem;

public abstract class ProblemListItemBinding extends ViewDataBinding {
  public final EditText etProblemInput;

  public final AppCompatImageButton ivExp;

  public final LinearLayout llProblemContainer1;

  public final LinearLayout llIssue;

  public final LinearLayout llSubIssue;

  public final LinearLayout llProblemContainer4;

  public final RecyclerView rvGrid;

  public final TextView tvProblemText1;

  public final TextView tvProblemText2;

  public final TextView tvProblemText3;

  public final TextView tvName;

  public final TextView tvProblemText5;

  public final View viewProblemDivider1;

  public final View viewProblemDivider2;

  public final RelativeLayout rlCard;

  /**
   * Bound row model; protected, so only binding subclasses assign it.
   */
  protected ProblemListItem mProblemListItem;

  protected ProblemListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etProblemInput, AppCompatImageButton ivExp,
      LinearLayout llProblemContainer1, LinearLayout llIssue,
      LinearLayout llSubIssue, LinearLayout llProblemContainer4,
      RecyclerView rvGrid, TextView tvProblemText1, TextView tvProblemText2,
      TextView tvProblemText3, TextView tvName, TextView tvProblemText5,
      View viewProblemDivider1, View viewProblemDivider2, RelativeLayout rlCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProblemInput = etProblemInput;
    this.ivExp = ivExp;
    this.llProblemContainer1 = llProblemContainer1;
    this.llIssue = llIssue;
    this.llSubIssue = llSubIssue;
    this.llProblemContainer4 = llProblemContainer4;
    this.rvGrid = rvGrid;
    this.tvProblemText1 = tvProblemText1;
    this.tvProblemText2 = tvProblemText2;
    this.tvProblemText3 = tvProblemText3;
    this.tvName = tvName;
    this.tvProblemText5 = tvProblemText5;
    this.viewProblemDivider1 = viewProblemDivider1;
    this.viewProblemDivider2 = viewProblemDivider2;
    this.rlCard = rlCard;
  }

  /**
   * Returns the current model reference itself, so callers see any later changes made to that
   * object.
   */
  public ProblemListItem getItem() {
    return mProblemListItem;
  }
}
