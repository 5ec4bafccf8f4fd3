/*
 * Simulates and draws a fishing line held by a Player. attachTo binds the owner, computes two hand
 * anchors from the owner's pose and starts a cast animation; update returns while no owner is set.
 * Each update runs distance-constraint passes over the points, lets the tip fly and fall, and
 * settles to state 1 once no point moves. After settling, the tip bobs around a captured rest
 * spot, ripples grow at the float, and reeling shortens the links. The last step of update mirrors
 * points into drawPoints, and render draws only those mirrored copies.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A fishing line of pointCount points kept within linkLength of each other; points holds the
 * simulated positions and drawPoints the copies mirrored to the owner's facing.
 */
public final class Snake
{
    /**
     * cinitclone sets this to 10. syncToAnchor restores linkLength to it, and the first settled
     * frame then tightens linkLength from this value to 7.
     */
    public static int        defaultLinkLength;
    /**
     * This is +1 when owner.facing is 0 and -1 otherwise; it mirrors x offsets into drawPoints.
     */
    private int        direction = 1;
    public byte        pointCount = 9;
    Point[] points;
    Point[] drawPoints;
    /**
     * These are the two hand positions computed in attachTo from pose parts 3 and 14. Index 1 is
     * where syncToAnchor gathers every point.
     */
    private Point[] anchors;
    /**
     * This counts syncToAnchor calls. update runs the line physics only while it is non-zero, and
     * reset clears it.
     */
    private int        castCount = 0;
    int                linkLength = Snake.defaultLinkLength;
    /**
     * This is the vertical step of the tip while it is above the owner's level. It grows by one
     * each frame, so a negative start first rises and then falls.
     */
    private int        fallSpeed = -8;
    /**
     * The value is 0 while the line still moves and 1 once a frame corrects nothing. It is also
     * subtracted in loop bounds, which drop one tail point or segment while it is 1.
     */
    int                state = 0;
    /**
     * The value is -1 when idle; attachTo sets 0 to run the cast animation, and render draws
     * nothing until it returns to -1.
     */
    int                actionTimer = -1;
    private int        rippleMax = 25;
    /**
     * A value above 0 marks a catch: it enables the shake and makes render draw that item's
     * sprite.
     */
    int                catchItemId = -1;
    /**
     * This counts the frames the bobbing tip waits before heading to the next target; -1 on
     * capture lets the tip move at once.
     */
    private int        delay;
    boolean            reeling = false;
    boolean            landed = false;
    /**
     * While this is set, render draws nothing, and update calls attachTo again once the owner's
     * status is 2 or 13.
     */
    boolean            pendingReset = false;
    private boolean finished = false;
    /**
     * In each ripple, x and y place the ring and z is its growing size; x of -10 marks a ring not
     * yet placed.
     */
    private Point[]        ripples;
    /**
     * Here z doubles as a flag: -1 means the bob rest spot is not captured, 0 means it is
     * captured, and -2 means the reel finished.
     */
    private Point          origin;
    private Point          target;
    private Point          current;
    private int        shakeTimer = 0;
    private int        shakeDelay = 0;
    /**
     * This cycles through 0 to 5, so frame / 3 picks catch-tile frame 0 or 1.
     */
    private int        frame = 0;
    public Player      owner;
    public static int[]      rippleColors;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public Snake() {
        // pointCount is fixed here and sizes points and drawPoints, so it must not change after
        // construction.
        pointCount = (byte)(7 + MathUtil.random(4));
        // The two rings start with z of 0 and 15, so they are staggered within rippleMax of 25.
        ripples = new Point[2];
        for (int i = 0; i < 2; ++i) {
            ripples[i] = new Point(-10, 0, i * 15);
        }
        anchors = new Point[2];
        anchors[0] = new Point();
        anchors[1] = new Point();
        points = new Point[pointCount];
        drawPoints = new Point[pointCount];
        for (int i = 0; i < pointCount; ++i) {
            points[i] = new Point();
            drawPoints[i] = new Point();
        }
        // z of -1 makes update capture the tip position on the first settled frame.
        origin = new Point(0, 0, -1);
        target = new Point(0, 0, -1);
        current = new Point();
    }

