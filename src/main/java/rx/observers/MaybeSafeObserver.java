/*
 * Wraps a MaybeObserver so that exceptions thrown by any of its callbacks are caught and sent to
 * RxJavaPlugins.onError, while Exceptions.throwIfFatal still rethrows fatal ones. Only an
 * onSubscribe failure sets done; it disposes the upstream, and onSuccess, onComplete and onError
 * each check done before reaching downstream.
 */
package rx.observers;

import io.reactivex.rxjava3.core.MaybeObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public final class MaybeSafeObserver<T> implements MaybeObserver<T> {
  public final MaybeObserver<? super T> downstream;

  public boolean done;

  public MaybeSafeObserver(MaybeObserver<? super T> observer) {
    this.downstream = observer;
  }

  @Override
  public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
    try {

      downstream.onSubscribe(d);
    } catch (Throwable e2) {
      io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e2);
      // After downstream throws from onSubscribe, every later signal is dropped; only an error
      // still reaches RxJavaPlugins.onError.
      done = true;
      d.dispose();
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e2);
    }
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    try {
      downstream.onComplete();
    } catch (Throwable e) {
      io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
      // A downstream failure while completing is reported globally only and never turned into an
      // onError call.
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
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
      // A failure inside downstream onSuccess is reported globally only; downstream onError is not
      // called afterwards.
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
    }

  }
}
