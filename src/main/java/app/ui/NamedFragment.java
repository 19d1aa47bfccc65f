package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's screens: a Fragment that knows its simple name. It also answers to the R8 names
 * the screens use for Fragment members (f0() requireActivity, x() getString, ...) and hooks
 * (H onCreateView, B onViewCreated, Q onResume, N onPause, I onDestroyView,
 * P onRequestPermissionsResult), so those calls need no rewriting.
 */
public class NamedFragment extends Fragment {
    public final String simpleName = getClass().getSimpleName();
    /** mCalled: the hooks set it as their super call did; nothing reads it. */
    public boolean J;
    /** mArguments: the fragment's arguments, from onCreate on. */
    public Bundle l;
    /** mLayoutInflater: the fragment's layout inflater once it is made. */
    public LayoutInflater Q;

    /** requireActivity */
    public FragmentActivity f0() {
        return requireActivity();
    }

    /** requireContext */
    public Context g0() {
        return requireContext();
    }

    /** getActivity */
    public FragmentActivity g() {
        return getActivity();
    }

    /** getContext */
    public Context k() {
        return getContext();
    }

    /** getChildFragmentManager: where this screen's dialogs are shown. */
    public FragmentManager j() {
        return getChildFragmentManager();
    }

    /** getString */
    public String x(int resId) {
        return getString(resId);
    }

    /** getString with format arguments */
    public String y(int resId, Object... args) {
        return getString(resId, args);
    }

    /** getResources */
    public Resources u() {
        return getResources();
    }

    /** startActivity */
    public void n0(Intent intent) {
        startActivity(intent);
    }

    /** startActivityForResult */
    public void o0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** registerForActivityResult */
    public <I, O> ActivityResultLauncher<I> d0(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    /** getLayoutInflater(Bundle) */
    public LayoutInflater Y(Bundle savedInstanceState) {
        return getLayoutInflater(savedInstanceState);
    }

    /** onCreateView */
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** onViewCreated */
    public void B() {
    }

    /** onResume */
    public void Q() {
    }

    /** onPause */
    public void N() {
    }

    /** onDestroyView */
    public void I() {
    }

    /** onRequestPermissionsResult */
    public void P(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l = getArguments();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return Q = super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        B();
    }

    @Override
    public void onResume() {
        super.onResume();
        Q();
    }

    @Override
    public void onPause() {
        super.onPause();
        N();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        I();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        P(requestCode, permissions, grantResults);
    }
}
