/*
 * Wraps a CompletableObserver so that exceptions thrown by its callbacks go to
 * RxJavaPlugins.onError instead of back to the caller. Exceptions.throwIfFatal still rethrows
 * fatal errors. done is raised only when downstream onSubscribe throws; the upstream is then
 * disposed and later signals are dropped or rerouted.
 */
package rx.observers;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CompletableSafeObserver implements io.reactivex.rxjava3.core.CompletableObserver {
  public final io.reactivex.rxjava3.core.CompletableObserver downstream;

  public boolean done;

  public CompletableSafeObserver(io.reactivex.rxjava3.core.CompletableObserver observer) {
    this.downstream = observer;
  }

  @Override
  public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
    try {

      downstream.onSubscribe(d);
    } catch (Throwable e2) {
      io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e2);
      // Once downstream throws from onSubscribe, done stays set: onComplete is then dropped and
      // onError goes to RxJavaPlugins.onError instead.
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
      // A failure inside downstream onComplete is reported globally only; downstream onError is
      // not called afterwards.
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
      // The original error and the one thrown while delivering it are kept together in a
      // CompositeException.
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.CompositeException(e, e2));
    }

  }
}
