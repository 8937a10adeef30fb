/*
 * Plays one of two roles, depending on the constructor. The no-argument form keeps a map from key
 * to TrackedReference, registers each reference with a reference queue, and submits a
 * ReferenceCleanupTask for this tracker to a single-thread worker. removeEntry drops a key and
 * hands any cacheable resource back to the listener held in messaging. The two-argument form works
 * out whether Firebase Messaging auto-init is on: ensureInitialized reads the flag once, and
 * isAutoInitEnabled falls back to the app's data-collection default. Fields change meaning between
 * the roles; for instance referenceQueue holds the Boolean flag in the second.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReferenceTracker {
    public Object entries;
    public boolean initialized;
    public Object messaging;
    public Object referenceQueue;
    public final Object worker;

    public ReferenceTracker() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
        this.entries = new HashMap();
        this.referenceQueue = new ReferenceQueue();
        this.initialized = false;
        this.worker = newSingleThreadExecutor;
        // The task is submitted during construction, after the map and queue it may touch already
        // exist.
        newSingleThreadExecutor.execute(new ReferenceCleanupTask(this, 0));
    }

    public ReferenceTracker(FirebaseMessaging firebaseMessaging, EventSubscriber subscriber) {
        this.messaging = firebaseMessaging;
        this.worker = subscriber;
    }

    /**
     * A key replaced here detaches its old reference: nulling its resource makes removeEntry
     * return early for it, and clear() keeps it from being enqueued later.
     */
    public synchronized void putEntry(EntryKey TokenByScope, TrackedResource resource) {
        TrackedReference reference = new TrackedReference(TokenByScope, resource, (ReferenceQueue) this.referenceQueue, this.initialized);
        TrackedReference previous = (TrackedReference) ((HashMap) this.entries).put(TokenByScope, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    public void removeEntry(TrackedReference reference) {
        CachedResource cachedResource;
        synchronized (this) {
            ((HashMap) this.entries).remove(reference.key);
            // A reference that is not cacheable, or whose resource putEntry already nulled, only
            // loses its map entry.
            if (!reference.cacheable || (cachedResource = reference.resource) == null) {
                return;
            }
        }
        // The released resource is reported outside the lock.
        TrackedResource trackedResource = new TrackedResource(cachedResource, true, false, reference.key, (ResourceListener) this.messaging);
        ResourceEngine engine = (ResourceEngine) ((ResourceListener) this.messaging);
        EntryKey token = reference.key;
        engine.onResourceReleased(token, trackedResource);
    }

    /**
     * Runs its body once; the initialized flag makes every later call return at once.
     */
    public synchronized void ensureInitialized() {
        if (this.initialized) {
            return;
        }
        this.referenceQueue = readAutoInitFlag();
        // Only when neither preferences nor manifest sets the flag is a change handler subscribed
        // on the dispatcher's default executor; the handler is kept in entries.
        if (((Boolean) this.referenceQueue) == null) {
            AutoInitChangeHandler handler = new AutoInitChangeHandler(1);
            this.entries = handler;
            ((EventDispatcher) ((EventSubscriber) this.worker)).subscribe(((EventDispatcher) ((EventSubscriber) this.worker)).defaultExecutor, handler);
        }
        this.initialized = true;
    }

    public synchronized boolean isAutoInitEnabled() {
        ensureInitialized();
        boolean z = false;
        Boolean bool = (Boolean) this.referenceQueue;
        if (bool != null) {
            z = bool.booleanValue();
        } else if (((FirebaseMessaging) this.messaging).OooO00o.isDataCollectionDefaultEnabled()) {
            z = true;
        }
        return z;
    }

    /**
     * Preferences take precedence over manifest metadata. Null means neither source sets the flag,
     * and is also returned when there is no package manager or the package lookup fails.
     */
    public Boolean readAutoInitFlag() {
        BaseBundle bundle;
        AppInstance app = ((FirebaseMessaging) this.messaging).OooO00o;
        app.checkNotDeleted();
        Context context = app.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // The flag 128 asks for the manifest metadata bundle, which is read next.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo == null || (bundle = applicationInfo.metaData) == null || !bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                return null;
            }
            return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }
}
