/*
 * Shows the provisioned screen with its body text replaced by the update-success message, set only
 * after the superclass has finished its own view setup.
 */
package com.mirelor.mpos2.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.samsung.android.spaytouch.R;

public class ThankYouUpdatedFragment extends ProvisionedFragment {
  @BindView(R.id.provisioned_body)
  public TextView m_CardviewText;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    m_CardviewText.setText(R.string.update_success_text);
  }
}
