package app.game;

/**
 * A saved list position: the selected row and the first row shown.
 */
public final class ViewState {
    int index;
    int top;
}
