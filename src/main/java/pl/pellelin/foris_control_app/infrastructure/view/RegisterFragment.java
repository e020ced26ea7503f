/*
 * One form serves both device registration and PIN reset. The Title value decides the heading, the
 * button label, and which use case the button calls with the company code and email. The mode must
 * be chosen before onCreateView, because the labels are set only there, while the click handler
 * reads the mode at press time. A second button switches to the login view through the view
 * manager.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.ViewManager;

public class RegisterFragment extends BaseFragment {

    /**
     * The mode defaults to REGISTER when neither setter is called.
     */
    private Title title = Title.REGISTER;

    private TextView titleTextView;
    private Button registerButton;

    private final ViewManager viewManager;

    public RegisterFragment(UseCases useCases, ViewManager viewManager) {
        super(useCases);
        this.viewManager = viewManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        titleTextView = view.findViewById(R.id.register_title);
        EditText companyCodeEditText = view.findViewById(R.id.company_code_editText);
        EditText emailEditText = view.findViewById(R.id.email_editText);
        registerButton = view.findViewById(R.id.register_button);
        Button haveLoginAlreadyButton = view.findViewById(R.id.have_login_already_button);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are required; nothing is sent while either is empty.
                if(companyCodeEditText.getText().toString().isEmpty() || emailEditText.getText().toString().isEmpty())
                    return;

                // The mode is read at click time. The switch covers both Title values, so every
                // non-empty submission calls exactly one use case.
                switch (title) {
                    case REGISTER:
                        // The raw text is passed without trimming, so a field holding only "  "
                        // counts as filled and is sent.
                        useCases.registerDevice(companyCodeEditText.getText().toString(), emailEditText.getText().toString());
                        break;

                    case RESET_PIN:
                        useCases.resetPin(companyCodeEditText.getText().toString(), emailEditText.getText().toString());
                        break;
                }
            }
        });

        haveLoginAlreadyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation to the login view is left to the view manager.
                viewManager.loadLoginView();
            }
        });

        // Labels are set once, when the view is created. Changing the mode later changes which use
        // case the button calls, but not what it shows.
        switch (title) {
            case REGISTER:
                titleTextView.setText(R.string.register);
                registerButton.setText(R.string.register_button_text);
                break;
            case RESET_PIN:
                titleTextView.setText(R.string.reset_pin);
                registerButton.setText(R.string.reset_pin_button);
                break;
        }

        return view;
    }

    public void setTitleToRegister() {
        this.title = Title.REGISTER;
    }

    /**
     * Selects RESET_PIN, which gives the reset heading and button label and makes the button call
     * resetPin.
     */
    public void setTitleToRememberPin() {
        this.title = Title.RESET_PIN;
    }


    /**
     * The two form modes; each case in both switches above maps to one of them.
     */
    private enum Title {
        REGISTER,
        RESET_PIN;
    }
}
