/*
 * Click handler that reloads the main screen's ad by passing its stored activity to
 * RdaMainActivity.reloadAd; the clicked view is ignored.
 */
package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

public class MainRefreshClickListener
  implements View.OnClickListener
{
  public final RdaMainActivity activity;

  public MainRefreshClickListener(RdaMainActivity rdaMainActivity)
  {
    this.activity = rdaMainActivity;
  }

  @Override
  public void onClick(View view)
  {
    RdaMainActivity.reloadAd(this.activity);
  }
}
