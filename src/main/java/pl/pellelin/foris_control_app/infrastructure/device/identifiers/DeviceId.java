/*
 * Derives a device identifier string by trying sources in order: the telephony IMEI converted to
 * uppercase hex, then the wlan interface's hardware address, then the Android ID. Each source
 * returns null on failure so the next is tried, and a fixed text is returned if all fail.
 */
package pl.pellelin.foris_control_app.infrastructure.device.identifiers;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.pellelin.foris_control_app.domain.DeviceIdService;

public class DeviceId implements DeviceIdService {

    private Context context;

    @Inject
    public DeviceId(Context context) {
        this.context = context;
    }

    @Override
    public String getUniqueDeviceId() {
        return uniqueFiscalDeviceNumber(context);
    }

    private String uniqueFiscalDeviceNumber(Context context)
    {
        String imeiValue = imei(context);
        if ( imeiValue != null )
        {
            // Treats the IMEI as a decimal number and re-encodes it in base 16, e.g. 255 becomes
            // FF; a non-numeric value would throw NumberFormatException.
            return new BigInteger(imeiValue).toString(16).toUpperCase();
        }

        String macValue = MAC();
        if ( macValue != null )
        {
            return macValue;
        }

        String androidIdValue = androidId(context);
        if ( androidIdValue != null )
        {
            return androidIdValue;
        }

        // Returned as an ordinary id, so every device with no source shares this same value.
        return "unique id is empty";
    }

    public String imei(Context context) {
        try{
            String ret = null;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Polls up to three times, sleeping 300 ms after each null, so the calling thread can
            // block about 900 ms.
            for(int i = 0 ; i < 3; ++i)
            {
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
                {
                    ret = telephonyManager.getImei();
                }else
                {
                    ret = telephonyManager.getDeviceId();
                }

                if(ret != null)
                {
                    break;
                }

                try
                {
                    Thread.sleep( 300 );
                }catch(Exception e)
                {
                    //empty intentionally
                }
            }
            return ret;
        }
        catch (Exception ex)
        {
            // Any exception, such as SecurityException without the phone permission, yields null
            // so the caller falls back.
            return null;
        }
    }

    public String MAC() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the first interface whose name contains "wlan" is used; the method returns
                // on it either way.
                if (!intf.getName().toLowerCase().contains("wlan")) continue;

                //can be null if no wlan mac adres found
                if(intf.getHardwareAddress() == null)
                {
                    return null;
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : intf.getHardwareAddress())
                    buf.append(Integer.toHexString(aMac & 0xFF));

                return buf.toString().toUpperCase();
            }
        } catch (Exception ex) { }
        return null;
    }

    public static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                                                        Settings.Secure.ANDROID_ID);
    }
}
