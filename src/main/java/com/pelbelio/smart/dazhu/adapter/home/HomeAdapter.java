/*
 * Renders a list of sections, one row per BaseHomeBean. Each row has a header with a name and an
 * optional "more" link, plus an inner RecyclerView whose adapter is picked by the section's item
 * type. On the home screen (isSearch false), a header with four entries is added once when the
 * adapter attaches, and the "more" links post EventBus events or start activities. In search mode
 * neither the entries nor the links appear. Inner rows use the nested NoticeAdapter and
 * ServiceAdapter, along with ScenicSpotAdapter, GoodsAdapter and GovListAdapter.
 */
package com.pelbelio.smart.dazhu.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.adapter.gov.GovListAdapter;
import com.pelbelio.smart.dazhu.bean.home.BaseHomeBean;
import com.pelbelio.smart.dazhu.bean.home.GoodsHomeBean;
import com.pelbelio.smart.dazhu.bean.home.GovHomeBean;
import com.pelbelio.smart.dazhu.bean.home.NoticeBean;
import com.pelbelio.smart.dazhu.bean.home.NoticeHomeBean;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotHomeBean;
import com.pelbelio.smart.dazhu.bean.home.ServiceHomeBean;
import com.pelbelio.smart.dazhu.bean.service.ServiceListBean;
import com.pelbelio.smart.dazhu.config.SDZConfig;
import com.pelbelio.smart.dazhu.databinding.ItemHomeHeaderBinding;
import com.pelbelio.smart.dazhu.databinding.ItemHomeListBinding;
import com.pelbelio.smart.dazhu.databinding.ItemHomeNoticeBinding;
import com.pelbelio.smart.dazhu.databinding.ItemHomeServiceBinding;
import com.pelbelio.smart.dazhu.databinding.ItemHomeTopBinding;
import com.pelbelio.smart.dazhu.event.ChangeTabEvent;
import com.pelbelio.smart.dazhu.event.GoSpecialtyMallEvent;
import com.pelbelio.smart.dazhu.ui.home.LivingPaymentActivity;
import com.pelbelio.smart.dazhu.ui.home.ScenicSpotListActivity;
import com.pelbelio.smart.dazhu.ui.home.SocialSecurityActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.DateUtil;
import com.pelbelio.smart.dazhu.utils.SizeUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 首页/搜索结果：每个分区一行（标题 + 列表）；首页（isSearch 为 false）顶部有入口，分区有“更多”
 */
public class HomeAdapter extends BaseQuickAdapter<BaseHomeBean, HomeAdapter.HomeHolder> {

    /**
     * Fixed at construction; true hides the top entries and every "more" link.
     */
    private final boolean isSearch;

    public HomeAdapter(List<BaseHomeBean> data, boolean isSearch) {
        super(R.layout.item_home_list, data);
        this.isSearch = isSearch;
    }

    /**
     * Binds item_home_list once per row view.
     */
    public static class HomeHolder extends BaseViewHolder {

        ItemHomeListBinding binding;

        public HomeHolder(View itemView) {
            super(itemView);
            binding = ItemHomeListBinding.bind(itemView);
        }
    }

    /**
     * Runs each time the adapter is attached to a RecyclerView; the hasHeaderLayout check stops a
     * second attach from adding a second header.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (isSearch || hasHeaderLayout()) {
            return;
        }
        Context context = recyclerView.getContext();
        // Inflated with the RecyclerView as parent but not attached, so it gets layout params from
        // it while BaseQuickAdapter places the view as its header.
        ItemHomeTopBinding top = ItemHomeTopBinding.inflate(LayoutInflater.from(context), recyclerView, false);
        // Three entries start activities directly; the fourth opens the registration URL through
        // ActivityUtil.goToWeb with the page title 登记服务.
        top.llScenicSpotList.setOnClickListener(v -> context.startActivity(new Intent(context, ScenicSpotListActivity.class)));
        top.llSocialSecurity.setOnClickListener(v -> context.startActivity(new Intent(context, SocialSecurityActivity.class)));
        top.llLivingPayment.setOnClickListener(v -> context.startActivity(new Intent(context, LivingPaymentActivity.class)));
        top.llRegistrationService.setOnClickListener(v -> ActivityUtil.goToWeb(context, SDZConfig.URL_REGISTRATION, "登记服务"));
        addHeaderView(top.getRoot());
    }

    /**
     * Rebuilds the whole row on every bind: the layout manager, inner adapter, padding and "more"
     * link are all set again, because a recycled row may last have shown a different section type.
     */
    @Override
    protected void convert(HomeHolder holder, BaseHomeBean item) {
        Context context = getContext();
        ItemHomeHeaderBinding header = holder.binding.icHeader;
        RecyclerView rv = holder.binding.rvList;
        // Linear by default; only the goods case swaps it for a two-column grid below.
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Starts at zero so that a row reused after a goods section loses the 12dp side padding.
        int padding = 0;
        // Stays null for the notice section, which then gets no "more" link.
        View.OnClickListener more = null;
        switch (item.getItemType()) {
            case BaseHomeBean.TYPE_NOTICE:
                header.tvHeaderName.setText("通知公告");
                // The cast relies on getItemType, since each section subclass returns one fixed
                // TYPE_ constant.
                rv.setAdapter(new NoticeAdapter(((NoticeHomeBean) item).getNoticeBeans()));
                break;
            case BaseHomeBean.TYPE_SERVICE:
                header.tvHeaderName.setText("便民服务");
                rv.setAdapter(new ServiceAdapter(((ServiceHomeBean) item).getServiceListBeans()));
                // "More" for services posts a ChangeTabEvent with 2; the subscriber decides what
                // that selects.
                more = v -> EventBus.getDefault().post(new ChangeTabEvent(2));
                break;
            case BaseHomeBean.TYPE_SCENIC_SPOT:
                header.tvHeaderName.setText("景区景点");
                rv.setAdapter(new ScenicSpotAdapter(((ScenicSpotHomeBean) item).getScenicSpotListBeans()));
                more = v -> context.startActivity(new Intent(context, ScenicSpotListActivity.class));
                break;
            case BaseHomeBean.TYPE_GOODS:
                header.tvHeaderName.setText("特产推荐");
                // 两列，格宽同特产商城：(宽 - 左右各 12dp - 间距 11dp) / 2
                padding = SizeUtil.dp2px(context, 12);
                // Example: on a 1080 px wide screen where dp2px(35) gives 105, each cell is (1080
                // - 105) / 2 = 487 px, with integer division dropping the half pixel.
                int width = (context.getResources().getDisplayMetrics().widthPixels - SizeUtil.dp2px(context, 35)) / 2;
                rv.setLayoutManager(new GridLayoutManager(context, 2));
                rv.setAdapter(new GoodsAdapter(((GoodsHomeBean) item).getGoodsListBeans(), width));
                more = v -> EventBus.getDefault().post(new GoSpecialtyMallEvent());
                break;
            // Any type not matched above, TYPE_GOV included, lands here and is cast to
            // GovHomeBean.
            default:
                header.tvHeaderName.setText("政策文件");
                rv.setAdapter(new GovListAdapter(((GovHomeBean) item).getGovListBeans()));
                more = v -> EventBus.getDefault().post(new ChangeTabEvent(3));
        }
        // Padding goes on the left and right only; top and bottom stay 0.
        rv.setPadding(padding, 0, padding, 0);
        // Hidden in search mode or when no link was set. For example, a notice row on the home
        // screen has more == null and hides it.
        header.tvMore.setVisibility(isSearch || more == null ? View.GONE : View.VISIBLE);
        // Passing null clears any listener left over from the row's previous section.
        header.tvMore.setOnClickListener(more);
    }

