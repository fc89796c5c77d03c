/*
 * Shows video rows, each with a Glide thumbnail from the MediaFile path, a play button and an
 * option button. The play button goes to VideoPlayClickListener, which may show the adapter's
 * AdMob interstitial before opening the video. The option button goes to
 * VideoOptionsClickListener, whose popup delete is handled by VideoDeleteMenuListener. These
 * listeners reach videos, context and the ad through the holder's outerAdapter(), so they share
 * this adapter's state.
 */
package app.status.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import androidx.appcompat.widget.PopupMenu;
import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list, indexed by adapter position. Deletes remove entries from it in place.
     */
    public List<MediaFile> videos;
    public InterstitialAd facebookInterstitial;
    /**
     * VideoPlayClickListener reads, shows and reloads it.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    public VideoAdapter(Context context, List<MediaFile> videos) {
        this.context = context;
        this.videos = videos;
        facebookInterstitial = new InterstitialAd(context, context.getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(context.getString(R.string.admob_interstitial));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(this.context).inflate(R.layout.videos_item_row, parent, false);
        return new VideoViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        String videoPath = this.videos.get(position).path;
        ImageView videoThumbnail = holder.itemView.findViewById(R.id.video_thumbnail);
        RequestManager requestManager = Glide.with(holder.outerAdapter().context);
        Uri uri = Uri.fromFile(new File(videoPath));
        // image request with the file uri as model, loaded into the thumbnail
        requestManager.load(uri).into(videoThumbnail);

        ImageView imgPlay = holder.itemView.findViewById(R.id.play_video);
        // Only the play button opens the video, because VideoViewHolder sets no listener on the
        // row itself.
        imgPlay.setOnClickListener(new VideoPlayClickListener(holder));

        ImageView imgOption = holder.itemView.findViewById(R.id.option_item_row);
        // The option button is only made visible here, never hidden.
        if (AppHelper.getStatusType(holder.outerAdapter().context).equals("WhatsAppSavedStatus")) {
            imgOption.setVisibility(View.VISIBLE);
        }
        imgOption.setOnClickListener(new VideoOptionsClickListener(holder));
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * Plain holder with no state of its own. outerAdapter() is how the listener classes reach the
     * adapter.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        final VideoAdapter outerAdapter() {
            return VideoAdapter.this;
        }
    }

    /**
     * Deletes the video at a position fixed when the popup was opened.
     */
    public class VideoDeleteMenuListener implements PopupMenu.OnMenuItemClickListener {
        public int position;

        public VideoDeleteMenuListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returns true for option_delete even when the file was missing or was not deleted.
            // Any other item returns false.
            switch (item.getItemId()) {
                case R.id.option_delete:
                    String videoPath = videos.get(this.position).path;
                    int pos = this.position;
                    VideoAdapter outerAdapter = VideoAdapter.this;
                    File file = new File(videoPath);
                    if (file.exists()) {
                        // The list entry is removed only after the file is gone. Removal comes
                        // before notifyItemRemoved, so getItemCount() already reports the new
                        // size.
                        if (file.delete()) {
                            outerAdapter.videos.remove(pos);
                            // notify the adapter that one item was removed at pos
                            outerAdapter.notifyItemRemoved(pos);
                            System.out.println("file Deleted :" + videoPath);
                        } else {
                            System.out.println("file not Deleted :" + videoPath);
                        }
                    }
                    return true;
            }
            return false;
        }
    }
}
