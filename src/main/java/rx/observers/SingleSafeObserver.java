/*
 * Wraps a SingleObserver so that exceptions thrown by its callbacks are caught and reported to
 * RxJavaPlugins.onError, while Exceptions.throwIfFatal still rethrows fatal ones. done is set only
 * when downstream onSubscribe throws, which also disposes the upstream.
 */
package rx.observers;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SingleSafeObserver<T> implements SingleObserver<T> {
  public final SingleObserver<? super T> downstream;

  public boolean done;

  public SingleSafeObserver(SingleObserver<? super T> observer) {
    this.downstream = observer;
  }

  @Override
  public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
    try {

      downstream.onSubscribe(d);
    } catch (Throwable e2) {
      io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e2);
      // Later onSuccess is dropped and onError goes to RxJavaPlugins.onError once this is set.
      done = true;
      d.dispose();
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e2);
    }
  }

  @Override
  public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
    if (done) {
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
      return;
    }
    try {
      downstream.onError(e);
    } catch (Throwable e2) {
      io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e2);
      // The original error and the one thrown while delivering it are reported together in a
      // CompositeException.
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.CompositeException(e, e2));
    }

  }

  @Override
  public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull T t) {
    if (done) {
      return;
    }
    try {
      downstream.onSuccess(t);
    } catch (Throwable e) {
      io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
      // A downstream failure inside onSuccess is reported globally only; downstream onError is not
      // called afterwards.
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
    }

  }
}
