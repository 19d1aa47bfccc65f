package contactmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bririvan.hisport.data.IndexContactData;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.watch.sync.WatchCommandHelper;
import model.ContactInfo;

/**
 * The contact screens' data: the saved frequent contacts, the phone's contacts grouped under their
 * letters (contactList) with what the chooser shows of them (allContacts), and the chosen ones.
 */
public class ContactsViewModel extends ViewModel {
    /** The watch command that carries the frequent contacts; the watch answers it with 16. */
    public static final byte COMMAND_CONTACTS = 0x0A;
    public final MutableLiveData<List<ContactInfo>> frequentContacts = new MutableLiveData<>();
    /**
     * The full grouped list. allContacts shows either this list or a filtered part of it.
     */
    public List<IndexContactData> contactList = new ArrayList<>();
    public final MutableLiveData<List<IndexContactData>> allContacts = new MutableLiveData<>();
    public final List<IndexContactData> selectedContacts = new ArrayList<>();

    /** The saved list as read back; nothing read gives an empty list. */
    public static List<ContactInfo> toContactList(ArrayList<ContactInfo> contacts) {
        // Returns the given list itself when present, not a copy.
        return contacts == null ? new ArrayList<>() : contacts;
    }

    /** The contacts as they are saved and sent: name and number only. */
    public static List<ContactInfo> convertContacts(List<ContactInfo> contacts) {
        List<ContactInfo> list = new ArrayList<>();
        // Copies only name and number, so marks such as selected are not saved or sent.
        for (ContactInfo c : contacts) list.add(new ContactInfo(c.name, c.number));
        return list;
    }

    /** Adds a chosen row unless a row with the same name and number is already chosen. */
    public void addSelected(IndexContactData data) {
        for (IndexContactData d : selectedContacts) {
            // Rows match on name and number (null equals null), so two phone entries with the same
            // pair are chosen once.
            if (TextUtils.equals(d.contact.name, data.contact.name) && TextUtils.equals(d.contact.number, data.contact.number)) return;
        }
        selectedContacts.add(data);
    }

    /** Shows the contacts whose name or number holds the text; empty text shows them all. */
    public void filter(String text) {
        if (TextUtils.isEmpty(text)) {
            // Shows the same list object, headers included.
            allContacts.setValue(contactList);
            return;
        }
        List<IndexContactData> found = new ArrayList<>();
        for (IndexContactData d : contactList) {
            // Headers drop out of the results, and matching is case-sensitive. Numbers were stored
            // without spaces, so "138 0" matches no number.
            if (d.contact != null && (d.contact.name.contains(text) || d.contact.number.contains(text))) found.add(d);
        }
        allContacts.setValue(found);
    }

    /** Sends the contacts to the watch; its answer (16) ends the sync. */
    public void saveSelected(ArrayList<ContactInfo> contacts) {
        // Set before sending. reset() clears it once the watch answers with 16.
        WatchCommandHelper.syncing = true;
        // The frame is "[10:" + the JSON array + "]".
        WatchCommandHelper.send(WatchCommandHelper.INSTANCE, COMMAND_CONTACTS,
                new Gson().toJson(convertContacts(contacts)).getBytes(StandardCharsets.UTF_8));
    }
}
