// Stand-in for OkGo's CacheMode (see com.lzy.okgo.OkGo). The stand-in keeps no cache: every request
// goes to the network and onCacheSuccess is never called.
package com.lzy.okgo.cache;

public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
