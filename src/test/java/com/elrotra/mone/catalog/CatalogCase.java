package com.elrotra.mone.catalog;

import com.elrotra.mone.utils.Utility;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the catalog tests: a progress dialog still up when a test ends is closed while its
 * looper lives, since Utility keeps it in a static field that the next test would touch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CatalogCase {

    @After
    public void closeProgressDialog() {
        Utility.hideProgressDialog();
    }
}
