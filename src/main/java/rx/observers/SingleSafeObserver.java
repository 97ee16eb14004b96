package rx.observers;

import ig.z0_2;

import jg.f_2;

public final class SingleSafeObserver<T> implements z0_2<T> {
  public final z0_2<? super T> downstream;

  public boolean done;

  public SingleSafeObserver(z0_2<? super T> observer) {
    this.downstream = observer;
  }

  @Override
  public void onSubscribe(@hg.e_2 f_2 d) {
    try {

      downstream.onSubscribe(d);
    } catch (Throwable e2) {
      kg.a_2.b(e2);
      // Later onSuccess is dropped and onError goes to hh.a_2.a0 once this is set.
      done = true;
      d.dispose();
      hh.a_2.a0(e2);
    }
  }

  @Override
  public void onError(@hg.e_2 Throwable e) {
    if (done) {
      hh.a_2.a0(e);
      return;
    }
    try {
      downstream.onError(e);
    } catch (Throwable e2) {
      kg.a_2.b(e2);
      // The original error and the one downstream threw stay together.
      hh.a_2.a0(new io.reactivex.rxjava3.exceptions.CompositeException(e, e2));
    }

  }

  @Override
  public void onSuccess(@hg.e_2 T t) {
    // Nothing here sets done; only a failed onSubscribe blocks this.
    if (done) {
      return;
    }
    try {
      downstream.onSuccess(t);
    } catch (Throwable e) {
      kg.a_2.b(e);
      hh.a_2.a0(e);
    }

  }
}
