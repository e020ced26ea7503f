/*
 * Shows one error message and closes itself through the host activity's back handling when the
 * confirm button is pressed. Each constructor stores either a literal message or a string resource
 * id. onCreateView puts whichever of the two is non-null into the text view.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.UseCases;

public class ErrorDialogFragment extends BaseFragment {

    /**
     * Null means no literal message was given; only the String constructor sets it.
     */
    private String errorMessage = null;
    /**
     * Boxed so that null can mean no resource id was given; only the int constructor sets it.
     */
    private Integer errorMessageResId = null;


    TextView errorMessageTextView;

    public ErrorDialogFragment(UseCases useCases, int errResId) {
        super(useCases);
        errorMessageResId = errResId;
    }

    public ErrorDialogFragment(UseCases useCases, String errMessage) {
        super(useCases);
        errorMessage = errMessage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_error_dialog, container, false);

        Button confirmButton = view.findViewById(R.id.confirm_error_button);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's back handling instead of removing the fragment directly, so
                // the host decides what a dismissal does.
                getActivity().onBackPressed();
            }
        });

        errorMessageTextView = view.findViewById(R.id.error_message_textView);

        if(errorMessage != null)
               errorMessageTextView.setText(errorMessage);
        // The resource id is applied second, so it would win if both fields were set; each
        // constructor sets only one of them.
        if(errorMessageResId != null)
            errorMessageTextView.setText(errorMessageResId);

        return view;
    }
}
