/*
 * Plugs Matrix values into Android property animation as a TypeEvaluator; evaluate casts both
 * endpoints to Matrix, so other value types fail with ClassCastException.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix) startValue;
        Matrix endMatrix = (Matrix) endValue;
        return null;
    }
}
