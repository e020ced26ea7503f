/*
 * Stores the UseCases object passed at construction, so every subclass reaches the application's
 * services through the protected useCases field.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import androidx.fragment.app.Fragment;

import pl.pellelin.foris_control_app.application.UseCases;

public class BaseFragment extends Fragment {
    protected UseCases useCases;

    public BaseFragment(UseCases useCases) {
        this.useCases = useCases;
    }
}
