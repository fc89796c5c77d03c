/*
 * Dexter callback that decides where the splash screen goes once its permission request finishes.
 * With every permission granted, it picks the main or privacy screen through
 * b.v.AppHelper.isPrivacyAccepted, then either routes through
 * b.v.AppHelper.showInterstitialThenStart when the Facebook interstitial is loaded or starts the
 * screen and finishes the splash. If any permission is denied, it asks the activity to show its
 * permission dialog. Rationale requests are passed straight through.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPrivacyActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class SplashPermissionListener implements MultiplePermissionsListener {
    public final RdaSplashActivity activity;

    public SplashPermissionListener(RdaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // areAllPermissionsGranted is false if even one requested permission is denied, so one
        // denial is enough to reach the dialog branch.
        if (report.areAllPermissionsGranted()) {
            Log.d("Permission", "Granted");
            // This intent is used only on the loaded-interstitial, privacy-accepted path; the
            // branch without an ad builds its own equivalent mainIntent.
            Intent intent = new Intent(activity, RdaMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // With a loaded interstitial, b.v.AppHelper.showInterstitialThenStart receives the target
            // intent. Without one, the target starts directly. In both branches,
            // b.v.AppHelper.isPrivacyAccepted(activity) chooses between the main and privacy screens.
            if (activity.fbInterstitial.isAdLoaded()) {
                if (b.v.AppHelper.isPrivacyAccepted(activity)) {
                    b.v.AppHelper.showInterstitialThenStart(activity, activity.fbInterstitial, intent);
                } else {
                    Intent privacyIntent = new Intent(activity, RdaPrivacyActivity.class);
                    // The same clear-top and clear-task flags as the main intent, so the privacy
                    // screen also becomes the root of a new task.
                    privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    b.v.AppHelper.showInterstitialThenStart(activity, activity.fbInterstitial, privacyIntent);
                }
            } else {
                if (b.v.AppHelper.isPrivacyAccepted(activity)) {
                    Intent mainIntent = new Intent(activity, RdaMainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(mainIntent);
                    // The splash activity finishes on both paths, so back does not return to it.
                    activity.finish();
                } else {
                    Intent privacyIntent = new Intent(activity, RdaPrivacyActivity.class);
                    privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(privacyIntent);
                    activity.finish();
                }
            }
        } else {
            // Nothing is started here and the splash activity stays open behind the dialog.
            RdaSplashActivity.showPermissionDialog(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request without showing a rationale, so the system prompt appears
        // directly.
        token.continuePermissionRequest();
    }
}
