package com.elrotra.mone.utils;

import com.elrotra.model.entities.CountryInfo;

import java.util.Comparator;

/**
 * Sort orders for lists shown to the user.
 */
public class Comparators {

    /**
     * Alphabetical by country name, ignoring case; countries without a name go last.
     */
    public static class CountryComparator implements Comparator<CountryInfo> {

        @Override
        public int compare(CountryInfo first, CountryInfo second) {
            String firstName = first.getCountryName();
            String secondName = second.getCountryName();
            if (firstName == null) {
                return secondName == null ? 0 : 1;
            }
            if (secondName == null) {
                return -1;
            }
            return firstName.compareToIgnoreCase(secondName);
        }
    }
}
