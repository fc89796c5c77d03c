/*
 * Maps the two data-bound layouts, continue and privacy, to their generated binding classes. A
 * layout resource id is first turned into a small local index through layoutIds, and the root
 * view's tag is then checked before the matching binding is built. getLayoutId does the reverse
 * lookup from tag to resource id. Layouts not in the table yield null or 0, meaning this mapper
 * has no binding for them, and collectDependencies supplies the base adapters mapper as the only
 * dependency.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ContinueBinding;
import app.ui.binding.PrivacyBinding;

import com.ardhub.wa.story.saver.statussaver.download.media.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why local indices start at 1 and 0
     * means "not mapped".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_continue, 1);
        layoutIds.put(R.layout.activity_privacy, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponents, View rootView, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown layouts skip the tag check entirely and fall through to return null.
        if (localizedLayoutId > 0) {
            final Object tag = rootView.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The root tag must match exactly: a missing tag throws RuntimeException and a
                    // different tag throws IllegalArgumentException, for example a continue layout
                    // whose tag names the privacy layout.
                    if ("layout/activity_continue_0".equals(tag)) {
                        return new ContinueBinding(bindingComponents, rootView);
                    }
                    throw new IllegalArgumentException("The tag for activity_continue is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_privacy_0".equals(tag)) {
                        return new PrivacyBinding(bindingComponents, rootView);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponents, View[] rootViews, int layoutId) {
        // No binding is ever built from several roots. It returns null for empty or unknown input,
        // or when the first root has a tag, and throws only when a known layout's first root has
        // no tag.
        if (rootViews == null || rootViews.length == 0 || layoutIds.get(layoutId) <= 0 || rootViews[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Only the two root tags written in the layouts are known; any other tag reads as 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_continue_0".equals(tag)) {
            return R.layout.activity_continue;
        }
        if ("layout/activity_privacy_0".equals(tag)) {
            return R.layout.activity_privacy;
        }
        return 0;
    }

    /**
     * The layouts declare no variables, so only id 0 (_all) has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
