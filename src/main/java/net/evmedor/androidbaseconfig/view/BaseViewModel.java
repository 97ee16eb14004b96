/*
 * Gives each screen's view model one fixed order of overridable hooks and a single work object.
 * The constructor takes the first non-null result of createModel, createApi, createRepository and
 * createBinding and stores it in all five public fields. attach runs the intent, argument, restore
 * and start hooks once, and onCleared runs the release hooks in a fixed order.
 */
package net.evmedor.androidbaseconfig.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models. M is the object that does the view model's work (a model, an
 * api, a repository or a binding): the subclass makes it in one of the create methods and finds it
 * in binding (also named dataModel, model, api and repository). The screen attaches the view model
 * once: the intent and argument hooks, the saved-state hooks, then the start hooks. Clearing the
 * view model calls the release hooks.
 */
public abstract class BaseViewModel<M> extends ViewModel {

    /**
     * All five fields hold the same reference after construction; assigning one later does not
     * change the others.
     */
    public M binding;
    public M dataModel;
    public M model;
    public M api;
    public M repository;

    private boolean attached;

    public BaseViewModel() {
        // These overrides run from the base constructor, before the subclass's field initializers
        // and constructor body, so they must not read subclass fields; if all four return null,
        // every field stays null.
        M created = createModel();
        if (created == null) created = createApi();
        if (created == null) created = createRepository();
        if (created == null) created = createBinding();
        binding = created;
        dataModel = created;
        model = created;
        api = created;
        repository = created;
    }

    public M createModel() {
        return null;
    }

    public M createApi() {
        return null;
    }

    public M createRepository() {
        return null;
    }

    public M createBinding() {
        return null;
    }

    /** Called by the screen that made the view model; only the first call has an effect. */
    public void attach(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        // The flag keeps the hooks from running twice when the same view model, kept across a
        // recreated screen, is attached again.
        if (attached) return;
        attached = true;
        if (intent != null) {
            parseIntent(intent);
            handleIntent(intent);
            initIntent(intent);
        }
        if (arguments != null) {
            readArguments(arguments);
            parseArguments(arguments);
            initArguments(arguments);
            initParams(arguments);
        }
        // Restore runs after the intent and argument hooks, so saved values can overwrite what
        // those read.
        if (savedInstanceState != null) restoreState(savedInstanceState);
        // The start hooks run even when intent, arguments and saved state are all null.
        onCreate();
        init();
        initData();
        onLoad();
        initListener();
    }

    // ----- intent and arguments -----

    public void parseIntent(Intent intent) {
    }

    public void handleIntent(Intent intent) {
    }

    public void initIntent(Intent intent) {
    }

    /**
     * attach never calls this; the screen must forward later intents itself.
     */
    public void onNewIntent(Intent intent) {
    }

    public void readArguments(Bundle args) {
    }

    public void parseArguments(Bundle arguments) {
    }

    public void initArguments(Bundle arguments) {
    }

    public void initParams(Bundle bundle) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    // ----- start -----

    public void onCreate() {
    }

    public void init() {
    }

    public void initData() {
    }

    public void onLoad() {
    }

    public void initListener() {
    }

    public void refreshData() {
    }

    // ----- release -----

    public void clearCache() {
    }

    public void release() {
    }

    public void onRelease() {
    }

    public void releaseResources() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearCache();
        release();
        onRelease();
        releaseResources();
        onDestroy();
    }
}
