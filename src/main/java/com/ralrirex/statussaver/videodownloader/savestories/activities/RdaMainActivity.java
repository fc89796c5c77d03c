/*
 * Serves as the home screen: it routes taps to the live-status, media, saved-status and
 * direct-chat screens, and fills itself with ads. Each navigation tap stores a status path or type
 * through AppHelper and builds an intent with clear-top and single-top flags. If the AdMob
 * interstitial is loaded, the intent goes to AppHelper.showInterstitialThenStart; otherwise it is
 * started directly. onCreate starts loading the interstitial, the native ad and a Facebook
 * interstitial, and loadNativeAd inflates each loaded native ad into a placeholder and toggles the
 * refresh button. Static helpers take the activity as an argument to reload the ad, open the store
 * listing or open this app's settings page.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaInfoActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.util.MiscUtils;
import app.callbacks.CancelClickListener;
import app.callbacks.InfoClickListener;
import app.callbacks.MainInitListener;
import app.callbacks.MainRefreshClickListener;
import app.callbacks.MainVideoCallback;
import app.callbacks.OpenSettingsClickListener;

import java.util.Locale;

public class RdaMainActivity extends AppCompatActivity {

    /**
     * Request code passed with the app-details settings intent in openAppSettings, so any result
     * for that launch arrives under this number.
     */
    static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * AdMob interstitial, created and first loaded in onCreate. Every navigation path checks
     * isLoaded to choose between showing it and starting the screen directly, and the info menu
     * path loads it again whether or not it was shown.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Holds the result of checkCallingOrSelfPermission. It is read in onCreate
     * and again on each tap of the live-status option.
     */
    public int storagePermissionState;
    /**
     * Assigned in onCreate; onClick switches on the tapped view's id rather than comparing against
     * these references.
     */
    public Button whatsappLiveButton;
    public Button businessLiveButton;
    public Button directChatButton;

    /**
     * The native ad to show in the activity.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * The refresh button.
     */
    public Button refreshButton;

    /**
     * The check box that sets whether video ads start muted.
     */
    public CheckBox startMutedCheckBox;

    /**
     * A place to display the current status of the ad.
     */
    public TextView videoStatusText;
    /**
     * Facebook Audience Network interstitial, created with the fb_interstitial placement id and
     * loaded once at the end of onCreate.
     */
    public InterstitialAd facebookInterstitialAd;

    /**
     * Loads a native ad and shows it in the ad placeholder.
     */
    public final void loadNativeAd() {
        // Disable the button until the ad is loaded.
        refreshButton.setEnabled(false);

        // Uses the admob_native_privacy unit. The refresh button disabled above stays off until a
        // load fails or an ad without video arrives.
        String adUnitId = getString(R.string.admob_native_privacy);

        // Stays null unless the build step below succeeds.
        AdLoader adLoader = null;

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);

        // Runs once per successful load: it releases the previous ad, inflates a fresh ad view,
        // binds each optional asset, registers the ad and swaps the view into the placeholder.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onNativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // Kept in the field so the next load and onDestroy can destroy this ad.
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);

                // Inflated with a null parent, so the view is attached only later, when it is
                // added to the placeholder.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                // Register the asset views of the ad layout.
                MiscUtils.bindMediaHeadlineBodyCta(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                        R.id.ad_call_to_action);
                // Registers the icon, price, rating and store views on the ad view so the getters
                // in the null checks below can return them.
                MiscUtils.bindIconPriceRatingStore(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (MiscUtils.bindTitle(unifiedNativeAd, (TextView) MiscUtils.bindAdvertiserView(adView, R.id.ad_advertiser)) == null) {
                    // When the helper call above returns null, the body view is hidden with
                    // INVISIBLE and keeps its layout space; otherwise showBodyView makes it
                    // visible and the body text is set.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) MiscUtils.showBodyView(adView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
                }

                // In this check and those below, a missing asset makes its view INVISIBLE so the
                // layout keeps its shape; only the icon differs.
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) MiscUtils.showCallToAction(adView, View.VISIBLE)).setText(unifiedNativeAd.getCallToAction());
                }

                // A missing icon uses GONE, so its space collapses; a present icon has its
                // drawable bound and is made visible.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    MiscUtils.bindIconAndVisibility((ImageView) adView.getIconView(), unifiedNativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
                }

                // A missing price hides the price view; a present one is set as text on the view
                // showPrice makes visible.
                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) MiscUtils.showPrice(adView, View.VISIBLE)).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) MiscUtils.showStore(adView, View.VISIBLE)).setText(unifiedNativeAd.getStore());
                }

                // A null rating just hides the bar; otherwise bindRating receives the ad together
                // with the view cast to RatingBar.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    MiscUtils.bindRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
                }

                // The advertiser view is hidden or bound again here, whatever the earlier helper
                // call did with it.
                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    MiscUtils.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(unifiedNativeAd);

                // Get the video controller for the ad. One will always be provided, even if the ad doesn't
                // have a video asset.
                VideoController vc = unifiedNativeAd.getVideoController();

                // Updates the UI to say whether or not this ad has a video asset.
                if (vc.hasVideoContent()) {
                    // Example: an aspect ratio of 1.7777 prints as "1.78:1", because %.2f rounds
                    // to two places; the decimal separator follows the default locale.
                    videoStatusText.setText(String.format(Locale.getDefault(),
                            "Video status: Ad contains a %.2f:1 video asset.", vc.getAspectRatio()));

                    // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                    // VideoController will call methods on this object when events occur in the video
                    // lifecycle.
                    vc.setVideoLifecycleCallbacks(new MainVideoCallback(RdaMainActivity.this));
                } else {
                    // The refresh button is re-enabled here only for ads without video. In the
                    // video branch this listener leaves it disabled, and the button is not
                    // re-enabled anywhere else in this method.
                    videoStatusText.setText("Video status: Ad does not contain a video asset.");
                    refreshButton.setEnabled(true);
                }

                // Clears the previous ad view first, so exactly one ad view sits in the
                // placeholder after each load.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };

        // Each builder call is wrapped so that a RemoteException is logged under the Ads tag and
        // setup continues with the next step.
        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.forUnifiedNativeAd(onNativeAdLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        // Set ad loader options.
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();

        // Read when the load starts, so toggling the check box affects the next request, not the
        // ad already shown.
        optionsBuilder.setStartMuted(startMutedCheckBox.isChecked());

        // Verifies and inserts the options to the ad loader builder.
        VideoOptions videoOptions = optionsBuilder.build();

        // Wraps the video options in native ad options, which is the form the loader builder
        // accepts.
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

            // On failure only the refresh button is re-enabled; any earlier ad stays in the
            // placeholder untouched.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Let the user try again.
                    refreshButton.setEnabled(true);

                }
            };
        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }

        try {
            if (false) throw new RemoteException();
            adLoader = adLoaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }

        // Loading is asynchronous: the status text is cleared right after the request, and the
        // loaded listener fills it in later.
        adLoader.loadAd(new AdRequest.Builder().build());
        videoStatusText.setText("");
    }

    @Override
    public void onBackPressed() {
        // The back key does not leave at once. The dialog's Exit button finishes the activity,
        // Cancel only dismisses the dialog, and Rate opens the store listing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit App");

        builder.setMessage("Are you sure you want to exit an application ?");

        DialogInterface.OnClickListener positiveOnClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        builder.setPositiveButton("Exit", positiveOnClickListener);


        DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton("Cancel", negativeOnClickListener);


        DialogInterface.OnClickListener neutralOnClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Rate opens the store page without finishing this activity.
                openPlayStore(RdaMainActivity.this);
            }
        };
        builder.setNeutralButton("Rate", neutralOnClickListener);

        builder.show();
    }

    public void onClick(View view) {
        Intent intent;
        // Each case stores a path or type and builds its intent. It then either returns after
        // handing the intent to showInterstitialThenStart, or breaks to the startActivity call at
        // the end of the method.
        switch (view.getId()) {
            case R.id.button_direct_chat:
                // The direct chat case stores the WhatsApp statuses path but no status type.
                AppHelper.setStatusPath(this, "/storage/emulated/0/WhatsApp/Media/.Statuses/");
                intent = new Intent(RdaMainActivity.this, RdaDirectChatActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (interstitialAd.isLoaded()) {
                    AppHelper.showInterstitialThenStart(RdaMainActivity.this, interstitialAd, intent);
                    return;
                }


                break;


            // Received and sent media both open RdaMediaActivity; only the status type string
            // stored beforehand tells the two apart.
            case R.id.button_received_media:
                AppHelper.setStatusType(RdaMainActivity.this, "WhatsAppReceivedStatus");
                intent = new Intent(RdaMainActivity.this, RdaMediaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (interstitialAd.isLoaded()) {
                    AppHelper.showInterstitialThenStart(RdaMainActivity.this, interstitialAd, intent);
                    return;
                }

                break;
            // Saved statuses store their own type and open RdaSavedStatusActivity.
            case R.id.button_save_status:
                AppHelper.setStatusType(RdaMainActivity.this, "WhatsAppSavedStatus");
                intent = new Intent(RdaMainActivity.this, RdaSavedStatusActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (interstitialAd.isLoaded()) {
                    AppHelper.showInterstitialThenStart(RdaMainActivity.this, interstitialAd, intent);
                    return;
                }


                break;

            case R.id.button_sent_media:
                AppHelper.setStatusType(RdaMainActivity.this, "WhatsAppSENTStatus");
                intent = new Intent(RdaMainActivity.this, RdaMediaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (interstitialAd.isLoaded()) {
                    AppHelper.showInterstitialThenStart(RdaMainActivity.this, interstitialAd, intent);
                    return;
                }

                break;

            // Unlike the other cases, this one hands the intent to the interstitial before writing
            // the path and type. Both branches end with the same Business path and
            // BusinessAppStatus type stored.
            case R.id.button_whatsapp_Business_live_status:
                intent = new Intent(RdaMainActivity.this, RdaPicturesVideosActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (interstitialAd.isLoaded()) {
                    AppHelper.showInterstitialThenStart(RdaMainActivity.this, interstitialAd, intent);
                    AppHelper.setStatusPath(this, "/storage/emulated/0/WhatsApp Business/Media/.Statuses/");
                    AppHelper.setStatusType(RdaMainActivity.this, "BusinessAppStatus");
                    return;
                }
                AppHelper.setStatusPath(this, "/storage/emulated/0/WhatsApp Business/Media/.Statuses/");
                AppHelper.setStatusType(RdaMainActivity.this, "BusinessAppStatus");


                break;
            case R.id.button_whatsapp_live_status:
                // Only the WhatsApp live-status option checks the storage permission. If it is
                // not granted now, a dialog is shown instead of navigating. It is read again here,
                // so a permission granted in app settings counts at once.
                storagePermissionState = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (storagePermissionState == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(RdaMainActivity.this, RdaPicturesVideosActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AppHelper.setStatusPath(this, "/storage/emulated/0/WhatsApp/Media/.Statuses/");
                    AppHelper.setStatusType(RdaMainActivity.this, "WhatsAppStatus");


                    if (interstitialAd.isLoaded()) {
                        AppHelper.showInterstitialThenStart(RdaMainActivity.this, interstitialAd, intent);
                        return;
                    }

                    break;
                } else {
                    // The dialog cannot be cancelled, so the user has to choose Settings or
                    // Cancel; both listeners receive this activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Permissions");

                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    builder.setCancelable(false);

                    DialogInterface.OnClickListener openSettings = new OpenSettingsClickListener(this);
                    builder.setPositiveButton("GOTO SETTINGS", openSettings);

                    CancelClickListener cancelClickListener = new CancelClickListener(this);
                    builder.setNegativeButton("Cancel", cancelClickListener);
                    builder.show();
                    // Returns without navigating.
                    return;
                }

            // Unknown ids are logged and ignored, and nothing is started for them.
            default:
                Log.d("TAG", "No Option Select");
                return;
        }


        // Reached only through a break, which happens when the interstitial was not loaded.
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Checked at creation, and again when the live-status option is tapped.
        storagePermissionState = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Created and loaded before the MobileAds.initialize call further down.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);


        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_main_page));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        whatsappLiveButton = findViewById(R.id.button_whatsapp_live_status);
        businessLiveButton = findViewById(R.id.button_whatsapp_Business_live_status);
        directChatButton = findViewById(R.id.button_direct_chat);

        // MainInitListener receives the initialization callback together with this activity.
        MobileAds.initialize(this, new MainInitListener(this));

        refreshButton = findViewById(R.id.btn_refresh);
        startMutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);
        // loadNativeAd reads refreshButton, startMutedCheckBox and videoStatusText, so it runs
        // only after those three lookups are done.
        refreshButton.setOnClickListener(new MainRefreshClickListener(this));
        loadNativeAd();

        ((ImageView) findViewById(R.id.info_imageView)).setOnClickListener(new InfoClickListener(this));

// Find the toolbar view inside the activity layout
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar first, so the title set next and the options menu
        // appear on it.
        setSupportActionBar(toolbar);
        setTitle("Status Saver");


        // Created with the fb_interstitial placement id and loaded once here.
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookInterstitialAd.loadAd();
    }

    /**
     * Reloads the native ad.
     */
    public static void reloadAd(RdaMainActivity activity) {
        // Static entry point: code that holds only the activity can start a fresh load this way,
        // which also disables the refresh button again.
        activity.loadNativeAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true shows the menu inflated above.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than info is handed to the superclass.
        if (menuItem.getItemId() != R.id.info) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            Intent intent = new Intent(RdaMainActivity.this, RdaInfoActivity.class);
            // If an interstitial is ready, it is shown and the info screen opens only when the ad
            // closes; the listener then also loads the next ad. If no ad is ready, a load starts
            // and the info screen opens at once.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    startActivity(new Intent(RdaMainActivity.this, RdaInfoActivity.class));
                }
            });
        }else {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(RdaMainActivity.this, RdaInfoActivity.class));
            }
            // The info item counts as handled in both branches.
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the native ad to prevent memory leaks.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }

    public static void openPlayStore(RdaMainActivity activity) {
        if (activity == null) {
            // throw null raises a NullPointerException when the activity is null.
            throw null;
        }

        final Uri marketUri = Uri.parse(MiscUtils.newStringBuilder("market://details?id=").append(activity.getPackageName()).toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        // Opens the store as a separate document task and leaves no history entry behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent is plain and carries none of the flags set above.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(MiscUtils.newStringBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
        }
    }

    /**
     * Opens the system details page for this app's own package, where its permissions can be
     * granted.
     */
    public static void openAppSettings(RdaMainActivity activity) {

        if (activity == null) {
            throw null;
        }

        // The details screen reads the package from the intent's data URI, built below as
        // package:<this package name>.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Launched for result under PERMISSION_REQUEST_CODE; a null activity was already rejected
        // above.
        activity.startActivityForResult(intent, PERMISSION_REQUEST_CODE);
    }
}
