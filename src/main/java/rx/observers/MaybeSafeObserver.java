package rx.observers;

import ig.f0_2;

import jg.f_2;

public final class MaybeSafeObserver<T> implements f0_2<T> {
  public final f0_2<? super T> downstream;

  public boolean done;

  public MaybeSafeObserver(f0_2<? super T> observer) {
    this.downstream = observer;
  }

  @Override
  public void onSubscribe(@hg.e_2 f_2 d) {
    try {

      downstream.onSubscribe(d);
    } catch (Throwable e2) {
      kg.a_2.b(e2);
      // After downstream throws from onSubscribe, every later signal is dropped; only an error
      // still reaches hh.a_2.a0.
      done = true;
      d.dispose();
      hh.a_2.a0(e2);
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
      kg.a_2.b(e);
      hh.a_2.a0(e);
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
      // Both the original error and downstream's own failure travel together here.
      hh.a_2.a0(new io.reactivex.rxjava3.exceptions.CompositeException(e, e2));
    }

  }

  @Override
  public void onSuccess(@hg.e_2 T t) {
    // Nothing here sets done, so only a failed onSubscribe stops success delivery.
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
