/*
 * Builds a title-less, non-cancelable dialog and forwards its four buttons to the listener. The
 * privacy and agreement links leave the dialog open; agree and disagree close it first and then
 * report the choice, and back or outside taps cannot close it.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.hxxj.cbcb.R;

/** The first-run dialog: links to the privacy policy and the terms, and asks the user to agree. */
public class PermissionsDialog extends Dialog implements View.OnClickListener {
    private final OnDialogListener listener;

    public interface OnDialogListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }

    public PermissionsDialog(Context context, OnDialogListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permissions);
        setCancelable(false);
        for (int id : new int[]{R.id.tv_dialog_privacy, R.id.tv_dialog_agreement, R.id.tv_dialog_disagree, R.id.tv_dialog_agree}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_privacy) {
            listener.onPrivacyClick();
        } else if (id == R.id.tv_dialog_agreement) {
            listener.onAgreementClick();
        } else {
            dismiss();
            if (id == R.id.tv_dialog_agree) {
                listener.onAgree();
            } else {
                listener.onDisagree();
            }
        }
    }
}
