/*
 * Stand-in for the data binding library's android.databinding.DataBindingComponent (not served
 * by a registry here): the type of the component passed through the bindings; it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
