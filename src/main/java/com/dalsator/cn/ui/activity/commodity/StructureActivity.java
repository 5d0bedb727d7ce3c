/*
 * Shows a total money amount passed in by the caller and offers three ways out. The back button
 * closes the screen, the check button opens MyReserveActivity, and the return button opens
 * MainActivity with commodity and position extras.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsator.cn.MainActivity;
import com.dalsator.cn.R;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.ui.activity.mine.MyReserveActivity;

public class StructureActivity extends BaseActivity {

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    private Intent intent;

    /**
     * Use this to start the screen so that the "totalMoney" extra read in initView is set; if the
     * string is null, TextView shows empty text.
     */
    public static void open(Context context, String totalMoney) {
        Intent intent = new Intent(context, StructureActivity.class);
        intent.putExtra("totalMoney", totalMoney);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        String totalMoney = getIntent().getStringExtra("totalMoney");
        tvTotalMoney.setText(totalMoney);
    }

    /**
     * All three ids share this handler. The intent field is reused, and each case replaces it
     * before starting, so no extras carry over from an earlier click. MyReserveActivity gets id 1;
     * MainActivity gets commodity 2 and position 1.
     */
    @OnClick({R.id.iv_back, R.id.tv_check, R.id.tv_return})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check:
                intent = new Intent(StructureActivity.this, MyReserveActivity.class);
                intent.putExtra("id", 1);
                startActivity(intent);
                break;
            case R.id.tv_return:
                intent = new Intent(StructureActivity.this, MainActivity.class);
                intent.putExtra("commodity", 2);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_structure;
    }
}
