package com.pelbelio.smart.dazhu.ui.service;

// SKELETON (temporary, replaced by the screen's owner)
public class ServiceFragment extends androidx.fragment.app.Fragment {
}
