/*
 * One-method callback that is handed a throwable with an accompanying message.
 */
package com.lorradex.report;

public interface IReporter {
    void report(Throwable e, String msg);
}
