package com.pelbelio.smart.dazhu.ui.mine;

// SKELETON (temporary, replaced by the screen's owner)
public class MineFragment extends androidx.fragment.app.Fragment {
}
