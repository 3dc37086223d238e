/*
 * Holds the bubble being edited and the listener to report to. setEditTarget loads the text and
 * puts the cursor at its end, and a text watcher keeps the character count current. The done
 * button passes the target and text to the listener, then dismisses the dialog.
 */
package com.selvodex.cool.widget.view.stickerview;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.selvodex.cool.databinding.VbvViewInputDialogBinding;

/** Edits the text of a bubble: the count shows its length, done hands the text back with the target. */
public class BubbleInputDialog extends Dialog {

    public interface OnInputConfirmListener {
        void onTextConfirmed(View view, String text);
    }

    private final VbvViewInputDialogBinding binding;
    private View target;
    private OnInputConfirmListener listener;

    public BubbleInputDialog(Context context) {
        super(context);
        binding = VbvViewInputDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Makes the window span the full screen width while its height fits the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.etBubbleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs when setEditTarget calls setText, so the count matches the loaded text
                // right away.
                binding.tvShowCount.setText(String.valueOf(s.length()));
            }
        });
        binding.tvActionDone.setOnClickListener(v -> {
            // The listener is called without a null check, so setOnInputConfirmListener must be
            // called before the first tap on done.
            listener.onTextConfirmed(target, binding.etBubbleInput.getText().toString());
            dismiss();
        });
    }

    public void setEditTarget(BubbleTextView view) {
        target = view;
        String text = view.getText();
        binding.etBubbleInput.setText(text);
        binding.etBubbleInput.setSelection(text.length());
    }

    public void setOnInputConfirmListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }
}
