package com.pelbelio.smart.dazhu.adapter.home;

import java.util.List;

// SKELETON (temporary, replaced by the screen's owner)
public class HomeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public HomeAdapter(List<com.pelbelio.smart.dazhu.bean.home.BaseHomeBean> data, boolean isSearch) { }
    public int getItemCount() { return 0; }
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p, int t) { return null; }
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder h, int i) { }
}
