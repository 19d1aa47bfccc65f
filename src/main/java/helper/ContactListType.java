package helper;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The saved frequent-contacts JSON read as a list of elements; b is its type. */
public final class ContactListType extends TypeToken<ArrayList<JsonElement>> {
    /**
     * The subclass fixes the generic argument, so getType yields ArrayList<JsonElement> rather
     * than a raw list.
     */
    public final Type b = getType();
}
