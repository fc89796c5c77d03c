/*
 * Data-binding base for the continue layout, holding its button and progress bar; ContinueBinding
 * passes the views its mapping places at indexes 1 and 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ContinueBaseBinding extends ViewDataBinding {

    public final Button button;
    public final ProgressBar progressBar;

    public ContinueBaseBinding(Object component, View view, int localFieldCount, Button button, ProgressBar progressBar) {
        super(component, view, localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
    }
}
