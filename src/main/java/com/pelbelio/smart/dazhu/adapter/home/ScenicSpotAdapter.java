/*
 * Binds scenic spot rows: cover, name, open state, star rating from level, visit count, address
 * and phone, plus a distance once a current location has been set. The location is one adapter
 * field shared by all rows and is read only during bind. Setting it therefore affects rows bound
 * afterwards, while rows already on screen keep their text until they are rebound.
 */
package com.pelbelio.smart.dazhu.adapter.home;

import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.bean.home.ScenicSpotListBean;
import com.pelbelio.smart.dazhu.databinding.ItemHomeScenicSpotBinding;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;

import java.util.List;

/**
 * 景区列表（首页分区与景区列表页共用）；有当前位置时显示到每个景区的距离
 */
public class ScenicSpotAdapter extends BaseQuickAdapter<ScenicSpotListBean, ScenicSpotAdapter.ScenicSpotHolder> {

    /**
     * Null until setCurrentLocation is called; while null, the distance text is blank.
     */
    private LatLng currentLocation;

    public ScenicSpotAdapter(List<ScenicSpotListBean> data) {
        super(R.layout.item_home_scenic_spot, data);
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    public static class ScenicSpotHolder extends BaseViewHolder {

        ItemHomeScenicSpotBinding binding;

        public ScenicSpotHolder(View itemView) {
            super(itemView);
            binding = ItemHomeScenicSpotBinding.bind(itemView);
        }
    }

    @Override
    protected void convert(ScenicSpotHolder holder, ScenicSpotListBean item) {
        Glide.with(getContext()).load(item.getCover()).into(holder.binding.ivCover);
        holder.binding.tvName.setText(item.getName());
        // Only 1 counts as open; any other value shows 已关闭 on a grey background.
        boolean open = item.getIs_open() == 1;
        holder.binding.tvIsOpen.setText(open ? "开放中" : "已关闭");
        holder.binding.tvIsOpen.setSolid(getContext().getResources().getColor(open ? R.color.color_52C41A : R.color.color_999999));
        // A 级用星数表示
        holder.binding.arbStar.setRating(item.getLevel());
        holder.binding.tvViews.setText(item.getViews() + "人去过");
        holder.binding.tvLocation.setText(item.getAddress());
        holder.binding.tvMobile.setText(item.getTel());
        String distance = "";
        if (currentLocation != null) {
            // Straight-line distance in metres from AMapUtils; LatLng takes latitude first.
            float meters = AMapUtils.calculateLineDistance(currentLocation, new LatLng(item.getLatitude(), item.getLongitude()));
            // Under 1000 m the metres are truncated, so 850.7 gives "850m". At 1000 m or more,
            // kilometres are shown with one decimal, so 2345 gives "2.3km".
            distance = meters < 1000 ? (int) meters + "m" : String.format("%.1fkm", meters / 1000);
        }
        holder.binding.tvDistance.setText(distance);
        holder.itemView.setOnClickListener(v -> ActivityUtil.goToScenicSpotDetail(getContext(), item.getId()));
    }
}
