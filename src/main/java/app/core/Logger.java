package app.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Timber-like logging: calls on {@link #forest} go to every planted tree. */
public final class Logger {
    private static final List<Tree> trees = new CopyOnWriteArrayList<>();

    public static final Tree forest = new Tree() {
        @Override
        public void log(int priority, Throwable t, String message, Object... args) {
            for (Tree tree : trees) {
                tree.log(priority, t, message, args);
            }
        }
    };

    public static void plant(Tree tree) {
        trees.add(tree);
    }

    public abstract static class Tree {
        public abstract void log(int priority, Throwable t, String message, Object... args);

        public void debug(String message, Object... args) {
            log(Log.DEBUG, null, message, args);
        }

        public void debugThrowable(Throwable t, String message, Object... args) {
            log(Log.DEBUG, t, message, args);
        }

        public void info(String message, Object... args) {
            log(Log.INFO, null, message, args);
        }

        public void error(String message, Object... args) {
            log(Log.ERROR, null, message, args);
        }

        public void error(Throwable t) {
            log(Log.ERROR, t, null);
        }
    }

    /** Drops every message (release builds log nothing). */
    public static class SilentTree extends Tree {
        @Override
        public void log(int priority, Throwable t, String message, Object... args) {
        }
    }
}
