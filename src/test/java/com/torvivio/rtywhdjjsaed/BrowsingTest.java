/*
 * Opens the browsing activity with an explicit intent under Robolectric and checks the text of its
 * title view.
 */
package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.widget.TextView;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.KansingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The browsing page shows its title. */
public class BrowsingTest extends AppTest {
    @Test
    public void showsTitle() {
        KansingActivity activity = Robolectric.buildActivity(KansingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KansingActivity.class)).setup().get();
        // The test fails if setup leaves the title view empty or with different text.
        assertEquals("浏览", ((TextView) activity.findViewById(R.id.com_title)).getText().toString());
    }
}
