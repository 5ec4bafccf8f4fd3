/*
 * Simulates screen-wide particles as Gem objects in a list, with positions kept in tenths of a
 * pixel. The constructor sizes the count from the screen, loads the shared sprite for its type
 * once and seeds positions around the camera. update moves each particle by type and recycles or
 * removes those past a bottom line. draw and drawBehind translate by the camera and paint the
 * particles. While the inherited stopping flag is set, respawn removes particles instead of
 * recycling them, and the effect calls super.stop once the list is empty.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Screen-wide particle effect. The type selects one of four variants,
 * each with its own motion and sprites. Particles that leave the view
 * are respawned until the effect is stopped.
 */
public final class ParticleEffect extends SceneEffect
{

    /**
     * Sprites are loaded on first need behind a loading indicator and kept for later effects.
     */
    public static SpriteLoader smallSnow;
    public static SpriteLoader bigSnow;
    public static SpriteLoader tuyetSnow;
    /**
     * Sprite used when drawing types 2 and 3. It is static, so the most recently constructed type
     * 2 or 3 effect sets it for every instance.
     */
    public static SpriteLoader currentSprite;
    /**
     * Types 0 to 3 are handled. Any other value gets count 0, so nothing is seeded, moved or
     * drawn.
     */
    private byte type;
    /**
     * Number of entries the loops walk. It is reset to particles.size() whenever a particle is
     * removed.
     */
    private int count;
    private Vector particles;

    static
    {
        Static.regClass(49);
        cinitclone();
    }

    public void stop()
    {
        super.stop();
    }

    public ParticleEffect(byte effectType, boolean blockScene)
    {
        this.type = 0;
        this.count = 0;
        this.particles = new Vector();
        this.type = effectType;
        this.count = 0;

        switch (effectType)
        {
        case 0:
            // On a 240x320 screen this gives 120*160/1000 = 19, plus 50, so 69 streaks.
            this.count = GameRenderer.screenWidth / 2 * (GameRenderer.screenHeight / 2) / 1000 + 50;
            break;

        case 1:
            this.count = 10;
            if (smallSnow == null)
            {
                Assets.showLoading(TextIds.loadingText);
                smallSnow = SpriteLoader.load("cobay", 16 * GameCanvas.scale,
                        10 * GameCanvas.scale);
                Assets.hideLoading();
            }
            break;

        case 2:
            // On a 240x320 screen this gives 76800/2000 = 38 particles.
            this.count = GameRenderer.screenWidth * GameRenderer.screenHeight / 2000;
            if (bigSnow == null)
            {
                Assets.showLoading(TextIds.loadingText);
                bigSnow = SpriteLoader.load("flD", 7 * GameCanvas.scale,
                        4 * GameCanvas.scale);
                Assets.hideLoading();
            }

            currentSprite = bigSnow;

            for (int i = 0; i < this.count; ++i)
            {
                // Type 2 spreads particles over about twice the screen width, starting edgeMargin
                // left of the camera, and over about two screen heights ending at the bottom edge.
                // Pixel values are multiplied by 10 into tenths.
                Gem p = new Gem((
                        Camera.getInstance().x - GameRenderer.edgeMargin + MathUtil
                        .random(GameRenderer.screenWidth << 1)) * 10,
                        (Camera.getInstance().y + GameRenderer.screenHeight -
                         MathUtil.random(GameRenderer.screenHeight << 1))
                        * 10);
                p.kind = 1;
                p.layer = 1 + MathUtil.random(3);
                // Zero becomes -1, so cycle is never 0. For type 2, cycle is the sideways step
                // direction and its sign picks the draw frame.
                p.cycle = MathUtil.random(2);
                if (p.cycle == 0)
                {
                    p.cycle = -1;
                }
                this.particles.addElement(p);
            }
            // Returns so type 2 particles skip the common seeding loop below.
            return;

        case 3:
            // On a 240x320 screen this gives 76 particles.
            this.count = GameRenderer.screenWidth * GameRenderer.screenHeight / 1000;
            if (tuyetSnow == null)
            {
                Assets.showLoading(TextIds.loadingText);
                tuyetSnow = SpriteLoader.load("tuyet", 5 * GameCanvas.scale,
                        5 * GameCanvas.scale);
                Assets.hideLoading();
            }

            currentSprite = tuyetSnow;
            break;
        }

        for (int i = 0; i < this.count; ++i)
        {
            // Common seeding for types 0, 1 and 3 snaps x and y to a 5-pixel grid, starting 20
            // pixels left of and above the camera.
            Gem p = new Gem((Camera.getInstance().x - 20 + MathUtil
                         .random((GameRenderer.screenWidth + 40) / 5) * 5) *
                        10, (Camera.getInstance().y - 20 +
                             MathUtil.random(GameRenderer.screenHeight / 5) * 5) * 10);
            if (this.type == 3)
            {
                p.layer = MathUtil.random(3);
            }
            else
            {
                p.layer = MathUtil.random(4);
            }
            // cycle is the animation period used by type 1. Starting frame at a random point
            // inside it keeps particles out of step.
            p.cycle = 16 + (MathUtil.random(3) << 2);
            p.drift = MathUtil.range(-1, 1);
            p.frame = MathUtil.random(p.cycle);
            this.particles.addElement(p);
        }
    }

