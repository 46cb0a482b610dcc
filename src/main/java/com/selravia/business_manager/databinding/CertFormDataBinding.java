/*
 * Holds the RecyclerView handle and the CertFormData model for a bound layout. The view arrives
 * through the protected constructor, and getItem returns the model field, which is null until it
 * is assigned.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.models.CertFormData;

@SuppressWarnings("unchecked")
public abstract class CertFormDataBinding extends ViewDataBinding {

    public final RecyclerView rlcIv;
    protected CertFormData certFormData;

    protected CertFormDataBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView rlcIv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rlcIv = rlcIv;
    }
    public CertFormData getItem() {
        return certFormData;
    }
}
