/*
 * Shows picture rows loaded by Glide from each MediaFile path, and opens RdaPictureViewerActivity
 * with that path when a row is tapped. PictureViewHolder.onClick may show the adapter's AdMob
 * interstitial first and open the picture only after the ad closes. Each row's option button goes
 * to PictureOptionsClickListener, whose popup passes the delete item to PictureDeleteMenuListener.
 * That listener removes the file from storage, then the entry from pictures, then tells
 * RecyclerView. Binding, clicks and deletion all read the one pictures list.
 */
package app.status.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPictureViewerActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Rows load each picture from its path. The option button only becomes visible when
 * AppHelper.getStatusType(context) equals "WhatsAppSavedStatus".
 */
public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Backing list. Deletion removes entries from this same object in place, so the list the
     * caller passed in shrinks too.
     */
    public List<MediaFile> pictures;
    public Context context;
    /**
     * Shared by all rows, and reloaded after it is shown or found not ready.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public InterstitialAd facebookInterstitial;

    public ImageAdapter(List<MediaFile> pictures, Context context) {
        this.pictures = pictures;
        this.context = context;
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(context.getString(R.string.admob_interstitial));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        facebookInterstitial = new InterstitialAd(context, context.getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.pictures_item_row, parent, false);
        return new PictureViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PictureViewHolder holder = (PictureViewHolder) viewHolder;
        // position is the index into pictures at bind time.
        String picturePath = this.pictures.get(position).path;
        ImageView pic = holder.itemView.findViewById(R.id.picture_item_row);
        // image request with the file path as model, loaded into the row's view
        Glide.with(holder.outerAdapter().context).load(picturePath).into(pic);
        ImageView imgOption = holder.itemView.findViewById(R.id.option_item_row);
        // getStatusType is called on every bind. The button is only ever made visible here, never
        // hidden, so when the type differs a row keeps whatever visibility it already has.
        if (AppHelper.getStatusType(holder.outerAdapter().context).equals("WhatsAppSavedStatus")) {
            imgOption.setVisibility(View.VISIBLE);
        }
        // A new listener is made on each bind. It holds the holder, not the position, so the
        // position is read when the button is tapped.
        imgOption.setOnClickListener(new PictureOptionsClickListener(holder));
    }

    /**
     * Holds one picture row and handles taps on the whole row.
     */
    public class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PictureViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Example: rows 0, 1 and 3 go through the ad check, while rows 2 and 4 open at once.
            Intent intent;
            // the first and every odd position show the interstitial first when it is loaded
            if (this.getAdapterPosition() == 0) {
                // A position of 0 needs its own branch: 0 % 2 is even, so the check below would never
                // show it the ad.
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                    // Set after show() on the shared ad object, so it replaces the listener from
                    // any earlier tap.
                    admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            admobInterstitial.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(context, RdaPictureViewerActivity.class);
                            intent.putExtra("path", outerAdapter().pictures.get(PictureViewHolder.this.getAdapterPosition()).path);
                            context.startActivity(intent);
                        }
                    });
                    return;
                } else {
                    // With no ad ready, a new load is requested and the viewer opens right away.
                    // The return keeps row 0 out of the parity test below.
                    admobInterstitial.loadAd(new AdRequest.Builder().build());
                    intent = new Intent(context, RdaPictureViewerActivity.class);
                    intent.putExtra("path", pictures.get(getAdapterPosition()).path);
                    context.startActivity(intent);
                    return;
                }
            }

            if (getAdapterPosition() % 2 == 0) {
                // Even rows other than 0 make no new ad request.
                intent = new Intent(context, RdaPictureViewerActivity.class);
                intent.putExtra("path", pictures.get(getAdapterPosition()).path);
                context.startActivity(intent);
            } else {
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                    admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            admobInterstitial.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(context, RdaPictureViewerActivity.class);
                            intent.putExtra("path", outerAdapter().pictures.get(PictureViewHolder.this.getAdapterPosition()).path);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    admobInterstitial.loadAd(new AdRequest.Builder().build());
                    intent = new Intent(context, RdaPictureViewerActivity.class);
                    intent.putExtra("path", pictures.get(getAdapterPosition()).path);
                    context.startActivity(intent);
                }
            }
        }

        final ImageAdapter outerAdapter() {
            return ImageAdapter.this;
        }
    }

    /**
     * Handles one row's popup. PictureOptionsClickListener builds it with the position read when
     * the option button was tapped.
     */
    public class PictureDeleteMenuListener implements PopupMenu.OnMenuItemClickListener {
        /**
         * Fixed at construction and not updated if rows move while the menu is open.
         */
        public int position;

        public PictureDeleteMenuListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returns true for option_delete whether or not a file was removed, marking the item
            // as handled. Any other item returns false.
            switch (item.getItemId()) {
                case R.id.option_delete:
                    String picturePath = pictures.get(this.position).path;
                    int pos = this.position;
                    ImageAdapter outerAdapter = ImageAdapter.this;
                    File file = new File(picturePath);
                    // A missing file leaves the list untouched, and a failed delete only prints a
                    // message.
                    if (file.exists()) {
                        if (file.delete()) {
                            // The entry is removed before notifying, so getItemCount() already reports the
                            // new size.
                            outerAdapter.pictures.remove(pos);
                            // notify the adapter that one item was removed at pos
                            outerAdapter.notifyItemRemoved(pos);
                            System.out.println("file Deleted :" + picturePath);
                        } else {
                            System.out.println("file not Deleted :" + picturePath);
                        }
                    }
                    return true;
            }
            return false;
        }

    }
}
