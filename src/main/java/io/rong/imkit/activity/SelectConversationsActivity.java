/*
 * Inflates the activity_select_conversations layout on creation and adds no other behavior.
 */
package io.rong.imkit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.R;

/**
 * 选择群
 */
public class SelectConversationsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_conversations);

    }
}
