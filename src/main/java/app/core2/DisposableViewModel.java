/*
 * Base ViewModel that holds RxJava observers added by subclasses, plus the shared ApiManager
 * instance. When the ViewModel is cleared, each observer still active is disposed and the list is
 * emptied.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiManager;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class DisposableViewModel extends ViewModel {

    public List<DisposableObserver<?>> disposables = new ArrayList<>();

    public ApiManager repository = ApiManager.getInstance();

    @Override
    public void onCleared() {
        for (DisposableObserver<?> disposable : disposables) {
            // Null entries and observers that already finished are skipped, so a list left in any
            // state can be cleared.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }
}
