package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ardhub.wa.story.saver.statussaver.download.media.R;

public class PrivacyBinding extends PrivacyBaseBinding {

    /**
     * Only the check box has an id entry. Slots 0 and 1 for the two layouts are filled without
     * one, so the array needs three slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final RelativeLayout container;
    public final LinearLayout contentLayout;

    static {
        // Slot 2 must match the index cast to CheckBox in the private constructor.
        viewIds.put(R.id.checkBox_privacy, 2);
    }

    public PrivacyBinding(b.l.d_2 component, View view) {
        this(component, view, mapBindings(component, view));
    }

    /**
     * Slot order is 0 for the outer container, 1 for the inner content layout and 2 for the check
     * box.
     */
    private PrivacyBinding(b.l.d_2 component, View view, Object[] objects) {
        super(component, view, 0, (CheckBox) objects[2]);
        container = (RelativeLayout) objects[0];
        container.setTag(null);
        contentLayout = (LinearLayout) objects[1];
        contentLayout.setTag(null);
        view.setTag(b.l.g.a_2.dataBinding, this);
        markDirty();
    }

    // Collects the layout's views before the super constructor runs
    private static Object[] mapBindings(b.l.d_2 component, View view) {
        Object[] objects = new Object[3];
        ViewDataBinding.a(component, view, objects, viewIds, true);
        return objects;
    }

    @Override
    public void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * The flags are set under the lock, but d() is called after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        d();
    }

    /**
     * Starts non-zero, so c() reports pending work until a() resets the flags to 0.
     */
    public long dirtyFlags = -1L;
}
