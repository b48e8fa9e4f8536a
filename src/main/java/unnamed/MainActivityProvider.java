/*
 * Builds one of three values for the main activity on demand, chosen by the index given at
 * construction. Index 0 inflates the activity_main layout and binds its views into an
 * ActivityMainBinding. Index 1 creates a MainRecyclerAdapter for the activity. Any other index
 * loads a ConfigData from a saved preference or from a bundled JSON asset. As a Function0, callers
 * get the value by calling invoke with no arguments. Nothing is cached here, so each call
 * inflates, allocates or parses again.
 */
package unnamed;

import android.view.View;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.v2ray.ang.ui.MainActivity;
import com.v2ray.ang.ui.MainRecyclerAdapter;
import com.v2ray.ang.util.CircleProgressBar;
import com.v2ray.ang.viewmodel.ConfigData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

/**
 * Holds no state beyond its two final fields, so invoke can be called repeatedly; every call reads
 * only the index and the activity.
 */
public final class MainActivityProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the view binding, 1 for the adapter, and every other
     * value, negatives included, for the config load.
     */
    public final int index;
    /**
     * Supplies the layout inflater, resources, assets and Gson instance used by invoke, and is
     * handed to the adapter in case 1; it must be non-null by the time invoke runs.
     */
    public final MainActivity activity;

    public MainActivityProvider(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Returns an ActivityMainBinding, a MainRecyclerAdapter or a ConfigData depending on index, so
     * callers must cast the Object result to the type their index implies. The binding branch
     * either returns a full binding or throws. The config branch catches failures inside its try
     * blocks and returns null instead.
     */
    @Override
    public final Object invoke() {
        // Starts null and is assigned only by a parse, so the config branch returns null whenever
        // reading, decoding or parsing throws inside a try block.
        ConfigData data = null;
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0:
                // Inflates without a parent and without attaching, so the root is a detached
                // hierarchy whose placement in the window is left to whoever uses the binding.
                View root = activity.getLayoutInflater().inflate(one.shield.tunnel.R.layout.activity_main, null, false);
                // missingId always holds the id about to be looked up. Each lookup is nested
                // inside the previous success, so the first null result drops control out of every
                // enclosing if to the throw below with that id still set. For example, if
                // btnAddtime is absent, missingId is left at R.id.btnAddtime and the exception
                // names that view. Only the first missing view in this fixed order is reported.
                int missingId = one.shield.tunnel.R.id.LBottom;
                // LBottom is only checked for presence: its view is not kept or passed to the
                // binding, but the layout still has to contain it.
                if (((LinearLayout) ViewFinder.findChildViewById(one.shield.tunnel.R.id.LBottom, root)) != null) {
                    ProgressBar bar;
                    missingId = one.shield.tunnel.R.id.PBLoader;
                    // Each lookup follows the same pattern: set missingId, find the view by id
                    // under root, then cast it to the expected widget type. A view with the right
                    // id but the wrong type throws ClassCastException instead of reaching the
                    // missing-view message.
                    if ((bar = (ProgressBar) ViewFinder.findChildViewById(one.shield.tunnel.R.id.PBLoader, root)) != null) {
                        MaterialButton button;
                        missingId = one.shield.tunnel.R.id.btnAddtime;
                        if ((button = (MaterialButton) ViewFinder.findChildViewById(one.shield.tunnel.R.id.btnAddtime, root)) != null) {
                            ImageView btnRightTop;
                            missingId = one.shield.tunnel.R.id.btn_right_top;
                            if ((btnRightTop = (ImageView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.btn_right_top, root)) != null) {
                                MaterialButton btnConnect;
                                missingId = one.shield.tunnel.R.id.btnconnect;
                                if ((btnConnect = (MaterialButton) ViewFinder.findChildViewById(one.shield.tunnel.R.id.btnconnect, root)) != null) {
                                    TextView bytesIn;
                                    missingId = one.shield.tunnel.R.id.bytes_in;
                                    if ((bytesIn = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.bytes_in, root)) != null) {
                                        TextView bytesOut;
                                        missingId = one.shield.tunnel.R.id.bytes_out;
                                        if ((bytesOut = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.bytes_out, root)) != null) {
                                            RelativeLayout cardTimer;
                                            missingId = one.shield.tunnel.R.id.cardTimer;
                                            if ((cardTimer = (RelativeLayout) ViewFinder.findChildViewById(one.shield.tunnel.R.id.cardTimer, root)) != null) {
                                                TextView configVersion;
                                                missingId = one.shield.tunnel.R.id.config_version;
                                                if ((configVersion = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.config_version, root)) != null) {
                                                    CircleProgressBar customProgressBar;
                                                    missingId = one.shield.tunnel.R.id.custom_progressBar;
                                                    if ((customProgressBar = (CircleProgressBar) ViewFinder.findChildViewById(one.shield.tunnel.R.id.custom_progressBar, root)) != null) {
                                                        // The root itself is cast, not looked up, so the
                                                        // layout's top-level element must be a DrawerLayout;
                                                        // otherwise a ClassCastException escapes here. The
                                                        // same object is later passed twice to the binding,
                                                        // once as its root and once as the drawer.
                                                        DrawerLayout drawerLayout = (DrawerLayout) root;
                                                        TextView duration;
                                                        missingId = one.shield.tunnel.R.id.duration;
                                                        if ((duration = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.duration, root)) != null) {
                                                            FrameLayout framAdview;
                                                            missingId = one.shield.tunnel.R.id.framAdview;
                                                            if ((framAdview = (FrameLayout) ViewFinder.findChildViewById(one.shield.tunnel.R.id.framAdview, root)) != null) {
                                                                ImageView imgServer;
                                                                missingId = one.shield.tunnel.R.id.globe;
                                                                // globe, imgClock and imgNetwork are presence checks
                                                                // only and their views are discarded; imgServer,
                                                                // declared above, is assigned only at the lookup
                                                                // after them.
                                                                if (((ImageView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.globe, root)) != null) {
                                                                    missingId = one.shield.tunnel.R.id.imgClock;
                                                                    if (((ImageView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.imgClock, root)) != null) {
                                                                        missingId = one.shield.tunnel.R.id.imgNetwork;
                                                                        if (((ImageView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.imgNetwork, root)) != null) {
                                                                            missingId = one.shield.tunnel.R.id.imgServer;
                                                                            if ((imgServer = (ImageView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.imgServer, root)) != null) {
                                                                                LineChart chart;
                                                                                missingId = one.shield.tunnel.R.id.lineChart;
                                                                                if ((chart = (LineChart) ViewFinder.findChildViewById(one.shield.tunnel.R.id.lineChart, root)) != null) {
                                                                                    LinearLayout linearExit;
                                                                                    missingId = one.shield.tunnel.R.id.linearExit;
                                                                                    if ((linearExit = (LinearLayout) ViewFinder.findChildViewById(one.shield.tunnel.R.id.linearExit, root)) != null) {
                                                                                        LinearLayout linearTele;
                                                                                        missingId = one.shield.tunnel.R.id.linearTele;
                                                                                        if ((linearTele = (LinearLayout) ViewFinder.findChildViewById(one.shield.tunnel.R.id.linearTele, root)) != null) {
                                                                                            LinearLayout linearUpdate;
                                                                                            missingId = one.shield.tunnel.R.id.linearUpdate;
                                                                                            if ((linearUpdate = (LinearLayout) ViewFinder.findChildViewById(one.shield.tunnel.R.id.linearUpdate, root)) != null) {
                                                                                                NavigationView navigationView;
                                                                                                missingId = one.shield.tunnel.R.id.navigationView;
                                                                                                if ((navigationView = (NavigationView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.navigationView, root)) != null) {
                                                                                                    RecyclerView recyclerView;
                                                                                                    missingId = one.shield.tunnel.R.id.recycler_view;
                                                                                                    if ((recyclerView = (RecyclerView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.recycler_view, root)) != null) {
                                                                                                        RelativeLayout relaNetwork;
                                                                                                        missingId = one.shield.tunnel.R.id.relaNetwork;
                                                                                                        if ((relaNetwork = (RelativeLayout) ViewFinder.findChildViewById(one.shield.tunnel.R.id.relaNetwork, root)) != null) {
                                                                                                            RelativeLayout relaServer;
                                                                                                            missingId = one.shield.tunnel.R.id.relaServer;
                                                                                                            if ((relaServer = (RelativeLayout) ViewFinder.findChildViewById(one.shield.tunnel.R.id.relaServer, root)) != null) {
                                                                                                                TextView status;
                                                                                                                missingId = one.shield.tunnel.R.id.status;
                                                                                                                if ((status = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.status, root)) != null) {
                                                                                                                    SwitchMaterial swConfig;
                                                                                                                    missingId = one.shield.tunnel.R.id.swConfig;
                                                                                                                    if ((swConfig = (SwitchMaterial) ViewFinder.findChildViewById(one.shield.tunnel.R.id.swConfig, root)) != null) {
                                                                                                                        TextView timerTextView;
                                                                                                                        missingId = one.shield.tunnel.R.id.timer;
                                                                                                                        // timer is likewise only checked for existence;
                                                                                                                        // timerTextView is the view actually kept.
                                                                                                                        if (((TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.timer, root)) != null) {
                                                                                                                            missingId = one.shield.tunnel.R.id.timerTextView;
                                                                                                                            if ((timerTextView = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.timerTextView, root)) != null) {
                                                                                                                                MaterialToolbar toolbar;
                                                                                                                                missingId = one.shield.tunnel.R.id.topAppBar;
                                                                                                                                if ((toolbar = (MaterialToolbar) ViewFinder.findChildViewById(one.shield.tunnel.R.id.topAppBar, root)) != null) {
                                                                                                                                    TextView tunnelType;
                                                                                                                                    missingId = one.shield.tunnel.R.id.tunnel_type;
                                                                                                                                    if ((tunnelType = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.tunnel_type, root)) != null) {
                                                                                                                                        TextView tvNetworkInfo;
                                                                                                                                        missingId = one.shield.tunnel.R.id.tvNetworkInfo;
                                                                                                                                        if ((tvNetworkInfo = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.tvNetworkInfo, root)) != null) {
                                                                                                                                            TextView tvNetworkName;
                                                                                                                                            missingId = one.shield.tunnel.R.id.tvNetworkName;
                                                                                                                                            if ((tvNetworkName = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.tvNetworkName, root)) != null) {
                                                                                                                                                TextView tvServerName;
                                                                                                                                                missingId = one.shield.tunnel.R.id.tvServerName;
                                                                                                                                                if ((tvServerName = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.tvServerName, root)) != null) {
                                                                                                                                                    TextView tvServerProtocol;
                                                                                                                                                    missingId = one.shield.tunnel.R.id.tvServerProtocol;
                                                                                                                                                    if ((tvServerProtocol = (TextView) ViewFinder.findChildViewById(one.shield.tunnel.R.id.tvServerProtocol, root)) != null) {
                                                                                                                                                        // Arguments are positional, so their order must
                                                                                                                                                        // match the ActivityMainBinding constructor exactly;
                                                                                                                                                        // swapping two views of the same type would compile
                                                                                                                                                        // yet bind the wrong widgets. Reached only when
                                                                                                                                                        // every lookup above returned non-null.
                                                                                                                                                        return new ActivityMainBinding(drawerLayout, bar, button, btnRightTop, btnConnect, bytesIn, bytesOut, cardTimer, configVersion, customProgressBar, drawerLayout, duration, framAdview, imgServer, chart, linearExit, linearTele, linearUpdate, navigationView, recyclerView, relaNetwork, relaServer, status, swConfig, timerTextView, toolbar, tunnelType, tvNetworkInfo, tvNetworkName, tvServerName, tvServerProtocol);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only by falling out of the nested ifs after a null lookup.
                // getResourceName turns the numeric id back into its package:type/entry name so
                // the message is readable; it throws Resources.NotFoundException if the id is
                // unknown to these resources.
                String resourceName = root.getResources().getResourceName(missingId);
                // A missing view ends index 0 with an unchecked exception rather than a null, so
                // callers never receive a partly bound layout.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Each call constructs a fresh adapter for this activity; reuse depends on the
                // caller keeping the result.
                return new MainRecyclerAdapter(activity);
            default:
                // Any index other than 0 and 1 lands here. The Gson instance comes from the
                // activity, so parsing shares its configuration.
                Gson gson = activity.gson;
                // A non-empty saved NetGateConfig preference takes precedence; only when it is
                // null or empty is the bundled configfile.json asset read. This read sits outside
                // both try blocks, so an exception thrown here is not caught by the handlers
                // below.
                String netGateConfig = AppSettings.getPrefs().getString("NetGateConfig");
                // An empty string counts as absent: a stored value of "" has length 0 and falls
                // back to the asset exactly as null does.
                if (netGateConfig == null || netGateConfig.length() == 0) {
                    try {
                        // Opening the asset throws an IOException if configfile.json is not
                        // packaged; the catch below prints it and the method returns null.
                        InputStream stream = activity.getAssets().open("configfile.json");
                        Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                        // Decodes the asset bytes as UTF-8 through an 8192-character buffer;
                        // closing the reader also closes the wrapped asset stream.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                        String encoded;
                        try {
                            // readText consumes the whole asset into one string. If it fails,
                            // closeFinally closes the reader, attaching any close failure to the
                            // original as a suppressed exception, and the original is rethrown to
                            // the outer catch.
                            encoded = TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(bufferedReader, th);
                            throw th;
                        }
                        // Closes on the success path; an exception from close is also caught
                        // below, discarding the text already read.
                        bufferedReader.close();
                        // The asset text goes through decodeConfig before parsing, the same step
                        // applied to the stored preference, so both sources must be in the form
                        // decodeConfig accepts.
                        String json = MainActivity.Companion.decodeConfig(encoded);
                        // TypeToken.get(ConfigData.class).getType() is simply ConfigData.class, so
                        // this is a plain single-object parse. Malformed JSON raises a
                        // JsonSyntaxException that the catch turns into a null result.
                        data = gson.fromJson(json, TypeToken.get(ConfigData.class).getType());
                    } catch (Exception e) {
                        // Failures are printed and swallowed; data remains null and the caller has
                        // to handle a null ConfigData.
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Reads the preference again instead of reusing netGateConfig.
                        // checkNotNull throws a NullPointerException if this second read returns
                        // null, and that is caught below like any parse error.
                        String stored = AppSettings.getPrefs().getString("NetGateConfig");
                        Intrinsics.checkNotNull(stored);
                        String json = MainActivity.Companion.decodeConfig(stored);
                        data = gson.fromJson(json, TypeToken.get(ConfigData.class).getType());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // Null here means either a caught failure or a parse that yielded null; both
                // config sources share this single exit.
                return data;
        }
    }
}
