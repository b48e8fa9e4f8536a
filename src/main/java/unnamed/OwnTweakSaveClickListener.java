/*
 * Builds the tweak JSON from the tweak dialog's ten inputs when its button is pressed, saves it
 * and shows a toast. Plain fields go in as their text, and free-form fields pass through
 * MainActivity.Companion.encodeField first. DefaultProxy is stored as a JSON boolean from the
 * check box, not as a string. The listener dismisses no dialog itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.v2ray.ang.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tweak dialog's OK: stores the tweak as JSON under "OwnTweak", the value that
 * AppSettings.getTweak() returns. Payload, SNI, CustomProxy, V2rayConfig and BugDNS are stored
 * encoded, as the prefill decodes them.
 */
public final class OwnTweakSaveClickListener implements DialogInterface.OnClickListener {
    public final EditText name;
    public final MainActivity activity;
    public final EditText info;
    public final EditText payload;
    public final EditText proxyPort;
    public final EditText sni;
    public final CheckBox useDefaultProxy;
    public final EditText customProxy;
    public final EditText v2rayConfig;
    public final EditText tunnelType;
    public final EditText bugDns;

    public OwnTweakSaveClickListener(EditText name, MainActivity activity, EditText info, EditText payload,
            EditText proxyPort, EditText sni, CheckBox useDefaultProxy, EditText customProxy, EditText v2rayConfig,
            EditText tunnelType, EditText bugDns) {
        this.name = name;
        this.activity = activity;
        this.info = info;
        this.payload = payload;
        this.proxyPort = proxyPort;
        this.sni = sni;
        this.useDefaultProxy = useDefaultProxy;
        this.customProxy = customProxy;
        this.v2rayConfig = v2rayConfig;
        this.tunnelType = tunnelType;
        this.bugDns = bugDns;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JSONObject tweak = new JSONObject();
        try {
            tweak.put("Name", String.valueOf(this.name.getText()));
            tweak.put("Info", String.valueOf(this.info.getText()));
            // The raw text is handed to encodeField, and the key holds whatever that call returns.
            tweak.put("Payload", MainActivity.Companion.encodeField(String.valueOf(this.payload.getText())));
            // ProxyPort is kept as text and never parsed, so a non-numeric entry is saved as
            // typed.
            tweak.put("ProxyPort", String.valueOf(this.proxyPort.getText()));
            tweak.put("SNI", MainActivity.Companion.encodeField(String.valueOf(this.sni.getText())));
            // This is the only non-string value here, so a reader must fetch it as a boolean.
            tweak.put("DefaultProxy", this.useDefaultProxy.isChecked());
            tweak.put("CustomProxy", MainActivity.Companion.encodeField(String.valueOf(this.customProxy.getText())));
            tweak.put("V2rayConfig", MainActivity.Companion.encodeField(String.valueOf(this.v2rayConfig.getText())));
            tweak.put("TunnelType", String.valueOf(this.tunnelType.getText()));
            tweak.put("BugDNS", MainActivity.Companion.encodeField(String.valueOf(this.bugDns.getText())));
        } catch (JSONException e) {
            // With fixed keys and string or boolean values, put has nothing to reject, so a
            // failure here is a programming error.
            throw new IllegalStateException(e);
        }
        // Overwrites the previous tweak whole, without merging.
        AppSettings.getPrefs().putString("OwnTweak", tweak.toString());
        AppUtils.showToast(this.activity, "Tweak saved");
    }
}
