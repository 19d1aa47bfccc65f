// Stands for the phone's contacts (the system contacts provider, a host Robolectric lacks). A plain ContentProvider for
// the contacts authority holding the contacts a run or test gives it (name, number); it answers queries on the phone
// numbers table (ContactsContract.CommonDataKinds.Phone.CONTENT_URI) with the columns asked for (display name, number).
package standin.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContactsStandIn extends ContentProvider {
    /** The contacts, each {name, number}. */
    public final List<String[]> contacts = new CopyOnWriteArrayList<>();

    /** Registers a fresh provider for the contacts authority. */
    public static ContactsStandIn install(Context context) {
        ContactsStandIn provider = new ContactsStandIn();
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        provider.attachInfo(context, info);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
        return provider;
    }

    public ContactsStandIn add(String name, String number) {
        contacts.add(new String[]{name, number});
        return this;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, selection arguments and sort order are ignored, so every contact comes back
        // in the order added. The system provider filters and sorts.
        if (!Phone.CONTENT_URI.equals(uri)) {
            return null;
        }
        String[] columns = projection != null ? projection : new String[]{Phone.DISPLAY_NAME, Phone.NUMBER};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (String[] contact : contacts) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = Phone.DISPLAY_NAME.equals(columns[i]) ? contact[0] : Phone.NUMBER.equals(columns[i]) ? contact[1] : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
