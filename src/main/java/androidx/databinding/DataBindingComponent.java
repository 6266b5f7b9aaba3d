package androidx.databinding;

/**
 * The component generated bindings receive. The app binds no adapters that need one, so it is empty.
 */
public interface DataBindingComponent {
}
