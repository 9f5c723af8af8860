package com.video.cotton;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import standin.server.StandInServer;
import start.Driver;

/** What the job tests share: the server stand-in started in-process, its data with a changed config, the launch. */
public final class JobRuns {
    private JobRuns() {
    }

    /** The server stand-in on the default host's port, waiting up to a minute while an earlier run still holds it. */
    public static StandInServer startServer(Path project, Path state) throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                return StandInServer.start(8765, project, state);
            } catch (IOException busy) {
                if (attempt == 60) throw busy;
                Thread.sleep(1000);
            }
        }
    }

    /** A copy of the server's data and the app's values under project, config.json with the given fields added. */
    public static Path projectWith(Path project, String configFields) throws IOException {
        copy(Paths.get("stubs/server/data"), project.resolve("stubs/server/data"));
        copy(Paths.get("src/main/res/values"), project.resolve("src/main/res/values"));
        Path config = project.resolve("stubs/server/data/config.json");
        Files.writeString(config, Files.readString(config).replaceFirst("\\{", "{" + configFields + ","));
        return project;
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(target);
                else Files.copy(f, target);
            }
        }
    }

    /** What a test waits for on the screen or in the app. */
    public interface Check {
        boolean holds() throws IOException;
    }

    /**
     * Passes app time, half a second at a time, until [check] holds, a minute at most: the app's background work
     * (the server's answers, the store) takes longer on a busy machine. The test then asserts what it awaited.
     */
    public static void until(Driver driver, Check check) throws IOException {
        for (int waited = 0; waited < 120 && !check.holds(); waited++) driver.step("wait 500");
    }

    /** Swipes ([swipe]: a `swipe` step) a second apart until [check] holds, [swipes] times at most; a list loads its next pages meanwhile. */
    public static void swipeUntil(Driver driver, int swipes, String swipe, Check check) throws IOException {
        for (int swiped = 0; swiped < swipes && !check.holds(); swiped++) {
            driver.step(swipe);
            driver.step("wait 1000");
        }
    }

    static boolean showsId(Driver driver, String id) {
        return driver.screen().stream().anyMatch(line -> line.startsWith(id + "\t"));
    }

    /** From the launcher past the privacy popup (shown only until it was agreed to once in this JVM) to the home page. */
    public static void launch(Driver driver) throws IOException {
        driver.launch();
        driver.step("wait 3000");
        until(driver, () -> driver.current() instanceof MainActivity || showsId(driver, "tv_ok"));
        if (!(driver.current() instanceof MainActivity)) driver.step("tap tv_ok");
        driver.step("wait 5000");
        until(driver, () -> driver.current() instanceof MainActivity && showsId(driver, "ll_live"));
    }

    /**
     * The end of a test: the screens still open are closed, as when the user leaves the app, so that none of them
     * (nor its listeners on the app's event bus) lives on into the next test of this JVM.
     */
    public static void close(Driver driver) throws IOException {
        for (int closed = 0; closed < 20 && driver.current() != null; closed++) {
            driver.current().finish();
            driver.step("wait 100");
        }
    }
}
