package app.game;

public final class ParticleSystem {
}
