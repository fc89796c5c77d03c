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
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // Only checking acts; unchecking leaves the stored flag unchanged.
    if (paramBoolean)
    {
      // Readers of this flag must use the same "MyPref" file and "Privacy" key.
      SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
      localEditor.putBoolean("Privacy", true);
      localEditor.apply();
      // The flag is saved before either branch, so it persists whether or not the interstitial
      // path runs.
      Intent localIntent = new Intent(this.activity, RdaContinueActivity.class);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      if (this.activity.adMobInterstitial.isLoaded())
      {
        // show the interstitial first; its listener opens the next screen
        this.activity.adMobInterstitial.show();
        this.activity.adMobInterstitial.setAdListener(new ActivityRestartAdListener(this.activity.adMobInterstitial, this.activity, localIntent));
      }
      else
      {
        this.activity.startActivity(localIntent);
        this.activity.finish();
      }
    }
  }
}