    /**
     * reset clears cast progress only; points, linkLength, catchItemId and the ripples keep their
     * values.
     */
    public final void reset() {
        castCount = 0;
        state = 0;
        fallSpeed = -(10 + MathUtil.random(4));
        actionTimer = -1;
        reeling = false;
        landed = false;
        this.finished = false;
    }

    public final void attachTo(final Player owner) {
        this.owner = owner;
        if (owner.facing == 0) {
            direction = 1;
        }
        else {
            direction = -1;
        }
        this.reset();
        actionTimer = 0;
        catchItemId = 0;
        // A unit with linkId of 0 or more is replaced once by the unit it links to; the result is
        // then treated as a Pose.
        BankUnit unit = SpriteBank.getUnit(owner.spriteId, 70);
        if (unit.linkId >= 0) {
            unit = SpriteBank.getUnit(unit.linkId);
        }
        final Pose pose = (Pose) unit;
        final Joint joint = SpriteBank.joints[pose.partIds[3]];
        final Joint joint2 = SpriteBank.joints[pose.partIds[14]];
        final int baseX = owner.x;
        final int baseY = owner.y + owner.yOffset;
        // Each anchor is the owner position plus the part offset and joint anchor, all scaled by
        // GameCanvas.scale. The y coordinate is lifted 5 for each scale step above 1, so scale 2
        // lifts it by 5.
        anchors[0].x = baseX + pose.offsetX[3] * GameCanvas.scale + joint.anchorX * GameCanvas.scale;
        anchors[0].y = baseY + pose.offsetY[3] * GameCanvas.scale - 5 * (GameCanvas.scale - 1);
        this.anchors[1].x = baseX + pose.offsetX[14] * GameCanvas.scale + joint2.anchorX * GameCanvas.scale;
        this.anchors[1].y = baseY + pose.offsetY[14] * GameCanvas.scale - 5 * (GameCanvas.scale - 1);
        this.origin.z = -1;
        // Only the local player's line switches the scene to state 13.
        if (owner.id == GameMidletNothing.player.id) {
            SceneManager.refresh();
            SceneManager.setState((byte)13);
        }
    }

    /**
     * This collapses every point onto anchors[1] and restores the default link length, so the
     * physics starts from the hand. Raising castCount is what switches the physics on in update.
     */
    public final void syncToAnchor() {
        ++castCount;
        this.linkLength = defaultLinkLength;
        for (int i = 0; i < pointCount; ++i) {
            points[i].x = anchors[1].x;
            points[i].y = anchors[1].y;
        }
    }

    /**
     * The head moves to the chosen hand, and the owner status follows: 13 for anchor 1, 2 for
     * anchor 0.
     */
    public final void selectAnchor(final int index) {
        points[0].x = anchors[index].x;
        points[0].y = anchors[index].y;
        owner.status = ((index == 1) ? 13 : 2);
    }

