package com.pelbelio.smart.dazhu.ui.mine;

// SKELETON (temporary, replaced by the screen's owner)
public class RealNameAuthActivity extends androidx.appcompat.app.AppCompatActivity {
}
