/*
 * Screen listing four permission entries for sport tracking: overlay, battery optimization,
 * background running and power saving. createBinding() inflates and binds the views, and
 * initView() sets the tip text, adapter and top bar, then sends the first refresh message.
 * RefreshHandler answers message 1 by building fresh entries, passing them to the adapter and
 * posting message 1 again after 500 ms. The list therefore keeps rebuilding until onDestroyView()
 * removes the pending message. The entries call back into this fragment for strings, context and
 * activity starts.
 */
package app.device.ui;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.adapter.SportPermissionAdapter;
import com.bririvan.hisport.ui.widget.FocusTextView;

import java.util.ArrayList;

import app.pinyin.ViewFinder;
import app.permission.ui.PermissionClickListener;
import app.ui.BaseViewBindingFragment;
import databinding.SportPermissionBinding;
import app.databinding.TopbarBinding;
import logging.AppLog;

public class SportPermissionFragment extends BaseViewBindingFragment {

    /**
     * Created in initView(); the refresh handler replaces its list on each message.
     */
    public SportPermissionAdapter adapter;
    /**
     * Created along with the fragment, so it is bound to the looper of the thread that constructs
     * the fragment.
     */
    public RefreshHandler handler = new RefreshHandler();

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates with the fragment's own layout inflater, not the one passed in.
        View view = getLayoutInflater()
                .inflate(R.layout.fragment_sport_permission, viewGroup, false);
        // id tracks the view being checked, so the exception names the first missing one. For
        // example, a missing recycler view leaves id at rv_sport_permission.
        int id = R.id.layout_topbar;
        View topbarView = ViewFinder.findViewByIdDeep(view, R.id.layout_topbar);
        if (topbarView != null) {
            TopbarBinding topbarBinding = TopbarBinding.bind(topbarView);
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewByIdDeep(view, R.id.rv_sport_permission);
            if (recyclerView != null) {
                TextView textView = (TextView) ViewFinder.findViewByIdDeep(view, R.id.tv_permission_tip);
                if (textView != null) {
                    return new SportPermissionBinding((ConstraintLayout) view, topbarBinding, recyclerView, textView);
                }
                id = R.id.tv_permission_tip;
            } else {
                id = R.id.rv_sport_permission;
            }
        }
        // Reached when the top bar, the recycler view or the tip text is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing message 1 stops the 500 ms refresh loop, which would otherwise keep posting
        // after the view is gone.
        this.handler.removeMessages(1);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initView() {
        ((SportPermissionBinding) this.binding).tvPermissionTip.setText(getString(R.string.permission_sport_tips, getString(R.string.app_name)));
        this.adapter = new SportPermissionAdapter();
        ((SportPermissionBinding) this.binding).rvSportPermission.setAdapter(this.adapter);
        ((SportPermissionBinding) this.binding).layoutTopbar.back.setOnClickListener(new PermissionClickListener(this, 4));
        ((FocusTextView) ((SportPermissionBinding) this.binding).layoutTopbar.title).setText(R.string.permission_sport_background_title);
        // Any pending refresh is dropped before the immediate one is sent, so a repeated
        // initView() does not start a second loop.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, 0L);
    }

    class RefreshHandler extends Handler {
        RefreshHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only message 1 is handled; any other what value is ignored.
            if (message.what == 1) {
                AppLog.debug("SportPermission", "handleMessage: ");
                ArrayList list = new ArrayList();
                // New item objects are created on every pass, and the order added here is the
                // order shown in the list.
                list.add(new OverlayPermissionItem(SportPermissionFragment.this));
                list.add(new BatteryOptimizeItem(SportPermissionFragment.this));
                list.add(new BackgroundPermissionItem(SportPermissionFragment.this));
                list.add(new PowerSaveItem(SportPermissionFragment.this));
                SportPermissionFragment.this.adapter.setList(list);
                // Rebuild the list every 500 ms so that permission states stay current
                SportPermissionFragment.this.handler.removeMessages(1);
                SportPermissionFragment.this.handler.sendEmptyMessageDelayed(1, 500L);
            }
        }
    }
}
