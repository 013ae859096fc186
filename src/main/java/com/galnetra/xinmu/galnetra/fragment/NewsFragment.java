/*
 * Hosts the message screen: a title bar above a swipeable ViewPager with three tabs, one
 * NewsChildFragment for each entry in mTitles. initView creates the child fragments in title order
 * and hands them to a FragmentPagerAdapter on the child fragment manager. It then links the
 * sliding tab strip to the pager. The pager adapter reads its count from mFragments and its titles
 * from mTitles, so the two must stay index-aligned.
 */
package com.galnetra.xinmu.galnetra.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnetra.xinmu.galnetra.R;
import com.galnetra.xinmu.galnetra.base.fragment.FragmentLazy;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class NewsFragment extends FragmentLazy implements OnTabSelectListener {
    private View view;
    private Unbinder bind;
    @BindView(R.id.tab)
    public SlidingTabLayout tabLayout;//tab
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Filled once in initView. Index i holds the fragment for mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Each title is passed to NewsChildFragment, which matches these exact strings to pick its
     * cate filter.
     */
    private final String[] mTitles = {"全部", "服务", "系统"};
    private MyPagerAdapter mAdapter;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news, null);
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tv_title.setText("消息通知");
        for (String title : mTitles) {
            mFragments.add(NewsChildFragment.getInstance(title));
        }
        // Using the child fragment manager ties the pages to this fragment's lifecycle.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // The pager gets its adapter before the tab strip is linked, because the strip builds its
        // tabs from the adapter's page titles.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles directly, which works because mFragments has exactly one entry per
            // title.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void findSuccess(String response, int requestCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void finishRequest() {

    }
}
