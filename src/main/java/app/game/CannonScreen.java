/*
 * A singleton screen drawn over the SceneManager scene. While its Snake state is reeling and not
 * landed, it fills a byte sequence with one direction per step, taken from the 2, 4, 6 and 8 keys
 * or from a timeout, and draws the current frame boxed at the cannon position. Key flags set in
 * onKey are read in handleInput, while update records timeouts. A full sequence is passed to the
 * menu through submitSequence. When not reeling, key presses go to SceneManager instead.
 */
package app.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CannonScreen extends Screen {
	/**
	 * Created by the first getInstance call and reused afterwards.
	 */
	public static CannonScreen instance;
	Button okButton;
	Button cancelButton;
	Button hintButton;
	public Image background;
	public SpriteLoader tiles;
	Snake state;
	int cannonX;
	int cannonRow;
	Image[] frames;
	/**
	 * Both the next write position in sequence and the index of the frame to draw.
	 */
	int frameIndex;
	byte[] sequence;
	long lastInputTime;
	/**
	 * Milliseconds allowed between inputs before update records a 0 on its own.
	 */
	short inputDelay;
	/**
	 * Update calls left in status 2 before anchor 1 is selected again.
	 */
	int idleTicks;
	int stepX;
	int stepY;

	public static CannonScreen getInstance() {
		if (CannonScreen.instance == null)
			return CannonScreen.instance = new CannonScreen();
		return CannonScreen.instance;
	}

	@Override
	public final void handleAction(final int action, final int value) {
		// Action codes 0, 1 and 2 are the numbers the constructor gives the OK, hint and cancel
		// buttons.
		switch (action) {
		case 0:
			// The scene is reloaded unless the player status is 2 or 13.
			if (GameMidletNothing.player.status != 2 && GameMidletNothing.player.status != 13)
				SceneManager.getInstance().reload();
			final MenuScreen menu;
			(menu = Screens.getMenu()).setState((byte) 82);
			menu.open();
			GameRenderer.closeDialog();
			Screen.focusedButton = null;
			break;
		case 1:
			Screens.getMenu().back();
			GameRenderer.closeDialog();
			break;
		case 2:
			this.passTurn();
			Screens.getMenu().back();
		}
	}

	public CannonScreen() {
		this.state = new Snake();
		this.frameIndex = 0;
		this.okButton = new Button(TextIds.textOk, 0);
		this.hintButton = new Button(TextIds.textHint, 1);
		this.cancelButton = new Button(TextIds.textCancel, 2);
		Screen.focusedButton = this.okButton;
		// Both images must load between Assets.open and Assets.close. The tile sheet uses 14 by 14
		// cells scaled by GameCanvas.scale.
		Assets.open(TextIds.imagePack);
		this.background = Assets.loadImage("cucphao");
		this.tiles = SpriteLoader.load("ca", 14 * GameCanvas.scale, 14 * GameCanvas.scale);
		Assets.close();
	}

	/** OK on select, hint and cancel on the soft keys. */
	public final void layout() {
		Screen.focusedButton = this.okButton;
		this.leftCmd = this.hintButton;
		this.rightCmd = this.cancelButton;
	}

	/** Back to the idle view, with OK focused again. */
	public final void reset() {
		super.reset();
		layout();
	}

	protected final void passTurn() {
		GameMidletNothing.player.stopMoving();
		// Moves the player 18 px against facing 0 or toward any other facing, and 10 px up.
		if (GameMidletNothing.player.facing == 0)
			GameMidletNothing.player.x -= 18;
		else
			GameMidletNothing.player.x += 18;
		GameMidletNothing.player.y -= 10;
		Camera.shake(GameRenderer.frameRate / 10);
		// The state is taken out of SceneManager.snakes before the reload.
		SceneManager.snakes.removeElement(this.state);
		SceneManager.getInstance().reload();
	}

	@Override
	public final void update() {
		SceneManager.getInstance().update();
		// Input is taken only while the state is reeling and not yet landed.
		if (this.state.reeling && !this.state.landed) {
			// Example: with inputDelay 1000, an update more than 1000 ms after the last input
			// records a 0.
			if (this.frameIndex < this.sequence.length)
				if (System.currentTimeMillis() - this.lastInputTime > this.inputDelay)
					this.recordInput(0);
			// In status 2, anchor 1 is restored once idleTicks runs out.
			if (GameMidletNothing.player.status == 2) {
				// After a recorded input sets 2, the third update takes it to -1 and selects
				// anchor 1. Every later update selects anchor 1 again until the next input.
				this.idleTicks--;
				if (this.idleTicks < 0) {
					this.idleTicks = 0;
					this.state.selectAnchor(1);
				}
			}
		}
	}

	@Override
	public final void onTouch(final int x, final int y) {
	}

	@Override
	public final void onKey(final int keyCode) {
		if (this.state.reeling && !this.state.landed) {
			// Other keys are dropped while reeling and do not reach SceneManager.
			switch (keyCode) {
			case Canvas.KEY_NUM2:
			case Canvas.KEY_NUM4:
			case Canvas.KEY_NUM6:
			case Canvas.KEY_NUM8:
				// keyCode - KEY_NUM0 indexes keyStates 2, 4, 6 or 8.
				GameRenderer.keyStates[keyCode - Canvas.KEY_NUM0] = true;
			}
		} else
			SceneManager.getInstance().keyPressed(keyCode);
	}

	@Override
	public final void handleInput() {
		if (this.state.reeling && !this.state.landed) {
			// Only one key is recorded per call, checked in the order 2, 4, 6, 8. Key 2 gives 2,
			// key 4 gives 1, key 6 gives 3 and key 8 gives 4.
			if (GameRenderer.isKeyPressed(2))
				this.recordInput(2);
			else if (GameRenderer.isKeyPressed(4))
				this.recordInput(1);
			else if (GameRenderer.isKeyPressed(6))
				this.recordInput(3);
			else if (GameRenderer.isKeyPressed(8))
				this.recordInput(4);
		}
		super.handleInput();
	}

	/**
	 * Direction 0 means the delay ran out, and 1 to 4 come from keys. Each call restarts the
	 * timeout clock.
	 */
	private void recordInput(int direction) {
		this.lastInputTime = System.currentTimeMillis();
		if (this.frameIndex < this.sequence.length)
			this.sequence[this.frameIndex] = (byte) direction;
		// frameIndex grows even past the array end. Example: with length 3, the third input makes
		// it 3 and ends the sequence.
		++this.frameIndex;
		if (GameMidletNothing.player.status == 2) {
			this.state.selectAnchor(0);
			this.idleTicks = 2;
		}
		// A full sequence sets landed, which ends input, then submits the sequence.
		if (this.frameIndex >= this.sequence.length) {
			this.state.selectAnchor(0);
			this.state.landed = true;
			Screens.getMenu().submitSequence(true, this.sequence);
			GameRenderer.closeDialog();
		}
	}

	@Override
	public final void paintOverlay(final Graphics graphics) {
		SceneManager.getInstance().paint(graphics);
		if (this.state.reeling && !this.state.landed) {
			GameRenderer.beginFrame(graphics);
			// The frame is placed in world coordinates, so the camera offset is subtracted.
			graphics.translate(-Camera.getInstance().x, -Camera.getInstance().y);
			graphics.setColor(8575990);
			if (this.frames != null && this.frameIndex < this.frames.length) {
				// The box colour changes once 50 ms have passed since the last input.
				if (System.currentTimeMillis() - this.lastInputTime > 50L)
					graphics.setColor(1423411);
				else
					graphics.setColor(15612731);
				// The rounded box reaches 1 px beyond the frame on each side. cannonRow is scaled
				// by GameCanvas.scale but cannonX is not.
				graphics.fillRoundRect(this.cannonX - 1, this.cannonRow * GameCanvas.scale - 1,
						this.frames[this.frameIndex].getWidth() + 2, this.frames[this.frameIndex].getHeight() + 2, 5, 5);
				graphics.drawImage(this.frames[this.frameIndex], this.cannonX, this.cannonRow * GameCanvas.scale, 0);
			}
		}
		super.paintOverlay(graphics);
	}

	public static Snake findStateById(final int playerId) {
		int i = 0;
		while (i < SceneManager.snakes.size()) {
			final Snake state;
			// Every element is cast to Snake. The first match is returned, or null if none.
			if ((state = (Snake) SceneManager.snakes.elementAt(i)).owner.id == playerId)
				return state;
			++i;
		}
		return null;
	}

	static {
		Static.regClass(0);
		cinitclone();
	}

	public static void cinitclone() {
	}
}
