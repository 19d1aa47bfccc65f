/*
 * Contact picker screen. initView shows a loading dialog and submits a LoadContactsTask to a
 * shared thread pool, and initListener observes the activity-scoped ContactsViewModel's
 * allContacts. Row taps toggle a contact in both the view model's selectedContacts and the
 * adapter's selectedItems, keeping the select-all label in step. Typing in the search box
 * re-filters through the view model, and the side alphabet index scrolls to sections. Bus events
 * end the screen: SYNC_SUCCESS through SyncSuccessRunnable, and certain SYNC_STATE statuses by
 * closing the dialog, showing a failure toast and finishing the activity.
 */
package contacts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.pinyin.ViewFinder;
import app.ui.BaseViewModelFragment;

import state.BleStatus;

import contactmodel.ContactsViewModel;
import contactmodel.LoadContactsTask;

import event.BusEvent;
import dialog.DialogHost;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bririvan.hisport.R;
import com.bririvan.hisport.data.IndexContactData;
import com.bririvan.hisport.ui.adapter.SelectContactsAdapter;
import com.bririvan.hisport.ui.widget.AlphaIndexView;
import com.bririvan.hisport.ui.widget.FocusTextView;

import databinding.FragmentSelectContactsBinding;
import app.databinding.TopbarBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import task.TaskRunnable;

import helper.TaskExecutor;

import app.permission.ui.FragmentClickListener;
import app.permission.ui.ResultConsumer;
import app.permission.ui.ScanClickListener;

import logging.AppLog;


import toast.ToastUtils;

public class SelectContactsFragment extends BaseViewModelFragment<FragmentSelectContactsBinding, ContactsViewModel> {
    public static final int EMPTY_ARG = 0;
    public ArrayList contacts;
    public SelectContactsAdapter adapter;

    @Override
    public final void initView() {
        DialogHost loadingDialog = new DialogHost(false);
        this.dialog = loadingDialog;
        // The cancelable field is cleared before show, so the flag is already set when the dialog
        // appears.
        loadingDialog.cancelable = false;
        loadingDialog.show(getChildFragmentManager(), DialogHost.class.getCanonicalName());
        ContactsViewModel model = (ContactsViewModel) this.viewModel;
        FragmentActivity manager = this.fragmentManager;
        Objects.requireNonNull(model);
        // Double-checked lazy creation of the shared executor; the second check, under the class
        // lock, stops two threads from each creating one.
        if (TaskExecutor.instance == null) {
            synchronized (TaskExecutor.class) {
                if (TaskExecutor.instance == null) {
                    TaskExecutor.instance = new TaskExecutor();
                }
            }
        }
        TaskExecutor taskExecutor = TaskExecutor.instance;
        // The task receives the view model and the host activity, and is wrapped in TaskRunnable
        // before submission.
        LoadContactsTask loadTask = new LoadContactsTask(model, manager);
        ThreadPoolExecutor threadPoolExecutor = taskExecutor.executor;
        // A busy pool queues the load until a thread is free.
        if (!taskExecutor.executor.isShutdown()) {
            taskExecutor.executor.submit(new TaskRunnable(loadTask));
        }
    }

