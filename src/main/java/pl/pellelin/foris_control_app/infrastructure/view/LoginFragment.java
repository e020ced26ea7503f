/*
 * Builds the login screen from fragment_login and wires its three buttons. Sign-in hands the typed
 * PIN to UseCases, while the register and reset-PIN buttons go through ViewManager to load the
 * register form.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.ViewManager;

/**
 * Signs in with the PIN, or opens the register form, either to register the device or to reset
 * the PIN.
 */
public class LoginFragment extends BaseFragment {

    /**
     * Used for navigation only. The use cases are held by BaseFragment.
     */
    private final ViewManager viewManager;

    public LoginFragment(UseCases useCases, ViewManager viewManager) {
        super(useCases);
        this.viewManager = viewManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        EditText pinEditText = view.findViewById(R.id.pin_editText);

        view.findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN text is read at click time and passed exactly as typed, possibly empty.
                // No check is made here.
                useCases.signIn(pinEditText.getText().toString());
            }
        });

        view.findViewById(R.id.register_device_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the register form in its default mode, and the form object that
                // loadRegisterView returns is not used.
                viewManager.loadRegisterView();
            }
        });

        // The mode is set before the queued transaction creates the form's view.
        view.findViewById(R.id.reset_pin_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewManager.loadRegisterView().setTitleToRememberPin();
            }
        });

        return view;
    }
}
