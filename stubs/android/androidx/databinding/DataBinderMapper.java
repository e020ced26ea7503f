// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): the base
// type of the generated mappers from layout ids to binding classes.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps the layouts of one module to their generated bindings. */
public abstract class DataBinderMapper {

    /** Creates the binding for a layout whose root is view, or returns null if unknown here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Creates the binding for a merge layout with several top views, or null if unknown here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** Returns the layout id for a root tag such as "layout/name_0", or 0 if unknown here. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a BR id, or null if unknown here. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this module depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
