package za.co.immedia.helperkit.model;

/**
 * One selectable chip of a chip group: its label and whether it is selected.
 */
public class Chip {

    public String name;
    public boolean selected;

    public Chip(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
