// Stand-in for GSYVideoPlayer's ProxyCacheManager (com.shuyu.gsyvideoplayer.cache): a small replacement written from the app's callers; makes the local caching proxies videos play through.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyCacheManager {

    private static ProxyCacheManager sInstance;
    private HttpProxyCacheServer proxy;

    public static synchronized ProxyCacheManager instance() {
        if (sInstance == null) {
            sInstance = new ProxyCacheManager();
        }
        return sInstance;
    }

    /** The shared proxy, made on first use. */
    public static HttpProxyCacheServer getProxy(Context context) {
        ProxyCacheManager manager = instance();
        synchronized (manager) {
            if (manager.proxy == null) {
                manager.proxy = manager.newProxy(context);
            }
            return manager.proxy;
        }
    }

    public HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer(context.getApplicationContext());
    }
}
