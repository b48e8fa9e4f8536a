/*
 * Collects the own-server dialog's sixteen text fields into one JSON object by pairing two
 * parallel arrays. The constructor fixes the field order once, and the click handler then walks
 * KEYS and fields together, index by index. It shows a toast and asks the activity to dismiss its
 * dialogs.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.v2ray.ang.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The own-server dialog's Save: stores the fields as JSON under "OwnServer", with the keys that
 * the dialog's prefill reads, and closes the dialog.
 */
public final class OwnServerSaveClickListener implements View.OnClickListener {
    /** The key of each field, in the order of the constructor's fields. */
    private static final String[] KEYS = {"Name", "ServerIPHost", "Flag", "ServerType", "ServerProtocol",
            "OpenVPNTCPPort", "OpenVPNUdpPort", "SSH_Port", "SSLPort", "OVPNUser", "OVPNPass", "UDP_obfs",
            "UDP_user", "CustomCertificate", "SlowDNSHost", "SlowDNSKey"};

    public final MainActivity activity;
    /**
     * Parallel to KEYS: fields[i] is saved under KEYS[i], so both arrays must keep the same length
     * and order. A field moved or added in only one of them shifts every later key, and a shorter
     * fields array throws ArrayIndexOutOfBoundsException in onClick.
     */
    public final EditText[] fields;

    public OwnServerSaveClickListener(EditText name, MainActivity activity, EditText serverIpHost, EditText flag,
            EditText serverType, EditText serverProtocol, EditText tcpPort, EditText udpPort, EditText sshPort,
            EditText sslPort, EditText ovpnUser, EditText ovpnPass, EditText obfs, EditText hysteriaUser,
            EditText customCertificate, EditText slowDnsHost, EditText slowDnsKey) {
        this.activity = activity;
        // The activity parameter is second in the constructor but is not a text field, so the
        // array goes straight from name to serverIpHost.
        this.fields = new EditText[] {name, serverIpHost, flag, serverType, serverProtocol, tcpPort, udpPort,
                sshPort, sslPort, ovpnUser, ovpnPass, obfs, hysteriaUser, customCertificate, slowDnsHost, slowDnsKey};
    }

    @Override
    public final void onClick(View view) {
        JSONObject ownServer = new JSONObject();
        try {
            for (int i = 0; i < KEYS.length; i++) {
                // Every value is stored as a string, ports included, exactly as typed.
                ownServer.put(KEYS[i], String.valueOf(this.fields[i].getText()));
            }
        } catch (JSONException e) {
            // With a fixed non-null key and a string value, put has no input it rejects, so a
            // JSONException here is treated as a programming error and not reported to the user.
            throw new IllegalStateException(e);
        }
        // The new object replaces any earlier "OwnServer" value whole; nothing is merged.
        AppSettings.getPrefs().putString("OwnServer", ownServer.toString());
        AppUtils.showToast(this.activity, "Server saved");
        this.activity.dismissDialogs();
    }
}
