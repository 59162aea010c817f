package android.databinding;

// Stands in for the interface the data binding compiler generates per app; the app declares no binding adapters.
public interface DataBindingComponent {
}
