/*
 * One shared instance clears every particle by emptying the world's effects list.
 */
package app.game;

/**
 * The particles left in the world.
 */
public final class ParticleSystem {
    private static ParticleSystem instance = new ParticleSystem();

    public static ParticleSystem getInstance() {
        return instance;
    }

    public final void clear() {
        GameWorld.effects.removeAllElements();
    }
}
