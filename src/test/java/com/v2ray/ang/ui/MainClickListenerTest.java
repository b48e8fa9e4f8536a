/*
 * Robolectric tests that drive the main screen by clicking its views, then check the toasts,
 * started services and activities, dialogs and settings that follow. They reuse MainScreenTest's
 * helpers to seed settings and start the activity, and MainMenuListenerTest's nextStarted to read
 * the last started activity. The flip menu is reached through the window's decor view. The social
 * link tests share one helper: it seeds a config holding a single link, opens the join-us dialog
 * and taps that link's image.
 */
package com.v2ray.ang.ui;

import static com.v2ray.ang.ui.MainMenuListenerTest.nextStarted;
import static com.v2ray.ang.ui.MainScreenTest.encoded;
import static com.v2ray.ang.ui.MainScreenTest.settleDrawer;
import static com.v2ray.ang.ui.MainScreenTest.start;
import static com.v2ray.ang.ui.MainScreenTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.v2ray.ang.service.CountdownService;
import com.v2ray.ang.util.FlipShareView;
import com.v2ray.ang.util.MainActivityWifi;

import java.time.Duration;

import one.shield.tunnel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityMainBinding;
import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class MainClickListenerTest {
    /**
     * Advances the paused main looper by one second of virtual time, which the flip menu test
     * relies on for its chained item animations to finish.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * getNextStartedService removes the intent it returns, so each start is seen once. The result
     * is null when no start is left, as after the blocked clicks.
     */
    static String startedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void serverRowLaunchesTheSelectedServer() {
        MainActivity activity = start();
        ActivityMainBinding binding = activity.getBinding();
        // With no server selected, the row only shows a toast and starts nothing.
        binding.relaServer.performClick();
        assertEquals("Select a server first", ShadowToast.getTextOfLatestToast());
        assertNull(startedService());
        // Position 2 of the bundled list is the server the assertions below expect. The second
        // click on the row then connects to it.
        binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        binding.relaServer.performClick();
        assertEquals("USA 1", binding.tvServerName.getText().toString());
        assertEquals("UDP Hysteria", binding.tvServerProtocol.getText().toString());
        assertEquals("Connected", binding.status.getText().toString());
        assertEquals(CountdownService.class.getName(), startedService());
    }

    @Test
    public void connectStartsTheSessionUnlessAConfigIsInUse() {
        MainActivity activity = start();
        ActivityMainBinding binding = activity.getBinding();
        // setChecked fires the switch's listener, which is what makes isConfigInUse true. The
        // connect button refuses while the switch stays on.
        binding.swConfig.setChecked(true);
        assertTrue(AppSettings.isConfigInUse());
        binding.btnconnect.performClick();
        assertEquals("Turn off use config first!!", ShadowToast.getTextOfLatestToast());
        assertNull(startedService());
        binding.swConfig.setChecked(false);
        binding.btnconnect.performClick();
        assertEquals(CountdownService.class.getName(), startedService());
    }

    @Test
    public void networkRowOpensSettings() {
        MainActivity activity = start();
        activity.getBinding().relaNetwork.performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity));
    }

    static FlipShareView flipMenu(MainActivity activity) {
        activity.getBinding().btnRightTop.performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The menu is added on top of the window's content, so it is read as the decor view's last
        // child. This holds only while nothing else is added after it.
        return (FlipShareView) decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void flipMenuFlipsInItsItemsAndEachOpensItsJob() {
        MainActivity activity = start();
        FlipShareView menu = flipMenu(activity);
        String[] titles = {"Server Status", "V2ray Settings", "Tethering", "Clear Data"};
        assertEquals(titles.length, menu.itemList.getChildCount());
        // Right after opening, the last item still sits at its start angle of -90 degrees, because
        // FlipAnimatorEndListener starts each item's animation only when the previous one ends.
        assertEquals(-90f, menu.itemList.getChildAt(3).getRotationX(), 0f);
        idle();
        for (int i = 0; i < titles.length; i++) {
            TextView item = (TextView) menu.itemList.getChildAt(i);
            assertEquals(titles[i], item.getText().toString());
            assertEquals(0f, item.getRotationX(), 0f);
            assertTrue(item.getCompoundDrawables()[0] != null);
        }
        assertEquals(1f, menu.getAlpha(), 0f);
        menu.itemList.getChildAt(0).performClick();
        // Clicking an item detaches the menu, so each later step opens a new one through flipMenu.
        assertNull(menu.getParent());
        assertEquals(ServerStatusVIew.class.getName(), nextStarted(activity));
        flipMenu(activity).itemList.getChildAt(1).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity));
        flipMenu(activity).itemList.getChildAt(2).performClick();
        assertEquals(MainActivityWifi.class.getName(), nextStarted(activity));
        // The stored "OwnServer" value gives the clear-data item something observable to remove.
        store("OwnServer", "{}");
        flipMenu(activity).itemList.getChildAt(3).performClick();
        assertNull(AppSettings.getPrefs().getValue("OwnServer"));
        FlipShareView closed = flipMenu(activity);
        // A click on the menu view itself, rather than on an item, also detaches it.
        closed.performClick();
        assertNull(closed.getParent());
    }

    @Test
    public void updateSheetClearsData() {
        // Seeded before start() so the screen opens with a selected server, which clearing must
        // reset to the placeholder name.
        store("SelectedConfig", "{\"Name\":\"USA 1\"}");
        MainActivity activity = start();
        activity.getBinding().linearUpdate.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btnCleardata).performClick();
        assertFalse(sheet.isShowing());
        assertNull(AppSettings.getSelectedConfig());
        assertEquals("Select a server", activity.getBinding().tvServerName.getText().toString());
    }

    static Dialog joinUs(MainActivity activity) {
        activity.getBinding().linearTele.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void joinUsTelegramImageOpensTheTelegramLink() {
        assertEquals("https://t.me/shieldtunnel", linkOf("Telegram", "https://t.me/shieldtunnel"));
    }

    /**
     * With checkActivities(true), an intent that nothing resolves fails to start. Registering a
     * handler for only the plain link leaves the app-scheme form unresolved, so the tests then
     * expect the plain link.
     */
    static void handles(String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    static String linkOf(String key, String link) {
        // The link is spliced into the JSON unescaped, so it must be JSON-safe text. The config
        // holds only a version and this one key.
        store("NetGateConfig", encoded("{\"Version\":\"1.0\",\"" + key + "\":\"" + link + "\"}"));
        MainActivity activity = start();
        // Any key other than WhatsApp and Telegram maps to the Facebook image.
        int image = key.equals("WhatsApp") ? R.id.imgWhatsApp : key.equals("Telegram") ? R.id.imgTele : R.id.imgFacebook;
        joinUs(activity).findViewById(image).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The result is null when the tap started no activity, as for an empty link.
        return started == null ? null : started.getData().toString();
    }

    @Test
    public void whatsAppLinksOpenInTheAppElseAsPlainLinks() {
        assertEquals("whatsapp://chat.whatsapp.com/Group", linkOf("WhatsApp", "https://chat.whatsapp.com/Group"));
        assertEquals("whatsapp://send?phone=15550100", linkOf("WhatsApp", "https://wa.me/15550100"));
        // A link that matches neither recognised form comes back trimmed, with its scheme
        // unchanged.
        assertEquals("https://example.com/chat", linkOf("WhatsApp", " https://example.com/chat "));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handles("https://wa.me/15550100");
        assertEquals("https://wa.me/15550100", linkOf("WhatsApp", "https://wa.me/15550100"));
    }

    @Test
    public void facebookLinkOpensThroughItsAppFormElseAsPlainLink() {
        String page = "https://www.facebook.com/shieldtunnel";
        assertEquals("fb://facewebmodal/f?href=" + page, linkOf("Facebook", page));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handles(page);
        assertEquals(page, linkOf("Facebook", page));
    }

    @Test
    public void missingLinksShowAToast() {
        // An empty link starts nothing and shows a toast instead. The two keys use different toast
        // wording.
        assertNull(linkOf("WhatsApp", ""));
        assertEquals("No WhatsApp link configured", ShadowToast.getTextOfLatestToast());
        assertNull(linkOf("Facebook", ""));
        assertEquals("No Facebook Link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitFinishesAndNavigationIconTogglesTheDrawer() {
        MainActivity activity = start();
        View navigationIcon = null;
        ViewGroup toolbar = activity.getBinding().topAppBar;
        // The toolbar's navigation button has no id to look up, so it is found as an ImageButton
        // child. If there are several, the loop keeps the last one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigationIcon = toolbar.getChildAt(i);
            }
        }
        navigationIcon.performClick();
        // The drawer moves by scroller frames, so settleDrawer must run before its open state can
        // be read.
        settleDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        navigationIcon.performClick();
        settleDrawer(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.getBinding().linearExit.performClick();
        assertTrue(activity.isFinishing());
    }
}
