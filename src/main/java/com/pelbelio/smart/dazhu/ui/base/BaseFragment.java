package com.pelbelio.smart.dazhu.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment 基类：onCreateView 创建 binding 并返回它的根视图
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected T binding;
    protected Activity currentActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        currentActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currentActivity = getActivity();
        binding = getViewBinding(inflater);
        return binding.getRoot();
    }

    protected abstract T getViewBinding(LayoutInflater inflater);
}
