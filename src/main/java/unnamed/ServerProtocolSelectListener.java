/*
 * Turns a protocol choice into visibility for six groups of fields. The chosen item's text is
 * compared with fixed protocol names, each group gets one flag, and show() makes it VISIBLE or
 * GONE. A name that matches none hides all six groups. show() is static and package-visible so
 * that TweakTypeSelectListener can reuse it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The own-server dialog's protocol choice shows that protocol's fields, as the prefill does:
 * OVPN its ports, certificate and credentials; SSH credentials and SSH port; DNSTT those and the
 * SlowDNS fields; UDP Hysteria its own fields only.
 */
public final class ServerProtocolSelectListener implements AdapterView.OnItemClickListener {
    public final ArrayAdapter adapter;
    public final LinearLayout ovpnPorts;
    public final TextInputLayout customCert;
    public final LinearLayout ovpnCreds;
    public final TextInputLayout sshPort;
    public final LinearLayout dnstt;
    public final LinearLayout hysteria;

    public ServerProtocolSelectListener(ArrayAdapter adapter, LinearLayout ovpnPorts, TextInputLayout customCert,
            LinearLayout ovpnCreds, TextInputLayout sshPort, LinearLayout dnstt, LinearLayout hysteria) {
        this.adapter = adapter;
        this.ovpnPorts = ovpnPorts;
        this.customCert = customCert;
        this.ovpnCreds = ovpnCreds;
        this.sshPort = sshPort;
        this.dnstt = dnstt;
        this.hysteria = hysteria;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The text is read from the adapter at the clicked position, not from the clicked view. A
        // null item becomes "null", which matches no protocol.
        String protocol = String.valueOf(this.adapter.getItem(position));
        boolean ovpn = protocol.equals("OVPN");
        boolean dnsttProtocol = protocol.equals("DNSTT");
        // DNSTT counts as SSH. Example: for "DNSTT", ovpn is false, dnsttProtocol true and ssh
        // true, so ovpnCreds, sshPort and dnstt are shown and the other three groups are gone.
        boolean ssh = protocol.equals("SSH") || dnsttProtocol;
        show(this.ovpnPorts, ovpn);
        show(this.customCert, ovpn);
        // The credentials group is shared by OVPN and both SSH-like protocols.
        show(this.ovpnCreds, ovpn || ssh);
        show(this.sshPort, ssh);
        show(this.dnstt, dnsttProtocol);
        show(this.hysteria, protocol.equals("UDP Hysteria"));
    }

    /**
     * Null views are skipped, so a layout that lacks one of these groups still works. GONE rather
     * than INVISIBLE means hidden groups take no space.
     */
    static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
