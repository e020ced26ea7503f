/*
 * Static helpers that vibrate once, using a one-shot VibrationEffect at default amplitude on API
 * 26 and later and the duration-only call below it.
 */
package pl.pellelin.foris_control_app.infrastructure.device.vibrator;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibratorHelper {

    public static void shortVibrate(Context context){
        Vibrator vibrator =(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(50);
        }
    }

    public static void vibrate(Context context){
        Vibrator vibrator =(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Older devices get 300 ms here, not the 500 ms used on API 26+, so the long vibration
            // differs by platform version.
            vibrator.vibrate(300);
        }
    }
}
