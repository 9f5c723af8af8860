// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here):
// the component that generated bindings pass around. The project's bindings use it only as a type.
package androidx.databinding;

public interface DataBindingComponent {
}
