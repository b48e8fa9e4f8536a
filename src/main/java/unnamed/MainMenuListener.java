/*
 * Routes one activity's callbacks into work on that activity and on stored preferences: ad
 * consent, rewarded ads, toolbar and drawer menu clicks, and a config response. The toolbar
 * handler builds two editing dialogs, one for a custom server and one for a custom tweak. It
 * prefills them from JSON kept in preferences under OwnServer and from AppSettings.getTweak, and
 * leaves saving to separate click listeners. The response handler decodes a config, compares its
 * Version with the activity's current one, and stores the raw text under NetGateConfig when it is
 * newer. The reward handler adds to the TimeLeft preference and refreshes the countdown. Every
 * handler reaches state through the activity given to the constructor, including its myAlertDialog
 * slot, which each dialog overwrites.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Response;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.FormError;
import com.v2ray.ang.service.CountdownService;
import com.v2ray.ang.ui.MainActivity;
import com.v2ray.ang.ui.ServerStatusVIew;
import com.v2ray.ang.ui.SettingsActivity;
import com.v2ray.ang.util.GoogleMobileAdsConsentManager;
import com.v2ray.ang.util.MainActivityWifi;
import com.v2ray.ang.viewmodel.ConfigData;

import java.util.List;

import kotlin.collections.ArraysKt;

import one.shield.tunnel.R;

import org.json.JSONObject;

/**
 * One instance answers five callback interfaces, so the activity can register the same object for
 * consent, rewarded ads, network responses, the toolbar menu and drawer navigation. It keeps no
 * state of its own besides the activity reference; each handler reads and writes the activity's
 * fields and the shared preferences.
 */
