package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name; the data binding build step would
 * generate it. It adds the app's mapper, which brings the library adapters' mapper with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Keep this class name and package, since DataBindingUtil creates the mapper by that name.
     */
    DataBinderMapperImpl() {
        // Without the app's mapper here, no app layout gets a binding.
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
