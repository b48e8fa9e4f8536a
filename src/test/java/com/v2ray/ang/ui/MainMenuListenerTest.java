package com.v2ray.ang.ui;

import static com.v2ray.ang.ui.MainScreenTest.encoded;
import static com.v2ray.ang.ui.MainScreenTest.settleDrawer;
import static com.v2ray.ang.ui.MainScreenTest.start;
import static com.v2ray.ang.ui.MainScreenTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;
import com.v2ray.ang.service.CountdownService;
import com.v2ray.ang.util.MainActivityWifi;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import one.shield.tunnel.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;
import unnamed.MainMenuListener;

/**
 * Robolectric tests of the toolbar dialogs, drawer items, ads, rewards and config updates.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuListenerTest {
    /**
     * Server field groups in the order that the shown() strings use, for example "001100".
     */
    static final int[] SERVER_GROUPS = {R.id.linearOVPNPorts, R.id.tilCUstomCert, R.id.ovpnCreds, R.id.tilSSHPort, R.id.linearDnstt, R.id.LinearHysteria};
    /**
     * Tweak field groups in the order that the shown() strings use, ending with the URI box.
     */
    static final int[] TWEAK_GROUPS = {R.id.linearProxy, R.id.tilCustomProxy, R.id.tilPayload, R.id.tilSNI, R.id.tilV2ray, R.id.tilBugDNS, R.id.isURI};

    /**
     * Returns the dialog the activity keeps in myAlertDialog. Opening another item replaces it.
     */
    static AlertDialog toolbarItem(MainActivity activity, int id) {
        activity.getBinding().topAppBar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.myAlertDialog;
    }

    /**
     * Sets the text without filtering, then calls the item listener directly with a null parent
     * and view.
     */
    static void choose(AlertDialog dialog, int dropdownId, int position) {
        AutoCompleteTextView dropdown = dialog.findViewById(dropdownId);
        dropdown.setText(String.valueOf(dropdown.getAdapter().getItem(position)), false);
        if (dropdown.getOnItemClickListener() != null) {
            dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
        }
    }

    /**
     * Idles the looper so that posted dismissals and toasts have run.
     */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One character per id: 1 when visible, 0 when gone or invisible.
     */
    static String shown(AlertDialog dialog, int[] ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(dialog.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return shown.toString();
    }

    static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void ownServerIsSavedAndPrefilledAndExitCloses() throws Exception {
        MainActivity activity = start();
        AlertDialog dialog = toolbarItem(activity, R.id.addserver);
        assertEquals("Create Own Server", text(dialog, androidx.appcompat.R.id.alertTitle));
        // Protocol position 1 is SSH and server-type position 3 is CF Worker, as the saved JSON
        // confirms.
        choose(dialog, R.id.serverProtocol, 1);
        choose(dialog, R.id.atvserverType, 3);
        type(dialog, R.id.etServerName, "Home");
        type(dialog, R.id.etServerIP, "home.example.com");
        type(dialog, R.id.etSSHPort, "22");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        JSONObject saved = new JSONObject(AppSettings.getPrefs().getString("OwnServer"));
        assertEquals("SSH", saved.getString("ServerProtocol"));
        assertEquals("CF Worker", saved.getString("ServerType"));
        assertEquals("22", saved.getString("SSH_Port"));

        AlertDialog reopened = toolbarItem(activity, R.id.addserver);
        assertEquals("Home", text(reopened, R.id.etServerName));
        assertEquals("home.example.com", text(reopened, R.id.etServerIP));
        assertEquals("SSH", text(reopened, R.id.serverProtocol));
        assertEquals("CF Worker", text(reopened, R.id.atvserverType));
        // The prefilled SSH protocol shows only the credentials and the SSH port.
        assertEquals("001100", shown(reopened, SERVER_GROUPS));
        press(reopened, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(reopened.isShowing());
    }

    @Test
    public void eachProtocolShowsItsFieldsAsThePrefillDoes() {
        MainActivity activity = start();
        // Positions 0 to 3 are OVPN, SSH, DNSTT and UDP Hysteria.
        String[] expected = {"111000", "001100", "001110", "000001"};
        for (int position = 0; position < expected.length; position++) {
            AlertDialog dialog = toolbarItem(activity, R.id.addserver);
            choose(dialog, R.id.serverProtocol, position);
            assertEquals(expected[position], shown(dialog, SERVER_GROUPS));
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            // After saving, the reopened dialog must show the same groups, so the prefill and the
            // listener agree.
            assertEquals(expected[position], shown(toolbarItem(activity, R.id.addserver), SERVER_GROUPS));
        }
    }

    @Test
    public void ownTweakIsSavedEncodedAndPrefilledAndCancelCloses() throws Exception {
        MainActivity activity = start();
        AlertDialog server = toolbarItem(activity, R.id.addserver);
        AlertDialog dialog = toolbarItem(activity, R.id.addtweaks);
        // Opening the tweak dialog closes the server dialog.
        assertFalse(server.isShowing());
        assertEquals("Create Own Tweak", text(dialog, androidx.appcompat.R.id.alertTitle));
        // Tunnel type position 2 is SSL + Payload.
        choose(dialog, R.id.dropdown_menu, 2);
        type(dialog, R.id.etTweakName, "Office");
        type(dialog, R.id.etPayload, "GET / HTTP/1.1[crlf]");
        type(dialog, R.id.etSNI, "sni.example.com");
        CheckBox useDefault = dialog.findViewById(R.id.check_use_default);
        // The custom proxy field is disabled while the default-proxy box is checked.
        useDefault.setChecked(true);
        assertFalse(dialog.findViewById(R.id.tilCustomProxy).isEnabled());
        useDefault.setChecked(false);
        assertTrue(dialog.findViewById(R.id.tilCustomProxy).isEnabled());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        JSONObject tweak = new JSONObject(AppSettings.getTweak());
        assertEquals("SSL + Payload", tweak.getString("TunnelType"));
        // Free-text fields are stored encoded, so they are compared with encoded().
        assertEquals(encoded("GET / HTTP/1.1[crlf]"), tweak.getString("Payload"));
        assertEquals(encoded("sni.example.com"), tweak.getString("SNI"));
        assertFalse(tweak.getBoolean("DefaultProxy"));

        AlertDialog reopened = toolbarItem(activity, R.id.addtweaks);
        assertEquals("Office", text(reopened, R.id.etTweakName));
        assertEquals("GET / HTTP/1.1[crlf]", text(reopened, R.id.etPayload));
        assertEquals("sni.example.com", text(reopened, R.id.etSNI));
        assertEquals("SSL + Payload", text(reopened, R.id.dropdown_menu));
        assertEquals("0011000", shown(reopened, TWEAK_GROUPS));
        // The URI box is checked on prefill even though it stays hidden.
        assertTrue(((CheckBox) reopened.findViewById(R.id.isURI)).isChecked());
        press(reopened, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(reopened.isShowing());
    }

    @Test
    public void eachTunnelTypeShowsItsFieldsAsThePrefillDoes() {
        MainActivity activity = start();
        // Position 2 is SSL + Payload, and position 4 shows no group at all.
        String[] expected = {"1110000", "0001000", "0011000", "1111000", "0000000", "0000100", "0000010"};
        for (int position = 0; position < expected.length; position++) {
            AlertDialog dialog = toolbarItem(activity, R.id.addtweaks);
            choose(dialog, R.id.dropdown_menu, position);
            assertEquals(expected[position], shown(dialog, TWEAK_GROUPS));
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            assertEquals(expected[position], shown(toolbarItem(activity, R.id.addtweaks), TWEAK_GROUPS));
        }
    }

    /**
     * Opens the drawer, picks the item, and checks that picking it closed the drawer.
     */
    static void drawerItem(MainActivity activity, int id) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
        settleDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.getBinding().navigationView.getMenu().performIdentifierAction(id, 0);
        settleDrawer(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    static String nextStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Uses the class name for explicit intents and the URI otherwise, so links compare as
        // strings.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData().toString();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = start();
        drawerItem(activity, R.id.nav_serverStatus);
        assertEquals(ServerStatusVIew.class.getName(), nextStarted(activity));
        drawerItem(activity, R.id.nav_tethering);
        assertEquals(MainActivityWifi.class.getName(), nextStarted(activity));
        drawerItem(activity, R.id.nav_v2raySettings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity));
        drawerItem(activity, R.id.nav_jointele);
        // With no stored config, the bundled one supplies the Telegram link and the release notes.
        assertEquals("https://t.me/shieldtunnel", nextStarted(activity));
        drawerItem(activity, R.id.nav_updateNotes);
        assertEquals("What's new in 1.0", text(activity.myAlertDialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("Bundled servers for the first start.", text(activity.myAlertDialog, android.R.id.message));
        drawerItem(activity, R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearDataKeepsTimeLeftAndTelegramNeedsALink() {
        // A stored config with no Telegram link.
        store("NetGateConfig", encoded("{\"Version\":\"2.0\"}"));
        for (String key : new String[] {"OwnServer", "OwnTweak", "SelectedConfig"}) {
            store(key, "{}");
        }
        // putLong takes the value before the key.
        AppSettings.getPrefs().putLong(5000L, "TimeLeft");
        MainActivity activity = start();
        drawerItem(activity, R.id.nav_jointele);
        assertEquals("No Telegram link configured", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        drawerItem(activity, R.id.nav_clearData);
        for (String key : new String[] {"NetGateConfig", "OwnServer", "OwnTweak", "SelectedConfig"}) {
            assertNull(AppSettings.getPrefs().getValue(key));
        }
        // TimeLeft survives clearing, and the screen falls back to the bundled config, v1.0.
        assertEquals(5000L, AppSettings.getPrefs().getLong(0L, "TimeLeft"));
        assertEquals("Config v1.0", activity.getBinding().configVersion.getText().toString());
    }

    @Test
    public void adsLoadOnlyWhenConsentAllowsRequests() {
        MainActivity activity = start();
        // Consent is given but ads cannot be requested yet, so no banner loads and the reward
        // button finds no ad.
        assertTrue(activity.consentGiven.get());
        assertEquals(0, activity.getBinding().framAdview.getChildCount());
        activity.getBinding().btnAddtime.performClick();
        assertEquals("No ad is ready yet, try again later", ShadowToast.getTextOfLatestToast());
        activity.googleMobileAdsConsentManager.consentInformation.setCanRequestAds(true);
        // Even with a consent form error, the banner loads once ads may be requested.
        new MainMenuListener(activity).consentGatheringComplete(new com.google.android.ump.FormError(1, "offline"));
        assertTrue(activity.getBinding().framAdview.getChildAt(0) instanceof AdView);
    }

    @Test
    public void rewardAddsTwoHoursAndRestartsARunningCountdown() {
        MainActivity activity = start();
        MainMenuListener listener = new MainMenuListener(activity);
        listener.onUserEarnedReward(null);
        // 10800000 ms is 3 hours, two more than before the reward. No countdown is running, so
        // none is started.
        assertEquals(10800000L, AppSettings.getPrefs().getLong(0L, "TimeLeft"));
        assertEquals("03:00:00", activity.getBinding().timeLeftText.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // A running countdown is stopped and restarted. The flag is reset so that later tests see
        // it off.
        CountdownService.isRunning = true;
        try {
            listener.onUserEarnedReward(null);
        } finally {
            CountdownService.isRunning = false;
        }
        // 18000000 ms is 5 hours, two more than after the first reward.
        assertEquals(18000000L, AppSettings.getPrefs().getLong(0L, "TimeLeft"));
        String service = CountdownService.class.getName();
        assertEquals(service, shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(service, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("Thank you for your support!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineUpdateStoresANewerConfigAndShowsItsNotes() throws Exception {
        String newer = encoded("{\"Version\":\"1.5\",\"ReleaseNotes\":\"Japan added\"}");
        // Port 0 lets the system pick a free port, and the URL is built from the bound one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] body = newer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            store("ConfigUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            MainActivity activity = start();
            activity.getBinding().linearUpdate.performClick();
            com.google.android.material.bottomsheet.BottomSheetDialog sheet =
                    (com.google.android.material.bottomsheet.BottomSheetDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.btnOnlineUpdate).performClick();
            // The download runs on Volley's thread. Polling for up to 5 seconds (100 × 50 ms) and
            // idling lets the answer be delivered.
            for (int i = 0; i < 100 && activity.myAlertDialog == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(newer, AppSettings.getPrefs().getString("NetGateConfig"));
            assertEquals("Japan added", text(activity.myAlertDialog, android.R.id.message));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void olderOrUnreadableAnswerChangesNothingAndFirstAnswerIsStored() {
        MainActivity activity = start();
        MainMenuListener listener = new MainMenuListener(activity);
        // A version below the bundled 1.0 is ignored even when nothing is stored.
        listener.onResponse(encoded("{\"Version\":\"0.9\",\"ReleaseNotes\":\"old\"}"));
        assertNull(AppSettings.getPrefs().getString("NetGateConfig"));
        assertNull(activity.myAlertDialog);
        String working = encoded("{\"Version\":\"1.2\"}");
        store("NetGateConfig", working);
        // A truncated answer and an unencoded one both leave the stored config as it was.
        listener.onResponse(encoded("{\"Version\":\"2."));
        listener.onResponse("<html>busy</html>");
        assertEquals(working, AppSettings.getPrefs().getString("NetGateConfig"));
        assertNull(activity.myAlertDialog);
        store("NetGateConfig", encoded("{}"));
        // After reloading a config with no Version, a valid answer is stored.
        activity.reloadConfig();
        String first = encoded("{\"Version\":\"1.5\",\"ReleaseNotes\":\"Japan added\"}");
        listener.onResponse(first);
        assertEquals(first, AppSettings.getPrefs().getString("NetGateConfig"));
    }
}
