/*
 * Tests the so-patch update path. ResConfigInfo reads versions from a config, and FileListInfo
 * parses "path,version,size" lines. DownloadItem derives a URL and a destination from an entry,
 * and DownloadManager downloads a list on a worker thread, reporting through DownloadListener. A
 * local HttpServer serves bodies from served and answers 404 for any unknown path. The listener
 * records events and captures the worker thread so the test can join it.
 */
package com.beldelin.soupdate;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoUpdateTest {
    /**
     * Holds a comment line and a blank line, the file-list version after "flist=", the tag line
     * for app version 1.120, and the so version for that tag.
     */
    private static final String CONFIG = "# update config\n\n[version]share_assets/android:flist=20261201\n"
            + "1.120-so:arm64\n[version]so_arm64:42\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Map<String, byte[]> served = new HashMap<>();
    /**
     * Synchronized because the worker thread appends while the test thread reads after the join.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch started = new CountDownLatch(1);
    /**
     * Written on the worker thread inside OnStart and read on the test thread, hence volatile.
     */
    private volatile Thread worker;
    private final DownloadManager manager = new DownloadManager();
    private HttpServer server;
    private String base;
    /**
     * When set, the first progress callback cancels the run from inside the worker thread.
     */
    private boolean cancelOnLoading = false;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A length of -1 means no response body, used for the 404 answer.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        manager.listener = new DownloadListener() {
            public void OnStart() {
                events.add("start");
                worker = Thread.currentThread();
                started.countDown();
            }

            public void OnLoading(long total, long current, String fileName) {
                events.add(current + "/" + total + " " + fileName);
                if (cancelOnLoading) {
                    manager.Cancel();
                }
            }

            public void OnCancel() {
                events.add("cancel");
            }

            public void OnErr(Exception e) {
                events.add("error");
            }

            public void OnDone() {
                events.add("done");
            }
        };
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** An item of the file list, served with the given body unless it is null. */
    private DownloadItem item(String name, byte[] body, long listedSize) {
        FileListInfo list = new FileListInfo();
        assertTrue(list.Init("sopatch/" + name + ",7," + listedSize));
        DownloadItem item = new DownloadItem(list.getItem(name), base, folder.getRoot().getPath(), name);
        if (body != null) {
            served.put("/share_assets/android/sopatch/" + name + ".7.VERSION", body);
        }
        return item;
    }

    /**
     * Waits up to ten seconds for OnStart, then up to ten seconds for the worker to finish, and
     * fails if the worker is still running.
     */
    private void download(DownloadItem... items) throws Exception {
        manager.StartDownload(new ArrayList<>(List.of(items)));
        assertTrue(started.await(10, TimeUnit.SECONDS));
        worker.join(10000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void resConfigReadsVersionsAndTag() {
        ResConfigInfo info = new ResConfigInfo();
        // Init succeeds only when the config holds the "flist=" entry, a tag line for the given
        // version, and an so_<tag> version. Each negative case below removes or changes one of
        // these.
        assertTrue(info.Init("1.120", CONFIG));
        assertEquals("20261201", info.filelist_version);
        assertEquals("arm64", info.So_tag);
        assertEquals(42, info.So_ver);
        assertFalse(new ResConfigInfo().Init("1.120", ""));
        assertFalse(new ResConfigInfo().Init("1.121", CONFIG));
        assertFalse(new ResConfigInfo().Init("1.120", CONFIG.replace("[version]so_arm64:42", "")));
        assertFalse(new ResConfigInfo().Init("1.120", CONFIG.replace("flist=", "list=")));
    }

    @Test
    public void fileListGivesItemsAndDownloadItemsTheirUrlAndPath() {
        FileListInfo list = new FileListInfo();
        // Handles CRLF line ends. Lines with only two fields, or outside sopatch/, give no item,
        // and items are looked up by the path after "sopatch/". Empty input fails.
        assertTrue(list.Init("sopatch/arm64/libgame.so,7,5\r\nsopatch/libshort.so,3\nassets/other.bin,1,1\n"));
        FileItemInfo info = list.getItem("arm64/libgame.so");
        assertEquals(5, info.file_len);
        assertNull(list.getItem("libshort.so"));
        assertNull(list.getItem("assets/other.bin"));
        assertFalse(new FileListInfo().Init(""));

        // Worked example: the URL is the base plus "/share_assets/android/sopatch/", the path,
        // ".7" and ".VERSION". The destination is the absolute path of the directory plus the
        // given name, and file_name and file_size come from the list entry.
        DownloadItem item = new DownloadItem(info, "http://cdn.example", "/data/so", "libgame.so");
        assertEquals("http://cdn.example/share_assets/android/sopatch/arm64/libgame.so.7.VERSION", item.url);
        assertEquals(new File("/data/so", "libgame.so").getAbsolutePath(), item.dest_path);
        assertEquals("arm64/libgame.so", item.file_name);
        assertEquals(5, item.file_size);
    }

    @Test
    public void downloadsEachFileWithProgress() throws Exception {
        // Progress is cumulative over the whole queue. With sizes 5 and 6000, the total is 6005,
        // and the last progress event reports 6005/6005 for b.so.
        byte[] big = new byte[6000];
        DownloadItem first = item("a.so", "hello".getBytes(), 5);
        DownloadItem second = item("b.so", big, big.length);
        download(first, second);
        assertEquals("start", events.get(0));
        assertEquals("6005/6005 b.so", events.get(events.size() - 2));
        assertEquals("done", events.get(events.size() - 1));
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(new File(first.dest_path).toPath()));
        assertArrayEquals(big, Files.readAllBytes(new File(second.dest_path).toPath()));
    }

    @Test
    public void failedFileReachesOnErrAndTheOthersStillDownload() throws Exception {
        // The missing file yields one "error" and no progress, but the queue goes on. Its listed
        // size of 9 still counts in the total 12, so c.so finishes at 3/12.
        DownloadItem missing = item("gone.so", null, 9);
        DownloadItem present = item("c.so", "abc".getBytes(), 3);
        download(missing, present);
        assertEquals(List.of("start", "error", "3/12 c.so", "done"), events);
        assertTrue(new File(present.dest_path).exists());
    }

    @Test
    public void cancelReachesOnCancelAndStopsTheQueue() throws Exception {
        // Cancelling in the first progress event leaves exactly start, one progress event and
        // cancel, with no done. d.so is only partly written, and e.so is never fetched, so its old
        // contents remain.
        cancelOnLoading = true;
        DownloadItem queued = item("e.so", "new".getBytes(), 3);
        Files.write(new File(queued.dest_path).toPath(), "old".getBytes());
        download(item("d.so", new byte[20000], 20000), queued);
        assertEquals(3, events.size());
        assertEquals("cancel", events.get(2));
        assertTrue(new File(folder.getRoot(), "d.so").length() < 20000);
        assertArrayEquals("old".getBytes(), Files.readAllBytes(new File(queued.dest_path).toPath()));
    }

    @Test
    public void withoutListenerItOnlyLogs() {
        // Without a listener, StartDownload only logs "listener is null" under "zyx", and no
        // worker needs joining.
        DownloadManager quiet = new DownloadManager();
        quiet.StartDownload(new ArrayList<>());
        assertTrue(ShadowLog.getLogsForTag("zyx").stream().anyMatch(l -> l.msg.equals("listener is null")));
    }
}
