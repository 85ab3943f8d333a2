package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class RegionUtil {

    /**
     * True when the SIM's country is China. False without a context or a SIM.
     */
    public static boolean isChinaRegion() {
        if (AppContext.context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) AppContext.context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && "cn".equalsIgnoreCase(tm.getSimCountryIso());
    }

    public static boolean isChinaLocale() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
