package com.pelbelio.smart.dazhu.ui.home;

// SKELETON (temporary, replaced by the screen's owner)
public class LivingPaymentActivity extends androidx.appcompat.app.AppCompatActivity {
}
