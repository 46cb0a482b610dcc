/*
 * Butter Knife binding for DownloadingDialog: the constructor finds the progress bar and cancel
 * button in source and assigns them to the target's fields, throwing if either is missing or of
 * the wrong type. unbind clears those fields again.
 */
package com.selravia.business_manager.ui.custom_view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravia.business_manager.food_safty.R;

public class DownloadingDialog_ViewBinding implements Unbinder {
  private DownloadingDialog target;

  public DownloadingDialog_ViewBinding(DownloadingDialog target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", SelraviaProgressView.class);
    target.mBt = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'mBt'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    DownloadingDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mBt = null;
  }
}
