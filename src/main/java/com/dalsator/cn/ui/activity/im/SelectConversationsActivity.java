/*
 * Shows the select-conversations layout on a screen that loads no data and handles no input of its
 * own.
 */
package com.dalsator.cn.ui.activity.im;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsator.cn.R;

public class SelectConversationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_conversations);
    }
}
