// Stand-in for OkGo (com.lzy.okgo): the cache modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the network; nothing is read from or written to the cache. */
    NO_CACHE,
    /** Deliver a fresh cached body first (onCacheSuccess), then ask the network (onSuccess). */
    FIRST_CACHE_THEN_REQUEST
}
