/* Stand-in for the data binding runtime's DataBindingComponent (not served here); the app's layouts use no custom adapters. */
package androidx.databinding;

public interface DataBindingComponent {
}