    public final void update() {
        if (owner == null) {
            return;
        }
        frame++;
        if (frame >= 6) {
            frame = 0;
        }
        if (castCount != 0) {
            if (state == 1) {
                // Once settled, interior points 1 to pointCount-3 sag 6 each frame, and the
                // constraint pass pulls them back, leaving the last two points alone.
                for (int i = 1; i < pointCount - 2; ++i) {
                    points[i].y += 6;
                }
                if (this.finished && catchItemId > 0) {
                    ++shakeTimer;
                    if (shakeTimer < 2) {
                        for (int j = 1; j < pointCount; ++j) {
                            points[j].x -= 6;
                        }
                    }
                    else if (shakeTimer > 4 && shakeTimer < 8) {
                        for (int k = 1; k < pointCount; ++k) {
                            points[k].x += 6;
                        }
                    }
                    else if (shakeTimer > 14) {
                        --shakeDelay;
                        if (shakeDelay < 0) {
                            shakeTimer = 0;
                            shakeDelay = MathUtil.random(20);
                        }
                    }
                }
                else {
                    // This keeps a fresh random pause ready until shaking starts.
                    shakeDelay = MathUtil.random(20);
                }
                if (linkLength == defaultLinkLength) {
                    linkLength = 7;
                }
            }
            boolean moved = false;
            final int last = pointCount - 1;
            // While not landed, the forward pass stops state points early, so once settled the tip
            // is left to the bobbing code.
            int tailFactor = 1;
            if (landed) {
                tailFactor = 0;
            }
            // pull each point back to within linkLength of the previous one
            for (int i = 1; i < pointCount - state * tailFactor; ++i) {
                final int distance = MathUtil.distance(points[i].x, points[i].y, points[i - 1].x,
                        points[i - 1].y);
                if (distance > linkLength + 1) {
                    moved = true;
                    // Only the excess over linkLength is moved, with a tolerance of 1. With
                    // linkLength 10, a distance of 11 is left alone, while 15 moves the point 5
                    // toward its predecessor.
                    final int excess = distance - linkLength;
                    final int angle = MathUtil.angle(points[i - 1].x - points[i].x,
                            -(points[i - 1].y - points[i].y));
                    // The trig product is shifted right by 10, dividing it by 1024. The y
                    // difference is negated before angle and the result negated back, because
                    // screen y grows downward.
                    final int dx = excess * MathUtil.cos(MathUtil.normalize(angle)) >>
                            10;
                    final int dy = -(excess * MathUtil.sin(MathUtil.normalize(angle))) >> 10;
                    points[i].x += dx;
                    points[i].y += dy;
                }
            }
            // While above the owner's y plus yOffset plus 5, the tip moves 10 right and fallSpeed
            // down. With -12 it rises 12, then 11, and so on until it turns downward.
            if (points[last].y < owner.y + owner.yOffset + 5) {
                points[last].x += 10;
                points[last].y += fallSpeed;
                fallSpeed++;
            }
            if (!landed) {
                // same constraint pass from the tail back towards the head
                for (int i = last - 1; i > 0; --i) {
                    final int distance = MathUtil.distance(points[i].x, points[i].y, points[i + 1].x,
                            points[i + 1].y);
                    if (distance > linkLength + 1) {
                        moved = true;
                        final int angle = MathUtil
                                .angle(points[i + 1].x - points[i].x, -(points[i + 1].y - points[i].y));
                        final int excess = distance - linkLength;
                        final int dx = excess * MathUtil.cos(MathUtil.normalize(angle)) >>
                                10;
                        final int dy = -(excess * MathUtil.sin(MathUtil.normalize(angle))) >> 10;
                        points[i].x += dx;
                        points[i].y += dy;
                    }
                }
            }
            if (!moved) {
                state = 1;
            }
        }
        // Every fourth frame the owner status toggles between 2 and 13. Once the timer passes 16
        // on a switch to 13, the line is gathered at the hand and the animation ends.
        if (actionTimer != -1) {
            ++actionTimer;
            if (GameRenderer.frame % 4 == 2) {
                if (this.owner.status == 2) {
                    owner.status = 13;
                    if (actionTimer > 16) {
                        this.syncToAnchor();
                        actionTimer = -1;
                    }
                }
                else {
                    owner.status = 2;
                }
            }
        }
        if (reeling) {
            // Every sixth frame the links shorten by one, down to a floor of 4.
            if (linkLength > 4 && GameRenderer.frame % 6 == 3) {
                --linkLength;
            }
            // For owners other than the local player, the head alternates between the hands, which
            // also flips the status each time.
            if (!landed && GameRenderer.frame % 6 == 3 && this.owner != GameMidletNothing.player) {
                if (this.owner.status == 2) {
                    this.selectAnchor(1);
                }
                else {
                    this.selectAnchor(0);
                }
            }
            // The finish check counts adjacent pairs whose x positions differ by more than 1. Only
            // when none remain does it mark the reel finished, just once.
            if (landed && linkLength <= 4) {
                linkLength = 2;
                int unaligned = 0;
                if (!this.finished) {
                    for (int i = 0; i < pointCount - 1; ++i) {
                        if (!(MathUtil.abs(points[i + 1].x - points[i].x) <= 1)) {
                            unaligned++;
                        }
                    }
                }
                if (unaligned == 0 && !this.finished) {
                    this.origin.z = -2;
                    this.finished = true;
                }
            }
        }
        if (pendingReset) {
            if (owner.status == 2 || owner.status == 13) {
                this.attachTo(this.owner);
                pendingReset = false;
            }
        }
        if (state != 0) {
            for (int i = 0; i < 2; ++i) {
                // Rings are re-centred on the float's drawn position from the previous frame,
                // whenever a ring restarts or is still unplaced.
                if (ripples[i].z == 0 || ripples[i].x == -10) {
                    ripples[i].x = drawPoints[pointCount - 2].x;
                    ripples[i].y = drawPoints[pointCount - 2].y;
                }
                if (reeling) {
                    ripples[i].z += 2;
                }
                else {
                    ++ripples[i].z;
                }
                // Each ring grows to rippleMax, or 35 while reeling at double speed, and then
                // restarts at 0.
                if (ripples[i].z > rippleMax + (reeling ? 10 : 0)) {
                    ripples[i].z = 0;
                }
            }
        }
        if (!landed) {
            if (state == 1) {
                if (origin.z == -1) {
                    final int tipX = points[pointCount - 1].x;
                    current.x = tipX;
                    target.x = tipX;
                    origin.x = tipX;
                    final int tipY = points[pointCount - 1].y;
                    current.y = tipY;
                    target.y = tipY;
                    origin.y = tipY;
                    origin.z = 0;
                    delay = -1;
                }
                // The offsets are taken before stepping, so arrival is detected one frame after
                // the tip reaches its target.
                final int dx = current.x - target.x;
                final int dy = current.y - target.y;
                if (delay > 0) {
                    --delay;
                }
                // On odd frames the tip steps one pixel in x and in y toward the target; reeling
                // ignores the pause.
                if ((delay <= 0 || reeling) &&
                        GameRenderer.frame % 2 == 1) {
                    if (MathUtil.abs(dx) > 0) {
                        if (dx > 0) {
                            --current.x;
                        }
                        else {
                            ++current.x;
                        }
                        points[pointCount - 1].x = current.x;
                    }
                    if (MathUtil.abs(dy) > 0) {
                        if (dy > 0) {
                            --current.y;
                        }
                        else {
                            ++current.y;
                        }
                        points[pointCount - 1].y = current.y;
                    }
                }
                if (MathUtil.abs(dx) <= 0 && MathUtil.abs(dy) <= 0) {
                    // On arrival the tip waits 50 plus a random amount, then picks a target near
                    // the rest spot: x within about 10 of it and y up to a few pixels below.
                    delay = 50 + MathUtil.random(100);
                    target.x = origin.x + 10 - MathUtil.random(20);
                    target.y = origin.y + MathUtil.random(6);
                }
            }
        }
        if (owner.facing == 0) {
            direction = 1;
        }
        else {
            direction = -1;
        }
        // Mirroring works through offsets. For example, with owner.x 100, a point at 130,
        // direction -1 and scale 1, the point is drawn at 70.
        for (int i = 0; i < pointCount; ++i) {
            final int offset = points[i].x - owner.x;
            // The float point is rewritten only when it differs from the mirrored value by more
            // than 1, which keeps it from jittering.
            if (i != pointCount - 2 || MathUtil
                    .abs(drawPoints[i].x - (owner.x + direction * offset)) > 1) {
                drawPoints[i].x = owner.x * GameCanvas.scale + direction * offset;
            }
            drawPoints[i].y = points[i].y;
        }
    }

