package com.selvolor.theme.paper.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The progress dialog shown while a wallpaper is saved for cropping; MainActivity dismisses it.
 */
public final class CropDialog extends DialogFragment {
    public ProgressDialog progressDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Preparing Wallpaper");
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
