package com.sytedor.phonecontactscall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The start command (README): plays the phone's part. It asks the package manager for the launch
 * intent of the installed app, starts that activity as the launcher would, follows every activity
 * the app starts, and stops when the app starts nothing more. It prints the screen it ends on and
 * saves a PNG of it to target/screen.png. As the phone does when it starts the app's process, it
 * creates the content providers the manifest declares (androidx.startup's one starts WorkManager).
 * Runtime permissions are granted as a user who allowed them would (-Dstart.grant=false starts
 * with none, and allows each request the app makes); the phone is online (a validated network);
 * a request for the default-dialer role is answered yes. The user's taps on the first run are
 * given as view id names, in order (-Dstart.taps=id1,id2,...): each is tapped once a screen shows it.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        if (!"false".equals(System.getProperty("start.grant"))) {
            shadowOf(app).grantPermissions(TestPhone.PERMISSIONS);
        }
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Deque<String> taps = new ArrayDeque<>();
        for (String id : System.getProperty("start.taps", "").split(",")) {
            if (!id.isBlank()) {
                taps.add(id.trim());
            }
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        long seconds = Long.getLong("start.seconds", 10);
        Activity current = null;
        ShadowActivity.PermissionsRequest answered = null;
        int hops = 0;
        while (intent != null && hops++ < 20) {
            System.out.println("start: " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            current = controller.get();
            intent = null;
            for (int i = 0; i < seconds * 10 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                intent = nextActivity(app, current);
                ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
                if (asked != null && asked != answered) {
                    // The user allows what the app asks for.
                    answered = asked;
                    System.out.println("start: allow " + String.join(", ", asked.requestedPermissions));
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                }
                if (intent == null && !taps.isEmpty()) {
                    View view = current.findViewById(app.getResources().getIdentifier(taps.peek(), "id", app.getPackageName()));
                    if (view != null && view.isShown()) {
                        System.out.println("start: tap " + taps.poll());
                        view.performClick();
                        i = 0;
                    }
                }
            }
        }
        System.out.println("start: ends on " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: saved " + out.getAbsolutePath());
    }

    private static final List<String> ROLE_REQUESTS = List.of(
            "android.app.role.action.REQUEST_ROLE", TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);

    /** The next activity of this app that the current one asked the system to start, if any. */
    private static Intent nextActivity(Application app, Activity current) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = next.resolveActivity(app.getPackageManager());
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                return next.setComponent(component);
            }
            System.out.println("start: the app asked for " + next + " (outside the app)");
            if (ROLE_REQUESTS.contains(next.getAction())) {
                // The user says yes: the app becomes the default dialer and gets RESULT_OK.
                TestPhone.setDefaultPhoneApp(true);
                shadowOf(current).receiveResult(next, Activity.RESULT_OK, null);
            }
        }
        return null;
    }
}
