package com.google.firebase.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** The Remote Config stand-in fetches the parameters published in its source, and fails without one. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseRemoteConfigTest {
    @After
    public void clearSource() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY);
    }

    @Test
    public void fetchAndActivateReadsTheSourceFile() throws Exception {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        await(remoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()));

        Task<Boolean> unset = await(remoteConfig.fetchAndActivate());
        assertFalse(unset.isSuccessful());
        assertEquals("", remoteConfig.getString("updatenow"));

        File source = File.createTempFile("remote-config", ".json");
        source.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write("{\"updatenow\": \"yes\", \"ginter_max_inter_ads_show\": 3}".getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.getPath());

        assertTrue(await(remoteConfig.fetchAndActivate()).getResult());
        assertEquals("yes", remoteConfig.getString("updatenow"));
        assertEquals("3", remoteConfig.getString("ginter_max_inter_ads_show"));
        assertEquals("", remoteConfig.getString("playstore_link"));
        // The same parameters again change nothing.
        assertFalse(await(remoteConfig.fetchAndActivate()).getResult());
    }

    // Tasks.await refuses the main thread, which the test runs on.
    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
        return task;
    }
}
