/*
 * Binds the login layout to one Integer login type, switching the account field and its labels
 * between a phone form and an e-mail form. The constructor maps the inflated views by index,
 * clears their binding tags and calls invalidateAll; setLoginType, directly or through
 * setVariable, sets a dirty bit and requests a rebind; executeBindings then takes and clears the
 * flags under the object lock and, when the type changed or all was invalidated, recomputes the
 * account icon, hint and input type, the verify-code hint and the send and reset texts.
 */
package com.selravia.business_manager.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.view.WaveView;

public class LoginBindingImpl extends LoginBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 19 of the bindings array are found by view id; slots 0 to 4 (root, account,
     * verify code, send and reset texts) come from binding tags and are the views executeBindings
     * writes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_des, 5);
        sViewsWithIds.put(R.id.title_des2, 6);
        sViewsWithIds.put(R.id.tv_reset, 7);
        sViewsWithIds.put(R.id.waveView3, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.rl_phone_numnber, 10);
        sViewsWithIds.put(R.id.iv_phone_number_del, 11);
        sViewsWithIds.put(R.id.tl_iv_code, 12);
        sViewsWithIds.put(R.id.rl_iv_code, 13);
        sViewsWithIds.put(R.id.et_iv_code, 14);
        sViewsWithIds.put(R.id.iv_verify_code, 15);
        sViewsWithIds.put(R.id.rl_code, 16);
        sViewsWithIds.put(R.id.rl_verify_code, 17);
        sViewsWithIds.put(R.id.bt_login, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
    }
    /**
     * Bit 0x1 marks a new login type and bit 0x2 a full invalidate, so the 0x3 mask below fires on
     * either; it starts at -1 until invalidateAll in the constructor sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 is the bindings array size, one slot for each index 0 to 19 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 because nothing observable is tracked; each cast must match the view at
     * that index or construction fails with ClassCastException.
     */
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (EditText) bindings[14]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[19]
            , (TextView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (WaveView) bindings[8]
            );
        this.etAccount.setTag(null);
        this.etVerifyCode.setTag(null);
        this.tvSend.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResetBy.setTag(null);
        // The root is tagged with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Leaves only the invalidate-all bit, which still passes the 0x3 mask, so every bound view is
     * rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only variable id 17 (the login type) is accepted; other ids return false and change nothing,
     * and a non-Integer value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setLoginType((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit and rebind request, so the pass that follows reads
     * the new value; notifyPropertyChanged(17) informs listeners of that id.
     */
    @Override
    public void setLoginType(Integer LoginType) {
        this.mLoginType = LoginType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setter that runs during this pass raises its bit again
        // and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvSendAndroidResourcesGetStringTvSendResourcesGetStringSendMsgSendEmailTvSend = null;
        java.lang.String tvResetByAndroidResourcesGetStringTvResetByResourcesGetStringResetByEmailResetByPhoneTvResetBy = null;
        boolean loginTypeTYPE_PHONE = false;
        java.lang.Integer loginType = mLoginType;
        java.lang.String etAccountAndroidResourcesGetStringEtAccountResourcesGetStringInputPhoneNumberInputEmailAddrEtAccountHint = null;
        Drawable loginTypesTYPE_PHONEEtAccountAndroidContentContextGetDrawableEtAccountContextGetDrawableIconPhoneInputIconEmailOptional = null;
        java.lang.String etVerifyCodeAndroidResourcesGetStringEtVerifyCodeResourcesGetStringPhoneVerCodeEmailVerCodeEtVerifyCodeHint = null;
        int etAccountAndroidViewViewINPUT_TYPE_PHONEINPUT_TYPE_TEXT_VARIATION_EMAIL_ADDRESSEtAccountInputType = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // login type 0 selects the phone form, any other value the e-mail form
            loginTypeTYPE_PHONE = ViewDataBinding.safeUnbox(loginType) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(loginTypeTYPE_PHONE) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            loginTypesTYPE_PHONEEtAccountAndroidContentContextGetDrawableEtAccountContextGetDrawableIconPhoneInputIconEmailOptional = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etAccount.getContext(), ((loginTypeTYPE_PHONE) ? (R.drawable.icon_phone) : (R.drawable.input_icon_email)));
            tvSendAndroidResourcesGetStringTvSendResourcesGetStringSendMsgSendEmailTvSend = this.tvSend.getResources().getString((loginTypeTYPE_PHONE) ? (R.string.send_msg) : (R.string.send_email));
            etAccountAndroidResourcesGetStringEtAccountResourcesGetStringInputPhoneNumberInputEmailAddrEtAccountHint = this.etAccount.getResources().getString((loginTypeTYPE_PHONE) ? (R.string.input_phone_number) : (R.string.input_email_addr));
            // The choice is crossed: reset_by_email for the phone form, reset_by_phone for the
            // e-mail form.
            tvResetByAndroidResourcesGetStringTvResetByResourcesGetStringResetByEmailResetByPhoneTvResetBy = this.tvResetBy.getResources().getString((loginTypeTYPE_PHONE) ? (R.string.reset_by_email) : (R.string.reset_by_phone));
            etVerifyCodeAndroidResourcesGetStringEtVerifyCodeResourcesGetStringPhoneVerCodeEmailVerCodeEtVerifyCodeHint = this.etVerifyCode.getResources().getString((loginTypeTYPE_PHONE) ? (R.string.phone_ver_code) : (R.string.email_ver_code));
            // TYPE_TEXT_VARIATION_EMAIL_ADDRESS only takes effect combined with its class
            // TYPE_CLASS_TEXT, hence the OR.
            etAccountAndroidViewViewINPUT_TYPE_PHONEINPUT_TYPE_TEXT_VARIATION_EMAIL_ADDRESSEtAccountInputType = ((loginTypeTYPE_PHONE) ? (android.text.InputType.TYPE_CLASS_PHONE) : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
        }
        // Views are touched only when the type changed or all was invalidated; otherwise they keep
        // their current state.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.etAccount, loginTypesTYPE_PHONEEtAccountAndroidContentContextGetDrawableEtAccountContextGetDrawableIconPhoneInputIconEmailOptional);
            this.etAccount.setHint(etAccountAndroidResourcesGetStringEtAccountResourcesGetStringInputPhoneNumberInputEmailAddrEtAccountHint);
            this.etVerifyCode.setHint(etVerifyCodeAndroidResourcesGetStringEtVerifyCodeResourcesGetStringPhoneVerCodeEmailVerCodeEtVerifyCodeHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSend, tvSendAndroidResourcesGetStringTvSendResourcesGetStringSendMsgSendEmailTvSend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResetBy, tvResetByAndroidResourcesGetStringTvResetByResourcesGetStringResetByEmailResetByPhoneTvResetBy);
            // The input type is applied only when the build SDK level is at least 3.
            if(ViewDataBinding.getBuildSdkInt() >= 3) {
                this.etAccount.setInputType(etAccountAndroidViewViewINPUT_TYPE_PHONEINPUT_TYPE_TEXT_VARIATION_EMAIL_ADDRESSEtAccountInputType);
            }
        }
    }
}
