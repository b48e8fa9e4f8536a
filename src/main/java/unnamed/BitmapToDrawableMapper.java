/*
 * Wraps a decoded Bitmap in a drawable and packs it into a zzbfh together with the parsed URL,
 * ratio, width and height fixed at construction. apply is the mapping step, so each input bitmap
 * yields a new result object that shares those four values.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzbfh;
import com.google.android.gms.internal.ads.zzggr;

public final class BitmapToDrawableMapper implements zzggr {
    public final double ratio;
    public final int width;
    public final int height;
    public final String url;

    public BitmapToDrawableMapper(String str, double d, int i, int i2) {
        this.url = str;
        this.ratio = d;
        this.width = i;
        this.height = i2;
    }

    @Override // com.google.android.gms.internal.ads.zzggr
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Resources system = Resources.getSystem();
        BitmapDrawable drawable = new BitmapDrawable(system, bitmap);
        Uri parse = Uri.parse(this.url);
        return new zzbfh(drawable, parse, this.ratio, this.width, this.height, null);
    }
}
