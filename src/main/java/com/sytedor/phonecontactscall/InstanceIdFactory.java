/*
 * Builds a MessagingSubscriber each time it is called. The subscriber combines the given Firebase
 * messaging instance, registrar, sender, context and executor with one shared PreferenceStore. The
 * store is looked up under the PreferenceStore class lock. It is built from the
 * "com.google.android.gms.appid" shared preferences, with its queue created over those same
 * preferences and executor.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdFactory implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final Logger2 registrar;
    public final ActivityBlockBinding sender;

    public InstanceIdFactory(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, Logger2 registrar, ActivityBlockBinding sender) {
        super();
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.registrar = registrar;
        this.sender = sender;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        Logger2 registrar = this.registrar;
        ActivityBlockBinding sender = this.sender;
        PreferenceStore store;
        // The store is shared through a weak reference and rebuilt once it has been collected.
        synchronized (PreferenceStore.class) {
            Reference reference = PreferenceStore.instanceRef;
            if (reference != null) {
                store = (PreferenceStore) reference.get();
            } else {
                store = null;
            }
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new PreferenceStore(sharedPreferences, executor);
                // The queue is assigned while holding the store's own monitor, so code that reads
                // it under that monitor sees the assignment.
                synchronized (store) {
                    store.queue = PreferenceQueue.create(sharedPreferences, executor);
                }
                // Only a weak reference is kept, so the store survives only while something else
                // holds it strongly.
                PreferenceStore.instanceRef = new WeakReference<>(store);
            }
        }
        // The subscriber is new on every call, while the store is reused for as long as it stays
        // reachable.
        return new MessagingSubscriber(messaging, registrar, store, sender, context, executor);
    }
}
