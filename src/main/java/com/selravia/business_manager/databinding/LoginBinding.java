/*
 * Abstract data-binding holder for the login screen: it keeps nineteen views as public final
 * fields, among them three EditText inputs, their RelativeLayout rows, send and reset texts, title
 * texts, a back image and a WaveView, plus one Integer variable, the login type. LoginBindingImpl
 * supplies the views to the constructor by index and implements setLoginType.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.view.WaveView;

public abstract class LoginBinding extends ViewDataBinding {
  public final Button btLogin;

  public final EditText etIvCode;

  public final EditText etAccount;

  public final EditText etVerifyCode;

  public final ImageView ivBack;

  public final TextView tvSend;

  public final ImageView ivClearAccount;

  public final ImageView ivVerifyCode;

  public final RelativeLayout rlAccount;

  public final RelativeLayout rlCode;

  public final RelativeLayout rlIvCode;

  public final RelativeLayout rlPhoneNumber;

  public final RelativeLayout rlVerifyCode;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final RelativeLayout rlIvCodeContainer;

  public final TextView tvReset;

  public final TextView tvResetBy;

  public final WaveView waveView;

  /**
   * Boxed, so it may be null; LoginBindingImpl unboxes null as 0.
   */
  protected Integer mLoginType;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btLogin,
      EditText etIvCode, EditText etAccount, EditText etVerifyCode, ImageView ivBack,
      TextView tvSend, ImageView ivClearAccount, ImageView ivVerifyCode, RelativeLayout rlAccount,
      RelativeLayout rlCode, RelativeLayout rlIvCode, RelativeLayout rlPhoneNumber,
      RelativeLayout rlVerifyCode, TextView tvTitle, TextView tvSubtitle,
      RelativeLayout rlIvCodeContainer, TextView tvReset, TextView tvResetBy, WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.etIvCode = etIvCode;
    this.etAccount = etAccount;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.tvSend = tvSend;
    this.ivClearAccount = ivClearAccount;
    this.ivVerifyCode = ivVerifyCode;
    this.rlAccount = rlAccount;
    this.rlCode = rlCode;
    this.rlIvCode = rlIvCode;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlVerifyCode = rlVerifyCode;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.rlIvCodeContainer = rlIvCodeContainer;
    this.tvReset = tvReset;
    this.tvResetBy = tvResetBy;
    this.waveView = waveView;
  }

  public Integer getLoginType() {
    return mLoginType;
  }

  /**
   * LoginBindingImpl stores the value in mLoginType, which getLoginType returns, then flags it
   * dirty and requests a rebind so the hints, texts, icon and input type follow the new type.
   */
  public abstract void setLoginType(Integer loginType);
}
