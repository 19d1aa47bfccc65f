package androidx.appcompat.widget;

import android.content.res.ColorStateList;

/**
 * Stands for AppCompat's TintTypedArray under its shrunk name: p = hasValue, m = getResourceId,
 * c = getColorStateList, each passed to the real one.
 */
public final class a1 {
    public final TintTypedArray array;

    public a1(TintTypedArray array) {
        this.array = array;
    }

    public boolean p(int index) {
        return array.hasValue(index);
    }

    public int m(int index, int defValue) {
        return array.getResourceId(index, defValue);
    }

    public ColorStateList c(int index) {
        return array.getColorStateList(index);
    }
}
