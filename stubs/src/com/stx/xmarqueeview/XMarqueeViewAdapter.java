// Stand-in for XMarqueeView's XMarqueeViewAdapter (com.stx.xmarqueeview): a small replacement written from the app's callers.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataChanged();
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Makes one item view; it is bound later by onBindView. */
    public abstract View onCreateView(XMarqueeView parent);

    /** Binds item position into view; parent is the page the view sits in. */
    public abstract void onBindView(View parent, View view, int position);

    void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        mOnDataChangedListener = onDataChangedListener;
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
