/*
 * Holds a title and subtitle pair; ListItemAdapter renders each one into a single text row.
 */
package com.ellatro.locationtracker;

public class ListItem {

    String title;
    String subtitle;

    public ListItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
