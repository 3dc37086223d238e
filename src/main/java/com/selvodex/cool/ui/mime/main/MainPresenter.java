/*
 * Marker interface for the main screen's presenter; it declares no methods.
 */
package com.selvodex.cool.ui.mime.main;

public interface MainPresenter {
}
