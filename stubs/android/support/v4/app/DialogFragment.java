// Stand-in for the support library's android.support.v4.app.DialogFragment: shows the
// fragment's view in a framework Dialog while the fragment is started.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public static final int STYLE_NO_TITLE = 1;
    /** Style (0 normal, otherwise without title) and theme of the dialog. */
    private int mStyle;
    private int mTheme;
    /** Back stack id of the transaction that showed it, or -1. */
    private int mBackStackId = -1;
    private Dialog mDialog;
    /** View destroyed, dismissed, shown by show(FragmentManager, String). */
    private boolean mViewDestroyed;
    private boolean mDismissed;
    private boolean mShownByMe;

    /** Style 2 or 3 (no frame, no input) takes the panel theme; a theme other than 0 is kept. */
    public void setStyle(int style, int theme) {
        mStyle = style;
        if (mStyle == 2 || mStyle == 3) {
            mTheme = android.R.style.Theme_Panel;
        }
        if (theme != 0) {
            mTheme = theme;
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** Shows the dialog: adds this fragment under the tag. */
    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** Shows the dialog through the given transaction, which it commits; returns the back stack id. */
    public int show(android.support.v4.app.FragmentTransaction transaction, String tag) {
        mDismissed = false;
        mShownByMe = true;
        transaction.add(this, tag);
        mViewDestroyed = false;
        mBackStackId = transaction.commit();
        return mBackStackId;
    }

    /** Dismisses the dialog and removes this fragment. */
    public void dismiss() {
        dismissInternal(false);
    }

    void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mShownByMe = false;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mViewDestroyed = true;
        if (mBackStackId >= 0) {
            getFragmentManager().popBackStack(mBackStackId, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            mBackStackId = -1;
        } else {
            FragmentTransaction t = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) {
                t.commitAllowingStateLoss();
            } else {
                t.commit();
            }
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), mTheme);
    }

    /** Makes the dialog once the subclass's onCreate has run, before the view is made. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        mDialog = onCreateDialog(savedInstanceState);
        if (mStyle != 0) {
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mDialog.setOnDismissListener(this);
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getView() != null) {
            mDialog.setContentView(getView());
        }
        mDialog.setOwnerActivity(getActivity());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewDestroyed = false;
        mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed = true;
        mDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) {
            dismissInternal(true);
        }
    }
}
