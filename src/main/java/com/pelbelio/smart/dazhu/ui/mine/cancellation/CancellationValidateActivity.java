package com.pelbelio.smart.dazhu.ui.mine.cancellation;

// SKELETON (temporary, replaced by the screen's owner)
public class CancellationValidateActivity extends androidx.appcompat.app.AppCompatActivity {
}
