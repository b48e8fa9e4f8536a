/*
 * Holds drawing state for one line chart renderer: a reusable Path, a bitmap array that starts
 * null and can be replaced, and the renderer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.github.mikephil.charting.renderer.LineChartRenderer;

public final class ChartRenderBuffers {
    public Bitmap[] bitmapCache;
    public final Path path = new Path();
    public final LineChartRenderer renderer;

    public ChartRenderBuffers(LineChartRenderer lineChartRenderer) {
        this.renderer = lineChartRenderer;
    }
}
