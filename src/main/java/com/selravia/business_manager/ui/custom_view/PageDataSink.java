/*
 * Receives pages from the load-more views: first pages replace rows, later ones append.
 */
package com.selravia.business_manager.ui.custom_view;

import java.util.List;

public interface PageDataSink<T> {


    void replaceItems(List<T> pgData, boolean hasMore);

    void appendItems(List<T> pgData, boolean hasMore);
}
