/*
 * Callback that hands over the CountryInfo chosen as a dialog option.
 */
package com.elrotra.mone.listners;

import com.elrotra.model.entities.CountryInfo;

public interface IDialogOptionListener {
    void onOptionSelected(final CountryInfo settingListInfo);
}
