/*
 * Builds Typeface objects from font entries and stores non-null results in a cache keyed by
 * resource package, path, index, id and style. Resource fonts go to an SDK-specific impl chosen
 * once at class load. SystemFontEntry values carry a family name and a FontQuery: the named family
 * is tried first, then the query goes through ResultReceiver2, which has its own cache, executor
 * and pending-request table. Results reach the caller as the return value and, when a FontCallback
 * is given, through that callback.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
    /**
     * Chosen by SDK level in the static block: one version for 29 and up, one for 28, and the base
     * version for older releases.
     */
    public static BackPressHelper impl;
    public static final BoundedCache typefaceCache;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceLoaderApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceLoaderApi28();
        } else {
            impl = new TypefaceLoaderBase();
        }
        // Created with a size of 16 and filled only by loadTypeface.
        typefaceCache = new BoundedCache(16);
    }

    /**
     * Returns the typeface, or null when a request is queued without a cached result, a blocking
     * fetch times out or is interrupted, or loading fails. With useRequestStrategy, the entry's
     * mode and timeout decide whether to block; without it, the call blocks only when fontCallback
     * is null and then waits with no time limit.
     */
    public static Typeface loadTypeface(Context context, FontEntry fontEntry, Resources resources, int resourceId, String path, int index, int style, FontCallback fontCallback, boolean useRequestStrategy) {
        boolean isSystemFont = fontEntry instanceof SystemFontEntry;
        Typeface typeface = null;
        load:
        {
            if (isSystemFont) {
                SystemFontEntry systemFontEntry = (SystemFontEntry) fontEntry;
                String str = systemFontEntry.proto;
                Typeface systemTypeface;
                // Typeface.create falls back to the default face for unknown family names, so a
                // result equal to the default counts as not found.
                if (str != null && !str.isEmpty()) {
                    systemTypeface = Typeface.create(str, 0);
                    Typeface defaultFromTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    if (systemTypeface == null || systemTypeface.equals(defaultFromTypeface)) {
                        systemTypeface = null;
                    }
                } else {
                    systemTypeface = null;
                }
                // A found family returns at once, skipping both the request path and the
                // typefaceCache write at the end.
                if (systemTypeface != null) {
                    if (fontCallback != null) {
                        fontCallback.callbackSuccessAsync(systemTypeface, null);
                    }
                    return systemTypeface;
                }
                // Example: useRequestStrategy true with mode 0 blocks; useRequestStrategy false
                // with a null fontCallback also blocks, with timeout -1.
                boolean blocking = useRequestStrategy ? systemFontEntry.mode == 0 : fontCallback == null;
                int timeout;
                if (useRequestStrategy) {
                    timeout = systemFontEntry.timeout;
                } else {
                    timeout = -1;
                }
                Handler handler = FontCallback.getHandler(null);
                CallbackRelay relay = new CallbackRelay(4);
                relay.target = fontCallback;
                FontQuery request = systemFontEntry.request;
                // The dispatcher holds the relay that wraps fontCallback, plus the handler on
                // which failures are posted.
                ReplyDispatcher dispatcher = new ReplyDispatcher(3, relay, handler);
                Typeface cached;
                if (blocking) {
                    BoundedCache cache = ResultReceiver2.typefaceCache;
                    // The key is the request identifier plus the style: an identifier "x" with
                    // style 1 gives "x-1". Both branches use the same key, so blocking and queued
                    // requests share ResultReceiver2's cache entry.
                    String familyName = (String) request.identifier + "-" + style;
                    cached = (Typeface) ResultReceiver2.typefaceCache.get(familyName);
                    if (cached == null) {
                        // A timeout of -1 means no limit, so the font is created on the calling
                        // thread.
                        if (timeout == -1) {
                            TypefaceResult result = ResultReceiver2.createFont(familyName, context, request, style);
                            dispatcher.onResult(result);
                            typeface = result.typeface;
                        } else {
                            FontFetchTask fontFetchTask = new FontFetchTask(familyName, context, request, style, 0);
                            try {
                                // Otherwise the fetch runs on ResultReceiver2's executor, and this
                                // thread waits up to timeout milliseconds.
                                Future future = ResultReceiver2.executor.submit(fontFetchTask);
                                long timeoutMillis = timeout;
                                Object value;
                                try {
                                    value = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
                                } catch (ExecutionException e) {
                                    // A failure inside the task escapes this method as a
                                    // RuntimeException instead of reaching the callback.
                                    throw new RuntimeException(e);
                                } catch (InterruptedException e) {
                                    throw e;
                                } catch (TimeoutException e) {
                                    // A timeout becomes an InterruptedException so it shares the
                                    // failure path with a real interrupt.
                                    throw new InterruptedException("timeout");
                                }
                                TypefaceResult result = (TypefaceResult) value;
                                dispatcher.onResult(result);
                                typeface = result.typeface;
                            } catch (InterruptedException e) {
                                // On timeout or interrupt, failure code -3 is posted to the relay
                                // on the dispatcher's handler, and the method returns null.
                                ActionRunnable actionRunnable = new ActionRunnable(-3, 0, (CallbackRelay) dispatcher.receiver);
                                ((Handler) dispatcher.handler).post(actionRunnable);
                            }
                        }
                    } else {
                        // A cache hit still posts a ReplyTask, so the callback fires through the
                        // handler while the cached face is returned directly.
                        handler.post(new ReplyTask(4, relay, cached));
                        typeface = cached;
                    }
                } else {
                    BoundedCache cache = ResultReceiver2.typefaceCache;
                    String familyName = (String) request.identifier + "-" + style;
                    cached = (Typeface) ResultReceiver2.typefaceCache.get(familyName);
                    if (cached == null) {
                        PendingReplyCallback pendingCallback = new PendingReplyCallback(dispatcher, 0);
                        Object lock;
                        // Lookup and insertion share one synchronized block, so within this method
                        // only the first caller for a key creates its list and starts a fetch.
                        lock = ResultReceiver2.pendingLock;
                        synchronized (lock) {
                            ReceiverWrapper receiverWrapper = ResultReceiver2.pendingCallbacks;
                            ArrayList arrayList = (ArrayList) receiverWrapper.getOrDefault(familyName, null);
                            if (arrayList != null) {
                                // a fetch for this font is already running; wait for its result
                                arrayList.add(pendingCallback);
                                // Leaving the labelled block skips the fetch, and with typeface
                                // still null the method returns null.
                                break load;
                            }
                            ArrayList list = new ArrayList<>();
                            list.add(pendingCallback);
                            receiverWrapper.put(familyName, list);
                        }
                        FontFetchTask fontFetchTask = new FontFetchTask(familyName, context, request, style, 1);
                        ThreadPoolExecutor executor = ResultReceiver2.executor;
                        // The completion callback gets familyName, the key under which the waiting
                        // callbacks were listed.
                        PendingReplyCallback completion = new PendingReplyCallback(familyName, 1);
                        // new Handler() needs a Looper on the current thread, so a thread without
                        // one delivers the result through the main looper instead.
                        Handler callbackHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        RequestRunnable requestRunnable = new RequestRunnable(5);
                        requestRunnable.task = fontFetchTask;
                        requestRunnable.callback = completion;
                        requestRunnable.handler = callbackHandler;
                        // The fetch runs on the executor, and this call returns null without
                        // waiting.
                        executor.execute(requestRunnable);
                    } else {
                        handler.post(new ReplyTask(4, relay, cached));
                        typeface = cached;
                    }
                }
            } else {
                // Any other entry is cast to FontInfo and built by the SDK-specific impl; the
                // callback then gets either success or failure code -3.
                typeface = impl.createFromResources(context, (FontInfo) fontEntry, resources, style);
                if (fontCallback != null) {
                    if (typeface != null) {
                        fontCallback.callbackSuccessAsync(typeface, null);
                    } else {
                        fontCallback.callbackFailAsync(-3, null);
                    }
                }
            }
        }
        // Null results are not cached, so a later call with the same key tries again.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, resourceId, path, index, style), typeface);
        }
        return typeface;
    }

    /**
     * Example: package "app", path "a.ttf", index 0, id 7 and style 1 give "app-a.ttf-0-7-1", so
     * the id comes after the index.
     */
    public static String createCacheKey(Resources resources, int i, String str, int i2, int i3) {
        return resources.getResourcePackageName(i) + "-" + str + "-" + i2 + "-" + i + "-" + i3;
    }
}
