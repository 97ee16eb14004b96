package rx.observers;

import jg.f_2;

public final class CompletableSafeObserver implements ig.e_2 {
  public final ig.e_2 downstream;

  public boolean done;

  public CompletableSafeObserver(ig.e_2 observer) {
    this.downstream = observer;
  }

  @Override
  public void onSubscribe(@hg.e_2 f_2 d) {
    try {

      downstream.onSubscribe(d);
    } catch (Throwable e2) {
      kg.a_2.b(e2);
      // Once downstream throws from onSubscribe, done stays set: onComplete is then dropped and
      // onError goes to hh.a_2.a0 instead.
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
      // Keeps both the incoming error and the one downstream threw.
      hh.a_2.a0(new io.reactivex.rxjava3.exceptions.CompositeException(e, e2));
    }

  }
}
