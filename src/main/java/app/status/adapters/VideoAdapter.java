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

import app.status.models.MediaFile;

import b.b.p.p0;
import b.v.u;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;

import d.c.a.i_2;
import d.d.b.b.a.j_2;

import java.io.File;
import java.util.List;

/**
 * Like ImageAdapter, but the thumbnail loads from a file Uri and playback goes through a separate
 * play button. The row itself has no click listener.
 */
public class VideoAdapter extends RecyclerView.g_2 {
    public Context context;
    public List<MediaFile> videos;
    public InterstitialAd facebookInterstitial;
    public j_2 admobInterstitial;

    public VideoAdapter(Context context, List<MediaFile> videos) {
        this.context = context;
        this.videos = videos;
        facebookInterstitial = new InterstitialAd(context, context.getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
        admobInterstitial = new j_2(context);
        admobInterstitial.a(context.getString(R.string.admob_interstitial));
        admobInterstitial.a(new d.d.b.b.a.e_2.a_2().a());
    }

    @Override
    public RecyclerView.d0 a(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(this.context).inflate(R.layout.videos_item_row, parent, false);
        return new VideoViewHolder(rowView);
    }

    @Override
    public void a(RecyclerView.d0 viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        String videoPath = this.videos.get(position).path;
        ImageView video_thumbnail = (ImageView) holder.b_4.findViewById(R.id.video_thumbnail);
        d.c.a.j_2 requestManager = d.c.a.b_2.b(holder.outerAdapter().context);
        Uri uri = Uri.fromFile(new File(videoPath));
        // image request with the file uri as model, loaded into the thumbnail
        i_2 request = new i_2(requestManager.b_4, requestManager, Drawable.class, requestManager.c);
        request.G = uri;
        request.J = true;
        request.a(video_thumbnail);

        ImageView imgPlay = (ImageView) holder.b_4.findViewById(R.id.play_video);
        // A new listener is made on each bind and replaces the one from the row's previous item.
        imgPlay.setOnClickListener(new VideoPlayClickListener(holder));

        ImageView imgOption = (ImageView) holder.b_4.findViewById(R.id.option_item_row);
        // This only ever sets VISIBLE; it never hides the view, so the layout decides otherwise.
        if (u.a(holder.outerAdapter().context).equals("WhatsAppSavedStatus")) {
            imgOption.setVisibility(View.VISIBLE);
        }
        imgOption.setOnClickListener(new VideoOptionsClickListener(holder));
    }

    @Override
    public int a() {
        return this.videos.size();
    }

    public class VideoViewHolder extends RecyclerView.d0 {
        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        final VideoAdapter outerAdapter() {
            return VideoAdapter.this;
        }
    }

    public class VideoDeleteMenuListener implements p0.b_2 {
        public int position;

        public VideoDeleteMenuListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.option_delete:
                    String videoPath = videos.get(this.position).path;
                    int pos = this.position;
                    VideoAdapter outerAdapter = VideoAdapter.this;
                    File file = new File(videoPath);
                    // A missing file leaves the list as it is. The entry is removed only after
                    // File.delete() returns true, and then the removal at pos is notified.
                    if (file.exists()) {
                        if (file.delete()) {
                            outerAdapter.videos.remove(pos);
                            // notify the adapter that one item was removed at pos
                            outerAdapter.a.a(pos, 1);
                            java.lang.System.out.println("file Deleted :" + videoPath);
                        } else {
                            java.lang.System.out.println("file not Deleted :" + videoPath);
                        }
                    }
                    // Returns true for the delete item whatever happened to the file.
                    return true;
            }
            return false;
        }
    }
}
