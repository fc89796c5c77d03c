/*
 * Maps each portrait rotation choice to its matching ActivityInfo screen-orientation constant,
 * which is kept in code.
 */
package app.orientation;

import android.content.pm.ActivityInfo;

public enum RotationMode {
  SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT),
  DEFAULT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
  REVERSE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
  USER(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

  public final int code;

  RotationMode(int code) {
    this.code = code;
  }
}
