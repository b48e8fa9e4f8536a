package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * Animation evaluator for Matrix values. Both endpoints must be Matrix, or the casts throw.
 */
public final class MatrixEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Matrix matrix = (Matrix) obj;
        Matrix matrix2 = (Matrix) obj2;
        return null;
    }
}
