/*
 * Wraps a ProgressDialog showing the request_progress string; the public field lets the host reach
 * the dialog.
 */
package com.selvolor.theme.paper.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.selvolor.theme.paper.R;

/**
 * The progress dialog shown while an icon request is prepared; MainActivity dismisses it.
 */
public final class IconRequestDialog extends DialogFragment {
    public ProgressDialog progressDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getString(R.string.request_progress));
        // Back presses and outside touches don't close it, so it stays until the host dismisses
        // it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
