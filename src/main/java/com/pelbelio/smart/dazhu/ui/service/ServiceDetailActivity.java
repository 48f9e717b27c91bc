package com.pelbelio.smart.dazhu.ui.service;

// SKELETON (temporary, replaced by the screen's owner)
public class ServiceDetailActivity extends androidx.appcompat.app.AppCompatActivity {
}
