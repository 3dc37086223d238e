/*
 * Chooses the text from the type extra and formats it with four more string extras in a fixed
 * order.
 */
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hxxj.cbcb.R;

/** Shows the privacy policy or the user agreement, naming the company and app passed in the extras. */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum Type {privacy, agreement}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_text);
        Intent i = getIntent();
        // Only the exact value Type.privacy.name() selects the privacy text; any other value, or
        // none, gives the agreement text.
        int text = Type.privacy.name().equals(i.getStringExtra("type")) ? R.string.privacy_text : R.string.agreement_text;
        ((TextView) findViewById(R.id.tv_base_text)).setText(getString(text, i.getStringExtra("replayCompanyName"),
                i.getStringExtra("replayAppName"), i.getStringExtra("channelType"), i.getStringExtra("app_privacy")));
    }
}
