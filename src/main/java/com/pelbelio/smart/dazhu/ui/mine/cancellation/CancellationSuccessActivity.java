package com.pelbelio.smart.dazhu.ui.mine.cancellation;

// SKELETON (temporary, replaced by the screen's owner)
public class CancellationSuccessActivity extends androidx.appcompat.app.AppCompatActivity {
}
