package app.game;

/**
 * Casts again after the server refused a catch.
 */
public final class CannonRetryCommand implements Action {
    private final CannonScreen screen;

    public CannonRetryCommand(CannonScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        screen.handleAction(0, 0);
    }
}