    /** 公告：打开公告页面 */
    static class NoticeAdapter extends BaseQuickAdapter<NoticeBean, NoticeAdapter.Holder> {
        /**
         * A new NoticeAdapter is created over the section's list on every bind of a notice row.
         */
        NoticeAdapter(List<NoticeBean> data) {
            super(R.layout.item_home_notice, data);
        }

        static class Holder extends BaseViewHolder {
            ItemHomeNoticeBinding binding;

            public Holder(View itemView) {
                super(itemView);
                binding = ItemHomeNoticeBinding.bind(itemView);
            }
        }

        /**
         * Fills the title, date, view count and cover; a tap opens the notice's url in a web page
         * titled with the notice title.
         */
        @Override
        protected void convert(Holder holder, NoticeBean item) {
            holder.binding.tvSummary.setText(item.getTitle());
            holder.binding.tvTime.setText(DateUtil.transformDateTimeToDate(item.getCreated_at()));
            // Views 12 shows as "12次浏览".
            holder.binding.tvViews.setText(item.getViews() + "次浏览");
            Glide.with(getContext()).load(item.getCover()).into(holder.binding.ivCover);
            holder.itemView.setOnClickListener(v -> ActivityUtil.goToWeb(getContext(), item.getUrl(), item.getTitle()));
        }
    }

    /** 便民服务：打开详情，电话按钮拨号 */
    static class ServiceAdapter extends BaseQuickAdapter<ServiceListBean, ServiceAdapter.Holder> {
        /**
         * A new ServiceAdapter is created over the section's list on every bind of a service row.
         */
        ServiceAdapter(List<ServiceListBean> data) {
            super(R.layout.item_home_service, data);
        }

        static class Holder extends BaseViewHolder {
            ItemHomeServiceBinding binding;

            public Holder(View itemView) {
                super(itemView);
                binding = ItemHomeServiceBinding.bind(itemView);
            }
        }

        @Override
        protected void convert(Holder holder, ServiceListBean item) {
            Glide.with(getContext()).load(item.getCover()).into(holder.binding.ivCover);
            holder.binding.tvName.setText(item.getName());
            holder.binding.tvLocation.setText(item.getLocation());
            holder.binding.tvViews.setText(item.getViews() + "次咨询");
            // Cleared first because the holder is reused; without this, tags from earlier rows
            // would pile up in the flex container.
            holder.binding.flexServiceTag.removeAllViews();
            for (String tag : item.getTags()) {
                TextView tv = new TextView(getContext());
                tv.setText(tag);
                // The one-argument setTextSize uses sp, so tags are 11sp; the padding of 20 below
                // is in pixels and spaces the tags apart.
                tv.setTextSize(11);
                tv.setTextColor(getContext().getResources().getColor(R.color.color_4271FF));
                tv.setPadding(0, 0, 20, 0);
                holder.binding.flexServiceTag.addView(tv);
            }
            // The call button and the row have separate listeners, so tapping the button dials the
            // item's mobile without opening the detail.
            holder.binding.ivCall.setOnClickListener(v -> ActivityUtil.goToCall(getContext(), item.getMobile()));
            holder.itemView.setOnClickListener(v -> ActivityUtil.goToServiceDetail(getContext(), item.getId()));
        }
    }
}
