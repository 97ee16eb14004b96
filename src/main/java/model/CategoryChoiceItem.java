/*
 * Holds one filter chip as plain public fields that the constructor sets; nothing here checks that
 * id suits the type's group.
 */
package model;

/**
 * One choice chip of the bill filter. type is its group: 0 bill book, 1 income or pay, 2 income
 * category, 3 pay category; id is the record id or one of the groups' "all" markers.
 */
public class CategoryChoiceItem {
    public int type;
    public String id;
    public String name;

    /**
     * Stores the three values as given, with no copying or validation.
     */
    public CategoryChoiceItem(int type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }
}
