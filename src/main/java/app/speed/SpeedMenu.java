/*
 * Fills a popup menu with one item per entry in speeds, each labelled in the default locale, for
 * example 0.5f as "0.50x".
 */
package app.speed;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class SpeedMenu extends PopupMenu {
    public ArrayList<Float> speeds = new ArrayList<>(Arrays.asList(
            0.25f, 0.50f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f));

    public SpeedMenu(Context context, View view) {
        super(context, view);

        // Each item id is the index of its speed in the list.
        int size = speeds.size();
        for (int i = 0; i < size; i++) {
            float speed = speeds.get(i);
            String speedLabelText =
                    String.format(Locale.getDefault(), "%.2f", speed) + "x";
            // SpeedItemClickListener calls speeds.get with the item id, so the list must keep this
            // order after construction.
            getMenu().add(Menu.NONE, i, Menu.NONE, speedLabelText);
        }
    }
}
