/*
 * Holds one child label and its selection flag, with no JSON mapping. The flag starts false, so a
 * new entry reads as unselected until setbChildisSelected(true) is called.
 */
package com.elrotra.model.entities;

public class SubCategoryModel
{
    private String sChildName;

    private boolean bChildisSelected = false;

    public String getsChildName() {
        return sChildName;
    }

    public void setsChildName(String sChildName) {
        this.sChildName = sChildName;
    }

    public boolean isbChildisSelected() {
        return bChildisSelected;
    }

    public void setbChildisSelected(boolean bChildisSelected) {
        this.bChildisSelected = bChildisSelected;
    }
}
