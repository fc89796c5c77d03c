/*
 * Follows the device orientation sensor while the system auto-rotate setting is on. Turning near
 * 90 or 270 degrees locks the hosting activity to sensor landscape, and returning near 0 puts it
 * back to portrait. The two branches share rotationLocked, so each switch fires once per turn
 * rather than on every sensor event. The remaining helpers act on the activity that is the video
 * view's context: they flip the immersive system UI flags and show or hide action bars.
 */
package app.orientation;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

public class FullscreenOrientationListener extends OrientationEventListener {

  public int previousOrientation;
  public int originalOrientation;
  public boolean fullscreen;

  public final ContentResolver resolver;
  public final FullscreenVideoView videoView;

  public boolean rotationLocked;
  public LockMode landscapeMode = LockMode.SENSOR;
  public RotationMode portraitMode = RotationMode.DEFAULT;

  public FullscreenOrientationListener(Context context, FullscreenVideoView videoView) {
    super(context);
    this.videoView = videoView;
    this.resolver = context.getContentResolver();
  }

  @Override
  public void onOrientationChanged(int currentOrientation) {
    // Only follow the sensor when the system auto-rotate setting is on.
    if (Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
      return;
    }

    // The flag makes this fire once per turn: a reading of 95 locks, and later readings such as 92
    // or 268 do nothing until an upright reading clears the flag.
    if ((isNearAngle(currentOrientation, 90) || isNearAngle(currentOrientation, 270)) && !rotationLocked) {
      rotationLocked = true;
      setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    // Returning upright undoes the lock, so the next turn to either side can switch again. A device
    // laid flat reports ORIENTATION_UNKNOWN (-1), which is not upright.
    if (currentOrientation != ORIENTATION_UNKNOWN && isNearAngle(currentOrientation, 0) && rotationLocked) {
      rotationLocked = false;
      setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  public final boolean isNearAngle(int currentOrientation, int angle) {
    // Both bounds are exclusive, so for 90 it accepts 81 to 99. For 0 it accepts only 0 to 9 of
    // the sensor's 0 to 359 range, so a reading of 355 does not count as upright.
    return currentOrientation > angle - 10 && currentOrientation < angle + 10;
  }

  /**
   * The cast requires the video view's context to be the Activity itself; any other context type
   * throws ClassCastException.
   */
  public final void setOrientation(int orientation) {
    ((Activity) videoView.getContext()).setRequestedOrientation(orientation);
  }

  public final void toggleSystemUi() {
    // Toggles the navigation bar, fullscreen and sticky immersive flags.
    View decorView = ((Activity) videoView.getContext()).getWindow().getDecorView();
    // XOR flips each of the three flags, so a second call restores the earlier state.
    decorView.setSystemUiVisibility(
        decorView.getSystemUiVisibility()
            ^ View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            ^ View.SYSTEM_UI_FLAG_FULLSCREEN
            ^ View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    );
  }

  /**
   * Checks both an AppCompatActivity context and any Activity, and skips whichever bar is null.
   */
  public final void setActionBarVisible(boolean show) {
    // An AppCompatActivity is also an Activity, so for one of those both blocks run, each acting
    // on its own kind of action bar.
    if (videoView.getContext() instanceof AppCompatActivity) {
      androidx.appcompat.app.ActionBar ab = ((AppCompatActivity) videoView.getContext()).getSupportActionBar();
      if (ab != null) {
        if (show) {
          ab.show();
        } else {
          ab.hide();
        }
      }
    }

    if (videoView.getContext() instanceof Activity) {
      ActionBar ab = ((Activity) videoView.getContext()).getActionBar();
      if (ab != null) {
        if (show) {
          ab.show();
        } else {
          ab.hide();
        }
      }
    }
  }
}
