package app.game;

/** Command that does nothing. */
public final class NoOpCommand implements Action {
    /**
     * execute changes no state, so this fits wherever an Action is required.
     */
    NoOpCommand() {}
    public final void execute() {}
}
