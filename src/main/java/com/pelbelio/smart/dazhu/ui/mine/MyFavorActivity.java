/*
 * Shows the user's favourites in three swipeable pages (goods, services, government items) under a
 * tab strip, with a bottom button whose label and action follow the current page. onCreate wires
 * the page listener, the bottom button and the back button, then initMagicIndicator builds the tab
 * strip and the pager and binds them together. The index order 0, 1, 2 is shared by the title
 * list, the fragment list, the button labels and the tab event values, so changing one means
 * changing all four. Tapping the button posts a tab-change event on the default EventBus and
 * closes the screen.
 */
package com.pelbelio.smart.dazhu.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.ActivityMyFavorBinding;
import com.pelbelio.smart.dazhu.event.ChangeTabEvent;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.ui.mine.favor.FavorGoodsListFragment;
import com.pelbelio.smart.dazhu.ui.mine.favor.FavorGovListFragment;
import com.pelbelio.smart.dazhu.ui.mine.favor.FavorServiceListFragment;
import com.pelbelio.smart.dazhu.utils.SizeUtil;
import com.pelbelio.smart.dazhu.widget.ScalePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收藏页
 */
public class MyFavorActivity extends BaseActivity<ActivityMyFavorBinding> {

    @Override
    protected ActivityMyFavorBinding getViewBinding() {
        return ActivityMyFavorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.vpCollection.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Labels change only on page selection and follow the same index order as the
                // titles and fragments; an index outside 0 to 2 keeps the previous label.
                if (position == 0) {
                    binding.btnMore.setBtnText("挑选更多商品");
                } else if (position == 1) {
                    binding.btnMore.setBtnText("选择更多服务");
                } else if (position == 2) {
                    binding.btnMore.setBtnText("查看最新政务");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.btnMore.setOnClickListener(v -> {
            int currentItem = binding.vpCollection.getCurrentItem();
            ChangeTabEvent tabEvent = null;

            // The event value is the page index plus one, e.g. the services page (1) posts
            // ChangeTabEvent(2); any other index leaves tabEvent null.
            if (currentItem == 0) {
                tabEvent = new ChangeTabEvent(1);
            } else if (currentItem == 1) {
                tabEvent = new ChangeTabEvent(2);
            } else if (currentItem == 2) {
                tabEvent = new ChangeTabEvent(3);
            }

            // Without a matched page nothing is posted and the screen stays open.
            if (tabEvent == null) {
                return;
            }

            EventBus.getDefault().post(tabEvent);

            finish();
        });

        binding.titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        final List<String> titlesList = new ArrayList<>();
        titlesList.add("收藏的商品");
        titlesList.add("收藏的服务");
        titlesList.add("收藏的政务");

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // the strip scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titlesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScalePagerTitleView pagerTitleView = new ScalePagerTitleView(context);
                pagerTitleView.setText(titlesList.get(index));
                pagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_5F5F5F));
                pagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_4271FF));
                // Tapping a title only moves the pager; the title highlight then follows through
                // the binding made at the end of initMagicIndicator.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.vpCollection.setCurrentItem(index);
                    }
                });

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.color_0055BD));
                // MODE_EXACTLY draws the underline at the fixed 30 dp width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(SizeUtil.dp2px(context, 1.5f));
                indicator.setLineHeight(SizeUtil.dp2px(context, 3.5f));
                indicator.setLineWidth(SizeUtil.dp2px(context, 30f));

                return indicator;
            }
        });
        binding.magicCollection.setNavigator(navigator);

        // 创建ViewPager的适配器
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FavorGoodsListFragment());
        fragments.add(new FavorServiceListFragment());
        fragments.add(new FavorGovListFragment());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below the resumed state, so
        // only the visible list is resumed.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The same three instances are handed back every time; the pager never gets a
                // newly created fragment.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Left empty, so the superclass step that removes a page's fragment and saves its
            // state when it leaves the pager's range is not run.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        };
        binding.vpCollection.setAdapter(pagerAdapter);

        // Binding last forwards pager scrolls and selections to the tab strip, so the title colour
        // and underline follow swipes.
        ViewPagerHelper.bind(binding.magicCollection, binding.vpCollection);
    }
}
