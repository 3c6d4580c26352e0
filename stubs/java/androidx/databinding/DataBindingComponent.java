/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here:
 * the component that generated bindings pass along; this app's adapters are static, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
