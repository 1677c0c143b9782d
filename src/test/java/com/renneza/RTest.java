/*
 * Checks that the ID values in the R class match what aapt generates by running aapt over the
 * manifest and resources, then finding each public field of the listed R nested classes in the
 * resulting R.java text.
 */
package com.renneza;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesRsIds() throws Exception {
        // The -J target argument makes aapt write R.java under target, which is read below.
        Process p = new ProcessBuilder("aapt", "p", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/res.apk", "-J", "target")
                .inheritIO().start();
        // A nonzero exit means aapt failed, so R.java may be missing or stale.
        assertEquals(0, p.waitFor());
        String made = Files.readString(Path.of("target/R.java"));
        // Each field must appear as " name=0x" plus eight lowercase hex digits, so an ID of
        // 2130837504 must appear as 0x7f020000. The field name is the failure message.
        for (Class<?> c : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class})
            for (Field f : c.getFields())
                assertTrue(f.getName(), made.contains(String.format(" %s=0x%08x;", f.getName(), f.getInt(null))));
    }
}
