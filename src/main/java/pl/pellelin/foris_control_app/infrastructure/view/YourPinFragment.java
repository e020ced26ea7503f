/*
 * Shows a PIN passed in at construction and runs the caller's callback when the user confirms
 * having written it down. The fragment does no navigation of its own, so whatever follows the
 * confirmation is decided by the caller.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.UseCases;

public class YourPinFragment extends BaseFragment {
    private final String pin;
    /**
     * Runs on every press of the confirm button; pressing twice runs it twice.
     */
    private final Runnable onOk;

    public YourPinFragment(UseCases useCases, String pin, Runnable onOk) {
        super(useCases);
        this.pin = pin;
        this.onOk = onOk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_your_pin, container, false);

        ((TextView) view.findViewById(R.id.your_pin_text_view)).setText(pin);
        // The button's only effect is the callback; closing or replacing this view is up to the
        // callback.
        view.findViewById(R.id.ok_i_wrote_down_pin_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk.run();
            }
        });

        return view;
    }

}
