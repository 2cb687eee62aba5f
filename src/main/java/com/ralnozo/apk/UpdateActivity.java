/*
 * Shows an update prompt whose message and target URL come from the launching intent's extras
 * "message" and "updateUrl". Tapping the button opens that URL with whatever app handles
 * ACTION_VIEW.
 */
package com.ralnozo.apk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateActivity extends AppCompatActivity {
    private String updateUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        updateUrl = getIntent().getStringExtra("updateUrl");
        String message = getIntent().getStringExtra("message");
        TextView textView = findViewById(R.id.update_message);
        // A null or empty message keeps the text set in the layout.
        if (message != null && !message.isEmpty()) {
            textView.setText(message);
        }

        Button button = findViewById(R.id.update_button);
        button.setOnClickListener(v -> {
            // Without a URL the button does nothing.
            if (updateUrl != null && !updateUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                startActivity(intent);
            }
        });
    }
}
