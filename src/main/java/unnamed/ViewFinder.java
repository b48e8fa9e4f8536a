package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a root: among the root's children and their descendants, never the
 * root itself. Null when no such view exists.
 */
public abstract class ViewFinder {
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // findViewById also matches the child itself, and the first child in order wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
