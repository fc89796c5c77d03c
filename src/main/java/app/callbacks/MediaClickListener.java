/*
 * Click handler that refreshes the media screen's native ad through
 * RdaMediaActivity.refreshNativeAd; the clicked view is ignored.
 */
package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMediaActivity;

public class MediaClickListener
  implements View.OnClickListener
{
  public final RdaMediaActivity activity;

  public MediaClickListener(RdaMediaActivity rdaMediaActivity)
  {
    this.activity = rdaMediaActivity;
  }

  @Override
  public void onClick(View view)
  {
    RdaMediaActivity.refreshNativeAd(this.activity);
  }
}
