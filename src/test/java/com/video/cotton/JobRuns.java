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

    /** From the launcher past the privacy popup, which shows only until it was agreed to once in this JVM. */
    public static void launch(Driver driver) throws IOException {
        driver.launch();
        driver.step("wait 3000");
        if (driver.screen().stream().anyMatch(line -> line.startsWith("tv_ok\t"))) driver.step("tap tv_ok");
        driver.step("wait 5000");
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
