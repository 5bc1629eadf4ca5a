/*
 * Dialog fragment that inflates dialog_icon_name and fills its image with the drawable iconRes and
 * its text with name, both taken from the constructor.
 */
package com.selvolor.theme.paper.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvolor.theme.paper.R;

/**
 * Shows an icon of the pack and its name.
 */
public final class IconNameDialog extends DialogFragment {
    private final Integer iconRes;
    private final String name;

    public IconNameDialog(Integer iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_icon_name, container, false);
        ((ImageView) view.findViewById(R.id.icon_image)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.icon_name)).setText(name);
        return view;
    }
}
