package com.dalsator.cn.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsator.cn.R;
import com.dalsator.cn.bean.GoodSselectPageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Goods lists show prices through PriceUtils: trailing zeros of the decimals go, whole numbers stay. */
@RunWith(RobolectricTestRunner.class)
public class PriceFormatTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    private static List<GoodSselectPageBean.DataBean.ListBean> goods(String... prices) {
        List<GoodSselectPageBean.DataBean.ListBean> list = new ArrayList<>();
        for (String price : prices) {
            GoodSselectPageBean.DataBean.ListBean item = new GoodSselectPageBean.DataBean.ListBean();
            item.setGoodsName("船用望远镜");
            item.setPrice(price);
            list.add(item);
        }
        return list;
    }

    private static String shown(RecyclerView.Adapter adapter, FrameLayout parent, int position, int priceId) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(priceId)).getText().toString();
    }

    @Test
    public void goodsAdapterShowsShortPrices() {
        GoodsAdapter adapter = new GoodsAdapter(context, goods("12.50", "12.00", "100"));
        assertEquals("12.5", shown(adapter, parent, 0, R.id.price));
        assertEquals("12", shown(adapter, parent, 1, R.id.price));
        assertEquals("100", shown(adapter, parent, 2, R.id.price));
    }

    @Test
    public void taxCommodityAdapterShowsShortPrices() {
        TaxCommodityAdapter adapter = new TaxCommodityAdapter();
        adapter.setNewData(goods("8.80"));
        assertEquals("8.8", shown(adapter, parent, 0, R.id.tv_price));
    }
}
