/* Stand-in for the data binding runtime's InverseBindingListener (not served here): told when a two-way bound view changes. */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
