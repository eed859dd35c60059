// Stand-in for the Android data-binding runtime (com.android.databinding:library, not served):
// the component interface that the data-binding compiler normally generates. The app declares
// no binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
