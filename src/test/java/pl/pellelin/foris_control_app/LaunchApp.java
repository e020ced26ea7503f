package pl.pellelin.foris_control_app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start command (see README): starts the cards service stand-in, launches MainActivity under
 * Robolectric, the app's host here, pointed at it, and prints what the screen shows. Left out of
 * the test run.
 */
public class LaunchApp extends ServiceTest {

    @Test
    public void launch() {
        start();
        System.out.println("Usługa kart (zastępstwo): " + service.providerUrl());
        System.out.println("Ekran: " + screen().getClass().getSimpleName());
        print(activity().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String hint = textView.getHint() == null ? "" : " [" + textView.getHint() + "]";
            System.out.println(view.getClass().getSimpleName() + ": " + textView.getText() + hint);
        } else if (view.getContentDescription() != null) {
            System.out.println(view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
