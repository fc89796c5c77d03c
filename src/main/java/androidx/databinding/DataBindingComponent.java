package androidx.databinding;

/**
 * The component interface that the data binding build step would generate; the app declares no
 * binding adapters that need one, so it is empty.
 */
public interface DataBindingComponent {
}
