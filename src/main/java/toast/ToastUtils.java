/*
 * Every overload ends in show(CharSequence), which posts a short toast on the main looper with the
 * application context, so any thread may call it.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bririvan.hisport.MyApp;

/** Short toasts, shown on the main thread from any thread. */
public final class ToastUtils {
    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MyApp.instance.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        // The id resolves to text on the calling thread, before anything is posted.
        show(MyApp.instance.getContext().getText(resId));
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }
}
