package app.callbacks;

import android.view.View;

import androidx.core.content.FileProvider;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaVideoViewerActivity;

import java.io.File;

public class VideoViewerClickListener
  implements View.OnClickListener
{
  public final RdaVideoViewerActivity activity;

  public VideoViewerClickListener(RdaVideoViewerActivity rdaVideoViewerActivity)
  {
    this.activity = rdaVideoViewerActivity;
  }

  @Override
  public void onClick(View view)
  {
    // The launching intent must supply the "path" extra; a missing one passes null to new File.
    // Other apps read the file through this app's FileProvider, by a content URI.
    String path = this.activity.getIntent().getStringExtra("path");
    RdaVideoViewerActivity.shareVideo(this.activity, FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", new File(path)));
  }
}
