/*
 * Shows the about screen and leaves it when the back button is tapped. onCreate lays out the
 * views, makes the content visible, then sends the back button's clicks to this activity's
 * onClick.
 */
package com.dorronex.xblbook.activity;

import android.arch.lifecycle.AndroidViewModel;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorronex.xblbook.R;
import com.dorronex.xblbook.binding.AboutXblBookBinding;

/**
 * Shows information about the app.
 */
public class AboutXblBookActivity extends OldBaseActivity<AndroidViewModel, AboutXblBookBinding>
    implements View.OnClickListener {
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_about);
    ensureContentVisible();
    // bindClicks reads binding.backButton, so it runs only after setContentView has laid out the
    // views.
    bindClicks();
  }

  @Override public void onClick(View view) {
    // Clicks on any other view are ignored.
    if (view.getId() == R.id.back_button) {
      navigateBack();
    }
  }

  /**
   * Binds click listeners for UI.
   */
  private void bindClicks() {
    binding.backButton.setClickable(true);
    binding.backButton.setOnClickListener(this);
  }
}
