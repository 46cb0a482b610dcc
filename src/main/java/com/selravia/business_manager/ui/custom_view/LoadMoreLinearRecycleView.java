/*
 * Pages rows from a LoadMoreRequest into a linear RecyclerView. A pull-to-refresh or a call to
 * refresh() asks for page 0, and scrolling until the last item is fully visible asks for the next
 * page. Both paths go through loadData, which moves the page index offSet, sets loading and passes
 * requestCallback to the request. That callback alone clears loading, restores offSet on failure
 * and, on success, parses the body and hands the rows to an adapter that implements PageDataSink.
 * setLayoutManager must run before the first scroll, since the scroll check reads the stored
 * LinearLayoutManager.
 */
package com.selravia.business_manager.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selravia.business_manager.base_classes.ProgressTextResponseHandler;
import com.selravia.business_manager.utils.LogUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreLinearRecycleView extends RecyclerView implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = LoadMoreLinearRecycleView.class.getSimpleName();
    private Context context;
    public LoadMoreRequest request;

    private SwipeRefreshLayout refreshLayout;

    private LoadListener listener;

    private LinearLayoutManager layoutManager;

    /**
     * When false, scrolling to the bottom loads nothing; refresh still works.
     */
    private boolean needLoadMore = true;

    public interface LoadListener {

    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!needLoadMore) return;
            // This fires on every scroll event that ends with the last row fully visible; loadData
            // drops repeats while loading is set, and drops all of them after the last page
            // through hasMore.
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastPosition == recyclerView.getAdapter().getItemCount() - 1) {
                //滑动到底部了
                LogUtils.log(TAG, "onScrolled: bottom");
                loadData(true);

            }
        }
    };

    /**
     * Zero-based index of the last requested page; offSetBeforeLoad keeps its value from before
     * the current request so that a failure can roll it back.
     */
    private int offSet = 0;
    private int offSetBeforeLoad = 0;
    private int pageSize = 15;


    private boolean loading = false;

    /**
     * Set from the size of each successful page, and true again after setRequest.
     */
    private boolean hasMore = true;

    public LoadMoreLinearRecycleView(Context context) {
        this(context, null);
    }

    public LoadMoreLinearRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreLinearRecycleView(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Each callback checks that it is still the current one, so responses to a request that
     * setRequest has replaced change nothing.
     */
    private ProgressTextResponseHandler requestCallback = createRequestCallback();

    private ProgressTextResponseHandler createRequestCallback() {
        return new ProgressTextResponseHandler(null, false) {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            super.onFailure(statusCode, headers, responseString, error);
            if (this != requestCallback) return;
            stopRefreshing();
            loading = false;
            // A failed next page is asked for again on the next scroll to the bottom, and a failed
            // refresh keeps the page index of the rows still shown.
            offSet = offSetBeforeLoad;

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            super.onSuccess(statusCode, headers, responseString);
            if (this != requestCallback) return;
            loading = false;
            stopRefreshing();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            if (request == null) return;
            List<?> page = request.parse(responseString);
            if (page == null) page = new ArrayList<>();
            // A full page means more may follow: with pageSize 15, a page of 15 rows keeps
            // next-page loading on, while 7 rows, or an empty or null result, turns it off until a
            // refresh.
            hasMore = page.size() == pageSize;
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter instanceof PageDataSink) {
                PageDataSink sink = (PageDataSink) adapter;
                // Index 0 means this response answers a refresh, so it replaces the shown rows
                // instead of adding to them.
                if (offSet == 0) {
                    sink.replaceItems(page, hasMore);
                } else {
                    sink.appendItems(page, hasMore);
                }
                adapter.notifyDataSetChanged();
            }
        }


    };
    }

    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        addOnScrollListener(scrollListener);


    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * offset对应的是页数
     */
    public int getOffSet() {
        return offSet;
    }

    public void loadData(boolean isLoadmore) {

        // Skips the load while a request is in flight, when no request is set, or a next page
        // after the last one; a refresh always starts again from page 0.
        if (loading || request == null || (isLoadmore && !hasMore)) {
            return;
        }
        // Example: at offSet 2, a next-page load sends page 3 with offSetBeforeLoad 2, and a
        // failure puts offSet back to 2; a refresh from offSet 3 sends page 0, and a failure
        // restores 3.
        offSetBeforeLoad = offSet;
        if (isLoadmore) {
            //下拉加载
            offSet++;
        } else {

            //刷新重新加载
            offSet = 0;
        }
        loading = true;
        request.load(offSet, pageSize, requestCallback);
    }


    public void refresh() {
        loadData(false);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Any manager other than a LinearLayoutManager throws ClassCastException here.
        this.layoutManager = (LinearLayoutManager) layout;
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    /**
     * Sets the page index directly; the next scroll-triggered load asks for the page after it, and
     * only index 0 makes a response replace the rows.
     */
    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }


    /**
     * A null layout is ignored; otherwise its pull gesture calls onRefresh on this view, which
     * reloads page 0.
     */
    public void setPullToRefreshView(final SwipeRefreshLayout mPullToRefreshLayout) {
        if (mPullToRefreshLayout != null) {
            this.refreshLayout = mPullToRefreshLayout;
            this.refreshLayout.setOnRefreshListener(this);
        }
    }


    public void setRequest(LoadMoreRequest request) {
        this.request = request;
        // A new callback object makes responses still due to the old one ignored, and loading is
        // cleared so the refresh below starts at once even while an old request has not answered.
        requestCallback = createRequestCallback();
        hasMore=true;

        loading=false;
        refresh();
    }
}
