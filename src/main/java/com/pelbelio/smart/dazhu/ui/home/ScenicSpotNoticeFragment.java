/*
 * Shows a scenic spot's opening time and its HTML notes from a detail bean passed in through
 * fragment arguments. newInstance stores the bean as a Serializable under "scenicSpotDetailBean",
 * and onViewCreated reads it back under the same key.
 */
package com.pelbelio.smart.dazhu.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelbelio.smart.dazhu.bean.home.ScenicSpotDetailBean;
import com.pelbelio.smart.dazhu.databinding.FragmentScenicSpotNoticeBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseFragment;

/**
 * 景区须知
 */
public class ScenicSpotNoticeFragment extends BaseFragment<FragmentScenicSpotNoticeBinding> {

    @Override
    protected FragmentScenicSpotNoticeBinding getViewBinding(LayoutInflater inflater) {
        return FragmentScenicSpotNoticeBinding.inflate(inflater);
    }

    public static Fragment newInstance(ScenicSpotDetailBean scenicSpotDetailBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("scenicSpotDetailBean", scenicSpotDetailBean);
        Fragment fragment = new ScenicSpotNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, as when created other than through newInstance, the views stay empty.
        if (arguments == null) {
            return;
        }
        ScenicSpotDetailBean scenicSpotDetailBean = (ScenicSpotDetailBean) arguments.getSerializable("scenicSpotDetailBean");
        binding.tvOpenTime.setText(scenicSpotDetailBean.getOpen_at());
        // A null base URL with text/html and utf-8 renders the note string as a page.
        binding.wvNote.loadDataWithBaseURL(null, scenicSpotDetailBean.getNote(), "text/html", "utf-8", null);
    }
}