    public final void render(final Graphics graphics) {
        // Both early returns come before the translate, so the translation below is always undone.
        if (pendingReset) {
            return;
        }
        if (actionTimer != -1) {
            return;
        }
        if (GameCanvas.scale > 1) {
            graphics.translate(0, owner.y);
        }
        // Ripples are drawn only while settled, not landed, and with the first ring inside the
        // camera's horizontal view.
        if (state != 0 && !landed && ripples[0].x > 0 && ripples[0].x > Camera.getInstance
                ().x && ripples[0].x < Camera.getInstance().x + GameRenderer.screenWidth) {
            graphics.setColor(rippleColors[JoatApp.colorIndex]);
            for (int i = 0; i < 2; ++i) {
                // Each ring is a round rect z wide and z/2 tall centred on its point; z of 20
                // gives a 20 by 10 shape at x-10, y-5.
                graphics.drawRoundRect(ripples[i].x - ripples[i].z / 2, ripples[i].y - ripples[i].z / 4,
                        ripples[i].z, ripples[i].z / 2, ripples[i].z, ripples[i].z);
            }
        }
        graphics.setColor(8685448);
        // The line is drawn only when its head or tip lies within the camera's horizontal view.
        if ((drawPoints[0].x > Camera.getInstance().x && drawPoints[0].x < Camera.getInstance().x +
                GameRenderer.screenWidth) || (drawPoints[pointCount - 1].x > Camera.getInstance().x && drawPoints[pointCount - 1].x < Camera.getInstance().x + GameRenderer.screenWidth)) {
            // A segment is skipped when its lower end is more than 20 below the owner's level.
            // While settled, the segment to the tip is omitted.
            for (int i = 0; i < pointCount - 1 - state; ++i) {
                if (drawPoints[i + 1].y < owner.y + owner.yOffset + 20) {
                    graphics.drawLine(drawPoints[i].x, drawPoints[i].y, drawPoints[i + 1].x, drawPoints[i + 1].y);
                }
            }
            if (state == 0 && drawPoints[pointCount - 1].y <
                    owner.y + owner.yOffset + 10) {
                Marker.draw(drawPoints[pointCount - 1].x, drawPoints[pointCount - 1].y, 2, 2, 0, graphics);
            }
            graphics.drawImage(Tileset.getInstance().image, drawPoints[pointCount - 2].x, drawPoints[pointCount - 2].y, Graphics.HCENTER | Graphics.VCENTER);
            // With a catch on a landed line, the float shows an animated tile, and the item sprite
            // blinks above the owner on frames 6 to 9 of every 10.
            if (landed && catchItemId > 0) {
                Tileset.getInstance().tiles.draw(frame / 3, drawPoints[pointCount -
                        2].x + 2, drawPoints[pointCount - 2].y + 4, 0, Graphics.TOP | Graphics.RIGHT, graphics);
                final BankUnit item;
                if (GameRenderer.frame % 10 > 5
                        && (item = (Item) SpriteBank.getUnit((short) catchItemId)) != null) {
                    item.draw(graphics, owner.x * GameCanvas.scale, owner.y - 55 *
                            GameCanvas.scale, Graphics.HCENTER | Graphics.VCENTER);
                }
            }
        }
        if (GameCanvas.scale > 1) {
            graphics.translate(0, -owner.y);
        }
    }

    /**
     * These statics are set from the static initializer, right after Static.regClass(3).
     */
    public static void cinitclone() {
        defaultLinkLength = 10;
        rippleColors = new int[] { 12577266, 10341591 };
    }
}
