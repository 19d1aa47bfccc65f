package f4;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Stands for Material's MaterialAttributes under its shrunk name: a = resolve.
 */
public final class b_2 {
    public static TypedValue a(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }
}
