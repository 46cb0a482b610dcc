package com.selravia.business_manager.ui.custom_view;

/**
 * Request type that LoadMoreLinearRecycleView requires to be non-null before loading.
 */
public abstract class LoadMoreRequest {
}
