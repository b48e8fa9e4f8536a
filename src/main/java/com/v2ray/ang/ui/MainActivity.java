/*
 * Drives the main screen from the stored preferences and the parsed ConfigData. onCreate binds the
 * views, loads the config and the time left, and attaches each control's listener, then starts ad
 * consent gathering with menuListener as its callback. The selected server is kept in preferences
 * as Gson JSON and parsed again each time it is shown. CountdownService owns the time left; this
 * class only redraws it once a second while that service's isRunning flag is set.
 */
package com.v2ray.ang.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.v2ray.ang.service.CountdownService;
import com.v2ray.ang.util.GoogleMobileAdsConsentManager;
import com.v2ray.ang.viewmodel.ConfigData;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

import one.shield.tunnel.R;

import unnamed.ActivityMainBinding;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.MainActivityProvider;
import unnamed.MainClickListener;
import unnamed.MainMenuListener;

/**
 * The main screen: the selected server, the time left, the config's server list, the toolbar and
 * drawer menus, and the rewarded "add time" button.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Static, so the Base64 helpers are reached as MainActivity.Companion without an activity
     * instance.
     */
    public static final Companion Companion = new Companion();

    public final Gson gson = new Gson();
    public final AtomicBoolean consentGiven = new AtomicBoolean(false);
    public DrawerLayout drawerLayout;
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * The one dialog this screen keeps a handle on, so showReleaseNotes and dismissDialogs can
     * close it.
     */
    public AlertDialog myAlertDialog;

    /**
     * Both values are built only once, on the first getValue, by MainActivityProvider with kinds 0
     * and 1.
     */
    private final Lazy binding = LazyKt.lazy(new MainActivityProvider(this, 0));
    private final Lazy adapter = LazyKt.lazy(new MainActivityProvider(this, 1));
    private final MainMenuListener menuListener = new MainMenuListener(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * showTimeLeft reposts this only while CountdownService.isRunning, so the display stops
     * refreshing at most one tick after the service stops.
     */
    private final Runnable timerTick = this::showTimeLeft;
    private ConfigData configData;
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.init(this);
        ActivityMainBinding binding = getBinding();
        setContentView(binding.getRoot());
        drawerLayout = binding.drawerLayout;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before reloadConfig so that its notifyDataSetChanged reaches the
        // list.
        binding.recyclerView.setAdapter((MainRecyclerAdapter) adapter.getValue());
        reloadConfig();
        // Draws the current value at once, and resumes the once-a-second refresh if the service is
        // already running when the activity is created.
        showTimeLeft();
        // The saved state is set before the listener is attached, so restoring it does not write
        // "ConfigInUse" back to preferences.
        binding.swConfig.setChecked(AppSettings.isConfigInUse());
        binding.swConfig.setOnCheckedChangeListener(
                (button, checked) -> AppSettings.getPrefs().putBoolean("ConfigInUse", checked));
        binding.relaServer.setOnClickListener(new MainClickListener(this, 0));
        binding.btnconnect.setOnClickListener(new MainClickListener(this, 1));
        binding.relaNetwork.setOnClickListener(new MainClickListener(this, 2));
        binding.btnRightTop.setOnClickListener(new MainClickListener(this, 3));
        binding.linearUpdate.setOnClickListener(new MainClickListener(this, 4));
        binding.linearTele.setOnClickListener(new MainClickListener(this, 5));
        binding.linearExit.setOnClickListener(new MainClickListener(this, 6));
        binding.topAppBar.setNavigationOnClickListener(new MainClickListener(this, 10));
        binding.topAppBar.setOnMenuItemClickListener(menuListener);
        binding.navigationView.setNavigationItemSelectedListener(menuListener);
        // A rewarded ad is shown at most once. The field is cleared after show, so a later tap
        // gets the toast until loadAds loads a new ad.
        binding.btnAddtime.setOnClickListener(view -> {
            if (rewardedAd == null) {
                AppUtils.showToast(this, "No ad is ready yet, try again later");
                return;
            }
            rewardedAd.show(this, menuListener);
            rewardedAd = null;
        });
        googleMobileAdsConsentManager = new GoogleMobileAdsConsentManager(this);
        // menuListener receives the FormError, or null, when the consent update and any required
        // form have finished.
        googleMobileAdsConsentManager.gatherConsent(this, menuListener);
    }

    @Override
    protected void onDestroy() {
        // Only the screen refresh is cancelled. The service's own handler keeps counting.
        handler.removeCallbacks(timerTick);
        super.onDestroy();
    }

    public ActivityMainBinding getBinding() {
        return (ActivityMainBinding) binding.getValue();
    }

    public ConfigData getConfigData() {
        return configData;
    }

    /** Loads the config again (stored, else bundled) and shows it. */
    public void reloadConfig() {
        configData = (ConfigData) new MainActivityProvider(this, 2).invoke();
        ActivityMainBinding binding = getBinding();
        // With no config the label is "No config"; otherwise it is "Config v" followed by the
        // version.
        binding.configVersion.setText(configData != null ? "Config v" + configData.getVersion() : "No config");
        // When no selection is stored, getString returns null, Gson returns null for it, and the
        // screen shows "Select a server".
        showServer(gson.fromJson(AppSettings.getSelectedConfig(), ConfigData.Server.class));
        ((MainRecyclerAdapter) adapter.getValue()).notifyDataSetChanged();
    }

    /**
     * A null server shows the placeholder name and empties the protocol and type texts.
     */
    public void showServer(ConfigData.Server server) {
        ActivityMainBinding binding = getBinding();
        binding.tvServerName.setText(server != null ? server.getName() : "Select a server");
        binding.tvServerProtocol.setText(server != null ? server.getServerProtocol() : "");
        binding.tunnelType.setText(server != null ? server.getServerType() : "");
    }

    /** Applies the stored server entry to the screen and starts the session. */
    public void launchConfig(String selectedConfig) {
        ConfigData.Server server = gson.fromJson(selectedConfig, ConfigData.Server.class);
        // Gson returns null for null or empty JSON, so no session starts without a stored
        // selection.
        if (server == null) {
            AppUtils.showToast(this, "Select a server first");
            return;
        }
        showServer(server);
        startService();
    }

    /** Starts the session: the countdown of the time left. */
    public void startService() {
        restartCountdown();
        getBinding().status.setText("Connected");
    }

    public void restartCountdown() {
        // Starting a service that is already running only calls onStartCommand again, whose
        // isRunning check stops a second tick loop from starting.
        startService(new Intent(this, CountdownService.class));
        // Removing the callback before posting keeps repeated calls from stacking several refresh
        // loops that would redraw more than once a second.
        handler.removeCallbacks(timerTick);
        handler.postDelayed(timerTick, 1000);
    }

    private void showTimeLeft() {
        // The default of one hour matches CountdownService's, so both show the same value before
        // anything is stored.
        getBinding().timeLeftText.setText(formatTime(AppSettings.getPrefs().getLong(3600000L, "TimeLeft")));
        if (CountdownService.isRunning) {
            handler.postDelayed(timerTick, 1000);
        }
    }

    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /** Shows a banner in framAdview and loads the rewarded ad that the add-time button shows. */
    public void loadAds() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(AdSize.BANNER);
        // Emptying the frame first makes repeated calls replace the banner instead of adding a
        // second one.
        getBinding().framAdview.removeAllViews();
        getBinding().framAdview.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        RewardedAd.load(this, getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Clearing the field on failure makes the add-time button show its toast
                        // instead of a stale ad.
                        rewardedAd = null;
                    }
                });
    }

    public void dismissDialogs() {
        if (myAlertDialog != null) {
            myAlertDialog.dismiss();
        }
    }

    public void dismissMenus() {
        getBinding().topAppBar.dismissPopupMenus();
    }

    /** Removes the stored configs, own server, tweak and selection; "TimeLeft" stays. */
    public void clearData() {
        AppSettings.getPrefs().remove("NetGateConfig", "OwnServer", "OwnTweak", "SelectedConfig");
        // Reloads so the screen falls back to the remaining config and shows "Select a server",
        // since the selection was removed.
        reloadConfig();
        AppUtils.showToast(this, "Data cleared");
    }

    public void joinTelegram() {
        String link = configData != null ? configData.getTelegram() : null;
        // A missing config, a null link and an empty link all end here with a toast.
        if (link == null || link.length() == 0) {
            AppUtils.showToast(this, "No Telegram link configured");
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public void showReleaseNotes(String notes, String version) {
        // The previous dialog is closed before the field is overwritten, so it is not left open
        // without a handle.
        dismissDialogs();
        myAlertDialog = new MaterialAlertDialogBuilder(this)
                .setTitle("What's new in " + version)
                .setMessage(notes)
                .setPositiveButton("OK", null)
                .create();
        myAlertDialog.show();
    }

    public static Drawable loadDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /** Milliseconds as hours, minutes and seconds: 3600000 is "01:00:00". */
    public static String formatTime(long millis) {
        // Integer division drops the milliseconds, and hours are not capped. For example, 3599999
        // gives 3599 s, shown as "00:59:59", and 90000000 gives 90000 s, shown as "25:00:00".
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The config, the downloaded config and the tweak fields are Base64 text of UTF-8. */
    public static final class Companion {
        public String decodeConfig(String config) {
            return decodeField(config);
        }

        public String decodeField(String field) {
            // DEFAULT accepts line breaks in the input. Malformed Base64 makes Base64.decode throw
            // IllegalArgumentException.
            return new String(Base64.decode(field, Base64.DEFAULT), StandardCharsets.UTF_8);
        }

        public String encodeField(String field) {
            // NO_WRAP gives a single line with no trailing newline, which decodeField turns back
            // into the same text.
            return Base64.encodeToString(field.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }
}
