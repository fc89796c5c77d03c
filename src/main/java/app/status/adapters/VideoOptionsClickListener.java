package app.status.adapters;

import android.view.View;

import b.b.p.p0;

import com.ardhub.wa.story.saver.statussaver.download.media.R;

public class VideoOptionsClickListener implements View.OnClickListener {
    public final VideoAdapter.VideoViewHolder holder;

    public VideoOptionsClickListener(VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View optionsMenuView) {
        VideoAdapter outerAdapter = this.holder.outerAdapter();
        // The position is captured now, when the menu opens, and the delete listener uses this
        // value later when an item is chosen.
        int pos = this.holder.c();
        p0 menuOptionsMenu = new p0(outerAdapter.context, optionsMenuView);
        new b.b.o.f_2(menuOptionsMenu.a).inflate(R.menu.card_options, menuOptionsMenu.b_4);
        menuOptionsMenu.e = outerAdapter.new VideoDeleteMenuListener(pos);
        menuOptionsMenu.a();
    }
}
