/*
 * Forwards success and error to actual but never hands it the Disposable; onSubscribe stores that
 * in the shared AtomicReference, and whoever holds the reference handles disposal.
 */
package rx.observers;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SingleDelegateObserver<T> implements SingleObserver<T> {

  public final AtomicReference<Disposable> s;
  public final SingleObserver<? super T> actual;

  public SingleDelegateObserver(AtomicReference<Disposable> s, SingleObserver<? super T> actual) {
    this.s = s;
    this.actual = actual;
  }

  @Override
  public void onError(Throwable t) {
    actual.onError(t);
  }

  @Override
  public void onSubscribe(Disposable d) {
    // DisposableHelper.replace swaps in d without disposing the previous value, and disposes d if
    // the reference is already disposed.
    DisposableHelper.replace(s, d);
  }

  @Override
  public void onSuccess(T value) {
    actual.onSuccess(value);
  }
}
