package rx.observers;

import ig.z0_2;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import jg.f_2;

public final class SingleDelegateObserver<T> implements z0_2<T> {

  public final AtomicReference<f_2> s;
  public final z0_2<? super T> actual;

  public SingleDelegateObserver(AtomicReference<f_2> s, z0_2<? super T> actual) {
    this.s = s;
    this.actual = actual;
  }

  @Override
  public void onError(Throwable t) {
    actual.onError(t);
  }

  @Override
  public void onSubscribe(f_2 d) {
    // Puts the new upstream handle into the shared reference without disposing the previous one,
    // so the holder of that reference controls cancellation.
    DisposableHelper.replace(s, d);
  }

  @Override
  public void onSuccess(T value) {
    actual.onSuccess(value);
  }
}