    public void draw(Graphics g)
    {
        GameRenderer.beginFrame(g);
        g.translate(-Camera.getInstance().x, -Camera.getInstance().y);

        switch (this.type)
        {
        case 0:
            g.setColor(14540253);
            for (int i = 0; i < this.count; ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                // Parallax offset: layer 0 shifts by a third of camera x and layer 2 not at all.
                // For example, camera x 120 gives 40 for layer 0 and 20 for layer 1.
                int x = 20 * (2 - p.layer) * Camera.getInstance().x / 120;
                // Type 0 draws 1-pixel-wide streaks whose length is layer + 1 pixels.
                g.fillRect(x + (p.x / 10), (p.y / 10), 1, p.layer + 1);
            }
            break;

        case 1:
            for (int i = 0; i < this.count; ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                // The cycle is split into four sprite frames. For example, cycle 20 and frame 12
                // give frame 12 / 5 = 2.
                smallSnow.draw(p.frame / (p.cycle / 4), p.x / 10,
                        p.y / 10, 0, Graphics.HCENTER | Graphics.VCENTER, g);
            }
            break;

        case 2:
            for (int i = 0; i < this.count; ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                int x = 20 * (2 - p.layer) * Camera.getInstance().x / 120;
                currentSprite.drawFrame(p.cycle == -1 ? 0 : 1,
                        x + (p.x / 10), p.y / 10, 0,
                        g);
            }
            break;

        case 3:
            for (int i = 0; i < this.count; ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                // Layer 0 is left to drawBehind, so draw and drawBehind together paint each type 3
                // particle exactly once. Layers 1 and 2 use frames 1 and 0.
                if (p.layer <= 0)
                {
                    continue;
                }
                int x = 20 * (2 - p.layer) * Camera.getInstance().x / 120;
                currentSprite.drawFrame(2 - p.layer, x + (p.x / 10), p.y / 10, 0, g);
            }
            break;
        }
    }

    /**
     * Only type 3 paints anything behind the scene. Its layer 0 particles use sprite frame 2.
     */
    public void drawBehind(Graphics g)
    {
        GameRenderer.beginFrame(g);
        g.translate(-Camera.getInstance().x, -Camera.getInstance().y);

        switch (this.type)
        {
        case 3: // Layer 0 particles are drawn behind
            for (int i = 0; i < this.count; ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                if (p.layer != 0)
                {
                    continue;
                }
                int x = 20 * (2 - p.layer) * Camera.getInstance().x / 120;
                tuyetSnow.drawFrame(2 - p.layer, x + (p.x / 10), p.y / 10, 0, g);
            }
            break;
        }
    }

