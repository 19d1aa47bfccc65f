/*
 * Queries every phone number row with its display name and builds a sort key from the name's
 * pinyin. Keys that do not start with A-Z are pushed to the end. The rows are sorted by key and
 * flattened into letter headers followed by contact rows. The result replaces the view model's
 * contactList and is posted to allContacts.
 */
package contactmodel;

import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import com.bririvan.hisport.data.IndexContactData;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.ContactInfo;

/**
 * Reads the phone's contacts, sorts them by the pinyin of their names and puts a letter header
 * (A-Z, then # for the rest) before each group.
 */
public final class LoadContactsTask implements Runnable {
    public final ContactsViewModel viewModel;
    public final FragmentActivity activity;

    public LoadContactsTask(ContactsViewModel viewModel, FragmentActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void run() {
        // One entry per phone row, so a contact with two numbers appears twice.
        List<String[]> rows = new ArrayList<>(); // {sort key, name, number}
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0) == null ? "" : cursor.getString(0);
                // Spaces are stripped, so a number stored as "123 456" matches filter text
                // "123456".
                String number = cursor.getString(1) == null ? "" : cursor.getString(1).replace(" ", "");
                String key = pinyin(name);
                // '~' sorts after 'Z' in String.compareTo, so keys starting with a digit, a symbol
                // or nothing land last; for example "9LIVES" becomes "~9LIVES".
                rows.add(new String[]{(key.isEmpty() || key.charAt(0) < 'A' || key.charAt(0) > 'Z' ? "~" : "") + key, name, number});
            }
            cursor.close();
        }
        // compareTo orders by character code, so within a letter the names follow their pinyin
        // spelling.
        Collections.sort(rows, (a, b) -> a[0].compareTo(b[0]));
        List<IndexContactData> list = new ArrayList<>();
        String letter = null;
        for (String[] row : rows) {
            // A new header is added whenever the first letter differs from the previous row's,
            // which yields one header per group only because the rows are already sorted.
            String l = row[0].startsWith("~") ? "#" : row[0].substring(0, 1);
            if (!l.equals(letter)) {
                IndexContactData header = new IndexContactData();
                header.title = letter = l;
                list.add(header);
            }
            IndexContactData item = new IndexContactData();
            item.itemType = 1;
            item.contact = new ContactInfo(row[1], row[2]);
            list.add(item);
        }
        // postValue hands the list to the main thread for observers, so run may execute on a
        // background thread.
        viewModel.contactList = list;
        viewModel.allContacts.postValue(list);
    }

    /** The name in upper-case letters, each Chinese character by its pinyin. */
    static String pinyin(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            // The library gives null for characters that are not Chinese, which are then kept as
            // they are. For a character with several readings only the first is used, and its tone
            // digit is removed, as in "zhang1" becoming "zhang".
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(py != null && py.length > 0 ? py[0].replaceAll("[0-9]", "") : String.valueOf(c));
        }
        return sb.toString().toUpperCase();
    }
}
