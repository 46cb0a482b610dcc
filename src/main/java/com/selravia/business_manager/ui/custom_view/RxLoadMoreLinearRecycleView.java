/*
 * Pages rows into a linear RecyclerView by calling, through reflection, an API method that takes a
 * SelraviaPageInfo and returns an RxJava Observable. setRequest finds the method by name and
 * starts a refresh. refresh() and the pull gesture load page 1, and scrolling until the last data
 * row is fully visible loads the next page. Each load runs on the io scheduler and is observed on
 * the main thread, and only the newest request, tracked by requestSerial, may change the page
 * number, the loading flag or the adapter. Rows go to an adapter that implements PageDataSink, and
 * an optional PageLoadListener hears about refreshes, empty results and added pages.
 */
package com.selravia.business_manager.ui.custom_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.business_manager.models.SelraviaPageInfo;
import com.selravia.business_manager.rx.ErrorObserver;
import com.selravia.business_manager.utils.ErrorReporter;
import com.selravia.business_manager.utils.ExtensionsKt;
import com.selravia.business_manager.utils.LogUtils;
import com.selravia.outman.net.RetrofitClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class RxLoadMoreLinearRecycleView extends RecyclerView implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = RxLoadMoreLinearRecycleView.class.getSimpleName();
    private Context context;
    /**
     * Set by setRequest; while it is null every load is skipped.
     */
    private Method requestMethod;

    /**
     * Shared request argument: each load writes the page number and size into this same object,
     * which is the one the caller passed to setRequest.
     */
    private SelraviaPageInfo pageInfo;
    private SwipeRefreshLayout refreshLayout;

    private PageLoadListener listener;
    /**
     * Optional; when it is null, the Observable's value must itself be a List.
     */
    private ResponseConverter converter;

    private LinearLayoutManager layoutManager;
    private io.reactivex.disposables.CompositeDisposable disposables;

    private boolean needLoadMore = true;

    /**
     * Turns one value from the request's Observable into that page's rows; it must not return
     * null, because handleResult reads the size first.
     */
    public interface ResponseConverter<F, T> {
        public List<T> convert(F callback);
    }

    public interface PageLoadListener {

        void onRefreshed(List pgData);

        void onLoadedMore(List pgData);

        void onEmpty();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!needLoadMore) return;
            // Only a BaseListAdapter is checked, and against its data count rather than
            // getItemCount, so the bottom is the last data row as that adapter counts it.
            if (!(recyclerView.getAdapter() instanceof BaseListAdapter)) {
                return;
            }
            BaseListAdapter baseListAdapter = (BaseListAdapter) recyclerView.getAdapter();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastPosition == baseListAdapter.getDataCount() - 1) {
                //滑动到底部了
                LogUtils.log(TAG, "onScrolled: bottom");
                loadPage(true);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //滑动的时候隐藏键盘
            if (newState == SCROLL_STATE_DRAGGING) {
                Context context = recyclerView.getContext();
                if (context instanceof Activity) {
                    ExtensionsKt.hideKeyboard((Activity) context);
                }
            }
        }
    };

    /**
     * Pages are numbered from 1 here, not from 0.
     */
    private final int firstPage = 1;

    private int offSet = firstPage, pageSize = 30;


    private boolean loading = false;

    /**
     * Counts the requests started. A response whose number is no longer the latest is dropped,
     * because setRequest clears loading and can let a new request start while an older one is
     * still pending.
     */
    private int requestSerial = 0;

    private boolean hasMore = true;

    public RxLoadMoreLinearRecycleView(Context context) {
        this(context, null);
    }

    public RxLoadMoreLinearRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxLoadMoreLinearRecycleView(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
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


    /**
     * Used on error: clears the pull spinner and loading so that the next load can start.
     */
    private void finishLoading() {
        stopRefreshing();
        loading = false;
    }

    private void handleResult(List data) {
        loading = false;
        stopRefreshing();
        // With pageSize 30, a page of 30 rows keeps next-page loading on; 12 or 0 rows stop it
        // until a refresh.
        hasMore = data.size() == pageSize;
        final RecyclerView.Adapter adapter = getAdapter();
        // The listener is told only when the adapter is a PageDataSink; otherwise the rows are
        // dropped and only the flags change.
        if (adapter instanceof PageDataSink) {
            PageDataSink sink = (PageDataSink) adapter;
            // The first page replaces the rows and reports onEmpty or onRefreshed; later pages
            // append and report onLoadedMore only when they brought rows.
            if (offSet == firstPage) {
                //刷新
                if (data.size() == 0) {
                    if (this.listener != null) {
                        this.listener.onEmpty();
                    }
                } else {
                    if (this.listener != null) {
                        this.listener.onRefreshed(data);
                    }
                }
                sink.replaceItems(data, hasMore);
            } else {
                if (data.size() > 0) {
                    if (this.listener != null) {
                        this.listener.onLoadedMore(data);
                    }
                }
                sink.appendItems(data, hasMore);
            }
            adapter.notifyDataSetChanged();
        }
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

    public <T> void requestPage(boolean isLoadmore) {
        if (loading || requestMethod == null) {
            return;
        }
        // Example: at page 3, a next-page load asks for page 4 and a failure puts back 3; a
        // refresh from page 4 asks for page 1 and a failure keeps 4.
        final int offSetBeforeLoad = offSet;
        if (isLoadmore) {
            if (!hasMore) {
                return;
            }
            // The page number advances before the request is sent and is stepped back if the
            // request fails; a failed refresh keeps the page number of the rows still shown.
            offSet = offSet + 1;
        } else {
            offSet = firstPage;
        }
        pageInfo.setPageNumber(offSet);
        pageInfo.setPageSize(pageSize);

        try {
            loading = true;
            // Each subscription captures its own serial number, so both handlers can tell whether
            // a newer request has started.
            final int currentSerial = ++requestSerial;
            Object[] argArray = {pageInfo};
            // The method is called on the object from RetrofitClient.getApi() with pageInfo as its
            // one argument, and its result is cast to an Observable; the view's context must be a
            // BaseActivity, or the cast for ErrorObserver throws ClassCastException.
            Object invoke = requestMethod.invoke(RetrofitClient.getApi(), argArray);
            ((io.reactivex.Observable<T>) invoke)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ErrorObserver<T>((BaseActivity) context, true) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            e.printStackTrace();
                            LogUtils.log(TAG, "onError: " + e.getMessage());
                            // A superseded request still goes through ErrorObserver's own error
                            // handling, but leaves the page number and flags alone.
                            if (currentSerial != requestSerial) return;
                            offSet = offSetBeforeLoad;
                            finishLoading();
                        }

                        @Override
                        public void onNext(T data) {
                            super.onNext(data);
                            if (currentSerial != requestSerial) return;
                            if (converter != null) {
                                handleResult(converter.convert(data));
                            } else {
                                handleResult((List) data);
                            }

                        }

                    });
        } catch (IllegalAccessException e) {
            // If the reflective call fails, the problem is reported and printed, and nothing is
            // subscribed.
            ErrorReporter.INSTANCE.report(e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            ErrorReporter.INSTANCE.report(e.getMessage());
            e.printStackTrace();
        }
    }

    public void loadPage(boolean isLoadmore) {
        requestPage(isLoadmore);
    }


    public void refresh() {
        loadPage(false);
    }


    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        this.layoutManager = (LinearLayoutManager) layout;
    }

    public void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    /**
     * Sets the page number directly; only firstPage (1) makes a response replace the rows.
     */
    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }


    public void setPullToRefreshView(final SwipeRefreshLayout mPullToRefreshLayout) {
        if (mPullToRefreshLayout != null) {
            this.refreshLayout = mPullToRefreshLayout;
            this.refreshLayout.setOnRefreshListener(this);
        }
    }


    public void setRequest(io.reactivex.disposables.CompositeDisposable disposables, String method, SelraviaPageInfo pageInfo, ResponseConverter converter) {
        try {
            // Finds a method declared on the API object's runtime class with this name and a
            // single parameter of exactly pageInfo's class. If there is none, the stack trace is
            // printed and requestMethod keeps its earlier value.
            requestMethod = RetrofitClient.getApi().getClass().getDeclaredMethod(method, pageInfo.getClass());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        this.pageInfo = pageInfo;
        this.converter = converter;
        // Clears the flags so that the refresh below starts even while an old request is pending;
        // requestSerial then drops the old request's answer.
        hasMore = true;
        loading = false;
        this.disposables = disposables;
        refresh();
    }
}
