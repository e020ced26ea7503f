// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here). The
// app defines no binding adapters that need instances, so the component has no members.
package androidx.databinding;

/** Supplies instances of binding adapters to generated bindings; empty for this app. */
public interface DataBindingComponent {
}
