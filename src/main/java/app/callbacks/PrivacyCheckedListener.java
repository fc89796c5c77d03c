/*
 * Checkbox listener for the privacy screen. Ticking the box stores acceptance in shared
 * preferences, then opens the continue screen. If the activity's interstitial is loaded, the
 * interstitial is shown first; otherwise the screen opens directly. Unticking does nothing.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaContinueActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPrivacyActivity;

import app.ads.listeners.ActivityRestartAdListener;

public class PrivacyCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final RdaPrivacyActivity activity;

  public PrivacyCheckedListener(RdaPrivacyActivity rdaPrivacyActivity)
  {
    this.activity = rdaPrivacyActivity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // Only a change to checked acts; unchecking leaves the stored flag as it was.
    if (isChecked)
    {
      // Readers of this flag must use the same "MyPref" file and "Privacy" key.
      SharedPreferences.Editor editor = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
      editor.putBoolean("Privacy", true);
      // apply() updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();
      Intent intent = new Intent(this.activity, RdaContinueActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      if (this.activity.adMobInterstitial.isLoaded())
      {
        // show the interstitial first; its listener opens the next screen
        this.activity.adMobInterstitial.show();
        // The listener gets the same prepared intent, so both branches open the continue screen
        // with the same flags.
        this.activity.adMobInterstitial.setAdListener(new ActivityRestartAdListener(this.activity.adMobInterstitial, this.activity, intent));
      }
      else
      {
        this.activity.startActivity(intent);
        // Finishing removes the privacy screen after the continue screen is launched.
        this.activity.finish();
      }
    }
  }
}
