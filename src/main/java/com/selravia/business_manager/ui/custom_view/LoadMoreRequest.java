package com.selravia.business_manager.ui.custom_view;

import com.selravia.business_manager.base_classes.ProgressTextResponseHandler;

import java.util.List;

/**
 * Request type that LoadMoreLinearRecycleView requires to be non-null before loading: it sends one
 * page and turns a response body into that page's rows.
 */
public abstract class LoadMoreRequest {
    /** Sends the request for page (0 first) of pageSize rows; the answer goes to handler. */
    public abstract void load(int page, int pageSize, ProgressTextResponseHandler handler);

    /** The rows in one response body; an empty list ends paging. */
    public abstract List<?> parse(String responseString);
}
