/*
 * A static pass-through to Toast.makeText with the same arguments, adding no handling of its own.
 */
package toast.safe.wrapper.core;

import android.content.Context;
import android.widget.Toast;

public class SafeToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
