/*
 * Fixed integer ids that data binding uses to name bindable properties.
 */
package pl.pellelin.foris_control_app;

public class BR {
    public static final  int _all = 0;

    public static final int viewModel = 1;
}
