// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): the base
// class of generated data bindings. It maps the tagged views of an inflated layout, listens to the
// observables a binding reads, and reruns the binding on the main thread when they change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /**
     * Key under which the binding is stored on its root view. View.setTag(int, Object) needs a key
     * whose top byte is at least 2; package id 0x02 is not used by app (0x7f) or framework (0x01)
     * resources, so this cannot clash with an id-keyed tag set by the app.
     */
    private static final int BINDING_TAG_KEY = 0x02db0001;

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static Handler sMainHandler;

    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** Whether some view still has to be updated from a changed value. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with the given BR id; returns false if the layout has no such one. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Called when the observable registered in slot localFieldId reports property fieldId changed.
     * Returns true if views must be rebound.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Updates the views from the dirty expressions. */
    protected abstract void executeBindings();

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            // A binding step asked for a rebind of itself; do it after this pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Schedules one executePendingBindings on the main looper. Requests made before it has run
     * are merged into that one run.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mainHandler().post(mRebindRunnable);
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * Makes slot localFieldId listen to observable instead of whatever it listened to before; null
     * only unregisters. Returns true if the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener current = mLocalFieldObservers[localFieldId];
        if (current != null && current.mTarget == observable) {
            return false;
        }
        if (current != null) {
            current.unregister();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return current != null;
        }
        FieldListener listener = new FieldListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object observable, int fieldId) {
        if (onFieldChange(localFieldId, observable, fieldId)) {
            requestRebind();
        }
    }

    /** Stores this binding on its root view so that it can be found again from the view. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** Null-safe unboxing: null becomes false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** Inflates layoutId and creates its binding; used by the generated inflate methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /** Creates the binding of layoutId for an already inflated root; used by the generated bind. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Finds the views of a layout: the root goes to index 0 when its tag is "layout..._0", a view
     * tagged "binding_N" goes to index N, and any other view whose id is a key of viewsWithIds goes
     * to the mapped index. The first view found for an index keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (includes != null) {
            throw new UnsupportedOperationException("Included data-bound layouts are not supported"
                    + " by this data binding stand-in.");
        }
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        boolean tagged = false;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            tagged = true;
            if (tagString.endsWith("_0") && bindings[0] == null) {
                bindings[0] = view;
            }
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            tagged = true;
            int index = parseBindingIndex(tagString, bindings.length);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!tagged && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseBindingIndex(String tag, int numBindings) {
        int index;
        try {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed binding tag: " + tag, e);
        }
        if (index < 0 || index >= numBindings) {
            throw new IllegalArgumentException("Binding tag " + tag + " is outside the "
                    + numBindings + " slots of this layout.");
        }
        return index;
    }

    /** Describes data-bound layouts included in a layout; this app has none. */
    protected static class IncludedLayouts {
    }

    /**
     * Listens to one observable for one slot. It holds the binding weakly, so a view model that
     * outlives its views does not keep them alive; once the binding is gone it removes itself.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Observable mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        void unregister() {
            mTarget.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
                return;
            }
            if (sender != mTarget || binding.mLocalFieldObservers[mLocalFieldId] != this) {
                return;
            }
            binding.handleFieldChange(mLocalFieldId, sender, propertyId);
        }
    }
}
