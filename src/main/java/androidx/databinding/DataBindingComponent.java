package androidx.databinding;

/**
 * Written here as an app's data binding build would generate it: the app binds no adapters of
 * its own, so the component declares none.
 */
public interface DataBindingComponent {
}
