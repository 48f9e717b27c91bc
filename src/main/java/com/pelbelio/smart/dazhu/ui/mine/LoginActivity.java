package com.pelbelio.smart.dazhu.ui.mine;

// SKELETON (temporary, replaced by the screen's owner)
public class LoginActivity extends androidx.appcompat.app.AppCompatActivity {
}
