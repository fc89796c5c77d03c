/*
 * Opens RdaVideoViewerActivity with the tapped row's video path, sometimes after the adapter's
 * AdMob interstitial. Row 0 and odd rows show the ad when it is loaded and open the video only in
 * onAdClosed. When the ad is not loaded, they request a new one and open at once. Other even rows
 * open at once with no ad request. Every value comes from the holder's adapter through
 * outerAdapter().
 */
package app.status.adapters;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaVideoViewerActivity;

public class VideoPlayClickListener implements View.OnClickListener {
    /**
     * Holder of the play button's row. Its current adapter position picks the video.
     */
    public final VideoAdapter.VideoViewHolder holder;

    public VideoPlayClickListener(VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Example: rows 0, 1 and 3 go to the ad check, while rows 2 and 4 open directly.
        Intent intent;

        // the first and every odd position show the interstitial first when it is loaded
        if (holder.getAdapterPosition() == 0) {
            // A position of 0 is tested first: 0 is even, so the parity check below would never show it
            // the ad.
            if (holder.outerAdapter().admobInterstitial.isLoaded()) {
                holder.outerAdapter().admobInterstitial.show();
                // Attached after show() on the shared ad, replacing the listener from any earlier
                // tap. The position is read again when the ad closes.
                holder.outerAdapter().admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        holder.outerAdapter().admobInterstitial.loadAd(new AdRequest.Builder().build());
                        Intent intent = new Intent(holder.outerAdapter().context, RdaVideoViewerActivity.class);
                        intent.putExtra("path", holder.outerAdapter().videos.get(holder.getAdapterPosition()).path);
                        holder.outerAdapter().context.startActivity(intent);
                    }
                });
                return;
            } else {
                // No ad is ready, so a new request starts that a later tap may show, and the video
                // opens now.
                holder.outerAdapter().admobInterstitial.loadAd(new AdRequest.Builder().build());
                intent = new Intent(holder.outerAdapter().context, RdaVideoViewerActivity.class);
                intent.putExtra("path", holder.outerAdapter().videos.get(holder.getAdapterPosition()).path);
                holder.outerAdapter().context.startActivity(intent);
                return;
            }
        }

        if (holder.getAdapterPosition() % 2 == 0) {
            // Even rows from 2 up skip the ad and make no new request.
            intent = new Intent(holder.outerAdapter().context, RdaVideoViewerActivity.class);
            intent.putExtra("path", holder.outerAdapter().videos.get(holder.getAdapterPosition()).path);
            holder.outerAdapter().context.startActivity(intent);
        } else {
            if (holder.outerAdapter().admobInterstitial.isLoaded()) {
                holder.outerAdapter().admobInterstitial.show();
                holder.outerAdapter().admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // getAdapterPosition() is read when the listener runs, not when the button was tapped.
                        holder.outerAdapter().admobInterstitial.loadAd(new AdRequest.Builder().build());
                        Intent intent = new Intent(holder.outerAdapter().context, RdaVideoViewerActivity.class);
                        intent.putExtra("path", holder.outerAdapter().videos.get(holder.getAdapterPosition()).path);
                        holder.outerAdapter().context.startActivity(intent);
                    }
                });
                return;
            } else {
                // Same as row 0 without an ad: request a new one and open immediately.
                holder.outerAdapter().admobInterstitial.loadAd(new AdRequest.Builder().build());
                intent = new Intent(holder.outerAdapter().context, RdaVideoViewerActivity.class);
                intent.putExtra("path", holder.outerAdapter().videos.get(holder.getAdapterPosition()).path);
                holder.outerAdapter().context.startActivity(intent);
            }
        }
    }
}
