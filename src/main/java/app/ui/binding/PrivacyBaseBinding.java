/*
 * Data-binding base exposing the privacy layout's checkbox; PrivacyBinding passes the view its
 * mapping stores at index 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBaseBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    public PrivacyBaseBinding(Object component, View view, int localFieldCount, CheckBox checkBox) {
        super(component, view, localFieldCount);
        this.checkBox = checkBox;
    }
}
