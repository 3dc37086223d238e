package com.viterbi.common.widget.dialog;

/** What a confirmation shown by {@link DialogUtil#showConfirmDialog} reports back. */
public final class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    /**
     * This class cannot be created and only holds the listener type.
     */
    private ConfirmDialog() {
    }
}
