package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import static unnamed.ServerProtocolSelectListener.show;

/**
 * The tweak dialog's tunnel type shows that type's fields, as the prefill does: proxy, custom
 * proxy and payload for Http/Ws Proxy; SNI for SSL Direct, with payload for SSL + Payload, and
 * with proxy too for SSL + Payload + WS; the V2ray config for V2ray; bug DNS for Slow DNS; none
 * for UDP Hysteria. The URI box stays hidden, as the prefill leaves it.
 */
public final class TweakTypeSelectListener implements AdapterView.OnItemClickListener {
    public final ArrayAdapter adapter;
    public final LinearLayout proxy;
    public final TextInputLayout customProxy;
    public final TextInputLayout payload;
    public final TextInputLayout sni;
    public final TextInputLayout v2ray;
    public final TextInputLayout bugDns;
    public final MaterialCheckBox uri;
    public final EditText payloadText;
    public final EditText proxyPortText;
    public final EditText sniText;

    public TweakTypeSelectListener(ArrayAdapter adapter, LinearLayout proxy, TextInputLayout customProxy,
            TextInputLayout payload, TextInputLayout sni, TextInputLayout v2ray, TextInputLayout bugDns,
            MaterialCheckBox uri, EditText payloadText, EditText proxyPortText, EditText sniText) {
        this.adapter = adapter;
        this.proxy = proxy;
        this.customProxy = customProxy;
        this.payload = payload;
        this.sni = sni;
        this.v2ray = v2ray;
        this.bugDns = bugDns;
        this.uri = uri;
        this.payloadText = payloadText;
        this.proxyPortText = proxyPortText;
        this.sniText = sniText;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String type = String.valueOf(this.adapter.getItem(position));
        // SSL + Payload + WS gets the proxy and payload groups as well as SNI.
        boolean withProxy = type.equals("Http/Ws Proxy") || type.equals("SSL + Payload + WS");
        boolean withPayload = withProxy || type.equals("SSL + Payload");
        // Any type starting with "SSL" shows SNI, so SSL Direct shows only SNI, and a new SSL type
        // gets SNI with no change here.
        boolean withSni = type.startsWith("SSL");
        show(this.proxy, withProxy);
        show(this.customProxy, withProxy);
        show(this.payload, withPayload);
        show(this.sni, withSni);
        show(this.v2ray, type.equals("V2ray"));
        show(this.bugDns, type.equals("Slow DNS"));
        // The URI box is hidden for every type, matching the prefill.
        show(this.uri, false);
    }
}
