package unnamed;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.v2ray.ang.ui.MainActivity;

import one.shield.tunnel.R;

/**
 * The update sheet's buttons: kind 0 clears the data, kind 1 downloads the config from the
 * "ConfigUrl" setting (R.string.config_url when unset) and hands the answer to MainMenuListener.
 */
public final class UpdateDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog dialog;
    public final int kind;

    public UpdateDialogClickListener(MainActivity activity, BottomSheetDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed first for both kinds, before clearing or downloading.
        this.dialog.dismiss();
        if (this.kind == 0) {
            this.activity.clearData();
            return;
        }
        String url = AppSettings.getPrefs().getString("ConfigUrl");
        // Only an unset setting falls back to the bundled resource URL. Any kind other than 0
        // downloads.
        if (url == null) {
            url = this.activity.getString(R.string.config_url);
        }
        // One request, on its own queue, which stops once the request is done.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1);
        // Fires after the single request whether it succeeded or failed, so the queue's one
        // network thread always stops.
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.start();
        // Volley delivers both the answer and the error on the main thread.
        queue.add(new StringRequest(Request.Method.GET, url, new MainMenuListener(this.activity),
                error -> AppUtils.showToast(this.activity, "Update failed, try again later")));
    }
}
