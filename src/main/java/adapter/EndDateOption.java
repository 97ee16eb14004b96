/*
 * Immutable values: EndDateAdapter shows text, and months is left to whoever handles the choice.
 */
package adapter;

/**
 * A preset end-date choice: how many months after the start date it ends, and its label.
 */
public class EndDateOption {

    public final int months;
    public final String text;

    public EndDateOption(int months, String text) {
        this.months = months;
        this.text = text;
    }
}
