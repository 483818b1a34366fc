package com.elrotra.mone.views.listners;

import android.content.pm.ResolveInfo;

/**
 * Implemented by the activity showing ShareIntentFragment: the user picked the app to share with.
 */
public interface OnShareIntentClickListener {

    void OnShareIntentClick(ResolveInfo info);
}
