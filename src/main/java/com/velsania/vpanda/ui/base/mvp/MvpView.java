/*
 * A marker interface with no methods, used as the bound for presenters' view types.
 */
package com.velsania.vpanda.ui.base.mvp;

public interface MvpView {
}
