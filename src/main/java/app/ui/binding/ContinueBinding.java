package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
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

    public ContinueBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view));
    }

    private ContinueBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (Button) objects[1], (ProgressBar) objects[2]);
        contentLayout = (LinearLayout) objects[0];
        contentLayout.setTag(null);
        setRootTag(view);
        markDirty();
    }

    // Collects the layout's views before the super constructor runs
    private static Object[] mapBindings(DataBindingComponent component, View view) {
        return ViewDataBinding.mapBindings(component, view, 3, null, viewIds);
    }

    @Override
    protected void executeBindings() {
        // Uses the same monitor as hasPendingBindings() and markDirty, so resetting and reading
        // the flags never interleave.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * The flags are set under the lock, but requestRebind() is called after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    /**
     * The layout declares no variables, so none is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts non-zero, so hasPendingBindings() reports pending work until executeBindings()
     * resets the flags to 0.
     */
    public long dirtyFlags = -1L;
}
