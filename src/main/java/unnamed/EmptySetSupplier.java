/*
 * Supplies Collections.emptySet on each zzb call, so every caller gets the same shared empty set,
 * which is never null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhpx;

import java.util.Collections;
import java.util.Set;

public final class EmptySetSupplier implements zzhpx {
    @Override // com.google.android.gms.internal.ads.zzhpx
    public final Object zzb() {
        Set<Object> emptySet = Collections.emptySet();
        NullGuards.checkNotNull(emptySet);
        return emptySet;
    }
}
