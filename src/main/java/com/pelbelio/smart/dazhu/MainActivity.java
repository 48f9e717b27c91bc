/*
 * Hosts the app's five main tabs: a ViewPager holding five fragments, with a MagicIndicator
 * navigator whose title views swap icon and text color as pages are selected. onCreate registers
 * with EventBus, builds the navigator and binds it to the pager before the pager gets its adapter,
 * loads the signed-in user's profile and asks the server for a newer version. EventBus events from
 * elsewhere switch the tab, reload the user after login, or open the login screen when the token
 * is reported invalid. A main-looper handler delays the JPush alias call, and onDestroy clears it
 * along with the EventBus registration.
 */
package com.pelbelio.smart.dazhu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.NewVersionBean;
import com.pelbelio.smart.dazhu.databinding.ActivityMainBinding;
import com.pelbelio.smart.dazhu.event.ChangeTabEvent;
import com.pelbelio.smart.dazhu.event.GoSpecialtyMallEvent;
import com.pelbelio.smart.dazhu.event.LoginEvent;
import com.pelbelio.smart.dazhu.event.TokenValidEvent;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.ui.gov.GovFragment;
import com.pelbelio.smart.dazhu.ui.home.HomeFragment;
import com.pelbelio.smart.dazhu.ui.mine.LoginActivity;
import com.pelbelio.smart.dazhu.ui.mine.MineFragment;
import com.pelbelio.smart.dazhu.ui.service.ServiceFragment;
import com.pelbelio.smart.dazhu.ui.specialtyMall.SpecialtyMallFragment;
import com.pelbelio.smart.dazhu.utils.AppUtil;
import com.pelbelio.smart.dazhu.widget.dialog.NewVersionDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Used only for the delayed JPush alias call; onDestroy drops its pending work so that call
     * cannot run after the activity is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // EventBus throws when a subscriber that is already registered registers again, so the
        // check keeps a repeated onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView binds the navigator to vpMain before initFragment sets the adapter; page
        // changes in the pager are then reported back to the navigator.
        initView();
        initUserInfo();
        initFragment();
        checkNewVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabEvent(ChangeTabEvent event) {
        // The index is used as given and follows the fragment order in initFragment, from 0 for
        // HomeFragment to 4 for MineFragment.
        binding.vpMain.setCurrentItem(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goSpecialtyMall(GoSpecialtyMallEvent event) {
        // Position 1 is SpecialtyMallFragment in initFragment, so this value has to change if the
        // tab order changes.
        binding.vpMain.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // Fetches the profile again after login, so SDZApp.data and the push alias follow the user
        // who just signed in.
        initUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenValidEvent(TokenValidEvent event) {
        // SINGLE_TOP keeps a second LoginActivity from being stacked when one is already on top,
        // for example when several requests report the invalid token at once.
        Intent intent = new Intent(currentActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected boolean isTransferStatusBar() {
        return true;
    }

    @Override
    protected void transferStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    private void initView() {
        List<String> tabNames = new ArrayList<>();
        tabNames.add("首页");
        tabNames.add("特产商城");
        tabNames.add("便民服务");
        tabNames.add("政务公开");
        tabNames.add("我的");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the navigator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(MainActivity.this);
                commonPagerTitleView.setContentView(R.layout.layout_main_tab);
                final ImageView titleImg = commonPagerTitleView.findViewById(R.id.iv_main_tab);
                // Each title starts with the home icon; the change listener below swaps in the
                // icon for its own index once the navigator reports it as selected or deselected.
                titleImg.setImageResource(R.mipmap.tab_home_normal);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_main_tab);
                titleText.setText(tabNames.get(index));
                commonPagerTitleView.setOnClickListener(view -> {
                    // A click refreshes the title views and then moves the pager; the pager
                    // binding reports the new page to the navigator, which then calls onSelected
                    // and onDeselected.
                    commonNavigator.getAdapter().notifyDataSetChanged();
                    binding.vpMain.setCurrentItem(index);
                });
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_4271FF));
                        // This index-to-icon chain and the one in onDeselected must match the tab
                        // and fragment order; an index above 4 keeps whatever icon it had before.
                        if (index == 0) {
                            titleImg.setImageResource(R.mipmap.tab_home_selected);
                        } else if (index == 1) {
                            titleImg.setImageResource(R.mipmap.tab_shop_selected);
                        } else if (index == 2) {
                            titleImg.setImageResource(R.mipmap.tab_people_selected);
                        } else if (index == 3) {
                            titleImg.setImageResource(R.mipmap.tab_gov_selected);
                        } else if (index == 4) {
                            titleImg.setImageResource(R.mipmap.tab_mine_selected);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_5F5F5F));
                        if (index == 0) {
                            titleImg.setImageResource(R.mipmap.tab_home_normal);
                        } else if (index == 1) {
                            titleImg.setImageResource(R.mipmap.tab_shop_normal);
                        } else if (index == 2) {
                            titleImg.setImageResource(R.mipmap.tab_people_normal);
                        } else if (index == 3) {
                            titleImg.setImageResource(R.mipmap.tab_gov_normal);
                        } else if (index == 4) {
                            titleImg.setImageResource(R.mipmap.tab_mine_normal);
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Returning null draws no indicator, so the selected tab is shown only by its icon
                // and text color.
                return null;
            }
        });
        binding.magicMain.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicMain, binding.vpMain);
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new SpecialtyMallFragment());
        fragments.add(new ServiceFragment());
        fragments.add(new GovFragment());
        fragments.add(new MineFragment());


        // With this behavior only the visible fragment reaches RESUMED and the others stop at
        // STARTED, so per-page work tied to onResume runs only for the page on screen.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Left empty, this override never detaches a page that leaves the offscreen range, so
            // once a fragment has been created its view stays attached while the activity lives.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        binding.vpMain.setAdapter(adapter);
    }

    /**
     * 版本更新
     */
    private void checkNewVersion() {
        // The installed version code is sent with the request and also used below as the value to
        // compare against.
        int currentVersionNo = AppUtil.getVersionCode(currentActivity);
        // Only a server version number higher than the installed one shows the dialog.
        NetworkManager.getInstance().checkNewVersion(2, currentVersionNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<NewVersionBean>>(currentActivity, false, false) {
                    @Override
                    public void onNext(BaseObjectModel<NewVersionBean> model) {
                        super.onNext(model);
                        if (model != null && model.data != null) {
                            NewVersionBean newVersionBean = model.data;
                            // With 8 installed, a server number of 8 returns here and shows
                            // nothing, while 9 goes on to build the dialog.
                            if (newVersionBean.getNo() <= currentVersionNo) {
                                return;
                            }
                            NewVersionDialog newVersionDialog = new NewVersionDialog(currentActivity, newVersionBean);
                            newVersionDialog.setOutSideTouchable(false);
                            // Touching outside the popup does not close it.
                            newVersionDialog.setOutSideDismiss(false);
                            newVersionDialog.showPopupWindow();
                        }
                    }
                });
    }

    private void initUserInfo() {
        // When nobody is logged in nothing is fetched, and SDZApp.data keeps its previous value.
        if (LoginService.getInstance().isLogin()) {
            LoginService.getInstance().getUserProfile(userModel -> {
                // A null profile leaves SDZApp.data unchanged and sets no alias.
                if (userModel != null) {
                    SDZApp.data = userModel;
                    setJPushAlias(userModel.getId());
                }
            }, true);
        }
    }

    /**
     * JPush当前手机跟用户的别名
     */
    private void setJPushAlias(int userId) {
        // The alias is the user id as text and the same id is passed as the sequence number; the
        // call runs 10 seconds (10 * 1000 ms) later on the main thread, and each login posts one
        // more delayed call.
        handler.postDelayed(() -> JPushInterface.setAlias(currentActivity, userId, String.valueOf(userId)), 10 * 1000);
    }
}
