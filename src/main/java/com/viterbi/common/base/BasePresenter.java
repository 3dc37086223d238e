/*
 * Presenter base that keeps the view passed at construction for subclasses.
 */
package com.viterbi.common.base;

public class BasePresenter<V> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
