/*
 * Checks the contacts flow between the Manager tab, the frequent-contacts screen, the contact
 * chooser and a WatchStandIn, all under Robolectric. A contacts tap asks for the permission if
 * needed, then opens the frequent list. Add opens the chooser, and confirm sends the chosen
 * contacts to the watch and saves them as the frequent list. Each test binds the watch into a
 * field, and an @After method drops the link so the next test can connect. The tests also cover
 * edit-mode removal, the chooser's letter grouping, side index, search, select-all, the cap on
 * saved contacts, and a sync that loses its link.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import com.bririvan.hisport.data.IndexContactData;
import com.bririvan.hisport.ui.activity.HomeActivity;
import com.bririvan.hisport.ui.widget.AlphaIndexView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.watch.sync.WatchCommandHelper;
import device.HealthManager;
import helper.TaskExecutor;

import standin.contacts.ContactsStandIn;
import standin.watch.WatchStandIn;
import testutil.AppRun;
import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {
    private WatchStandIn watch;

    /** The next test's watch gets the link: this one drops it and stops. */
    @After
    public void dropTheWatch() throws Exception {
        watch.drop();
        // Waits until the app sees the link gone before stopping the watch.
        AppRun.await(() -> !HealthManager.getInstance().isConnected());
        watch.stop();
    }

    private static Fragment shown(ContentActivity activity) {
        // Each ContentActivity shows its fragment in the content container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static List<String> rows(SelectContactsFragment chooser) {
        List<String> rows = new ArrayList<>();
        // Rows of item type 0 are letter headers and add their title; all others add the contact's
        // name.
        for (IndexContactData d : chooser.adapter.getData()) rows.add(d.itemType == 0 ? d.title : d.contact.name);
        return rows;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls the row into view first, because the view holder only exists for laid-out
        // positions.
        list.scrollToPosition(position);
        AppRun.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        AppRun.idle();
    }

    /** The bound stand-in watch connected, the Manager tab shown. */
    private HomeActivity startConnected() throws Exception {
        HomeActivity home = AppRun.start();
        AppRun.connect(watch);
        home.binding.bottomNavigation.setSelectedItemId(R.id.tab_manager);
        AppRun.idle();
        return home;
    }

    @Test
    public void chosenContactsGoToTheWatchAndTheFrequentList() throws Exception {
        Application app = AppRun.reset();
        watch = AppRun.boundWatch("W1", "AA:BB:CC:DD:EE:08");
        // Three contacts whose names start with a Latin letter, a Chinese character and another
        // Latin letter.
        ContactsStandIn.install(app).add("Zoe", "555 01").add("李雷", "555 02").add("Adam", "555 03");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE); // the start's step, already allowed
        HomeActivity home = startConnected();

        // Without the contacts permission: the dialog, then the system's request, allowed.
        AppRun.tap(home, R.id.cl_contacts);
        // Confirming the app's own dialog is what makes it ask the system for READ_CONTACTS.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // Takes the system permission screen off the started-activity queue, so the next one read
        // is the chooser.
        shadowOf(app).getNextStartedActivity(); // the system's permission screen
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant is set first and then reported, which is the order a real result arrives in.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRun.idle();
        ContentActivity first = AppRun.openStarted();
        SelectContactsFragment firstChooser = (SelectContactsFragment) shown(first);
        AppRun.await(() -> firstChooser.adapter.getData().size() > 0);
        // 李雷 is Li Lei: under L.
        assertEquals(List.of("A", "Adam", "L", "李雷", "Z", "Zoe"), rows(firstChooser));
        AppRun.tap(first, R.id.tv_topbar_left);
        // The left top-bar button closes the chooser.
        assertTrue(first.isFinishing());

        // Allowed now: the frequent contacts (none yet), add, choose two, sync.
        AppRun.tap(home, R.id.cl_contacts);
        ContentActivity frequent = AppRun.openStarted();
        AppRun.tap(frequent, R.id.iv_add);
        ContentActivity screen = AppRun.openStarted();
        SelectContactsFragment chooser = (SelectContactsFragment) shown(screen);
        AppRun.await(() -> chooser.adapter.getData().size() > 0);
        // Rows 1 and 3 are Adam and 李雷, since headers A and L take rows 0 and 2.
        click(row(chooser.binding.rvContact, 1));
        click(row(chooser.binding.rvContact, 3));
        AppRun.tap(screen, R.id.tv_confirm);
        assertEquals(app.getString(R.string.sync_contacts), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        // The watch's answer closes both screens.
        AppRun.await(() -> screen.isFinishing() && frequent.isFinishing());
        // Spaces are dropped from the numbers ("555 03" is sent as "55503"), and the contacts go
        // in the order they appear in the list.
        assertEquals("[{\"name\":\"Adam\",\"number\":\"55503\"},{\"name\":\"李雷\",\"number\":\"55502\"}]", watch.contacts);
        assertEquals(app.getString(R.string.tip_sync_success), ShadowToast.getTextOfLatestToast());

        AppRun.tap(home, R.id.cl_contacts);
        FrequentContactsFragment list = (FrequentContactsFragment) shown(AppRun.openStarted());
        assertEquals("[Adam:55503, 李雷:55502]", list.adapter.getData().toString());
    }

    @Test
    public void editModeRemovesAContactOrCancels() throws Exception {
        Application app = AppRun.reset();
        watch = AppRun.boundWatch("W1", "AA:BB:CC:DD:EE:08");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        // Three stored frequent contacts, so the list opens with rows to edit.
        AppSettings.put("KEY_FREQUENT_CONTACTS", "[{\"name\":\"Adam\",\"number\":\"1\"},{\"name\":\"Bea\",\"number\":\"2\"},{\"name\":\"Cy\",\"number\":\"3\"}]");
        HomeActivity home = startConnected();
        AppRun.tap(home, R.id.cl_contacts);
        ContentActivity screen = AppRun.openStarted();
        FrequentContactsFragment frequent = (FrequentContactsFragment) shown(screen);
        RecyclerView list = frequent.binding.rvContact;

        // The right top-bar button enters edit mode, and the first delete removes Adam.
        AppRun.tap(screen, R.id.tv_topbar_right);
        click(row(list, 0).findViewById(R.id.iv_delete));
        assertEquals("[Bea:2, Cy:3]", frequent.adapter.getData().toString());
        // Cancel brings back the full list and hides the delete buttons.
        AppRun.tap(screen, R.id.tv_topbar_left_cancel);
        assertEquals("[Adam:1, Bea:2, Cy:3]", frequent.adapter.getData().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_delete).getVisibility());

        AppRun.tap(screen, R.id.tv_topbar_right);
        click(row(list, 1).findViewById(R.id.iv_delete));
        // Pressing the right button a second time leaves edit mode, saves the list without Bea and
        // sends it to the watch.
        AppRun.tap(screen, R.id.tv_topbar_right);
        String saved = "[{\"name\":\"Adam\",\"number\":\"1\"},{\"name\":\"Cy\",\"number\":\"3\"}]";
        assertEquals(saved, AppSettings.getString("KEY_FREQUENT_CONTACTS"));
        // Waits both for the watch to hold the saved list and for the sync dialog to go away.
        AppRun.await(() -> saved.equals(watch.contacts) && !frequent.dialog.isAdded());
        assertEquals(app.getString(R.string.edit), ((TextView) screen.findViewById(R.id.tv_topbar_right)).getText().toString());
    }

    @Test
    public void chooserIndexSearchSelectAllCapAndALostLink() throws Exception {
        Application app = AppRun.reset();
        watch = AppRun.boundWatch("W1", "AA:BB:CC:DD:EE:08");
        ContactsStandIn phone = ContactsStandIn.install(app).add("张三", "9").add("007", "8");
        // 52 names, two per letter: i and i + 26 share the letter 'A' + i % 26, for 54 contacts in
        // all.
        for (int i = 0; i < 52; i++) phone.add((char) ('A' + i % 26) + "name" + i, String.valueOf(i));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        HomeActivity home = startConnected();
        AppRun.tap(home, R.id.cl_contacts);
        // The shared pool's threads are all busy as the chooser opens: its load waits its turn.
        CountDownLatch busy = new CountDownLatch(1);
        if (TaskExecutor.instance == null) TaskExecutor.instance = new TaskExecutor();
        for (int i = 0; i < 2; i++) TaskExecutor.instance.executor.submit(() -> busy.await(5, TimeUnit.SECONDS));
        AppRun.tap(AppRun.openStarted(), R.id.iv_add);
        ContentActivity screen = AppRun.openStarted();
        SelectContactsFragment chooser = (SelectContactsFragment) shown(screen);
        // Freed only once the chooser is showing, so its load can run only after the busy tasks
        // end.
        busy.countDown();
        AppRun.await(() -> chooser.adapter.getData().size() > 0);
        List<String> rows = rows(chooser);
        // 张三 is Zhang San: under Z, before Zname (H < N); a name without a letter goes under # at the end.
        assertEquals(List.of("Z", "张三", "Zname25", "Zname51", "#", "007"), rows.subList(rows.indexOf("Z"), rows.size()));

        // The side index: a finger on M brings M's header to the top.
        AlphaIndexView index = chooser.binding.aivContact;
        // Points at the middle of the slot at index 12 of the side index, the slot the test takes
        // as M.
        float y = index.getHeight() * 12.5f / AlphaIndexView.LETTERS.length;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        AppRun.idle();
        assertEquals(rows.indexOf("M"), ((LinearLayoutManager) chooser.binding.rvContact.getLayoutManager()).findFirstVisibleItemPosition());

        chooser.binding.etContactSearch.setText("张");
        AppRun.idle();
        assertEquals(List.of("张三"), rows(chooser));
        chooser.binding.etContactSearch.setText("nobody");
        AppRun.idle();
        assertEquals(List.of(), rows(chooser));
        // The search field stays visible when nothing matches.
        assertTrue(chooser.binding.etContactSearch.isShown());
        chooser.binding.etContactSearch.setText("");
        AppRun.idle();

        TextView selectAll = screen.findViewById(R.id.tv_topbar_right);
        // Select-all toggles: the first click selects, the second cancels, and the label then
        // reads select_all.
        click(selectAll);
        click(selectAll);
        assertEquals(app.getString(R.string.select_all), selectAll.getText().toString());
        // A third click selects all again, and the label switches to cancel_select_all.
        click(selectAll);
        assertEquals(app.getString(R.string.cancel_select_all), selectAll.getText().toString());

        // The watch stops answering: 54 chosen, the first 50 saved and sent; stop closes the sync dialog.
        BluetoothSocket link = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.address)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
        // The watch stops answering, so the sync started by confirm gets no reply.
        watch.stop();
        AppRun.tap(screen, R.id.tv_confirm);
        // Of the 54 chosen, only 50 are saved as frequent contacts.
        assertEquals(50, new JSONArray(AppSettings.getString("KEY_FREQUENT_CONTACTS")).length());
        Dialog sync = ShadowDialog.getLatestDialog();
        // The sync dialog is showing and WatchCommandHelper.receiving is set while the app waits
        // for the watch.
        assertTrue(sync.isShowing() && WatchCommandHelper.receiving);
        click(sync.findViewById(R.id.tv_dialog_cancel));
        // Stop closes the dialog and clears the receiving flag.
        assertTrue(!sync.isShowing() && !WatchCommandHelper.receiving);
        // Then the link is lost: the sync failed, the screen closes.
        ((ShadowBluetoothSocket) Shadow.extract(link)).getInputStreamFeeder().close();
        AppRun.await(screen::isFinishing);
        assertEquals(app.getString(R.string.tip_sync_contact_failed), ShadowToast.getTextOfLatestToast());
    }
}
