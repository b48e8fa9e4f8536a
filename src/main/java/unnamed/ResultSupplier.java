/*
 * Supplies one of four fields of a zzdhq, chosen by kind. Kind 0 returns the JSONObject a and kind
 * 1 returns b, each passed through NullGuards.checkNotNull first. Kind 2 returns c, and every
 * other kind returns d, with no check on either.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdhq;
import com.google.android.gms.internal.ads.zzhpx;

import org.json.JSONObject;

public final class ResultSupplier implements zzhpx {
    public final zzdhq source;
    public final int kind;

    public ResultSupplier(zzdhq zzdhqVar, int i) {
        this.kind = i;
        this.source = zzdhqVar;
    }

    @Override // com.google.android.gms.internal.ads.zzhpx
    public final Object zzb() {
        switch (this.kind) {
            case 0:
                JSONObject jSONObject = this.source.a;
                NullGuards.checkNotNull(jSONObject);
                return jSONObject;
            case 1:
                AdModuleValue moduleValue = this.source.b;
                NullGuards.checkNotNull(moduleValue);
                return moduleValue;
            case 2:
                return this.source.c;
            default:
                return this.source.d;

        }
    }
}
