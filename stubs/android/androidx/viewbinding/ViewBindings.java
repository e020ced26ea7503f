// Stand-in for androidx.viewbinding:viewbinding (not served by any registry here): the view lookup
// helper used by the app's generated view-binding classes.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the first descendant of rootView with the given id, searching the children (and their
     * subtrees) in order. The root itself is never matched. Returns null if rootView is not a
     * ViewGroup or no descendant has that id.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup group = (ViewGroup) rootView;
        final int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            final View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
