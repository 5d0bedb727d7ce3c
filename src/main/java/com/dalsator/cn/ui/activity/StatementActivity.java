/*
 * Shows a title and a text body picked by index from two string-array resources; open passes the
 * index as the type extra, and initView reads it back.
 */
package com.dalsator.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;

/**
 * 声明文本页，type 为 statement_titles / statement_contents 中的下标（0：用户协议与隐私政策）
 */
public class StatementActivity extends BaseActivity {
    private static final String TYPE = "type";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, StatementActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statement;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, so the first entry of each array is shown.
        int type = getIntent().getIntExtra(TYPE, 0);
        // type must be a valid index into both statement_titles and statement_contents, which are
        // matched by position; an index past the end of either array throws
        // ArrayIndexOutOfBoundsException.
        tvTitle.setText(getResources().getStringArray(R.array.statement_titles)[type]);
        tvContent.setText(getResources().getStringArray(R.array.statement_contents)[type]);
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
