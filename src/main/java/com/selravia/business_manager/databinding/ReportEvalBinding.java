/*
 * Base binding for an evaluation item driven by one ReportEvalModel. Its views are a bottom bar,
 * an input for the evaluation text, a rating bar, a grid list, and name and score texts.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.report_form_list.ReportEvalModel;
import com.selravia.outman.view.BottomBar;

public abstract class ReportEvalBinding extends ViewDataBinding {

  public final BottomBar bottomBar;
  public final EditText editText;
  public final RatingBar ratingBar;
  public final RecyclerView rvGrid;
  public final TextView nameText;
  public final TextView scoreText;
  protected ReportEvalModel model;

  protected ReportEvalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, EditText editText, RatingBar ratingBar, RecyclerView rvGrid,
      TextView nameText, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.editText = editText;
    this.ratingBar = ratingBar;
    this.rvGrid = rvGrid;
    this.nameText = nameText;
    this.scoreText = scoreText;
  }

  public ReportEvalModel getItem() {
    return model;
  }

  /**
   * Abstract so the concrete binding can mark the model dirty and schedule a rebind when it
   * changes; getItem just returns the stored model.
   */
  public abstract void setItem(ReportEvalModel model);
}
