/*
 * Dialog button handler that cancels the dialog it belongs to; the stored activity is never read.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

public class CancelClickListener
  implements DialogInterface.OnClickListener
{
  public final RdaMainActivity activity;

  public CancelClickListener(RdaMainActivity rdaMainActivity)
  {
    this.activity = rdaMainActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // cancel() also triggers any OnCancelListener set on the dialog, which a plain dismiss() would
    // not.
    dialog.cancel();
  }
}
