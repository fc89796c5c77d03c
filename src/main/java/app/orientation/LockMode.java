/*
 * Maps each landscape lock choice to its matching ActivityInfo screen-orientation constant, which
 * is kept in code.
 */
package app.orientation;

import android.content.pm.ActivityInfo;

public enum LockMode {
  SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE),
  DEFAULT(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
  REVERSE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE),
  USER(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

  public final int code;

  LockMode(int code) {
    this.code = code;
  }
}
