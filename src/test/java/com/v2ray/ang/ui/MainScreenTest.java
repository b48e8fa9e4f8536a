/*
 * Robolectric tests of the main screen's start-up. They compare the bundled config with one stored
 * under "NetGateConfig", check what MainActivityProvider builds for each int it is given, and
 * follow CountdownService's countdown of "TimeLeft". The static helpers here, which encode, store,
 * start and settle, are imported by the other UI tests, so changing them changes those tests too.
 */
package com.v2ray.ang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.v2ray.ang.service.CountdownService;
import com.v2ray.ang.viewmodel.ConfigData;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.ActivityMainBinding;
import unnamed.AppSettings;
import unnamed.MainActivityProvider;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static String encoded(String json) {
        // NO_WRAP gives Base64 on one line, with no line breaks, which is the form these tests
        // store.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static void store(String key, String value) {
        // init runs first so the store is usable before any activity exists. Calling store before
        // start() seeds what the activity reads when it is created.
        AppSettings.init(RuntimeEnvironment.getApplication());
        AppSettings.getPrefs().putString(key, value);
    }

    /** Runs the drawer's slide to its end, as drawing frames does on a device. */
    static void settleDrawer(MainActivity activity) {
        // Sixty frames of 20 ms, 1.2 seconds of virtual time in all. Each frame first lets the
        // drawer advance its scroll, as drawing a frame would on a device.
        for (int frame = 0; frame < 60; frame++) {
            activity.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // and clickable when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appOpensOnMainScreenWithBundledConfig() {
        MainActivity activity = start();
        ActivityMainBinding binding = activity.getBinding();
        assertTrue(activity.findViewById(one.shield.tunnel.R.id.btnconnect).isShown());
        assertEquals("Config v1.0", binding.configVersion.getText().toString());
        assertEquals("01:00:00", binding.timeLeftText.getText().toString());
        RecyclerView list = binding.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppSettings.getSelectedConfig().contains("\"Name\":\"Singapore 1\""));
        assertEquals("Singapore 1", binding.tvServerName.getText().toString());
    }

    @Test
    public void nextStartShowsStoredConfig() {
        store("NetGateConfig", encoded("{\"Version\":\"2.0\",\"Servers\":[{\"Name\":\"Japan 1\"}]}"));
        MainActivity activity = start();
        assertEquals("Config v2.0", activity.getBinding().configVersion.getText().toString());
        assertEquals(1, activity.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void providerBuildsBindingFromLayoutAndNewAdapterEachCall() {
        MainActivity activity = start();
        // The int selects what the provider builds: 0 gives a binding, 1 a new object on each
        // call, and 2 or 7 the config, as the assertions below use them.
        ActivityMainBinding binding = (ActivityMainBinding) new MainActivityProvider(activity, 0).invoke();
        assertTrue(binding.getRoot() instanceof DrawerLayout);
        assertEquals(one.shield.tunnel.R.id.timerTextView, binding.timeLeftText.getId());
        assertNotSame(activity.getBinding(), binding);
        assertNotSame(new MainActivityProvider(activity, 1).invoke(), new MainActivityProvider(activity, 1).invoke());
    }

    @Test
    public void configComesFromStoreElseAssetAndIsNullWhenUndecodable() {
        MainActivity activity = start();
        store("NetGateConfig", encoded("{\"Version\":\"3.1\"}"));
        assertEquals("3.1", ((ConfigData) new MainActivityProvider(activity, 2).invoke()).getVersion());
        // An empty stored value falls back to the bundled asset, version 1.0. Text that does not
        // decode gives null instead of the asset.
        store("NetGateConfig", "");
        assertEquals("1.0", ((ConfigData) new MainActivityProvider(activity, 7).invoke()).getVersion());
        store("NetGateConfig", "not an encoded config");
        assertNull(new MainActivityProvider(activity, 2).invoke());
    }

    @Test
    public void countdownCountsTimeLeftDownAndStopsAtZero() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        // putLong takes the value before the key. 3000 ms is three one-second ticks.
        AppSettings.getPrefs().putLong(3000L, "TimeLeft");
        ServiceController<CountdownService> service = Robolectric.buildService(CountdownService.class).create().startCommand(0, 1);
        assertTrue(CountdownService.isRunning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Example: after one second, 3000 has become 2000, so each tick takes 1000 ms off.
        assertEquals(2000L, AppSettings.getPrefs().getLong(0L, "TimeLeft"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five more seconds the value rests at 0 rather than going below it. The default of
        // -1 shows the key is still present.
        assertEquals(0L, AppSettings.getPrefs().getLong(-1L, "TimeLeft"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(CountdownService.isRunning);
        // Example: 7265000 ms is 7265 s, which is 7200 s (2 h) plus 60 s (1 min) plus 5 s, giving
        // 02:01:05.
        assertEquals("02:01:05", MainActivity.formatTime(7265000L));
    }
}
