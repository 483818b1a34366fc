/*
 * Holds one filter read from JSON: an id, a name and a list of string values. setValuesList turns
 * those strings into ValuesClass entries, each with a selection flag that starts false. clone is
 * Object's shallow copy, so a cloned filter shares the same Values and ValuesList objects with the
 * original.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductFilters implements Cloneable
{

    @Expose
    @SerializedName("Id")
    private int Id;
    @Expose
    @SerializedName("Name")
    String Name;
    @Expose
    @SerializedName("Values")
    List<String> Values;
    @Expose
    ArrayList<ValuesClass> ValuesList = new ArrayList<>();

    /**
     * Appends rather than replaces, so a second call duplicates every value; a null Values throws
     * NullPointerException.
     */
    public void setValuesList()
    {
        for(int i=0;i<getValues().size();i++)
        {
            ValuesClass vc = new ValuesClass();
            vc.setValues(getValues().get(i));
            vc.setSelected(false);
            ValuesList.add(vc);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public ArrayList<ValuesClass> getValuesList()
    {
        return ValuesList;
    }

    /**
     * An inner, non-static class, so each entry holds a reference to its ProductFilters and needs
     * an instance of it to be created.
     */
    public class ValuesClass
    {
        @Expose
        boolean isSelected;
        @Expose
        String values;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }
    }
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }


    public String getName()
    {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<String>getValues() {
        return Values;
    }

    public void setValues(List<String> Values)
    {
        this.Values = Values;
    }
}
