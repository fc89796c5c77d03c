/*
 * Opens the card_options popup for a picture row, anchored on the tapped button, and hands the
 * delete action to a PictureDeleteMenuListener for that row's position.
 */
package app.status.adapters;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ardhub.wa.story.saver.statussaver.download.media.R;

public class PictureOptionsClickListener implements View.OnClickListener {
    public final ImageAdapter.PictureViewHolder holder;

    public PictureOptionsClickListener(ImageAdapter.PictureViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View optionsMenuView) {
        ImageAdapter outerAdapter = this.holder.outerAdapter();
        // The position is read at tap time and passed by value to the menu listener.
        int pos = this.holder.getAdapterPosition();
        PopupMenu popupMenu = new PopupMenu(outerAdapter.context, optionsMenuView);
        popupMenu.getMenuInflater().inflate(R.menu.card_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(outerAdapter.new PictureDeleteMenuListener(pos));
        popupMenu.show();
    }
}
