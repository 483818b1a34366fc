package com.elrotra.mone.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elrotra.mone.TestServer;
import com.elrotra.mone.views.activities.BannerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void customerStartOpensHome() {
        Intent home = TestServer.startApp();
        assertEquals(BannerListActivity.class.getName(), home.getComponent().getClassName());
    }
}
