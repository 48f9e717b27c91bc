package com.pelbelio.smart.dazhu.ui.home;

// SKELETON (temporary, replaced by the screen's owner)
public class HomeFragment extends androidx.fragment.app.Fragment {
}
