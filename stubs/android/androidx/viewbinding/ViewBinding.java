// Stand-in for androidx.viewbinding:viewbinding (not served by any registry here): the interface
// that the app's generated view-binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding object that holds typed references to the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the layout this binding was created for. */
    @NonNull
    View getRoot();
}
