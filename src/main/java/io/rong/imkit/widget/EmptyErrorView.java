/*
 * Empty-data state view: inflates view_empty_error and writes a fixed tip into its text view. Only
 * the image is a reload target, so taps elsewhere on it do nothing.
 */
package io.rong.imkit.widget;

import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.R;

/**
 * 类功能描述：无数据时显示的View
 */
public class EmptyErrorView extends BaseItemView {

    public EmptyErrorView() {
    }

    @Override
    public int getLayout() {
        return R.layout.view_empty_error;
    }

    @Override
    public void initView() {
        ImageView imageView = mRootView.findViewById(R.id.img_empty);
        TextView tvTips = mRootView.findViewById(R.id.tv_empty);
        String tip = "未查找到数据...";
        tvTips.setText(tip);
    }

    @Override
    public int[] getClickViewId() {
        return new int[]{R.id.img_empty};
    }
}
