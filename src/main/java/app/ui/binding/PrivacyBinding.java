package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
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

    public PrivacyBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view));
    }

    /**
     * Slot order is 0 for the outer container, 1 for the inner content layout and 2 for the check
     * box.
     */
    private PrivacyBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (CheckBox) objects[2]);
        container = (RelativeLayout) objects[0];
        container.setTag(null);
        contentLayout = (LinearLayout) objects[1];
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
