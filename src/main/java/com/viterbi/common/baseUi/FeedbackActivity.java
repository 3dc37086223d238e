/*
 * On submit the text is trimmed; blank input shows a toast and keeps the screen open, otherwise a
 * mail intent is started and the screen closes.
 */
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hxxj.cbcb.R;

/** Takes the user's feedback and hands it to a mail app. */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText input = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort(R.string.feedback_empty);
                return;
            }
            // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps; the subject is
            // the app name, a space, then the mine_message string.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.mine_message))
                    .putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(mail, null));
            // The screen closes as soon as the chooser starts, whether or not the mail is sent.
            finish();
        });
    }
}
