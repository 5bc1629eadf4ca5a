// Stand-in for the support library's android.support.v4.app.DialogFragment: shows the
// fragment's view in a framework Dialog while the fragment is started.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /** Style (0 normal, otherwise without title) and theme of the dialog. */
    public int a;
    public int b;
    /** Back stack id of the transaction that showed it, or -1. */
    public int e = -1;
    public Dialog f;
    /** View destroyed, dismissed, shown by a(FragmentManager, String). */
    public boolean g_3;
    public boolean h;
    public boolean i;

    /** Shows the dialog: adds this fragment under the tag. */
    public void a(FragmentManager manager, String tag) {
        h = false;
        i = true;
        manager.a().a(this, tag).c();
    }

    /** Dismisses the dialog and removes this fragment. */
    public void a(boolean allowStateLoss) {
        if (h) {
            return;
        }
        h = true;
        i = false;
        if (f != null) {
            f.dismiss();
        }
        g_3 = true;
        if (e >= 0) {
            C.m.popBackStack(e, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            e = -1;
        } else {
            FragmentTransaction t = C.m.beginTransaction().remove(this);
            if (allowStateLoss) {
                t.commitAllowingStateLoss();
            } else {
                t.commit();
            }
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(D, b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f = onCreateDialog(savedInstanceState);
        if (a != 0) {
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        f.setOnDismissListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getView() != null) {
            f.setContentView(getView());
        }
        f.setOwnerActivity(D);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        g_3 = false;
        f.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        f.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        g_3 = true;
        f.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!g_3) {
            a(true);
        }
    }
}
