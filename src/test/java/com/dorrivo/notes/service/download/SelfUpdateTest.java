/*
 * Checks the update path from the about screen's version check to the install intent. setUp builds
 * an AccountSession, whose app and server the test uses, and makes the device look ready to
 * download; tearDown stops that session. The test then waits through AccountSession.await for each
 * asynchronous step in turn: the update dialog, the queued request, and the started install
 * activity. It checks the request and the intent along the way.
 */
package com.dorrivo.notes.service.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;
import com.dorrivo.notes.view.mine.view.AboutActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The self-update: an offered release is downloaded through DownloadManager and its install is
 * started. Robolectric's DownloadManager fetches nothing and reports no byte counts, so the test
 * writes the file and sends the completion the updater's progress watch sends at 100%.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class SelfUpdateTest {
    /**
     * Created fresh in each setUp and stopped in tearDown.
     */
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
        // a device online, the system's download provider, and WorkManager as its startup initializer sets it up
        ConnectivityManager connectivity = (ConnectivityManager) session.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the internet capability is added, on whatever network the shadow reports as active.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(session.app.getPackageManager()).installPackage(downloads);
        // getInstance throws IllegalStateException while WorkManager is not initialized.
        // initialize is called only then, since initializing a second time also throws.
        try {
            WorkManager.getInstance(session.app);
        } catch (IllegalStateException notInitialized) {
            WorkManager.initialize(session.app, new Configuration.Builder().build());
        }
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void anOfferedReleaseIsDownloadedAndItsInstallStarted() throws Exception {
        String apk = session.server.getBaseUrl() + "static/app-1.4.5.0.apk";
        session.server.publishRelease("1.4.5.0", apk, "<p>修复同步问题</p>", false);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.binding.checkVersion.performClick();
        DownloadUpdater updater = DownloadUpdater.getInstance();
        // The check answers asynchronously, so the test polls until the updater singleton holds a
        // showing dialog.
        AccountSession.await(() -> updater.updateDialog != null && updater.updateDialog.isShowing());
        // The HTML note must appear as its text alone; trim ignores any whitespace around it.
        assertEquals("修复同步问题", updater.updateDialog.contentView.getText().toString().trim());
        updater.updateDialog.sureView.performClick();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) session.app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request must be queued after confirming, and index 0 is that request.
        AccountSession.await(() -> downloads.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(apk, request.getUri().toString());
        assertEquals("application/vnd.android.package-archive", request.getMimeType().toString());
        File file = new File(request.getDestination().getPath());
        // The name must begin with the fixed prefix and the version and end in .apk; the part
        // between is not checked.
        assertTrue(file.getName(), file.getName().startsWith("CJTZBQ_v1.4.5.0_") && file.getName().endsWith(".apk"));

        // Puts non-empty content at the request's own destination, so the install step finds an
        // existing file.
        Files.write(file.toPath(), new byte[]{'P', 'K', 3, 4});
        // Sent through LocalBroadcastManager rather than as a system broadcast, carrying download
        // id 0L.
        LocalBroadcastManager.getInstance(about).sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));

        AccountSession.await(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install is handed over as a FileProvider content URI built from the downloaded
        // file's name, not as a file path.
        assertEquals("content://com.dorrivo.notes.fileprovider/external_files/Download/" + file.getName(), install.getData().toString());
        // Once the install has been started, the updater keeps no pending downloads.
        assertTrue(updater.downloadBeans.isEmpty());
    }
}
