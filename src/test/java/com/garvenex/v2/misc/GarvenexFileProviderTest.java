/*
 * Checks GarvenexFileProvider.toProviderUri. A file URI in the cache dir comes back as a content
 * URI under the app's provider authority, keeping the file name as its last segment. An https URI
 * is returned as the very same object. The second call passes a null context, so the non-file case
 * must not touch the context.
 */
package com.garvenex.v2.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a local file (J09, J19): file URIs go out through the app's provider, others as they are. */
@RunWith(RobolectricTestRunner.class)
public class GarvenexFileProviderTest {

    @Test
    public void aFileUriBecomesAContentUriOfTheAppProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "report.pdf");
        // The return value of createNewFile is ignored, so a file left by an earlier run does not
        // matter; the file only has to exist.
        file.createNewFile();

        Uri shared = GarvenexFileProvider.toProviderUri(context, Uri.fromFile(file));

        assertEquals("content", shared.getScheme());
        assertEquals("com.garvenex.android.provider", shared.getAuthority());
        assertEquals("report.pdf", shared.getLastPathSegment());
    }

    @Test
    public void otherSchemesAreLeftAlone() {
        Uri remote = Uri.parse("https://files.example/report.pdf");

        assertSame(remote, GarvenexFileProvider.toProviderUri(null, remote));
    }
}
