package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiManager;
import state.AppStateManager;
import task.Disposable;

public class DisposableViewModel extends AppStateManager {

    public List<Disposable<?>> disposables = new ArrayList<>();

    public ApiManager repository = ApiManager.getInstance();

    @Override
    public void onCleared() {
        for (Disposable<?> disposable : disposables) {
            // Null entries and already-disposed ones are skipped.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // Cleared so a later call finds nothing left to dispose.
        disposables.clear();
    }
}
