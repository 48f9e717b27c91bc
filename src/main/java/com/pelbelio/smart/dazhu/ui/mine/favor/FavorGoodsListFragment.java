package com.pelbelio.smart.dazhu.ui.mine.favor;

// SKELETON (temporary, replaced by the screen's owner)
public class FavorGoodsListFragment extends androidx.fragment.app.Fragment {
}
