package app.game;

public final class TradeState {
}
