/*
 * Declares fields only, with no methods: a static lock object and set shared by all instances,
 * plus per-instance maps, context, handler, cache, executor and loader.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.DiskCache;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
    static final Object lock = new Object();
    /**
     * The raw type leaves entries unchecked, and being static, one set serves every instance.
     */
    static HashSet uris = new HashSet<>();

    Map bitmapsByUri;
    Context context;
    Handler handler;

    DiskCache diskCache;
    ExecutorService executor;
    ImageLoader loader;
    Map pendingUris;
    Map receivers;

}