public final class MainMenuListener
        implements OnUserEarnedRewardListener,
        Response.Listener,
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener,
        Toolbar.OnMenuItemClickListener,
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Activity that every callback acts on; it is set once in the constructor and never
     * reassigned, so all handlers see the same activity for the listener's whole life.
     */
    public final MainActivity activity;

    public MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Runs when consent gathering ends. consentGiven is set to true whether or not an error came
     * back, so a failed form still marks gathering as finished. Ads are requested only when the
     * consent information reports that requests are allowed.
     */
    @Override
    public final void consentGatheringComplete(FormError error) {
        MainActivity activity = this.activity;
        if (error != null) {
            String message = String.format("%s: %s", error.getErrorCode(), error.getMessage());
        }
        activity.consentGiven.set(true);
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = activity.googleMobileAdsConsentManager;
        // canRequestAds comes from the UMP consent information; when it returns false nothing
        // further happens here and no ads are loaded.
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            activity.loadAds();
        }
    }


    /**
     * Handles the two toolbar items that open editing dialogs and returns false for any other id,
     * so the menu system can pass that click on. The whole body sits in a try block so that
     * checked JSON exceptions from reading stored settings leave unchanged through sneakyThrow,
     * without a throws clause the interface wouldn't allow.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            int itemId = item.getItemId();
            MainActivity mainActivity = this.activity;
            switch (itemId) {
                case R.id.addserver: {
                    // Called before myAlertDialog is overwritten below, so it acts on whatever
                    // dialog the activity held before this one replaces it.
                    mainActivity.dismissDialogs();
                    // Inflated with a null parent because the view becomes the dialog's content
                    // through setView; every field lookup below searches this view, not the
                    // activity.
                    View serverView = mainActivity.getLayoutInflater().inflate(R.layout.create_server, null);
                    TextInputEditText serverNameText = (TextInputEditText) serverView.findViewById(R.id.etServerName);
                    TextInputEditText serverIpText = (TextInputEditText) serverView.findViewById(R.id.etServerIP);
                    TextInputEditText flagText = (TextInputEditText) serverView.findViewById(R.id.etflag);
                    TextInputEditText tcpPortText = (TextInputEditText) serverView.findViewById(R.id.etTcpPort);
                    TextInputEditText udpPortText = (TextInputEditText) serverView.findViewById(R.id.etOVPNUDPPort);
                    TextInputEditText sslPortText = (TextInputEditText) serverView.findViewById(R.id.etSSLPort);
                    TextInputEditText customCertText = (TextInputEditText) serverView.findViewById(R.id.etCustomCert);
                    TextInputEditText ovpnUserText = (TextInputEditText) serverView.findViewById(R.id.etOVPNUser);
                    TextInputEditText ovpnPassText = (TextInputEditText) serverView.findViewById(R.id.etOVPNPass);
                    TextInputEditText sshPortText = (TextInputEditText) serverView.findViewById(R.id.etSSHPort);
                    TextInputEditText slowDnsHostText = (TextInputEditText) serverView.findViewById(R.id.etSlowDNSHost);
                    TextInputEditText slowDnsKeyText = (TextInputEditText) serverView.findViewById(R.id.etSlowDNSKEY);
                    TextInputEditText obfsText = (TextInputEditText) serverView.findViewById(R.id.etOBFS);
                    TextInputEditText hysteriaUserText = (TextInputEditText) serverView.findViewById(R.id.etHysteriaUser);
                    // Save gets a null listener here and is wired only after show(). A listener
                    // set directly on the button replaces the built-in handler, so clicking Save
                    // doesn't dismiss the dialog by itself; closing is left to
                    // OwnServerSaveClickListener.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity);
                    builder.setTitle("Create Own Server");
                    builder.setView(serverView);
                    builder.setPositiveButton("Save", null);
                    builder.setNegativeButton("Exit", new ActivityDialogClickListener(mainActivity, 2));
                    // Kept on the activity so the Save wiring below, and other activity code,
                    // reach this dialog through the same field.
                    mainActivity.myAlertDialog = builder.create();
                    androidx.appcompat.app.AlertDialog dialog = mainActivity.myAlertDialog;
                    dialog.show();
                    // Order fixes the indices used when a saved server is restored: WS Server 0,
                    // Cloudfront 1, Alibaba 2, CF Worker 3, GCP 4.
                    List<? extends String> serverTypes = ArraysKt.asList(new String[]{"WS Server", "Cloudfront", "Alibaba", "CF Worker", "GCP"});
                    ArrayAdapter serverTypeAdapter = new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, serverTypes);
                    AutoCompleteTextView serverTypeDropdown = serverView.findViewById(R.id.atvserverType);
                    serverTypeDropdown.setAdapter(serverTypeAdapter);
                    // Passing false fills the field without running the filter, so no suggestion
                    // list pops open while the dialog appears.
                    serverTypeDropdown.setText(serverTypes.get(0), false);
                    // Order must match the protocol indices in the restore switch below;
                    // reordering the list means changing those indices too.
                    List<? extends String> protocols = ArraysKt.asList(new String[]{"OVPN", "SSH", "DNSTT", "UDP Hysteria"});
                    ArrayAdapter protocolAdapter = new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, protocols);
                    AutoCompleteTextView protocolDropdown = serverView.findViewById(R.id.serverProtocol);
                    protocolDropdown.setAdapter(protocolAdapter);
                    protocolDropdown.setText(protocols.get(0), false);
                    // These section views are handed to the protocol listener and are also toggled
                    // directly by the restore switch below.
                    LinearLayout ovpnPortsLayout = serverView.findViewById(R.id.linearOVPNPorts);
                    TextInputLayout customCertLayout = serverView.findViewById(R.id.tilCUstomCert);
                    LinearLayout ovpnCredsLayout = serverView.findViewById(R.id.ovpnCreds);
                    TextInputLayout sshPortLayout = serverView.findViewById(R.id.tilSSHPort);
                    LinearLayout dnsttLayout = serverView.findViewById(R.id.linearDnstt);
                    LinearLayout hysteriaLayout = serverView.findViewById(R.id.LinearHysteria);
                    // Only picks the user makes in the dropdown reach
                    // ServerProtocolSelectListener. setText with false doesn't fire item clicks,
                    // which is why the restore path sets the section visibility itself.
                    protocolDropdown.setOnItemClickListener(
                            new ServerProtocolSelectListener(
                                    protocolAdapter, ovpnPortsLayout, customCertLayout, ovpnCredsLayout,
                                    sshPortLayout, dnsttLayout, hysteriaLayout));
                    // Prefill happens only when something non-empty is stored under OwnServer;
                    // otherwise the dialog keeps the first entry of both lists and empty fields.
                    if (AppUtils.isNotEmpty(AppSettings.getPrefs().getValue("OwnServer"))) {
                        // String.valueOf turns the stored preference into text before parsing. A
                        // value that isn't a JSON object throws JSONException, which leaves
                        // through the outer catch with the dialog already on screen.
                        JSONObject ownServer =
                                new JSONObject(String.valueOf(AppSettings.getPrefs().getValue("OwnServer")));
                        // getString throws JSONException when a key is missing, so every key read
                        // here must exist in the stored object for the prefill to finish.
                        String protocol = ownServer.getString("ServerProtocol");
                        int protocolIndex = 0;
                        if (protocol != null) {
                            // Each index must match the position of the protocol in the list built
                            // above: OVPN 0, SSH 1, DNSTT 2, UDP Hysteria 3. Unknown values keep
                            // index 0 and leave the layout visibility as inflated.
                            switch (protocol) {
                                // UDP Hysteria shows only the Hysteria section.
                                case "UDP Hysteria":
                                    protocolIndex = 3;
                                    ovpnPortsLayout.setVisibility(View.GONE);
                                    customCertLayout.setVisibility(View.GONE);
                                    ovpnCredsLayout.setVisibility(View.GONE);
                                    sshPortLayout.setVisibility(View.GONE);
                                    dnsttLayout.setVisibility(View.GONE);
                                    hysteriaLayout.setVisibility(View.VISIBLE);
                                    break;
                                // SSH shows the credentials and the SSH port and hides everything
                                // else.
                                case "SSH":
                                    protocolIndex = 1;
                                    ovpnPortsLayout.setVisibility(View.GONE);
                                    customCertLayout.setVisibility(View.GONE);
                                    ovpnCredsLayout.setVisibility(View.VISIBLE);
                                    sshPortLayout.setVisibility(View.VISIBLE);
                                    dnsttLayout.setVisibility(View.GONE);
                                    hysteriaLayout.setVisibility(View.GONE);
                                    break;
                                // OVPN sets no index because 0 is already its position; it shows
                                // ports, custom certificate and credentials.
                                case "OVPN":
                                    ovpnPortsLayout.setVisibility(View.VISIBLE);
                                    customCertLayout.setVisibility(View.VISIBLE);
                                    ovpnCredsLayout.setVisibility(View.VISIBLE);
                                    sshPortLayout.setVisibility(View.GONE);
                                    dnsttLayout.setVisibility(View.GONE);
                                    hysteriaLayout.setVisibility(View.GONE);
                                    break;
                                // DNSTT shows what SSH shows plus the DNSTT section.
                                case "DNSTT":
                                    protocolIndex = 2;
                                    ovpnPortsLayout.setVisibility(View.GONE);
                                    customCertLayout.setVisibility(View.GONE);
                                    ovpnCredsLayout.setVisibility(View.VISIBLE);
                                    sshPortLayout.setVisibility(View.VISIBLE);
                                    dnsttLayout.setVisibility(View.VISIBLE);
                                    hysteriaLayout.setVisibility(View.GONE);
                                    break;
                                default:
                            }
                        }
                        // Same idea as the protocol: the index picks the label to show, and a name
                        // outside the list leaves it at 0, WS Server.
                        int serverTypeIndex = 0;
                        String serverType = ownServer.getString("ServerType");
                        if (serverType != null) {
                            // The switch on hashCode only narrows the candidates. Each case
                            // confirms the exact name with equals before setting an index, so a
                            // different string that shares a hash keeps index 0.
                            switch (serverType.hashCode()) {
                                case 70388:
                                    if (serverType.equals("GCP")) {
                                        serverTypeIndex = 4;
                                        break;
                                    }
                                    break;
                                case 750131004:
                                    if (serverType.equals("Alibaba")) {
                                        serverTypeIndex = 2;
                                        break;
                                    }
                                    break;
                                case 1097976103:
                                    // WS Server is entry 0 of the list, so the index is already
                                    // right whichever way this comparison comes out.
                                    serverType.equals("WS Server");
                                    break;
                                case 1684698420:
                                    if (serverType.equals("Cloudfront")) {
                                        serverTypeIndex = 1;
                                        break;
                                    }
                                    break;
                                case 1829370363:
                                    if (serverType.equals("CF Worker")) {
                                        serverTypeIndex = 3;
                                        break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Fields are filled in this order. A missing key stops the fill at that
                        // point because getString throws, so the fields before it are filled and
                        // the ones after it stay empty.
                        serverNameText.setText(ownServer.getString("Name"));
                        flagText.setText(ownServer.getString("Flag"));
                        serverIpText.setText(ownServer.getString("ServerIPHost"));
                        // Both dropdowns are set again now that the saved indices are known,
                        // replacing the defaults written when the lists were built. For example, a
                        // stored ServerType of Alibaba and ServerProtocol of SSH give indices 2
                        // and 1.
                        serverTypeDropdown.setText(serverTypes.get(serverTypeIndex), false);
                        protocolDropdown.setText(protocols.get(protocolIndex), false);
                        tcpPortText.setText(ownServer.getString("OpenVPNTCPPort"));
                        udpPortText.setText(ownServer.getString("OpenVPNUdpPort"));
                        sshPortText.setText(ownServer.getString("SSH_Port"));
                        sslPortText.setText(ownServer.getString("SSLPort"));
                        ovpnUserText.setText(ownServer.getString("OVPNUser"));
                        ovpnPassText.setText(ownServer.getString("OVPNPass"));
                        obfsText.setText(ownServer.getString("UDP_obfs"));
                        hysteriaUserText.setText(ownServer.getString("UDP_user"));
                        customCertText.setText(ownServer.getString("CustomCertificate"));
                        slowDnsHostText.setText(ownServer.getString("SlowDNSHost"));
                        slowDnsKeyText.setText(ownServer.getString("SlowDNSKey"));
                    }
                    // Dialog buttons exist only after show(), so getButton must come after the
                    // show call above; called earlier it would return null.
                    androidx.appcompat.app.AlertDialog savedDialog = mainActivity.myAlertDialog;
                    // The save listener gets the input views themselves, not their current text,
                    // so it can see whatever the user has typed by the time Save is clicked.
                    savedDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                            new OwnServerSaveClickListener(serverNameText, mainActivity, serverIpText,
                                    flagText, serverTypeDropdown, protocolDropdown,
                                    tcpPortText, udpPortText, sshPortText,
                                    sslPortText, ovpnUserText, ovpnPassText,
                                    obfsText, hysteriaUserText, customCertText,
                                    slowDnsHostText, slowDnsKeyText));
                    return true;
                }
                case R.id.addtweaks: {
                    // As in the server branch, this runs before myAlertDialog is replaced at the
                    // end of this case.
                    mainActivity.dismissDialogs();
                    View tweakView = mainActivity.getLayoutInflater().inflate(R.layout.create_tweak, null);
                    LinearLayout proxyLayout = (LinearLayout) tweakView.findViewById(R.id.linearProxy);
                    TextInputLayout customProxyLayout = (TextInputLayout) tweakView.findViewById(R.id.tilCustomProxy);
                    TextInputLayout payloadLayout = (TextInputLayout) tweakView.findViewById(R.id.tilPayload);
                    TextInputLayout sniLayout = (TextInputLayout) tweakView.findViewById(R.id.tilSNI);
                    TextInputLayout v2rayLayout = (TextInputLayout) tweakView.findViewById(R.id.tilV2ray);
                    TextInputLayout bugDnsLayout = (TextInputLayout) tweakView.findViewById(R.id.tilBugDNS);
                    MaterialCheckBox uriCheckBox = (MaterialCheckBox) tweakView.findViewById(R.id.isURI);
                    TextInputEditText tweakNameText = (TextInputEditText) tweakView.findViewById(R.id.etTweakName);
                    TextInputEditText tweakInfoText = (TextInputEditText) tweakView.findViewById(R.id.etTweakInfo);
                    TextInputEditText payloadText = (TextInputEditText) tweakView.findViewById(R.id.etPayload);
                    TextInputEditText proxyPortText = (TextInputEditText) tweakView.findViewById(R.id.etProxyPort);
                    TextInputEditText sniText = (TextInputEditText) tweakView.findViewById(R.id.etSNI);
                    TextInputEditText customProxyText = (TextInputEditText) tweakView.findViewById(R.id.etCustomProxy);
                    TextInputEditText v2rayText = (TextInputEditText) tweakView.findViewById(R.id.etV2ray);
                    TextInputEditText bugDnsText = (TextInputEditText) tweakView.findViewById(R.id.etBugDNS);
                    MaterialCheckBox useDefaultCheckBox = (MaterialCheckBox) tweakView.findViewById(R.id.check_use_default);
                    // Order sets the indices the restore switch uses: Http/Ws Proxy 0, SSL Direct
                    // 1, SSL + Payload 2, SSL + Payload + WS 3, UDP Hysteria 4, V2ray 5, Slow DNS
                    // 6.
                    List<? extends String> tunnelTypes = ArraysKt.asList(new String[]{"Http/Ws Proxy", "SSL Direct", "SSL + Payload", "SSL + Payload + WS", "UDP Hysteria", "V2ray", "Slow DNS"});
                    ArrayAdapter tunnelTypeAdapter = new ArrayAdapter(mainActivity, android.R.layout.simple_list_item_1, tunnelTypes);
                    AutoCompleteTextView tunnelTypeDropdown = (AutoCompleteTextView) tweakView.findViewById(R.id.dropdown_menu);
                    // Each use of the dropdown is guarded against null; when it is absent, no
                    // adapter, default text or selection listener is attached.
                    if (tunnelTypeDropdown != null) {
                        tunnelTypeDropdown.setAdapter(tunnelTypeAdapter);
                    }
                    if (tunnelTypeDropdown != null) {
                        tunnelTypeDropdown.setText(tunnelTypes.get(0), false);
                    }
                    LinearLayout proxyLayoutView = proxyLayout;
                    TextInputLayout sniLayoutView = sniLayout;
                    TextInputLayout v2rayLayoutView = v2rayLayout;
                    MaterialCheckBox uriCheckBoxView = uriCheckBox;
                    TextInputLayout bugDnsLayoutView = bugDnsLayout;
                    if (tunnelTypeDropdown != null) {
                        // TweakTypeSelectListener receives the section views and three input
                        // fields to act on when the user picks a type; like the server dialog's
                        // listener, it doesn't run when text is set in code.
                        tunnelTypeDropdown.setOnItemClickListener(
                                new TweakTypeSelectListener(tunnelTypeAdapter, proxyLayout, customProxyLayout,
                                        payloadLayout, sniLayout, v2rayLayout, bugDnsLayout,
                                        uriCheckBox, payloadText, proxyPortText, sniText));
                    }
                    // Registered before the saved tweak is loaded, so the setChecked call during
                    // the prefill below also reaches CheckToggleListener.
                    if (useDefaultCheckBox != null) {
                        useDefaultCheckBox.setOnCheckedChangeListener(
                                new CheckToggleListener(1, customProxyLayout));
                    }
                    // Registered before the prefill, so the setChecked(true) at the end of the
                    // prefill passes through this listener.
                    uriCheckBoxView.setOnCheckedChangeListener(new BooleanCheckListener(1));
                    // Prefill happens only when a tweak is stored; otherwise the dialog opens with
                    // the first tunnel type and blank fields.
                    if (AppUtils.isNotEmpty(AppSettings.getTweak())) {
                        JSONObject ownTweak = new JSONObject(String.valueOf(AppSettings.getTweak()));
                        tweakNameText.setText(ownTweak.getString("Name"));
                        tweakInfoText.setText(ownTweak.getString("Info"));
                        String payload = ownTweak.getString("Payload");
                        // Payload, SNI, custom proxy, V2ray config and bug DNS pass through
                        // decodeField before display, while name, info and proxy port are shown
                        // exactly as stored.
                        payloadText.setText(MainActivity.Companion.decodeField(payload));
                        proxyPortText.setText(ownTweak.getString("ProxyPort"));
                        String sni = ownTweak.getString("SNI");
                        sniText.setText(MainActivity.Companion.decodeField(sni));
                        // getBoolean throws JSONException when DefaultProxy is missing or isn't a
                        // boolean value; setting it also fires the checkbox listener registered
                        // above.
                        useDefaultCheckBox.setChecked(ownTweak.getBoolean("DefaultProxy"));
                        String customProxy = ownTweak.getString("CustomProxy");
                        customProxyText.setText(MainActivity.Companion.decodeField(customProxy));
                        String v2rayConfig = ownTweak.getString("V2rayConfig");
                        v2rayText.setText(MainActivity.Companion.decodeField(v2rayConfig));
                        String tunnelType = ownTweak.getString("TunnelType");
                        // Http/Ws Proxy and unknown types keep index 0. Http/Ws Proxy still runs
                        // its own branch to set visibility, while an unknown name changes no
                        // visibility at all.
                        int tunnelTypeIndex = 0;
                        if (tunnelType != null) {
                            // Each named branch sets the visibility of all seven tweak sections,
                            // so the result doesn't depend on the inflated defaults.
                            switch (tunnelType) {
                                // UDP Hysteria hides all seven sections.
                                case "UDP Hysteria":
                                    tunnelTypeIndex = 4;
                                    if (proxyLayoutView != null) {
                                        proxyLayoutView.setVisibility(View.GONE);
                                    }
                                    if (customProxyLayout != null) {
                                        customProxyLayout.setVisibility(View.GONE);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(View.GONE);
                                    }
                                    if (sniLayoutView != null) {
                                        sniLayoutView.setVisibility(View.GONE);
                                    }
                                    if (v2rayLayoutView != null) {
                                        v2rayLayoutView.setVisibility(View.GONE);
                                    }
                                    if (bugDnsLayoutView != null) {
                                        bugDnsLayoutView.setVisibility(View.GONE);
                                    }
                                    uriCheckBoxView.setVisibility(View.GONE);
                                    break;
                                // Slow DNS shows only the bug DNS section.
                                case "Slow DNS":
                                    tunnelTypeIndex = 6;
                                    if (proxyLayoutView != null) {
                                        proxyLayoutView.setVisibility(View.GONE);
                                    }
                                    if (customProxyLayout != null) {
                                        customProxyLayout.setVisibility(View.GONE);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(View.GONE);
                                    }
                                    if (sniLayoutView != null) {
                                        sniLayoutView.setVisibility(View.GONE);
                                    }
                                    if (v2rayLayoutView != null) {
                                        v2rayLayoutView.setVisibility(View.GONE);
                                    }
                                    if (bugDnsLayoutView != null) {
                                        bugDnsLayoutView.setVisibility(View.VISIBLE);
                                    }
                                    uriCheckBoxView.setVisibility(View.GONE);
                                    break;
                                // Http/Ws Proxy shows proxy, custom proxy and payload; it sets no
                                // index because it is entry 0.
                                case "Http/Ws Proxy":
                                    if (proxyLayoutView != null) {
                                        proxyLayoutView.setVisibility(View.VISIBLE);
                                    }
                                    if (customProxyLayout != null) {
                                        customProxyLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (sniLayoutView != null) {
                                        sniLayoutView.setVisibility(View.GONE);
                                    }
                                    if (v2rayLayoutView != null) {
                                        v2rayLayoutView.setVisibility(View.GONE);
                                    }
                                    if (bugDnsLayoutView != null) {
                                        bugDnsLayoutView.setVisibility(View.GONE);
                                    }
                                    uriCheckBoxView.setVisibility(View.GONE);
                                    break;
                                // V2ray shows only the V2ray config section.
                                case "V2ray":
                                    tunnelTypeIndex = 5;
                                    if (proxyLayoutView != null) {
                                        proxyLayoutView.setVisibility(View.GONE);
                                    }
                                    if (customProxyLayout != null) {
                                        customProxyLayout.setVisibility(View.GONE);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(View.GONE);
                                    }
                                    if (sniLayoutView != null) {
                                        sniLayoutView.setVisibility(View.GONE);
                                    }
                                    if (v2rayLayoutView != null) {
                                        v2rayLayoutView.setVisibility(View.VISIBLE);
                                    }
                                    if (bugDnsLayoutView != null) {
                                        bugDnsLayoutView.setVisibility(View.GONE);
                                    }
                                    uriCheckBoxView.setVisibility(View.GONE);
                                    break;
                                // SSL Direct shows only the SNI section.
                                case "SSL Direct":
                                    tunnelTypeIndex = 1;
                                    if (proxyLayoutView != null) {
                                        proxyLayoutView.setVisibility(View.GONE);
                                    }
                                    if (customProxyLayout != null) {
                                        customProxyLayout.setVisibility(View.GONE);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(View.GONE);
                                    }
                                    if (sniLayoutView != null) {
                                        sniLayoutView.setVisibility(View.VISIBLE);
                                    }
                                    if (v2rayLayoutView != null) {
                                        v2rayLayoutView.setVisibility(View.GONE);
                                    }
                                    if (bugDnsLayoutView != null) {
                                        bugDnsLayoutView.setVisibility(View.GONE);
                                    }
                                    uriCheckBoxView.setVisibility(View.GONE);
                                    break;
                                // SSL + Payload shows the payload and SNI sections.
                                case "SSL + Payload":
                                    tunnelTypeIndex = 2;
                                    if (proxyLayoutView != null) {
                                        proxyLayoutView.setVisibility(View.GONE);
                                    }
                                    if (customProxyLayout != null) {
                                        customProxyLayout.setVisibility(View.GONE);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (sniLayoutView != null) {
                                        sniLayoutView.setVisibility(View.VISIBLE);
                                    }
                                    if (v2rayLayoutView != null) {
                                        v2rayLayoutView.setVisibility(View.GONE);
                                    }
                                    if (bugDnsLayoutView != null) {
                                        bugDnsLayoutView.setVisibility(View.GONE);
                                    }
                                    uriCheckBoxView.setVisibility(View.GONE);
                                    break;
                                // SSL + Payload + WS shows proxy, custom proxy, payload and SNI,
                                // the union of the Http/Ws Proxy and SSL + Payload layouts.
                                case "SSL + Payload + WS":
                                    tunnelTypeIndex = 3;
                                    if (proxyLayoutView != null) {
                                        proxyLayoutView.setVisibility(View.VISIBLE);
                                    }
                                    if (customProxyLayout != null) {
                                        customProxyLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (payloadLayout != null) {
                                        payloadLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (sniLayoutView != null) {
                                        sniLayoutView.setVisibility(View.VISIBLE);
                                    }
                                    if (v2rayLayoutView != null) {
                                        v2rayLayoutView.setVisibility(View.GONE);
                                    }
                                    if (bugDnsLayoutView != null) {
                                        bugDnsLayoutView.setVisibility(View.GONE);
                                    }
                                    uriCheckBoxView.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The shown label follows the saved type without firing an item click. For
                        // example, a stored TunnelType of V2ray gives index 5 and the text V2ray.
                        tunnelTypeDropdown.setText(tunnelTypes.get(tunnelTypeIndex), false);
                        String bugDns = ownTweak.getString("BugDNS");
                        bugDnsText.setText(MainActivity.Companion.decodeField(bugDns));
                        // Checked after every other field is filled. Each named branch above has
                        // hidden this checkbox, so for those types only its checked state changes.
                        uriCheckBoxView.setChecked(true);
                    }
                    // Unlike the server dialog, OK uses the builder's listener, so the dialog
                    // closes on its own once OK is pressed.
                    MaterialAlertDialogBuilder tweakBuilder = new MaterialAlertDialogBuilder(mainActivity);
                    tweakBuilder.setTitle("Create Own Tweak");
                    tweakBuilder.setPositiveButton("OK",
                            new OwnTweakSaveClickListener(tweakNameText, mainActivity, tweakInfoText,
                                    payloadText, proxyPortText, sniText,
                                    useDefaultCheckBox, customProxyText, v2rayText,
                                    tunnelTypeDropdown, bugDnsText));
                    tweakBuilder.setNegativeButton("Cancel", new CancelClickListener(2));
                    // Back presses and outside touches can't close this dialog, so it ends only
                    // through OK or Cancel.
                    tweakBuilder.setCancelable(false);
                    tweakBuilder.setView(tweakView);
                    // The tweak dialog is created after its prefill, so a JSON failure above
                    // leaves it unbuilt and not shown.
                    mainActivity.myAlertDialog = tweakBuilder.create();
                    androidx.appcompat.app.AlertDialog tweakDialog = mainActivity.myAlertDialog;
                    tweakDialog.show();
                    return true;
                }
                default:
                    return false;
            }
        } catch (Throwable error) {
            // Any throwable, including a checked JSONException from a prefill, is rethrown
            // unchanged. For the server dialog the prefill runs after show(), so that dialog may
            // already be visible with some of its fields filled.
            throw sneakyThrow(error);
        }
    }


    /**
     * Handles drawer items. Most branches first call dismissMenus; exit skips it and only finishes
     * the activity. The drawer is closed after every selection, known id or not, and true is
     * always returned so the item counts as selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        switch (menuItem.getItemId()) {
            case R.id.nav_clearData:
                mainActivity.dismissMenus();
                mainActivity.clearData();
                break;
            case R.id.nav_exit:
                // finish is followed by closeDrawers below like every other branch; the activity
                // doesn't end until the system processes the finish.
                mainActivity.finish();
                break;
            case R.id.nav_jointele:
                mainActivity.dismissMenus();
                mainActivity.joinTelegram();
                break;
            case R.id.nav_serverStatus:
                mainActivity.dismissMenus();
                mainActivity.startActivity(new Intent(mainActivity, ServerStatusVIew.class));
                break;
            case R.id.nav_tethering:
                mainActivity.dismissMenus();
                mainActivity.startActivity(new Intent(mainActivity, MainActivityWifi.class));
                break;
            case R.id.nav_updateNotes:
                mainActivity.dismissMenus();
                // Release notes and version both come from the activity's current config data,
                // fetched with one getConfigData call each.
                ConfigData configData = mainActivity.getConfigData();
                String releaseNotes = configData.getReleaseNotes();
                ConfigData configData2 = mainActivity.getConfigData();
                mainActivity.showReleaseNotes(releaseNotes, configData2.getVersion());
                break;
            case R.id.nav_v2raySettings:
                mainActivity.dismissMenus();
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                break;
            default:
                break;
        }
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        drawerLayout.closeDrawers();
        return true;
    }


    /**
     * Volley success callback for the config request. The body is passed through decodeField,
     * parsed as JSON, and its Version compared with the version in the activity's current config
     * data. Only a strictly larger number saves the raw body, still undecoded, under NetGateConfig
     * and shows its release notes.
     */
    @Override
    public final void onResponse(Object response) {
        MainActivity mainActivity = this.activity;
        String responseText = (String) response;
        boolean readable = false;
        try {
            // Decoding and parsing come first; if either fails, or Version or ReleaseNotes is
            // missing, readable stays false and nothing is stored.
            String json = MainActivity.Companion.decodeField(responseText);
            JSONObject config = new JSONObject(json);
            String newVersion = config.getString("Version");
            String releaseNotes = config.getString("ReleaseNotes");
            // Parsed before readable is set, so a Version that isn't a decimal number, such as
            // 1.2.3, makes the whole response count as unreadable.
            float newVersionNumber = Float.parseFloat(newVersion);
            readable = true;
            ConfigData configData = mainActivity.getConfigData();
            // Null when the activity has no config data yet; Float.parseFloat then throws
            // NullPointerException and control moves to the catch.
            String version = configData != null ? configData.getVersion() : null;
            // The comparison is strict. A response with Version 2.1 against a current 2.0 is saved
            // and announced, while 2.0 against 2.0 leaves preferences as they are and shows
            // nothing.
            if (newVersionNumber > Float.parseFloat(version)) {
                AppSettings.getPrefs().putString("NetGateConfig", responseText);
                mainActivity.showReleaseNotes(releaseNotes, newVersion);
            }
        } catch (Throwable error) {
            // When only the version check fails, the readable response is still saved under the
            // same key, so a first-time response replaces whatever was stored. A response that
            // can't be decoded or parsed is dropped and the stored config stays.
            if (readable) {
                AppSettings.getPrefs().putString("NetGateConfig", responseText);
            }
        }
    }

    /**
     * Reward callback: adds 7200000 to the TimeLeft preference and refreshes the countdown. The
     * preference is read with a default of 3600000, so with nothing stored the value written back
     * is 3600000 + 7200000 = 10800000.
     */
    @Override
    public final void onUserEarnedReward(RewardItem it) {
        long timeLeft = AppSettings.getPrefs().getLong(3600000L, "TimeLeft");
        // The branch depends on the service's static running flag, read once here; the thank-you
        // toast shows in either case.
        boolean running = CountdownService.isRunning;
        MainActivity mainActivity = activity;
        if (running) {
            // The running service is stopped before the new total is written, and restartCountdown
            // is called only once the preference holds the larger value.
            mainActivity.stopService(new Intent(mainActivity, CountdownService.class));
            AppSettings.getPrefs().putLong(timeLeft + 7200000, "TimeLeft");
            mainActivity.restartCountdown();
        } else {
            AppSettings.getPrefs().putLong(timeLeft + 7200000, "TimeLeft");
            // With no running countdown only the label changes. The value is read back from
            // preferences after the write and formatted for display, so with nothing stored before
            // it shows 10800000.
            mainActivity.getBinding().timeLeftText.setText(MainActivity.formatTime(AppSettings.getPrefs().getLong(3600000L, "TimeLeft")));
        }
        AppUtils.showToast(mainActivity, "Thank you for your support!!!");
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T has no effect at run time, so the original throwable is thrown
        // as it is. The RuntimeException return type lets callers write throw sneakyThrow(error),
        // so the catch block ends in a throw; the method itself never returns.
        throw (T) thrown;
    }
}
