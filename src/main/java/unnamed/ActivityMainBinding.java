/*
 * Holds direct references to the main layout's views, so the activity can reach each one through a
 * field instead of looking it up. Every field is final and is assigned once in the constructor.
 * This class looks nothing up itself; it only keeps what the caller passes in. MainActivity
 * obtains it lazily, passes getRoot to setContentView, and then uses the fields to set texts,
 * listeners, the list setup and the ad container.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.v2ray.ang.util.CircleProgressBar;

/**
 * The views of R.layout.activity_main, as MainActivityProvider finds them. The timer text view
 * (R.id.timerTextView) is timeLeftText.
 */
public final class ActivityMainBinding {
    /**
     * The view that getRoot returns and MainActivity installs as its content. MainActivity keeps
     * the separate drawerLayout field for the drawer.
     */
    public final DrawerLayout rootView;
    public final ProgressBar PBLoader;
    public final MaterialButton btnAddtime;
    public final ImageView btnRightTop;
    public final MaterialButton btnconnect;
    public final TextView bytesIn;
    public final TextView bytesOut;
    public final RelativeLayout cardTimer;
    public final TextView configVersion;
    public final CircleProgressBar customProgressBar;
    public final DrawerLayout drawerLayout;
    public final TextView duration;
    /**
     * loadAds empties this frame and adds a new banner on each call.
     */
    public final FrameLayout framAdview;
    public final ImageView imgServer;
    public final LineChart lineChart;
    public final LinearLayout linearExit;
    public final LinearLayout linearTele;
    public final LinearLayout linearUpdate;
    public final NavigationView navigationView;
    /**
     * Gets its layout manager and MainRecyclerAdapter in MainActivity.onCreate.
     */
    public final RecyclerView recyclerView;
    public final RelativeLayout relaNetwork;
    public final RelativeLayout relaServer;
    public final TextView status;
    /**
     * Its checked state mirrors the "ConfigInUse" preference in both directions.
     */
    public final SwitchMaterial swConfig;
    /**
     * Rewritten once a second by MainActivity.showTimeLeft while CountdownService is running.
     */
    public final TextView timeLeftText;
    /**
     * Carries the navigation click, the menu item clicks and the popups that dismissMenus closes.
     */
    public final MaterialToolbar topAppBar;
    public final TextView tunnelType;
    public final TextView tvNetworkInfo;
    public final TextView tvNetworkName;
    public final TextView tvServerName;
    public final TextView tvServerProtocol;

    /**
     * All 31 views are passed by position. Many share a type, such as TextView, so swapping two of
     * them still compiles but wires the wrong view to the field.
     */
    public ActivityMainBinding(DrawerLayout rootView,
            ProgressBar PBLoader,
            MaterialButton btnAddtime,
            ImageView btnRightTop,
            MaterialButton btnconnect,
            TextView bytesIn,
            TextView bytesOut,
            RelativeLayout cardTimer,
            TextView configVersion,
            CircleProgressBar customProgressBar,
            DrawerLayout drawerLayout,
            TextView duration,
            FrameLayout framAdview,
            ImageView imgServer,
            LineChart lineChart,
            LinearLayout linearExit,
            LinearLayout linearTele,
            LinearLayout linearUpdate,
            NavigationView navigationView,
            RecyclerView recyclerView,
            RelativeLayout relaNetwork,
            RelativeLayout relaServer,
            TextView status,
            SwitchMaterial swConfig,
            TextView timeLeftText,
            MaterialToolbar topAppBar,
            TextView tunnelType,
            TextView tvNetworkInfo,
            TextView tvNetworkName,
            TextView tvServerName,
            TextView tvServerProtocol) {
        this.rootView = rootView;
        this.PBLoader = PBLoader;
        this.btnAddtime = btnAddtime;
        this.btnRightTop = btnRightTop;
        this.btnconnect = btnconnect;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.cardTimer = cardTimer;
        this.configVersion = configVersion;
        this.customProgressBar = customProgressBar;
        this.drawerLayout = drawerLayout;
        this.duration = duration;
        this.framAdview = framAdview;
        this.imgServer = imgServer;
        this.lineChart = lineChart;
        this.linearExit = linearExit;
        this.linearTele = linearTele;
        this.linearUpdate = linearUpdate;
        this.navigationView = navigationView;
        this.recyclerView = recyclerView;
        this.relaNetwork = relaNetwork;
        this.relaServer = relaServer;
        this.status = status;
        this.swConfig = swConfig;
        this.timeLeftText = timeLeftText;
        this.topAppBar = topAppBar;
        this.tunnelType = tunnelType;
        this.tvNetworkInfo = tvNetworkInfo;
        this.tvNetworkName = tvNetworkName;
        this.tvServerName = tvServerName;
        this.tvServerProtocol = tvServerProtocol;
    }

    /**
     * The same object as the rootView field.
     */
    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
