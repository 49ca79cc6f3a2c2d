/*
 * Tests the crash screen. One test throws a real exception, hands it to the default
 * uncaught-exception handler, and follows the started intent into BeikuiActivity to check the
 * stack text and its colour spans. The other test passes a hand-written trace in the intent extra.
 * ShadowAppDex replaces DexFile.entries, so code that enumerates the app's classes gets the host
 * build's compiled classes.
 */
package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.SheZhiActivity;
import com.torvivio.rtywhdjjsaed.body.bengkui.BeikuiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dalvik.system.DexFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An uncaught exception opens the crash screen with the stack text, app classes coloured. */
@Config(shadows = CrashScreenTest.ShadowAppDex.class)
public class CrashScreenTest extends AppTest {

    /** The host has no dex file (DexFile's native calls give nothing): the app's class list is its compiled classes. */
    @Implements(DexFile.class)
    public static class ShadowAppDex {
        @Implementation
        protected Enumeration<String> entries() throws IOException {
            // The path is relative to the working directory, so tests must run from the module
            // root, where target/classes exists.
            Path root = Paths.get("target/classes");
            try (Stream<Path> files = Files.walk(root)) {
                // Example: target/classes/a/b/C.class becomes a/b/C.class, then a.b.C after the
                // six-character .class suffix is dropped. The list is collected before the walk
                // stream closes.
                return Collections.enumeration(files.map(f -> root.relativize(f).toString())
                        .filter(n -> n.endsWith(".class"))
                        .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).collect(Collectors.toList()));
            }
        }
    }

    private static int colourOf(Spanned text, String part) {
        // Finds the first occurrence of part in the shown text and requires exactly one colour
        // span over it, so overlapping or missing colouring fails with part as the message.
        int at = text.toString().indexOf(part);
        ForegroundColorSpan[] spans = text.getSpans(at, at + part.length(), ForegroundColorSpan.class);
        assertEquals(part, 1, spans.length);
        return spans[0].getForegroundColor();
    }

    @Test
    public void uncaughtExceptionOpensCrashScreen() {
        RuntimeException crash;
        try {
            // An activity made with new, never created by the framework, is expected to throw when
            // asked for its settings adapter; that exception becomes the crash to report.
            new SheZhiActivity().getSettingAdapter();
            throw new AssertionError("no crash");
        } catch (RuntimeException e) {
            crash = e;
        }
        // The handler QwApplication installed, called as the runtime calls it for a crashed thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        Intent intent = nextStarted();
        // The handler is expected to start BeikuiActivity with the stack text as an extra,
        // beginning with the exception's class name.
        assertEquals(BeikuiActivity.class.getName(), intent.getComponent().getClassName());
        String stack = intent.getStringExtra(BeikuiActivity.ERROR_INTENT_KEY);
        assertTrue(stack, stack.startsWith(crash.getClass().getName()) && stack.contains("settingAdapter"));

        BeikuiActivity activity = Robolectric.buildActivity(BeikuiActivity.class, intent).setup().get();
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.crash_content)).getText();
        // Frame 0 lies in SheZhiActivity, and the first org.junit frame represents library code;
        // their file:line texts must carry two different colours.
        StackTraceElement app = crash.getStackTrace()[0];
        StackTraceElement library = Stream.of(crash.getStackTrace())
                .filter(f -> f.getClassName().startsWith("org.junit.")).findFirst().get();
        assertEquals(SheZhiActivity.class.getName(), app.getClassName());
        assertEquals(0xFF398EFF, colourOf(text, app.getFileName() + ":" + app.getLineNumber()));
        assertEquals(0xFFAAAAAA, colourOf(text, library.getFileName() + ":" + library.getLineNumber()));
        String info = ((TextView) activity.findViewById(R.id.phone_info)).getText().toString();
        // The device panel must show the app version and the phone model label.
        assertTrue(info, info.contains("App版本: 1.0.0") && info.contains("手机型号: "));
    }

    @Test
    public void traceKeepsItsLinesAndConstructorFrames() {
        // The trace has tab-indented lines and an <init> constructor frame. The shown text,
        // trimmed, must match the extra exactly, so nothing may be dropped or rewritten.
        String trace = "java.lang.IllegalStateException: no adapter\n\tat a.b.Row.<init>(Row.java:7)\n\tat a.b.List.bind(List.java:9)";
        BeikuiActivity activity = Robolectric.buildActivity(BeikuiActivity.class,
                new Intent().putExtra(BeikuiActivity.ERROR_INTENT_KEY, trace)).setup().get();
        String shown = ((TextView) activity.findViewById(R.id.crash_content)).getText().toString();
        assertEquals(trace, shown.trim());
    }
}
