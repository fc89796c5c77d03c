/*
 * Dialog button handler that passes its stored main activity to RdaMainActivity.openAppSettings;
 * the dialog and the button index are both ignored.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

public class OpenSettingsClickListener
  implements DialogInterface.OnClickListener
{
  public final RdaMainActivity activity;

  public OpenSettingsClickListener(RdaMainActivity rdaMainActivity)
  {
    this.activity = rdaMainActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    RdaMainActivity.openAppSettings(this.activity);
  }
}
