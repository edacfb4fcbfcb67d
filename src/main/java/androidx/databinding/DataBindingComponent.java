package androidx.databinding;

/**
 * The app's binding component. The view app's layouts use no binding adapters that need an
 * instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
