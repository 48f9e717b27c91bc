package com.pelbelio.smart.dazhu.ui.mine.favor;

// SKELETON (temporary, replaced by the screen's owner)
public class FavorGovListFragment extends androidx.fragment.app.Fragment {
}
