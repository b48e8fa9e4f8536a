package unnamed;

import android.content.Context;
import android.widget.Toast;

public abstract class AppUtils {
    public static void showToast(Context context, String message) {
        // A short toast on the given context.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** True for a value whose text is not empty; false for null. */
    public static boolean isNotEmpty(Object value) {
        // Uses toString, so any object whose text is empty also gives false.
        return value != null && value.toString().length() != 0;
    }
}
