// Stand-in for JetpackMvvm's EventLiveData (library not served here): LiveData carrying one-off events.
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Each observer gets every value set after it started observing, once; the value held before is
 * not replayed to it (it stays readable with getValue).
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /** Observes for the fragment's view lifecycle, or the fragment's own while it has no view. */
    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        observeEvents(fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment, observer);
    }

    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        observeEvents(activity, observer);
    }

    private void observeEvents(LifecycleOwner owner, Observer<? super T> observer) {
        int[] seen = {version};
        observe(owner, value -> {
            if (version > seen[0]) {
                seen[0] = version;
                observer.onChanged(value);
            }
        });
    }
}
