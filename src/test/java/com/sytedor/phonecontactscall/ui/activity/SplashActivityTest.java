/*
 * Runs the launcher activity under Robolectric against a local server process and a remote-config
 * source, a JSON file named by a system property. The local server answers the IP-info and
 * more-apps requests and serves as the port for the network check. setUp points the app's static
 * URLs and port at that server, clears the process-wide caches and marks the phone online. It also
 * snapshots the writable static settings, which tearDown writes back. Each test calls remoteConfig
 * before building the activity, then waits for either the next started activity or a dialog.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.IpInfoCache;
import com.sytedor.phonecontactscall.LocalServerProcess;
import com.sytedor.phonecontactscall.NumberListCallback;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.adsData.DialerGglInterAds;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.adsData.NetworkUtils;
import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The launcher screen against the local start-up server and a local remote-config source. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Static fields mapped to the values they held before the test. JUnit makes a new instance per
     * test, so this map only spans one setUp and tearDown pair.
     */
    private final Map<Field, Object> settings = new HashMap<>();
    /**
     * Each remoteConfig call writes its JSON here, and the folder is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private String serverUrl;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // One port serves both the IP-info URL and the connectivity check, so both reach the local
        // server.
        int port = LocalServerProcess.port();
        serverUrl = "http://127.0.0.1:" + port + "/";
        DialerGlobConstants.ipInfoUrl = serverUrl;
        NetworkUtils.checkPort = port;
        // These caches live for the whole process, so without this reset a value cached by an
        // earlier test would leak in; theCountryCodeIsKeptForTheRestOfTheProcess shows the IP info
        // persisting.
        IpInfoCache.cachedIpInfo = null;
        FirebaseRemoteConfigManager.customAppUpdateDialog = null;
        FirebaseRemoteConfigManager.dialerMoreAppDataList.clear();
        // Tests start online; the offline test turns this off itself.
        setOnline(true);
        // Remote config writes its values into these classes' statics, which outlive a test.
        for (Class<?> type : new Class<?>[] {DialerGlobConstants.class, DialerGglInterAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only non-final primitives and Strings are captured, because they can be written
                // back by value with Field.set. A final field would make that set throw.
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && (field.getType().isPrimitive() || field.getType() == String.class)) {
                    // Needed so private statics can be read here and set again in tearDown.
                    field.setAccessible(true);
                    settings.put(field, field.get(null));
                }
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        // Drops the property so a later test does not read a source file from this test's folder,
        // which TemporaryFolder deletes.
        System.clearProperty("remoteconfig.source");
        // Undoes whatever the remote config wrote into the ad settings during the test.
        for (Map.Entry<Field, Object> setting : settings.entrySet()) {
            setting.getKey().set(null, setting.getValue());
        }
    }

    @Test
    public void launchOpensTheWelcomeScreenOnTheFirstRun() throws Exception {
        // Even with no pairs, the source still carries the more-apps URL and account name.
        remoteConfig();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Fresh preferences mean a first run, so the splash hands over to the welcome screen and
        // finishes.
        assertEquals(StartActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterTheFirstRunTheSplashOpensMainWhenDefaultDialerElseTheDefaultDialerScreen() throws Exception {
        remoteConfig();
        // Marks the language step as done, so the splash skips the welcome screen; the app is not
        // yet the default dialer, so the default-dialer screen opens.
        new NumberListCallback(app, 1).putBoolean("isDialerLangDone", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SetDefaultActivity.class.getName(), nextActivity().getComponent().getClassName());

        // With the app set as the default dialer in the shadow TelecomManager, the next launch
        // goes to MainActivity with isFromOpen set.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromOpen", false));
    }

    @Test
    public void offlineShowsRetryAndRetryGoesOnOnceOnline() throws Exception {
        remoteConfig();
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the retry layout becomes visible instead of checking it once right after
        // setup.
        waitUntil(() -> splash.findViewById(R.id.retryLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());

        setOnline(true);
        // The network is back before the click, so retry hides the layout and continues to the
        // welcome screen.
        splash.findViewById(R.id.retryBtn).performClick();
        assertEquals(View.GONE, splash.findViewById(R.id.retryLayout).getVisibility());
        assertEquals(StartActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateKeepsTheSplashAndItsButtonOpensTheStoreLink() throws Exception {
        remoteConfig("updatenow", "yes", "playstore_link", "market://details?id=" + app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // Advances the main looper by five seconds, so any delayed navigation would have run; none
        // is started while the update dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).peekNextStartedActivity());

        update.findViewById(R.id.btnUpdateApp).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
        // The button opens the store link and dismisses the dialog, but the splash stays open.
        assertTrue(!update.isShowing() && !splash.isFinishing());
    }

    @Test
    public void forcedUpdateShowsAgainOnTheNextLaunch() throws Exception {
        remoteConfig("updatenow", "yes");
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdateApp).performClick();
        // The first activity is destroyed, so the dialog found next must come from the new launch.
        first.pause().stop().destroy();

        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        // A Dialog wraps its context in a theme wrapper, so the base context is what gets compared
        // with the new activity.
        assertSame(next, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void remoteConfigValuesReachTheAdSettingsAndEmptyOnesKeepTheirDefaults() throws Exception {
        // Read before the config runs, so the empty fmbBannerMain value below can be checked to
        // leave the default untouched.
        String mainBanner = DialerGlobConstants.fmbBannerMain;
        // Every value is a JSON string, so the ints and booleans asserted below (for example "4"
        // becoming 4 and "true" becoming true) must be parsed by the app.
        remoteConfig("InterAds", "inter-unit", "ginter_max_inter_ads_show", "4",
                "ginter_gapbetweentwointer", "1", "ginter_CountDownTimer", "5000", "firsttime", "true",
                "exit_dialog_ad_show", "no", "ggl_show_block", "no", "LANGE_NATIVE_SHOWOR_NOT", "false",
                "fmbBannerMain", "");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waiting for the next screen gives the splash time to apply the config before the statics
        // are read.
        nextActivity();

        assertEquals("inter-unit", DialerGlobConstants.InterAds);
        assertEquals(4, DialerGglInterAds.maxInterAdsShow);
        assertEquals(1, DialerGglInterAds.gapBetweenInterAds);
        assertEquals(5000, DialerGglInterAds.interAdsCountDownTimer);
        assertTrue(DialerGglInterAds.interIsFirstTime);
        assertEquals("no", DialerGlobConstants.isExitAdsShow);
        assertEquals("no", DialerGlobConstants.gglShowBlock);
        assertEquals(false, DialerGlobConstants.LANGE_NATIVE_SHOWOR_NOT);
        assertEquals(mainBanner, DialerGlobConstants.fmbBannerMain);
    }

    @Test
    public void moreAppsOfTheAccountAreLoadedAndTheBlockScreensBannerOpensOne() throws Exception {
        remoteConfig("only_show_more_app_native_banner", "yes");
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextActivity();
        // The local server answers the more-apps request for account xyz, and the test waits for
        // the two entries it returns.
        waitUntil(() -> FirebaseRemoteConfigManager.dialerMoreAppDataList.size() == 2);

        // adsCounter is one of the snapshotted statics, so tearDown restores it.
        DialerGlobConstants.adsCounter = -1;
        BlockActivity block = Robolectric.buildActivity(BlockActivity.class).setup().get();
        // The block screen's banner shows the first loaded app, and clicking it opens that app's
        // link.
        assertEquals("Notes", ((TextView) block.findViewById(R.id.app_title)).getText().toString());
        block.findViewById(R.id.button_action).performClick();
        assertEquals(Uri.parse("https://apps.example/notes"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void theCountryCodeIsKeptForTheRestOfTheProcess() throws Exception {
        remoteConfig();
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextActivity();

        // The country comes from the local server's IP-info response.
        assertEquals("IN", IpInfoCache.cachedIpInfo.getCountry());
    }

    @Test
    public void anUnreachableIpInfoServiceStillLetsTheSplashGoOn() throws Exception {
        remoteConfig();
        // Binding port 0 picks a free loopback port, and the socket is closed when the try block
        // ends, so requests to that address find no server.
        try (ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            DialerGlobConstants.ipInfoUrl = "http://127.0.0.1:" + unused.getLocalPort() + "/";
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(StartActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The failed lookup leaves the cache null, yet the splash still moves on.
        assertNull(IpInfoCache.cachedIpInfo);
    }

    /** The remote-config source: the given keys and values, and the more-apps service on the local server. */
    private void remoteConfig(String... keysAndValues) throws Exception {
        JSONObject values = new JSONObject();
        values.put("more_app_url", serverUrl);
        values.put("more_app_ac_name", "xyz");
        // Arguments come in key, value pairs, and an odd count throws on the missing value. Caller
        // pairs are put after the defaults, so JSONObject.put lets them replace more_app_url or
        // the account name. For example, ("updatenow", "yes") runs once with i = 0.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // newFile makes a distinct file on each call, so repeated calls within a test do not
        // clash.
        File source = folder.newFile();
        Files.write(source.toPath(), values.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.source", source.getAbsolutePath());
    }

    /** A phone with a validated network, or with none. */
    private void setOnline(boolean online) {
        // Offline is modelled as having no active NetworkInfo at all.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        if (!online) {
            shadowOf(connectivity).setActiveNetworkInfo(null);
            return;
        }
        // Online means a connected Wi-Fi NetworkInfo plus INTERNET and VALIDATED capabilities on
        // the active network, so a check through either API sees a usable connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private Intent nextActivity() {
        // peek leaves the intent queued, while get removes it. After that removal, a second launch
        // in the same test sees its own intent rather than the first one.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
