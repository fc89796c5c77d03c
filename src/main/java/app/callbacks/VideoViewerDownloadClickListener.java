package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaVideoViewerActivity;

/**
 * Forwards every click to the activity's static download method and keeps the activity for as long
 * as the listener lives.
 */
public class VideoViewerDownloadClickListener
  implements View.OnClickListener
{
  public final RdaVideoViewerActivity activity;

  public VideoViewerDownloadClickListener(RdaVideoViewerActivity rdaVideoViewerActivity)
  {
    this.activity = rdaVideoViewerActivity;
  }

  /**
   * The clicked view is ignored; any click downloads the video through the activity.
   */
  @Override
  public void onClick(View view)
  {
    RdaVideoViewerActivity.downloadVideo(this.activity);
  }
}
