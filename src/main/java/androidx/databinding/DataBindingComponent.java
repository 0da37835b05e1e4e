/*
 * The component interface the data binding compiler writes into the app: one getter per class
 * holding instance binding adapters. This app's binding adapters are all static, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
