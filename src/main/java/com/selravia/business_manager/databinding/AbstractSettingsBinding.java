/*
 * Base for a settings-screen binding with no bound variable. It holds a toolbar, five
 * KeyValueLayout rows (cache, jpush, langue, password, update), a log-out button and a
 * user-agreement text view.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.ui.custom_view.KeyValueLayout;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    public final KeyValueLayout cacheLayout;
    public final KeyValueLayout jpushLayout;
    public final KeyValueLayout langueLayout;
    public final KeyValueLayout passwordLayout;
    public final KeyValueLayout updateLayout;
    public final Button loginOutButton;
    public final SelraviaToolBar toolBar;
    public final TextView userAgreementText;

    /**
     * The five KeyValueLayout parameters share one type, so their order matters. SettingsBinding
     * passes the views mapped to kvl_cache, kvl_jpush, kvl_langue, kvl_password and kvl_update in
     * exactly this sequence.
     */
    protected AbstractSettingsBinding(Object bindingComponent, View root, int localFieldCount, KeyValueLayout cacheLayout, KeyValueLayout jpushLayout, KeyValueLayout langueLayout, KeyValueLayout passwordLayout, KeyValueLayout updateLayout, Button loginOutButton, SelraviaToolBar toolBar, TextView userAgreementText) {
        super(bindingComponent, root, localFieldCount);
        this.cacheLayout = cacheLayout;
        this.jpushLayout = jpushLayout;
        this.langueLayout = langueLayout;
        this.passwordLayout = passwordLayout;
        this.updateLayout = updateLayout;
        this.loginOutButton = loginOutButton;
        this.toolBar = toolBar;
        this.userAgreementText = userAgreementText;
    }
}
