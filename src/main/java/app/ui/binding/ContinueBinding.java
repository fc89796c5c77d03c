package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.ardhub.wa.story.saver.statussaver.download.media.R;

public class ContinueBinding extends ContinueBaseBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 has no id entry here and is still
     * filled, so the array needs three slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout contentLayout;

    static {
        // These slot numbers must match the indices cast in the private constructor: 1 is the
        // button, 2 the progress bar.
        viewIds.put(R.id.buttonContinue, 1);
        viewIds.put(R.id.continue_progressbar, 2);
    }

    public ContinueBinding(b.l.d_2 component, View view) {
        this(component, view, mapBindings(component, view));
    }

    private ContinueBinding(b.l.d_2 component, View view, Object[] objects) {
        super(component, view, 0, (Button) objects[1], (ProgressBar) objects[2]);
        contentLayout = (LinearLayout) objects[0];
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
        // Uses the same monitor as c() and markDirty, so resetting and reading the flags never
        // interleave.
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
