/*
 * Maps a flip menu position to one action on MainActivity. Positions 0 and 2 start activities by
 * explicit Intent, and 1 opens settings through the activity. Any other position clears data.
 */
package unnamed;

import android.content.Intent;

import com.v2ray.ang.ui.MainActivity;
import com.v2ray.ang.ui.ServerStatusVIew;
import com.v2ray.ang.util.FlipShareView;
import com.v2ray.ang.util.MainActivityWifi;

/**
 * The flip menu's items, in MainClickListener's order: server status, V2ray settings, tethering,
 * clear data.
 */
public final class ShareItemClickListener implements FlipShareView.OnFlipClickListener {
    public final MainActivity activity;

    public ShareItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        switch (position) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, ServerStatusVIew.class));
                return;
            case 1:
                this.activity.openSettings();
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity, MainActivityWifi.class));
                return;
            // This branch also takes negative positions and any above 3, so a fifth item added to
            // the menu would clear data.
            default:
                this.activity.clearData();
        }
    }
}
