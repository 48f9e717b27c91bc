/*
 * Shows each past search string as a tag. The row's root view is itself the text view, so convert
 * only sets its text, and no click handling is set here.
 */
package com.pelbelio.smart.dazhu.adapter.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.ItemSearchHistoryBinding;

import java.util.List;

/**
 * 搜索历史标签
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, SearchHistoryAdapter.SearchHistoryHolder> {

    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.item_search_history, data);
    }

    /**
     * The binding is built once per row view; its root is the text view that convert fills.
     */
    public static class SearchHistoryHolder extends BaseViewHolder {

        ItemSearchHistoryBinding binding;

        public SearchHistoryHolder(View itemView) {
            super(itemView);
            binding = ItemSearchHistoryBinding.bind(itemView);
        }
    }

    @Override
    protected void convert(SearchHistoryHolder holder, String item) {
        holder.binding.getRoot().setText(item);
    }
}
