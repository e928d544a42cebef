/*
 * Checks the example host's wiring: the application class, Ut's context being that same
 * application, and the ad container attached to a window.
 */
package com.ec.example;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ec.HostTest;
import com.ec.union.ad.sdk.Ut;

import org.junit.Test;

public class ExampleHostTest extends HostTest {
    @Test
    public void hostStartsTheSdk() {
        assertTrue(app instanceof ExampleApplication);
        assertSame(app, Ut.getContext());
        assertTrue(activity.adContainer.isAttachedToWindow());
    }
}
