// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): a single
// observable value, as held by the app's view models.
package androidx.databinding;

import java.util.Objects;

/** Holds one value and notifies callbacks (property id 0) whenever set changes it. */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Stores value and notifies; does nothing if it equals the current value. */
    public void set(T value) {
        synchronized (this) {
            if (Objects.equals(mValue, value)) {
                return;
            }
            mValue = value;
        }
        notifyChange();
    }
}
