package app.game;

/** A type that only the Static registry's field declarations name. */
public final class Entry {}
