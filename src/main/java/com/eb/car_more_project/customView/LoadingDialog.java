/*
 * Creates a spinner dialog from dialog_loading with the Dialog style but does not show it, so
 * callers show and dismiss it themselves.
 */
package com.eb.car_more_project.customView;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eb.car_more_project.R;

/**
 * Small spinner dialog with an optional message. Back cancels it, a touch outside does not.
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView text = (TextView) view.findViewById(R.id.loading_text);
        text.setText(msg);
        // A null or empty msg hides the text view, so only the spinner shows.
        text.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
