/*
 * No-op c_2: a returns null for every url, and b and release do nothing.
 */
package com.danikula.videocache.t;

import com.danikula.videocache.p;

/**
 * {@link c_2} that does nothing.
 *
 */
public class b_2 implements c_2 {

    @Override
    public p a(String url) {
        return null;
    }

    @Override
    public void b(String url, p sourceInfo) {
    }

    @Override
    public void release() {
    }

}
