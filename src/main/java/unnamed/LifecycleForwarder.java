/*
 * Forwards three lifecycle callbacks to the held webView: zza pauses it, zzb resumes it and zzc
 * destroys it. The Context argument is not used, and a null webView makes each callback do
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcek;
import com.google.android.gms.internal.ads.zzcwn;

public final class LifecycleForwarder implements zzcwn {
    public final zzcek webView;

    public LifecycleForwarder(zzcek webView) {
        this.webView = webView;
    }

    @Override // com.google.android.gms.internal.ads.zzcwn
    public final void zza(Context context) {
        zzcek webView = this.webView;
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override // com.google.android.gms.internal.ads.zzcwn
    public final void zzb(Context context) {
        zzcek webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override // com.google.android.gms.internal.ads.zzcwn
    public final void zzc(Context context) {
        zzcek webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
    }
}
