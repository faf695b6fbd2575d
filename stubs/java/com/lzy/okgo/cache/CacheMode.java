/* Stand-in for OkGo 3.x's CacheMode (OkGo is served by no registry); the cache is in memory, keyed by cacheKey. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only, like NO_CACHE (no HTTP cache headers are honoured). */
    DEFAULT,
    /** Network only; nothing is read from or written to the cache. */
    NO_CACHE,
    /** Network first; on a transport failure the cached body is handed to onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE,
    /** The cached body if there is one (onCacheSuccess, no request), else the network. */
    IF_NONE_CACHE_REQUEST,
    /** The cached body first (onCacheSuccess), then the network answer. */
    FIRST_CACHE_THEN_REQUEST
}
