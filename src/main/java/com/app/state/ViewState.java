/*
 * The states of a view, from creation to end.
 */
package com.app.state;

public enum ViewState {
    CREATE, START, SHOW, VISIBLE, INVISIBLE, CLICK, END
}
