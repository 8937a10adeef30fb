// Stand-in for Firebase Remote Config (not served here; the real one fetches from its maker's
// servers). It fetches from a local source instead: the system property "remoteconfig.source"
// names a file path or a URL (file:, http:, https:) of a JSON object {"key": "value", ...}. With
// no source set, or one that cannot be read, the fetch task fails and the caller's defaults stand.
// Not the SDK.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "remoteconfig.source";
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final int TIMEOUT_MILLIS = 60_000;
    private static FirebaseRemoteConfig instance;

    // One worker keeps settings, fetches and activations in the order they were asked for.
    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    private long fetchedAtMillis;
    private volatile Map<String, String> active;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    // Reads the source again unless the last fetch is younger than the minimum fetch interval;
    // the result is true when it changed the active values.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            long now = System.currentTimeMillis();
            if (fetched == null || now - fetchedAtMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000L) {
                fetched = readSource();
                fetchedAtMillis = now;
            }
            if (active != null && active.equals(fetched)) {
                return false;
            }
            active = fetched;
            return true;
        });
    }

    public String getString(String key) {
        Map<String, String> values = active;
        String value = values != null ? values.get(key) : null;
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    private static Map<String, String> readSource() throws Exception {
        String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null || source.trim().isEmpty()) {
            throw new IOException("No remote config source: set the system property " + SOURCE_PROPERTY);
        }
        source = source.trim();
        InputStream in;
        if (source.startsWith("file:") || source.startsWith("http:") || source.startsWith("https:")) {
            URLConnection connection = new URL(source).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(source);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, String.valueOf(json.get(key)));
        }
        return Collections.unmodifiableMap(values);
    }
}
