package com.pelbelio.smart.dazhu.ui.mine;

// SKELETON (temporary, replaced by the screen's owner)
public class ChangeBindPhoneActivity extends androidx.appcompat.app.AppCompatActivity {
}
