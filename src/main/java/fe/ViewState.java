package fe;

/**
 * The model of a view model whose work is all its own: it carries no state of its own.
 */
public class ViewState {
}
