/*
 * Several posts made before the main thread delivers them collapse into one, so observers see only
 * the last posted value. set delivers at once.
 */
package observable;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that lifecycle owners observe: set from the main thread, post from any thread.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public void set(T value) {
        setValue(value);
    }

    public void post(T value) {
        postValue(value);
    }
}
