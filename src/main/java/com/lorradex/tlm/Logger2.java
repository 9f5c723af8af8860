/*
 * Keeps one process-wide logger, created on first use through a holder class, whose level decides
 * which messages reach its sink. The level starts at OFF, so nothing is written until setLevel
 * lowers it. setLevel writes under the class lock, while error and debug read the field without
 * it.
 */
package com.lorradex.tlm;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 418, 3})
public class Logger2 {
    public Level level = Level.OFF;
    public LogSink sink;
    private Logger2() {
        this.sink=new DefaultLogSink();
    }
    @ClassId(value = {0, 1, 418, 1196})
    private static class LoggerHolder {
        public static final Logger2 instance = new Logger2();
        public static Logger2 getInstance() {
            return instance;
        }
    }

    public static void setLevel(Level level) {
        synchronized (Logger2.class) {
            LoggerHolder.getInstance().level = level;
        }
    }

    public static void error(String tag, String text) {
        // Levels compare by declaration order: with level INFO, compareTo(ERROR) is -1 and the
        // message is written; with OFF it is 1 and the message is dropped.
        if (LoggerHolder.getInstance().level.compareTo(Level.ERROR) <= 0) {
            LoggerHolder.getInstance().sink.write(tag, text);
        }
    }

    public static void debug(String tag, String text) {
        if (LoggerHolder.getInstance().level.compareTo(Level.DEBUG) <= 0) {
            // debug messages are not forwarded to the sink
            LoggerHolder.getInstance();
        }
    }

    public enum Level {
        DEBUG, INFO, ERROR, OFF
    }

    public interface LogSink {
        void write(String tag, String message);
    }

}
