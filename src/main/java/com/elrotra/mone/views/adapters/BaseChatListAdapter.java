/*
 * Holds a list of items behind an Android BaseAdapter; subclasses supply getView, and every method
 * that changes the list then calls notifyDataSetChanged so the attached view redraws.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> objectsList;

    public BaseChatListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * The caller's list object is kept as is, so changes made through the adapter show up in that
     * list too.
     */
    public BaseChatListAdapter(Context context, List<T> objectsList) {
        this.context = context;
        this.objectsList = objectsList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objectsList.size();
    }

    @Override
    public T getItem(int i) {
        return objectsList.get(i);
    }

    public void updateList(List<T> objectsList) {
        this.objectsList = objectsList;
        notifyDataSetChanged();
    }

    public void add(T object) {
        objectsList.add(object);
        notifyDataSetChanged();
    }
    //For adding top

    public void addList(List<T> objectsList) {
        // Inserting at index 0 keeps the batch's order: adding [a, b] to [c] gives [a, b, c].
        this.objectsList.addAll(0,objectsList);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return objectsList;
    }

    public void remove(T object) {
        objectsList.remove(object);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id shifts when items are inserted above it.
        return i;
    }
}
