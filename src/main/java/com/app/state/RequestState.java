/*
 * The steps a request passes through, from start to loaded.
 */
package com.app.state;

public enum RequestState {
    START, REQ, RECEIVE, LOADED
}
