package android.databinding;

/**
 * The component type that data binding 1.3.1 expects the app to declare. No layout uses a binding
 * adapter that needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
