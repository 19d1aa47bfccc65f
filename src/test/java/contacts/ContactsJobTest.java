package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import com.bririvan.hisport.data.IndexContactData;
import com.bririvan.hisport.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.contacts.ContactsStandIn;
import standin.watch.WatchStandIn;
import testutil.AppRun;
import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {
    private static Fragment shown(ContentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static List<String> rows(SelectContactsFragment chooser) {
        List<String> rows = new ArrayList<>();
        for (IndexContactData d : chooser.adapter.getData()) rows.add(d.itemType == 0 ? d.title : d.contact.name);
        return rows;
    }

    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.idle();
    }

    @Test
    public void chosenContactsGoToTheWatchAndTheFrequentList() throws Exception {
        Application app = AppRun.reset();
        WatchStandIn watch = AppRun.boundWatch("W1", "AA:BB:CC:DD:EE:08");
        ContactsStandIn.install(app).add("Zoe", "555 01").add("李雷", "555 02").add("Adam", "555 03");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE); // the start's step, already allowed
        HomeActivity home = AppRun.start();
        AppRun.connect(watch);
        home.binding.bottomNavigation.setSelectedItemId(R.id.tab_manager);
        AppRun.idle();

        // Without the contacts permission: the dialog, then the system's request, allowed.
        AppRun.tap(home, R.id.cl_contacts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        AppRun.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        shadowOf(app).getNextStartedActivity(); // the system's permission screen
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRun.idle();
        ContentActivity screen = AppRun.openStarted();
        SelectContactsFragment chooser = (SelectContactsFragment) shown(screen);
        AppRun.await(() -> chooser.adapter.getData().size() > 0);
        // 李雷 is Li Lei: under L.
        assertEquals(List.of("A", "Adam", "L", "李雷", "Z", "Zoe"), rows(chooser));

        tapRow(chooser.binding.rvContact, 1);
        tapRow(chooser.binding.rvContact, 3);
        AppRun.tap(screen, R.id.tv_confirm);
        AppRun.await(() -> screen.isFinishing());
        assertEquals("[{\"name\":\"Adam\",\"number\":\"55503\"},{\"name\":\"李雷\",\"number\":\"55502\"}]", watch.contacts);
        assertEquals(app.getString(R.string.tip_sync_success), ShadowToast.getTextOfLatestToast());

        AppRun.tap(home, R.id.cl_contacts);
        ContentActivity frequent = AppRun.openStarted();
        FrequentContactsFragment list = (FrequentContactsFragment) shown(frequent);
        assertEquals("[Adam:55503, 李雷:55502]", list.adapter.getData().toString());
    }
}
