/*
 * Gives each request helper the shared ApiManager plus a CompositeDisposable of its own, so all of
 * that helper's pending requests can be cleared or disposed in one call.
 */
package base;

import app.network.ApiManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the screen-level request helpers: they send through apiService and keep each request in
 * subscriptions.
 */
public class BaseApi {
    protected final ApiManager apiService = ApiManager.getInstance();
    protected final CompositeDisposable subscriptions = new CompositeDisposable();
}