    @Override
    public void initData() {
        // ADJUST_RESIZE resizes the window when the soft keyboard opens instead of panning it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.contacts = new ArrayList();
        ((FragmentSelectContactsBinding) this.binding).clRegisterTopbar.backButton.setOnClickListener(new ScanClickListener(this, 5));
        ((FocusTextView) ((FragmentSelectContactsBinding) this.binding).clRegisterTopbar.titleView).setText(getString(R.string.tip_please_chose_contact));
        ((FragmentSelectContactsBinding) this.binding).clRegisterTopbar.rightText.setText(getString(R.string.select_all));
        ((FragmentSelectContactsBinding) this.binding).clRegisterTopbar.rightText.setVisibility(View.VISIBLE);
        ((FragmentSelectContactsBinding) this.binding).clRegisterTopbar.rightText.setOnClickListener(new SelectAllClickListener(this, 0));
        this.adapter = new SelectContactsAdapter();
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                IndexContactData indexContactData = (IndexContactData) SelectContactsFragment.this.adapter.getItem(i);
                // Header rows (itemType 0) ignore taps.
                if (indexContactData.itemType != 0) {
                    // The new state is the inverse of the contact's current flag, read before any
                    // list is changed.
                    boolean selected = !indexContactData.contact.selected;
                    if (selected) {
                        ((ContactsViewModel) SelectContactsFragment.this.viewModel).addSelected(indexContactData);
                    } else {
                        // Deselecting removes every view model entry whose name and number both
                        // match, so duplicates go too. Two entries with the same name and number
                        // are both removed, and TextUtils.equals treats two nulls as equal.
                        Iterator it = ((ContactsViewModel) SelectContactsFragment.this.viewModel).selectedContacts.iterator();
                        while (it.hasNext()) {
                            IndexContactData selectedData = (IndexContactData) it.next();
                            if (TextUtils.equals(indexContactData.contact.name, selectedData.contact.name) && TextUtils.equals(indexContactData.contact.number, selectedData.contact.number)) {
                                it.remove();
                            }
                        }
                        AppLog.log("Contacts", new StringBuilder("queryContacts : selectedContactData = ").append(((ContactsViewModel) SelectContactsFragment.this.viewModel).selectedContacts).toString());
                    }
                    indexContactData.contact.selected = selected;
                    SelectContactsAdapter selectAdapter = SelectContactsFragment.this.adapter;
                    if (selected) {
                        selectAdapter.selectedItems.add(indexContactData);
                    } else {
                        // Any deselection clears the adapter's allSelected flag directly.
                        selectAdapter.selectedItems.remove(indexContactData);
                        selectAdapter.allSelected = false;
                    }
                    // Only the tapped row is rebound.
                    SelectContactsFragment.this.adapter.notifyItemChanged(i);
                    ((FragmentSelectContactsBinding) SelectContactsFragment.this.binding).clRegisterTopbar.rightText.setText(SelectContactsFragment.this.getString(SelectContactsFragment.this.adapter.isAllSelected() ? R.string.cancel_select_all : R.string.select_all));
                }
            }
        });
        // The same layout manager is handed to the alphabet index listener, so index taps scroll
        // this list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        ((FragmentSelectContactsBinding) this.binding).rvContact.setLayoutManager(linearLayoutManager);
        ((FragmentSelectContactsBinding) this.binding).rvContact.setAdapter(this.adapter);
        ((FragmentSelectContactsBinding) this.binding).aivContact.setListener(new AlphaIndexScrollListener(this, linearLayoutManager));
        ((FragmentSelectContactsBinding) this.binding).tvConfirm.setOnClickListener(new FragmentClickListener(this, 6));
        ((FragmentSelectContactsBinding) this.binding).etContactSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Runs after every edit with the full text, so clearing the box passes an empty string
            // to filter.
            @Override
            public final void afterTextChanged(Editable editable) {
                ((ContactsViewModel) SelectContactsFragment.this.viewModel).filter(editable.toString());
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_select_contacts, viewGroup, false);
        // missingId tracks the view being looked up, in the order aiv_contact, top bar, search
        // box, list, confirm text, so the message names the first one missing.
        int missingId = R.id.aiv_contact;
        AlphaIndexView alphaIndexView = (AlphaIndexView) ViewFinder.findViewByIdDeep(inflate, R.id.aiv_contact);
        if (alphaIndexView != null) {
            missingId = R.id.cl_register_topbar;
            View topbarView = ViewFinder.findViewByIdDeep(inflate, R.id.cl_register_topbar);
            if (topbarView != null) {
                TopbarBinding topbar = TopbarBinding.bind(topbarView);
                missingId = R.id.et_contact_search;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findViewByIdDeep(inflate, R.id.et_contact_search);
                if (appCompatEditText != null) {
                    missingId = R.id.rv_contact;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewByIdDeep(inflate, R.id.rv_contact);
                    if (recyclerView != null) {
                        missingId = R.id.tv_confirm;
                        TextView textView = (TextView) ViewFinder.findViewByIdDeep(inflate, R.id.tv_confirm);
                        if (textView != null) {
                            return new FragmentSelectContactsBinding((ConstraintLayout) inflate, alphaIndexView, topbar, appCompatEditText, recyclerView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops subscriptions keyed on this fragment, which covers the SYNC_STATE one. The
        // SYNC_SUCCESS subscription is keyed on the activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        ((ContactsViewModel) this.viewModel).allContacts.observe(this, new ResultConsumer(this, 3));
        // Keyed on the activity, and handed to the UI thread before SyncSuccessRunnable touches
        // any views.
        RxBus.getDefault().subscribe(requireActivity(), BusEvent.SYNC_SUCCESS, (RxBus.Callback<String>) new RxBus.Callback() {
            @Override
            public final void onEvent(Object obj) {
                SelectContactsFragment.this.requireActivity().runOnUiThread(new SyncSuccessRunnable(SelectContactsFragment.this));
            }
        });
        // Keyed on this fragment, so the unregister in onDestroyView removes it.
        RxBus.getDefault().subscribe((Object) this, BusEvent.SYNC_STATE, (RxBus.Callback<BleStatus>) new RxBus.Callback() {
            @Override
            public final void onEvent(Object obj) {
                // Only ordinals 0 and 3 act; any other status is ignored.
                int ordinal = ((BleStatus) obj).ordinal();
                // 同步失败时关闭页面
                if (ordinal == 0 || ordinal == 3) {
                    SelectContactsFragment.this.dismissDialog();
                    ToastUtils.show(SelectContactsFragment.this.getString(R.string.tip_sync_contact_failed));
                    SelectContactsFragment.this.requireActivity().finish();
                }
            }
        });
    }

    @Override
    public ViewModel createViewModel() {
        // Activity-scoped, so fragments of the same activity share one ContactsViewModel.
        return (ContactsViewModel) new ViewModelProvider(requireActivity()).get(ContactsViewModel.class);
    }
}
