package com.pelbelio.smart.dazhu.ui.gov;

// SKELETON (temporary, replaced by the screen's owner)
public class GovFragment extends androidx.fragment.app.Fragment {
}
