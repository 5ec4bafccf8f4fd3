/*
 * Exercises ParticleEffect through the star key and through direct update calls, reading its
 * private particle list by reflection. setUp resets the static game, camera, scene and weather
 * state before each test so results from one test cannot carry into the next.
 */
package app.game;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** ParticleEffect as the scene's weather. */
public class WeatherTest {

    @Before
    public void setUp() {
        Emulator.init();
        GameRenderer.init();
        Camera.cinitclone();
        SceneManager.cinitclone();
        GameWorld.weather = null;
        GameWorld.nextWeather = 0;
        GameWorld.effects.removeAllElements();
        Network.connection = new Connection("none");
        GameMidletNothing.player = new Player();
        GameRenderer.setScreen(new SceneManager());
    }

    /**
     * Reads the private particles Vector; callers cast its elements to Gem.
     */
    static Vector particles(SceneEffect e) throws Exception {
        Field f = ParticleEffect.class.getDeclaredField("particles");
        f.setAccessible(true);
        return (Vector) f.get(e);
    }

    static void key(int code) {
        GameRenderer.canvas.keyPressed(code);
        GameRenderer.canvas.frame();
    }

    @Test
    public void theStarKeyStartsTheNextWeatherOnTheSceneAndStopsIt() throws Exception {
        key('*');
        SceneEffect rain = GameWorld.weather;
        // Placing the first drop at ten times the camera's y and running one frame checks that it
        // moves downward.
        Gem drop = (Gem) particles(rain).elementAt(0);
        drop.y = Camera.getInstance().y * 10;
        GameRenderer.canvas.frame();
        assertTrue(drop.y > Camera.getInstance().y * 10);
        // A second press only marks the rain as stopping; the loop, capped at 2000 frames, waits
        // until it clears GameWorld.weather.
        key('*');
        assertTrue(rain.stopping);
        for (int i = 0; i < 2000 && GameWorld.weather != null; i++) {
            GameRenderer.canvas.frame();
        }
        assertNull(GameWorld.weather);
        assertTrue(rain.finished);
        assertEquals(0, particles(rain).size());
        // A third press starts the next type, so nextWeather reaches 2 and the small snow sprite
        // gets loaded.
        key('*');
        assertEquals(2, GameWorld.nextWeather);
        assertNotNull(ParticleEffect.smallSnow);
    }

    @Test
    public void eachTypeLoadsItsSpritesOnce() {
        for (int type = 1; type < 4; type++) {
            new ParticleEffect((byte) type, false);
        }
        // Sprites are captured after one construction per type; later constructions must reuse
        // them, while currentSprite follows the last type built.
        SpriteLoader small = ParticleEffect.smallSnow, big = ParticleEffect.bigSnow, snow = ParticleEffect.tuyetSnow;
        new ParticleEffect((byte) 1, false);
        new ParticleEffect((byte) 2, false);
        assertSame(big, ParticleEffect.currentSprite);
        new ParticleEffect((byte) 3, false);
        assertSame(small, ParticleEffect.smallSnow);
        assertSame(big, ParticleEffect.bigSnow);
        assertSame(snow, ParticleEffect.tuyetSnow);
        assertSame(snow, ParticleEffect.currentSprite);
    }

    @Test
    public void particlesPastTheirDepthRespawnAboveAndThoseOffTheSideWrap() throws Exception {
        ParticleEffect rain = new ParticleEffect((byte) 0, false);
        Gem low = (Gem) particles(rain).elementAt(0);
        low.layer = 3;
        low.y = 4000;
        Gem left = (Gem) particles(rain).elementAt(1);
        left.layer = 2;
        left.y = 0;
        // Wrapping adds the screen width plus 20, times ten, after a sideways step of 12: with
        // width 240, -1000 becomes 1612.
        left.x = -1000;
        rain.update();
        assertTrue(low.y <= (GameRenderer.screenHeight - 20) * 10);
        assertEquals(-1000 + 12 + (GameRenderer.screenWidth + 20) * 10, left.x);
        ParticleEffect snow = new ParticleEffect((byte) 1, false);
        // Resetting every flake keeps all but one short of its depth, so exactly one Gem with
        // motion should join GameWorld.effects.
        for (int i = 0; i < particles(snow).size(); i++) {
            ((Gem) particles(snow).elementAt(i)).y = 0;
            ((Gem) particles(snow).elementAt(i)).x = 1000;
        }
        Gem flake = (Gem) particles(snow).elementAt(0);
        flake.y = 4000;
        snow.update();
        assertTrue(flake.y < 4000);
        assertEquals(1, GameWorld.effects.size());
        assertNotNull(((Gem) GameWorld.effects.elementAt(0)).motion);
    }

    @Test
    public void typeTwoDrainsByItselfWhileTheOthersRespawnUntilStopped() throws Exception {
        ParticleEffect hail = new ParticleEffect((byte) 2, false);
        ParticleEffect snow = new ParticleEffect((byte) 3, false);
        int flakes = particles(snow).size();
        // Type 2 empties itself and sets stopping within 20000 updates, while type 3 over the same
        // updates keeps its full count.
        for (int i = 0; i < 20000 && particles(hail).size() > 0; i++) {
            hail.update();
            snow.update();
        }
        assertEquals(0, particles(hail).size());
        assertTrue(hail.stopping);
        assertEquals(flakes, particles(snow).size());
        assertFalse(snow.stopping);
        // Stopping an already drained effect finishes it at once.
        hail.stop();
        assertTrue(hail.finished);
    }
}
