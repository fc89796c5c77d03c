package app.callbacks;

import android.net.Uri;
import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaVideoViewerActivity;

public class VideoViewerClickListener
  implements View.OnClickListener
{
  public final RdaVideoViewerActivity activity;

  public VideoViewerClickListener(RdaVideoViewerActivity rdaVideoViewerActivity)
  {
    this.activity = rdaVideoViewerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // The launching intent must supply the "path" extra; a missing one passes null to Uri.parse.
    String str = this.activity.getIntent().getStringExtra("path");
    RdaVideoViewerActivity.shareVideo(this.activity, Uri.parse(str));
  }
}
