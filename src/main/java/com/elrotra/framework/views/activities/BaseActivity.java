/*
 * AppCompat base of the screens that are not BaseScreen subclasses.
 */
package com.elrotra.framework.views.activities;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