    public void update()
    {
        switch (this.type)
        {
        case 0:
            for (int i = 0; i < this.count; ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                // Higher layers move faster. Per tick, layer 0 moves 15 + 9 = 24 tenths down and 4
                // right, and layer 2 moves 48 down and 12 right.
                p.y += (p.layer + 1) * 15 + (3 - p.layer) * 3;
                p.ticks++;
                p.x += (p.layer + 1) << 2;
                // Lower layers are recycled further up: layer 0 at 200 pixels above the view
                // bottom, layer 3 at 50.
                if (p.y / 10 > Camera.getInstance().y + GameRenderer.screenHeight -
                        ((4 - p.layer) * 50))
                {
                    respawn(p);
                    // While stopping, respawn removed p, so the next particle is now at i.
                    if (this.stopping)
                    {
                        --i;
                    }
                }
                wrap(p);
            }
            break;

        case 1:
            for (int i = 0; i < this.count; ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                // Type 1 falls one pixel per tick and shifts drift pixels sideways.
                p.y += 10;
                p.x += p.drift * 10;
                p.frame++;
                if (p.frame >= p.cycle)
                {
                    p.frame = 0;
                }
                // A type 1 particle is recycled at a layer-dependent line, for example 120 pixels
                // above the bottom for layer 0, or when it drifts past edgeMargin on either side.
                if (p.y / 10 > Camera.getInstance().y + GameRenderer.screenHeight -
                        ((3 - p.layer) * 40) ||
                        p.x / 10 < Camera.getInstance().x -
                        GameRenderer.edgeMargin ||
                        p.x / 10 > Camera.getInstance().x +
                        GameRenderer.screenWidth + GameRenderer.edgeMargin)
                {
                    // Leave a splash where the particle ended
                    if (p.y / 10 > 24)
                    {
                        int rx = p.x / 10;
                        int ry = p.y / 10;
                        // The splash gets pixel coordinates, unlike particles, which use tenths.
                        // It goes into GameWorld.effects, so it outlives this effect.
                        Gem s = new Gem(rx, ry);
                        s.cycle = 200;
                        s.ticks = MathUtil.random(4);
                        s.motion = new SplashMotion(s, rx, ry);
                        GameWorld.effects.addElement(s);
                    }
                    respawn(p);
                    if (this.stopping)
                    {
                        --i;
                    }
                }
            }
            break;

        case 2:
            // Walks particles.size() because this case removes entries directly inside the loop.
            for (int i = 0; i < this.particles.size(); ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                p.y += 20;
                // Random sign flips make the sideways path wander by one pixel per tick.
                if (MathUtil.random(5) == 2)
                {
                    p.cycle = -p.cycle;
                }
                p.x += p.cycle * 10;
                if (p.y / 10 > Camera.getInstance().y + GameRenderer.screenHeight -
                        ((3 - p.layer) * 40))
                {
                    // ticks counts arrivals at the bottom line. Once it passes 5, or while
                    // stopping, the particle is removed instead of respawned, so a type 2 effect
                    // ends by itself.
                    ++p.ticks;
                    if (p.ticks > 5 || this.stopping)
                    {
                        this.particles.removeElement(p);
                        // Steps back so the element shifted into slot i is not skipped.
                        --i;
                        this.count = this.particles.size();
                        if (this.particles.size() == 0)
                        {
                            super.stop();
                        }
                    }
                    else
                    {
                        respawn(p);
                    }
                }
                wrap(p);
            }
            break;

        case 3:
            for (int i = 0; i < this.count; ++i)
            {
                Gem p = (Gem) this.particles.elementAt(i);
                // Type 3 drifts slowly: layer 0 moves 5 tenths down and 2 right per tick.
                p.y += (p.layer + 1) * 5;
                p.x += (p.layer + 1) << 1;
                if (p.y / 10 > Camera.getInstance().y + GameRenderer.screenHeight -
                        ((3 - p.layer) * 30))
                {
                    respawn(p);
                    if (this.stopping)
                    {
                        --i;
                    }
                }
                wrap(p);
            }
            break;
        }
    }

    /**
     * Wraps a particle across the view when its drawn x, parallax included, goes more than 10
     * pixels past either side. The jump is screen width plus 20 pixels, for example 2600 tenths on
     * a 240-wide screen.
     */
    private static void wrap(Gem p)
    {
        int x = 20 * (2 - p.layer) * Camera.getInstance().x / 120;
        if (p.x / 10 + x < Camera.getInstance().x - 10)
        {
            p.x += (GameRenderer.screenWidth + 20) * 10;
        }
        if (p.x / 10 + x > Camera.getInstance().x + GameRenderer.screenWidth + 10)
        {
            p.x -= (GameRenderer.screenWidth + 20) * 10;
        }
    }

    /**
     * Called for every type when a particle passes its bottom line. While stopping it removes p,
     * updates count and stops the effect once the list is empty, so callers must step their index
     * back. Otherwise it moves p to a random 5-pixel grid spot near the top of the view and
     * rerolls its layer, keeping frame, cycle and drift.
     */
    private void respawn(Gem p)
    {
        if (this.stopping)
        {
            this.particles.removeElement(p);
            this.count = this.particles.size();
            if (this.particles.size() == 0)
            {
                super.stop();
            }
        }
        else
        {
            p.x = (Camera.getInstance().x - 20 + MathUtil
                   .random((GameRenderer.screenWidth + 40) / 5) * 5) * 10;
            p.y = (Camera.getInstance().y - GameRenderer.topMargin + MathUtil
                   .random(GameRenderer.screenHeight / 5) * 5) * 10;
            if (this.type == 3)
            {
                p.layer = MathUtil.random(3);
            }
            else
            {
                p.layer = MathUtil.random(4);
            }
        }
    }

    public static void cinitclone() {}

}
