// tools/start's entry: a JUnit class that Robolectric runs (surefire leaves it out of `mvn test`). It launches
// the app (start.Driver) and carries out the script named by the system property start.script, one step a
// line, writing its report (UTF-8) to the file named by start.report (tools/start shows it).
package start;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class StartScript {
    /** The device's screen. */
    public static final String SCREEN = "w360dp-h640dp-xhdpi";

    @Test
    public void run() throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(System.getProperty("start.report")), true, StandardCharsets.UTF_8);
        Driver driver = new Driver(out);
        driver.launch();
        int failed = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("start.script")), StandardCharsets.UTF_8)) {
            try {
                driver.step(line);
            } catch (RuntimeException e) {
                failed++;
                out.println("failed: " + line.trim() + ": " + e);
                e.printStackTrace();
            }
        }
        out.flush();
        if (failed > 0) throw new AssertionError(failed + " step(s) failed");
    }
}
