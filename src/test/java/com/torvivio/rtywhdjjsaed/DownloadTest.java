/*
 * Tests the download screen against the backend's /files/ route, with storage mounted and both
 * storage permissions granted before each test. The first test waits for the progress bar to hide,
 * compares the saved bytes with the served file, and checks for a single subscription and that no
 * open descriptor points at the file. The second test covers a missing extra and a URL the backend
 * does not serve.
 */
package com.torvivio.rtywhdjjsaed;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.torvivio.rtywhdjjsaed.body.XiaZaiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import app.resource.ViewIds;
import app.toast.AppState;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The download screen, started by an explicit intent with the URL as "downloadUrl". */
public class DownloadTest extends AppTest {
    @Before
    public void phone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private XiaZaiActivity open(Intent intent) {
        return Robolectric.buildActivity(XiaZaiActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheServedFileOnce() throws Exception {
        XiaZaiActivity activity = open(new Intent().putExtra("downloadUrl", "http://127.0.0.1:" + port + "/files/guide.txt"));
        // The saved name is fixed rather than taken from the URL: the prefix plus content.pdf,
        // under 下载的文档 in the app's external files.
        File saved = new File(activity.getExternalFilesDir(null), "下载的文档/" + AppState.filePrefix + "content.pdf");
        View progress = activity.findViewById(ViewIds.DownloadProgressBar);
        waitFor("the download", () -> progress.getVisibility() == View.GONE);
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/guide.txt").toPath()), Files.readAllBytes(saved.toPath()));
        // both storage permissions granted: one answer, one download
        assertEquals(1, activity.getDisposables().size());
        // Each entry in /proc/self/fd links to something this process holds open, which makes this
        // check Linux-only.
        try (Stream<Path> handles = Files.list(Paths.get("/proc/self/fd"))) {  // the saved file is closed
            String path = saved.getCanonicalPath();
            assertFalse(handles.anyMatch(fd -> path.equals(target(fd))));
        }
    }

    private static String target(Path fd) {
        try {
            return Files.readSymbolicLink(fd).toString();
        } catch (IOException gone) {
            // A descriptor can close between listing and reading, such as the listing's own; it
            // then matches nothing.
            return "";
        }
    }

    @Test
    public void emptyOrMissingUrlSavesNothing() {
        open(new Intent());
        // With no extra, the screen shows a toast and starts nothing.
        assertEquals("下载链接为空", lastToast());

        XiaZaiActivity activity = open(new Intent().putExtra("downloadUrl", "http://127.0.0.1:" + port + "/files/none.txt"));
        waitFor("the error", () -> activity.findViewById(ViewIds.DownloadProgressBar).getVisibility() == View.GONE);
        // The error path must not leave the target file behind.
        assertFalse(new File(activity.getExternalFilesDir(null), "下载的文档/" + AppState.filePrefix + "content.pdf").exists());
    }
}
