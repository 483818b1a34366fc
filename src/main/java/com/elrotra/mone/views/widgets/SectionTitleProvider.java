package com.elrotra.mone.views.widgets;

/**
 * Implemented by a RecyclerView adapter whose list FastScroller scrolls: gives the short title
 * (usually the first letter) shown in the scroller's bubble for a position.
 */
public interface SectionTitleProvider {

    String getSectionTitle(int position);
}
