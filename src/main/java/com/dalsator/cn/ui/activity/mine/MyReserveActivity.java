/*
 * Hosts two reservation tabs, MakeFragment and DiningFragment, in a ViewPager linked to a
 * TabLayout whose tabs use a custom text view. initView first runs initEvent to build the pager
 * and style the tabs, then attaches a selection listener. That listener restyles a tab through
 * updateTabView whenever it gains or loses selection. A selected tab is 50 px bold in light_color;
 * an unselected tab is 40 px normal in text_666666. Both the back icon and the back text close the
 * screen.
 */
package com.dalsator.cn.ui.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.cn.R;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.ui.activity.commodity.fragment.DiningFragment;
import com.dalsator.cn.ui.activity.commodity.fragment.MakeFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyReserveActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Indexed by pager position: 0 is MakeFragment and 1 is DiningFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page titles, in the same order as fragmentList.
     */
    private String[] strings = new String[]{"商品预订", "餐厅预订"};
    private Intent intent;
    /**
     * Holds the text view of the tab that updateTabView most recently restyled.
     */
    private TextView textView;


    /**
     * The count the pager reports. fragmentList and strings must each hold at least this many
     * entries, or getItem and getPageTitle index out of bounds.
     */
    static final int NUM_ITEMS = 2;

    public static void open(FragmentActivity from) {
        Intent intent = new Intent(from, MyReserveActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);


        initEvent();
        // Registered only after initEvent has built and styled the tabs, so the starting look
        // comes from the loop there rather than from this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }




    private void initEvent() {

        int id = getIntent().getIntExtra("id", 1);
        if (id == 1) {

            Intent intent = new Intent();
            intent.setClass(this, MakeFragment.class);
            intent.putExtra("id", 1);


        }
        int reserve = getIntent().getIntExtra("reserve", 2);
        if (reserve == 2) {

            Intent intent = new Intent();
            intent.setClass(this, DiningFragment.class);
            intent.putExtra("reserve", 2);


        }



        fragmentList.add(new MakeFragment());
        fragmentList.add(new DiningFragment());
        MyViewPagerAdapter myAdapter1 = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter1);
        // Rebuilds the tabs from the adapter's page titles. Custom views are attached only after
        // this call, because the tabs it creates replace any earlier ones.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);


        // Tab 0 gets the full selected style. Tab 1 only gets the 40 px size, so its colour and
        // typeface stay as the item layout defines them until updateTabView first restyles it.
        for (int i = 0; i < myAdapter1.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_item);
            TextView view = tab.getCustomView().findViewById(R.id.tv_tab);
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tv_tab).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
                view.setText("商品预订");
                view.setTextColor(getResources().getColor( R.color.light_color));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tab.getCustomView().findViewById(R.id.tv_tab).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
                view.setText("餐厅预订");
            }
        }



    }

    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        if (isSelected) {
            textView.setSelected(true);
            // Sizes are in raw pixels (COMPLEX_UNIT_PX), so they do not scale with screen density
            // or the user's font size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(getResources().getColor( R.color.light_color));
        } else {
            textView.setSelected(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(getResources().getColor(R.color.text_666666));
        }
    }



    /**
     * Returns the fragment instances already held in fragmentList instead of creating new ones per
     * position.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        //把集合里的title拿出来
        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_reserve;
    }

}
