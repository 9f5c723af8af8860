/*
 * Inflates every layout under the app theme and collects the failures instead of stopping at the
 * first one, so one run lists all broken layouts. Bound layouts go through DataBindingUtil and
 * have their bindings run; the rest go through a plain LayoutInflater.
 */
package com.video.cotton;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates, under the app theme, every layout in src/main/res/layout: through its binding where it has one. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {
    @Test
    public void layoutsInflate() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.czwhhg.apv.R.style.Theme_Cotton);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        // The files are read from the source tree, so the working directory must be the module
        // root.
        File[] files = new File("src/main/res/layout").listFiles();
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // A file with no resource id (0) fails the test at once instead of being collected.
            assertTrue(name, id != 0);
            String xml = new String(Files.readAllBytes(file.toPath()));
            try {
                // Data binding marks a bound layout's root with the tag layout/<name>_0, so this
                // tag tells which inflate path the file needs.
                if (xml.contains("android:tag=\"layout/" + name + "_0\"")) {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                    assertNotNull(name, binding);
                    // Evaluates the binding expressions now, so their errors surface inside this
                    // try.
                    binding.executePendingBindings();
                } else {
                    boolean merge = xml.contains("<merge");
                    // A merge layout must attach to a root, so it gets a throwaway FrameLayout
                    // instead of the shared parent. Other layouts use parent only for layout
                    // params and are not attached.
                    View view = inflater.inflate(id, merge ? new FrameLayout(context) : parent, merge);
                    assertNotNull(name, view);
                }
            } catch (RuntimeException | Error e) {
                // Errors are caught as well as exceptions, so each failure is logged with its
                // stack and recorded as "name: exception".
                e.printStackTrace();
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
