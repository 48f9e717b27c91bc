package com.pelbelio.smart.dazhu.adapter.home;

import java.util.List;

// SKELETON (temporary, replaced by the screen's owner)
public class SearchHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public SearchHistoryAdapter(List<String> data) { super(0, data); }
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder h, String s) { }
}
