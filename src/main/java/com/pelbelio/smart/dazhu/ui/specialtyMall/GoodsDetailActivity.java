package com.pelbelio.smart.dazhu.ui.specialtyMall;

// SKELETON (temporary, replaced by the screen's owner)
public class GoodsDetailActivity extends androidx.appcompat.app.AppCompatActivity {
}
