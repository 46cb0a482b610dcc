// Stand-in for StickyHeaders' AdapterDataProvider (com.yuyang.stickyheaders): a small replacement written from the app's callers; the adapter hands its rows to the sticky-header layout manager through it.
package com.yuyang.stickyheaders;

import java.util.List;

public interface AdapterDataProvider {
    List<?> getAdapterData();
}
