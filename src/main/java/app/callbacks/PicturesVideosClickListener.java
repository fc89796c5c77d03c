/*
 * Click handler that refreshes the pictures and videos screen's native ad by calling
 * RdaPicturesVideosActivity.refreshNativeAd with its stored activity; the clicked view is ignored.
 */
package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPicturesVideosActivity;

public class PicturesVideosClickListener
  implements View.OnClickListener
{
  public final RdaPicturesVideosActivity activity;

  public PicturesVideosClickListener(RdaPicturesVideosActivity rdaPicturesVideosActivity)
  {
    this.activity = rdaPicturesVideosActivity;
  }

  @Override
  public void onClick(View view)
  {
    RdaPicturesVideosActivity.refreshNativeAd(this.activity);
  }
}
