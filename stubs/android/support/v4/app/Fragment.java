// Stand-in for the support library's android.support.v4.app.Fragment (shortened member names),
// built on the framework's android.app.Fragment: its lifecycle calls run the short-named hooks.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** Host activity, fragment manager, view, arguments, target fragment and request code. */
    public FragmentActivity D;
    public FragmentManager C;
    public View S;
    public Bundle r;
    public Fragment s;
    public int u;

    /** Sets the arguments. */
    public void e(Bundle args) {
        r = args;
        setArguments(args);
    }

    public final Resources f() {
        return getResources();
    }

    /** Child fragment manager. */
    public final FragmentManager g() {
        return new FragmentManager(getChildFragmentManager(), getActivity());
    }

    public final String a(int resId) {
        return getString(resId);
    }

    /** Starts an activity. */
    public final void a(Intent intent) {
        startActivity(intent);
    }

    /** Retains this fragment across activity re-creation. */
    public final void j() {
        setRetainInstance(true);
    }

    /** Turns this fragment's options menu on. */
    public final void k() {
        setHasOptionsMenu(true);
    }

    // Hooks: attach, create, create view, activity created, start, resume, pause, stop,
    // destroy view, destroy, detach, save state, options menu prepare and select.
    public void a(Activity activity) {}
    public void a(Bundle savedInstanceState) {}
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
    public void c(Bundle savedInstanceState) {}
    public void c() {}
    public void n() {}
    public void o() {}
    public void d() {}
    public void e() {}
    public void p() {}
    public void a() {}
    public void d(Bundle outState) {}
    public void a(Menu menu) {}
    public boolean a(MenuItem item) {
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        D = (FragmentActivity) activity;
        C = new FragmentManager(getFragmentManager(), activity);
        r = getArguments();
        a(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        S = getView();
        c(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onResume() {
        super.onResume();
        n();
    }

    @Override
    public void onPause() {
        o();
        super.onPause();
    }

    @Override
    public void onStop() {
        d();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        e();
        S = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        p();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        a();
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d(outState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }
}
