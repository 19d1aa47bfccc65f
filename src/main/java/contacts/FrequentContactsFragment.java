/*
 * Shows the saved frequent contacts and lets the user edit them. Each resume shows a loading
 * dialog, reads the saved JSON list from app settings and parses it into ContactInfo objects. The
 * result goes into the activity-scoped ContactsViewModel's frequentContacts, which an
 * IndexedObserver registered in initListener watches. The dialog closes again in updateSelection
 * or, after a sync success bus event, on the UI thread. The add icon opens the contact picker.
 */
package contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.pinyin.ViewFinder;
import app.ui.BaseViewModelFragment;

import contactmodel.ContactsViewModel;

import event.BusEvent;
import dialog.DialogHost;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.adapter.FrequentContactsAdapter;
import com.bririvan.hisport.ui.widget.FocusTextView;

import databinding.FragmentFrequentContactsBinding;
import app.databinding.TopbarBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import model.ContactInfo;

import app.permission.ui.FragmentClickListener;
import app.permission.ui.MultiCallback;
import app.permission.ui.ResultConsumer;

import helper.ContactListType;

import listeners.IndexedClickListener;

import observers.IndexedObserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;


import util.AppSettings;

import com.google.gson.reflect.TypeToken;

public class FrequentContactsFragment extends BaseViewModelFragment<FragmentFrequentContactsBinding, ContactsViewModel> {
    public static final int EMPTY_ARG = 0;
    public FrequentContactsAdapter adapter;
    public ArrayList contacts;
    public boolean loaded = false;
    public ArrayList selectedContacts;

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog is created once and reused, so every later resume shows the same instance
        // again.
        if (this.dialog == null) {
            this.dialog = new DialogHost(true);
        }
        // Shown on every resume, tagged with DialogHost's canonical name, before the saved list is
        // read.
        this.dialog.show(getChildFragmentManager(), DialogHost.class.getCanonicalName());
        ContactsViewModel model = (ContactsViewModel) this.viewModel;
        Objects.requireNonNull(model);
        // A missing key yields null and takes the empty-list branch at the end; any stored string
        // goes through Gson.
        String json = AppSettings.getString("KEY_FREQUENT_CONTACTS");
        if (json != null) {
            Gson converter = new Gson();
            ArrayList result = null;
            try {
                // ContactListType supplies the list type, and the loop below treats its elements
                // as JsonElements, binding each one to ContactInfo separately.
                Type type = new ContactListType().b;
                Gson parser = converter;
                Objects.requireNonNull(parser);
                ArrayList elements = (ArrayList) parser.fromJson(json, TypeToken.get(type));
                ArrayList list = new ArrayList();
                for (JsonElement element : (ArrayList<JsonElement>) elements) {
                    Gson reader = converter;
                    Objects.requireNonNull(reader);
                    TypeToken token = TypeToken.get(ContactInfo.class);
                    // A JSON null element becomes a null list entry instead of failing. Other
                    // elements are read through a tree reader over the already parsed element.
                    Object parsed = element == null ? null : reader.fromJson(new com.google.gson.internal.bind.JsonTreeReader(element), token);
                    list.add(com.google.gson.internal.Primitives.wrap(ContactInfo.class).cast(parsed));
                }
                result = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // LiveData.setValue must run on the main thread, which holds here because onResume
            // runs there.
            model.frequentContacts.setValue(ContactsViewModel.toContactList(result));
            return;
        }
        // With nothing saved, observers still receive a value: an empty list.
        model.frequentContacts.setValue(new ArrayList());
    }

    @Override
    public void initData() {
        this.contacts = new ArrayList();
        this.selectedContacts = new ArrayList();
        ((FragmentFrequentContactsBinding) this.binding).clRegisterTopbar.backButton.setOnClickListener(new FrequentContactsClickListener(this, 0));
        ((FocusTextView) ((FragmentFrequentContactsBinding) this.binding).clRegisterTopbar.titleView).setText(getString(R.string.contact));
        ((FragmentFrequentContactsBinding) this.binding).clRegisterTopbar.rightText.setVisibility(View.VISIBLE);
        ((FragmentFrequentContactsBinding) this.binding).clRegisterTopbar.rightText.setText(getString(R.string.edit));
        ((FragmentFrequentContactsBinding) this.binding).clRegisterTopbar.rightText.setOnClickListener(new IndexedClickListener(this, 6));
        ((FragmentFrequentContactsBinding) this.binding).clRegisterTopbar.actionButton.setOnClickListener(new FragmentClickListener(this, 5));
        // The adapter shows the edited copy (selectedContacts); contacts keeps the saved list for cancel.
        this.adapter = new FrequentContactsAdapter(this.selectedContacts);
        // Rows start in view mode, matching the Edit label just set on the top bar's right-hand
        // text.
        this.adapter.setEditMode(false);
        ((FragmentFrequentContactsBinding) this.binding).rvContact.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((FragmentFrequentContactsBinding) this.binding).rvContact.setAdapter(this.adapter);
        // Adapter callbacks go to a ResultConsumer bound to this fragment with kind 2.
        this.adapter.listener = new ResultConsumer(this, 2);
        ((FragmentFrequentContactsBinding) this.binding).ivAdd.setOnClickListener(new FrequentContactsClickListener(this, 1));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_frequent_contacts, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception names the first view not
        // found. If the top bar is found but iv_add is not, the message carries iv_add's resource
        // name.
        int missingId = R.id.cl_register_topbar;
        View topbarView = ViewFinder.findViewByIdDeep(inflate, R.id.cl_register_topbar);
        if (topbarView != null) {
            TopbarBinding topbar = TopbarBinding.bind(topbarView);
            missingId = R.id.iv_add;
            ImageView imageView = (ImageView) ViewFinder.findViewByIdDeep(inflate, R.id.iv_add);
            if (imageView != null) {
                missingId = R.id.rv_contact;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewByIdDeep(inflate, R.id.rv_contact);
                if (recyclerView != null) {
                    return new FragmentFrequentContactsBinding((ConstraintLayout) inflate, topbar, imageView, recyclerView);
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the numeric ID back
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        ((ContactsViewModel) this.viewModel).frequentContacts.observe(this, new IndexedObserver(this, 7));
        // Subscribed with the activity as the subscriber key. The callback hands its work to the
        // UI thread before the dialog is touched.
        RxBus.getDefault().subscribe(requireActivity(), BusEvent.SYNC_SUCCESS, (RxBus.Callback<String>) new RxBus.Callback() {
            @Override
            public final void onEvent(Object obj) {
                FrequentContactsFragment.this.requireActivity().runOnUiThread(new DelayedReloadRunnable(FrequentContactsFragment.this));
            }
        });
        // registerForActivityResult must be called before the fragment reaches STARTED, so
        // initListener has to run during creation. Results go to a MultiCallback of kind 4.
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 4));
    }

    /** The saved list has arrived (the observer refills the lists next): onResume's loading dialog closes. */
    public void updateSelection() {
        // The null check is needed because the dialog is only created in onResume.
        // dismissAllowingStateLoss avoids an exception if the fragment's state has already been
        // saved.
        if (dialog != null) dialog.dismissAllowingStateLoss();
        // Redraws every row instead of reporting individual changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public ViewModel createViewModel() {
        // Scoped to the host activity, so every fragment of that activity that asks for
        // ContactsViewModel gets the same instance and LiveData.
        return (ContactsViewModel) new ViewModelProvider(requireActivity()).get(ContactsViewModel.class);
    }
}
