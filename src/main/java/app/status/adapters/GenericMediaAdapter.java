/*
 * Lists MediaFile entries as rows that show each entry's name beside the icon resource passed to
 * the constructor, and opens the entry the user taps. Binding hides the name for ".nomedia" and
 * hides the whole card for ".nomedia", "Sent" and "Private". A tap goes to
 * DocumentViewHolder.onClick, which may first show the adapter's AdMob interstitial. It then
 * starts RdaAudioViewActivity with the entry's path when folderName is "Aduio", or calls openFile.
 * openFile builds an ACTION_VIEW intent from a FileProvider URI and a MIME type picked from the
 * path. Holders reach the list and ad objects through outerAdapter(), so every row shares them.
 */
package app.status.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import ads.util.MiscUtils;

import app.model.MediaFile;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaAudioViewActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.List;

/**
 * Rows show each MediaFile name with one shared icon. What a click does depends on folderName and
 * on whether getAdapterPosition() is odd.
 */
public class GenericMediaAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list that adapter positions index straight into, so getItemCount() is its size.
     */
    public List<MediaFile> documents;
    /**
     * Drawable resource set on every row's side image, whatever the entry is.
     */
    public int iconRes;
    public String folderName;
    public InterstitialAd interstitialAd;
    /**
     * Shared by all rows, and reloaded each time it is shown or found not ready.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Both interstitials start loading here, once per adapter instance. folderName is compared
     * against "Aduio" on each click.
     */
    public GenericMediaAdapter(Context context, List<MediaFile> documents, int icon, String folderName) {
        this.context = context;
        this.documents = documents;
        this.iconRes = icon;
        this.folderName = folderName;
        interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial));
        interstitialAd.loadAd();

        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(context.getString(R.string.admob_interstitial));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can add the row itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(this.context).inflate(R.layout.documents_list_row, parent, false);
        return new DocumentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        String name = this.documents.get(position).name;
        TextView nameView = holder.itemView.findViewById(R.id.doc_name);
        // The name check reads the entry at the holder's adapter position. The comparison is exact
        // and case-sensitive, so ".NOMEDIA" would still show its label.
        if (!holder.outerAdapter().documents.get(holder.getAdapterPosition()).name.equals(".nomedia")) {
            nameView.setText(name);
            nameView.setVisibility(View.VISIBLE);
        } else {
            nameView.setVisibility(View.GONE);
        }

        String des = this.documents.get(position).name;
        CardView cardView = holder.itemView.findViewById(R.id.card_view);
        // Entries that exactly match ".nomedia", "Sent" or "Private" lose their whole card.
        // getItemCount() still counts them, so they keep a position that takes no space.
        if (holder.outerAdapter().documents.get(holder.getAdapterPosition()).name.equals(".nomedia")
                || holder.outerAdapter().documents.get(holder.getAdapterPosition()).name.equals(
                "Sent") || holder.outerAdapter().documents.get(holder.getAdapterPosition()).name.equals(
                "Private")) {
          cardView.setVisibility(View.GONE);
        } else cardView.setVisibility(View.VISIBLE);

        ImageView image = holder.itemView.findViewById(R.id.side_image);
        image.setImageResource(holder.outerAdapter().iconRes);
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    /**
     * Holds one row and is its click listener. As an inner class it reads context, documents,
     * folderName and admobInterstitial from the enclosing adapter.
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public DocumentViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Example: rows 1 and 3 go through the ad check, while rows 0, 2 and 4 skip it and
            // open at once.
            Intent intent;
            // odd positions show the interstitial first when it is loaded
            if ((getAdapterPosition() % 2) != 0) {
                // When the ad is loaded, opening waits for onAdClosed, so nothing opens until the
                // user closes the ad. The return keeps the click from falling through to the code
                // below.
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                    // The listener is set after show() on the shared ad object, so it replaces any
                    // listener from an earlier tap.
                    admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // A new request is made before opening, so a later odd click can show
                            // an ad again. getAdapterPosition() is read when the listener runs, not at click time.
                            admobInterstitial.loadAd(new AdRequest.Builder().build());
                            if (folderName.equals("Aduio")) {
                                Intent intent = new Intent(context, RdaAudioViewActivity.class);
                                intent.putExtra("path", outerAdapter().documents.get(DocumentViewHolder.this.getAdapterPosition()).path);
                                context.startActivity(intent);
                            } else {
                                Log.d("TAG", MiscUtils.newStringBuilder("Document Path: ").append(outerAdapter().documents.get(DocumentViewHolder.this.getAdapterPosition()).path).toString());
                                openFile(outerAdapter(), outerAdapter().documents.get(DocumentViewHolder.this.getAdapterPosition()).path);
                            }
                        }
                    });
                    return;
                } else {
                    // With no ad ready, a new request starts and the click goes on without waiting
                    // for it.
                    admobInterstitial.loadAd(new AdRequest.Builder().build());
                    if (folderName.equals("Aduio")) {
                        intent = new Intent(context, RdaAudioViewActivity.class);
                        intent.putExtra("path", documents.get(getAdapterPosition()).path);
                        context.startActivity(intent);
                        return;
                    }
                }
            } else if (folderName.equals("Aduio")) {
                intent = new Intent(context, RdaAudioViewActivity.class);
                intent.putExtra("path", documents.get(getAdapterPosition()).path);
                context.startActivity(intent);
                return;
            }

            // Reached for even getAdapterPosition() values and for odd ones with no loaded ad, unless folderName is
            // "Aduio".
            Log.d("TAG", MiscUtils.newStringBuilder("Document Path: ").append(documents.get(getAdapterPosition()).path).toString());
            openFile(outerAdapter(), documents.get(getAdapterPosition()).path);
        }

        /**
         * Gives the holder and its anonymous AdListener a named handle on the enclosing adapter,
         * which is passed to openFile.
         */
        final GenericMediaAdapter outerAdapter() {
            return GenericMediaAdapter.this;
        }
    }

    /**
     * Static, so it takes the adapter only to reach its context. It maps the path to a MIME type,
     * wraps the file in a content URI and asks the system for a viewer. If no app accepts the
     * intent, a short Toast is shown instead.
     */
    public static void openFile(GenericMediaAdapter outerAdapter, String path) {
        Context context = outerAdapter.context;
        try {
            // Other apps read the file through this app's FileProvider, by a content URI.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Kept when no test below matches, so that any viewer may offer itself.
            String type = "*/*";
            if (path.endsWith(".doc") || path.contains(".docx")) {
                type = "application/msword";
            } else if (path.contains(".pdf")) {
                type = "application/pdf";
            } else if (path.contains(".ppt") || path.contains(".pptx")) {
                type = "application/vnd.ms-powerpoint";
            } else if (path.contains(".xls") || path.contains(".xlsx")) {
                type = "application/vnd.ms-excel";
            } else if (path.contains(".zip")) {
                type = "application/zip";
            } else if (path.contains(".rar")) {
                type = "application/x-rar-compressed";
            } else if (path.contains(".rtf")) {
                type = "application/rtf";
            } else if (path.contains(".wav") || path.contains(".mp3")) {
                type = "audio/x-wav";
            } else if (path.contains(".gif")) {
                type = "image/gif";
            } else if (path.contains(".jpg") || path.contains(".jpeg") || path.contains(".png")) {
                type = "image/jpeg";
            } else if (path.contains(".txt")) {
                type = "text/plain";
            } else if (path.contains(".3gp") || path.contains(".mpg") || path.contains(".mpeg") || path.contains(".mpe") || path.contains(".mp4") || path.contains(".avi")) {
                type = "video/*";
            }
            // Sets data and type together, because setting them separately would clear the other.
            intent.setDataAndType(uri, type);
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Grants the receiving app read access to this content URI, without which it could not
            // open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT).show();
        }
    }
}
