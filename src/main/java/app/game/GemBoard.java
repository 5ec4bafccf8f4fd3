/*
 * Runs an eight-by-eight match-three board for two networked players, animating swaps, drops,
 * particle and star effects and an attack motion between the two player figures, and drawing
 * board, bars and timer. startLevel lays out the screen, places the players and drops in the first
 * tokens; update then advances the animation once per frame. handleInput and handleAction pick two
 * cells for swapCells; when the slide settles, update undoes it unless canSwapAt finds a line, and
 * otherwise the owner sends it over the network. applyResult empties marked cells, refills columns
 * with dropColumns and writes replacement tokens. The swapping and animating flags and leftCmd
 * gate input; cells are indexed row*8+col.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GemBoard extends BaseScreen
{	
	public static GemBoard instance;

	/**
	 * Creates the board on the first call and returns that same instance afterwards, so the sprite
	 * loading in the constructor happens once through this path.
	 */
	public static GemBoard getInstance()
	{
		if( instance == null )
		{
			return instance = new GemBoard();
		}else
		{
			return instance;
		}
	}
	
	/**
	 * Cell (row, col) is grid[row][col] and is addressed elsewhere by index row*8+col, so index 19
	 * is row 2, column 3. The Gem objects stay in their slots; swaps and drops move tokens and
	 * positions between them.
	 */
	private Gem grid[][] = new Gem[8][8];
	int boardX, boardY;
	int cellSize;
	/**
	 * Index of the selected cell, or -1 when none is selected; swapCells and canSwapAt do nothing
	 * while it is -1.
	 */
	int swapTarget;
	/**
	 * When not -1, update adds 2 per frame, clears a growing centre square at each multiple of 10
	 * and refills the board once it reaches 50.
	 */
	private int cascadeTimer = -1; //-1 - not started
	/**
	 * Home x positions of the local and other player, set by positionBars; the attack sequence
	 * sets anchorX back to one of these, and spawnEffect aims stars near them.
	 */
	private int playerX, enemyX;
	/**
	 * Attack stage shared by both players: -1 idle, a countdown from 20 or 30 while the attacker
	 * holds, then -2 while it returns to its home anchor.
	 */
	private byte phase = -1;
	/**
	 * Short-lived Gem records used as particles: flashes, falling bursts and stars flying toward a
	 * player or bar; update moves and removes them and paintEffects draws them.
	 */
	private Vector effects = new Vector();
	/**
	 * True from swapCells until update sees both swapped gems at rest.
	 */
	boolean swapping = false;
	/**
	 * True while gems drop after fillBoard or dropColumns; blocks selection and swaps until update
	 * sees every gem landed.
	 */
	private boolean animating = false;
	
	Button selectCmd = new Button(TextIds.selectLabel, 20);
	Button leaveCmd = new Button(TextIds.leaveLabel, 21);
	
	private SpriteLoader animSprite;
	private byte cellPixels;
	
	/**
	 * Action 20 toggles the selection: it stores the cursor as swapTarget only when nothing is
	 * selected, the select command is shown, the local player owns the board and no drop runs;
	 * otherwise it clears it. Action 21 leaves; every action then reaches the base screen.
	 */
	public final void handleAction(int eventId, int param)
	{
		switch(eventId)
		{
			case 20: //select the gem under the cursor
				if(!swapping)
				{
					if(swapTarget == -1 && leftCmd == selectCmd && ownerId == GameMidletNothing.instance.ownerId && !animating)
					{
						swapTarget = cursor;
					}else
					{
						swapTarget = -1;
					}
				}
			break;
			
			case 21: //leave the board
				leaveLevel();
			break;
			
		}
		super.handleAction(eventId, param);
	}
	
	/**
	 * Tells the network layer the player is leaving, then drops ownership and hides the commands
	 * so no further selection or swap is accepted.
	 */
	private void leaveLevel()
	{
		Network n = Network.getInstance();
		try
		{
			n.send((byte)49);
		}catch( java.io.IOException e )
		{
			// A failed send is only printed; flush and the local reset below still run.
			e.printStackTrace();
		}
		n.flush();
		
		ownerId = -1;
		leftCmd = NONE;
	 	rightCmd = null;
	}
	
	public GemBoard()
	{
		super();
		
		Assets.showLoading(TextIds.loadingText);
		animSprite = SpriteLoader.load("st", 11*GameCanvas.scale, 11*GameCanvas.scale);
		Assets.hideLoading();
	}
	
	/**
	 * Uses 24-pixel cells times the scale on screens taller than 250 pixels and 16-pixel cells
	 * otherwise, and sizes the bars from the scale.
	 */
	public final void updateLayout()
	{
		super.updateLayout();
		
		if( GameRenderer.screenHeight > 250 )
		{
			cellSize = 24*GameCanvas.scale;
			cellPixels = (byte)(24*GameCanvas.scale);
		}else
		{
			cellSize = 16;
			cellPixels = 16;
		}
		barWidth = 40*GameCanvas.scale;
		
		// The board is only recentred while idle or inactive, so it stays put while an attack
		// sequence runs.
		if( phase == -1 || !active)
		{
			// Example: a 240-pixel-wide screen with 24-pixel cells gives boardX = (240-192)/2 =
			// 24.
			boardX = (GameRenderer.screenWidth-(8*cellSize))/2;
		}
		boardY = cellSize/2+2;
		// Screens narrower than 160 pixels lose the top margin.
		if( GameRenderer.screenWidth < 160 )
		{
			boardY = 0;
		}
	}
	
	/**
	 * Starts a turn: resets overlay and base state, records owner and turn length, gives the turn
	 * to the local player if it owns the board, then lays out the players and fills the grid.
	 */
	public final void startLevel(int owner, int dur, byte tokens[][])
	{
		Overlay.reset();

		super.begin(owner, dur);
		pendingResult = false;
		
		ownerId = owner;
		duration = dur;
		leftCmd = null;
		rightCmd = null;

		activeOwner = -1;
		// duration is in seconds; 30 gives a deadline 30000 ms ahead, which update and the timer
		// in paintBoard compare against.
		deadline = System.currentTimeMillis()+duration*1000;
		//make turn
		if( GameMidletNothing.instance.ownerId == ownerId )
		{
			playerTurn = true;
		}
		
		//init
		updateLayout();
		// Runs after updateLayout because it and fillBoard read boardX and cellSize.
		positionBars();
		active = true;
		// No cell is selected at the start, and leftCmd stays null until update sees the first
		// drop finish and finds a possible move.
		swapTarget = -1;
				
		fillBoard(tokens);
		GameRenderer.invalidate();
	}
	
	/**
	 * Places both figures near the bottom and sets playerX and enemyX. On short screens the span
	 * is the screen minus 25 pixels each side: a 240-pixel screen with scale 1 and 40-pixel bars
	 * gives playerX = 25+15+40 = 80 and enemyX = 25+190-15-40 = 160, unless the overlap test below
	 * moves gx.
	 */
	public final void positionBars()
	{
		ParticleSystem.getInstance().clear();
		
		int gx = boardX;
		int width = 8*cellSize;
		
		if( GameRenderer.screenHeight < 250 )
		{
			width = GameRenderer.screenWidth-50;
			gx = 25;
		}
		
		for( int i = 0; i < playerCount; i++ )
		{
			Player p = (Player)players.elementAt(i);
			if( p.id != -1 )
			{
				if( p.id != GameMidletNothing.instance.ownerId )
				{
					Collisions.apply(p);
				}
				
				p.anchorY = p.y = GameRenderer.screenHeight-GameRenderer.footerHeight-GameCanvas.lineHeight/2;
				
				// If a figure would stand above the bottom of the board, the span starts one bar
				// width plus margin left of the board, clamped at 0.
				if( p.y < 8*cellSize )
				{
					gx = boardX-barWidth-15*GameCanvas.scale;
					if( gx < 0 )
					{
						gx = 0;
					}
				}
				if( GameRenderer.screenWidth < 160 )
				{
					p.anchorY = p.y = GameRenderer.screenHeight-10;
				}
				
				// The local player stands on the left in pose 0; the other one stands on the right
				// in the mirrored pose.
				if( p.id == GameMidletNothing.instance.ownerId )
				{
					playerX = gx+15*GameCanvas.scale+barWidth;
					p.anchorX = p.x = playerX;
					p.pose = 0;
					p.restPose = 0;
				}else
				{
					enemyX = gx+width-15*GameCanvas.scale-barWidth;
					p.anchorX = p.x = enemyX;
					p.restPose = p.pose = Actor.mirroredPose;
				}
				p.animTime = 0;
				p.setState((byte)0);
				p.setPose(p.pose2);
			}
		}
	}

	/**
	 * Builds each gem at its grid position, keeps that y in counter as its landing height and
	 * lifts it above the board so update drops it in. Columns further right start higher with a
	 * stronger upward kick: with 24-pixel cells column 7 starts at y = -192 with speed -20, column
	 * 0 at -24 with -13.
	 */
	final void fillBoard(byte tokens[][])
	{
		animating = true;
		for( int i = 7; i >= 0; i-- ) //row
		{
			int d = 20;
			for( int j = 7; j >= 0; j-- )
			{
				//init & relocate outside visible area
				grid[i][j] = new Gem(j*cellSize, i*cellSize, tokens[i][j]);
				grid[i][j].counter = grid[i][j].y;
				grid[i][j].speed = -d;
				d--;
				
				grid[i][j].falling = true;
				grid[i][j].y = -(24+j*cellSize);
			}
		}
	}
	
	/**
	 * Advances one frame: timeout, swap slides, falling gems and end-of-drop turn logic, cascade,
	 * effects, attack sequence, bar counters and popups, in that order.
	 */
	public final void update()
	{
		int i, j;
		int newState;
		int diff;
		int angle;
		
		super.update();
		
		// When inactive and not paused only the base effects update runs.
		if( !active && !paused )
		{
			updateEffectsAndStop();
			return;
		}
		
		//update turn counter
		if( deadline != 0 )
		{
			now = System.currentTimeMillis();
			if( now > deadline )
			{
				// On timeout the local owner leaves only if it still holds the select command.
				deadline = 0;
				//waited too long
				if( ownerId == GameMidletNothing.instance.ownerId && leftCmd == selectCmd )
				{
					leaveLevel();
				}
			}
		}
		
		// wasMoved records that some gem is still sliding; hasStopped that a slide ended this
		// frame.
		boolean wasMoved = false, hasStopped = false;
		for( i = 7; i >= 0; i-- )
		{
			for( j = 7; j >= 0; j-- )
			{
				if (grid[i][j] != null)
				{
					if( grid[i][j].state == 1 ) //swapping
					{
						if( grid[i][j].x == grid[i][j].targetX && grid[i][j].y == grid[i][j].targetY )
						{
							newState = -1;
						}else
						{
							// A sliding gem covers half its remaining distance per frame with
							// integer division and snaps once both halves are at most 1: from 0
							// toward 24 it goes 12, 18, 21, then snaps to 24.
							if( Math.abs((grid[i][j].targetX-grid[i][j].x)/2) <= 1 && Math.abs((grid[i][j].targetY-grid[i][j].y)/2) <= 1 )
							{
								grid[i][j].x = grid[i][j].targetX;
								grid[i][j].y = grid[i][j].targetY;
								newState = 0;
							}else
							{
								if( grid[i][j].x != grid[i][j].targetX )
								{
									grid[i][j].x += (grid[i][j].targetX-grid[i][j].x)/2;
								}
								if( grid[i][j].y != grid[i][j].targetY )
								{
									grid[i][j].y += (grid[i][j].targetY-grid[i][j].y)/2;
								}
										
								if( MathUtil.distance(grid[i][j].x, grid[i][j].y, grid[i][j].targetX, grid[i][j].targetY) <= grid[i][j].kind/5 )
								{
									newState = 2;
								}else
								{
									newState = 1;
								}
							}
						}
						
						// States 0, 1 and 2 all count as still moving; only a gem already on its
						// target at the start of a frame ends its slide, one frame after the snap.
						if( newState == -1 )
						{
							grid[i][j].state = 0;//finished swapping
							hasStopped = true;
						}else
						{
							wasMoved = true;
						}
					}
				}
			}
		}
		if( hasStopped && swapping )
		{
			// If neither swapped cell completes a line of three, the tokens are swapped back by
			// exchanging cursor and swapTarget and calling swapCells again; the commands are
			// restored afterwards because swapCells sets leftCmd to NONE.
			if( !canSwapAt(cursor) && !canSwapAt(swapTarget) )
			{
				int temp;
				//change places again
				temp = cursor;
				cursor = swapTarget;
				swapTarget = temp;
				
				swapCells();
					
				leftCmd = selectCmd;
				rightCmd = leaveCmd;
			}else
			{
				// A swap that makes a line is sent over the network by the board owner only.
				if( ownerId == GameMidletNothing.instance.ownerId )
				{
					//send update
					Network.getInstance().sendSwap(swapTarget, cursor);
				}
			}
			swapping = false;
			swapTarget = -1;
		}
		
		// Falling gems wait while any swap slide is still running.
		if( !wasMoved )//no swap in progress
		{
			boolean wasDropped = false;
			for( i = 7; i >= 0; i-- )
			{
				for( j = 7; j >= 0; j-- )
				{
					if (grid[i][j] != null)
					{
						if( grid[i][j].falling )
						{
							// Sideways drift shrinks by 1 toward zero each frame until within ±1;
							// vertical speed grows by 2 as gravity until the gem reaches its
							// landing height in counter.
							grid[i][j].x += grid[i][j].dx;
							if( grid[i][j].dx > 1 || grid[i][j].dx < -1 )
							{
								grid[i][j].dx -= grid[i][j].dx/MathUtil.abs(grid[i][j].dx);
							}
							grid[i][j].y += grid[i][j].speed;
							grid[i][j].speed += 2;
							if( grid[i][j].y >= grid[i][j].counter )
							{
								grid[i][j].y = grid[i][j].counter;
								grid[i][j].falling = false;
							}else
							{
								wasDropped = true;
							}
						}
					}
				}
			}
			
			//allow input
			if( !wasDropped && animating)
			{
				// Reached once, when the last gem lands. The owner checks for matches if it is not
				// on a fresh turn; on a fresh turn it enables select and leave if a move exists,
				// else reports no moves. Clearing playerTurn makes that move check run once per
				// turn.
				if( ownerId == GameMidletNothing.instance.ownerId )
				{
					if( !playerTurn )
					{
						if( pendingCheck )
						{
							checkMatches();
						}
					}else
					{
						//check should we halt here
						if( hasPossibleMove() )
						{
							leftCmd = selectCmd;//enable interchange gems
							rightCmd = leaveCmd;
						}else
						{
							Network.getInstance().sendNoMoves();
						}
					}
					playerTurn = false;
				}

				animating = false;
			}
		}

		//cascade effect
		if( cascadeTimer != -1 )
		{
			// At timer 0, 10, 20, 30 and 40, k = timer/10 and the square of rows and columns 4-k
			// to 4+k-1 is cleared with effects: nothing at k=0, 2x2 at k=1, the whole board at
			// k=4. Cells already at -1 give no effect.
			if( cascadeTimer%10 == 0 )
			{
				int k = cascadeTimer/10;
				for( i = 4-k; i < 4+k; i++ )
				{
					for( j = 4-k; j < 4+k; j++ )
					{
						spawnEffect(grid[i][j].x+12, grid[i][j].y+12, grid[i][j].token);
						grid[i][j].token = -1;
					}
				}
			}
			cascadeTimer += 2;
			
			// At 50 the cleared cells are refilled and the cascade stops.
			if( cascadeTimer >= 50 )
			{
				dropColumns();
				cascadeTimer = -1;
			}
		}
		for( i = 0; i < effects.size(); i++ )
		{
			Gem g = (Gem)effects.elementAt(i);
			// A flash starts at life 1 and is removed on reaching 3, so it lives two frames.
			if( g.life >= 1 )
			{
				g.life++;
				if( g.life == 3 )
				{
					effects.removeElement(g);
					i--;
					continue;
				}
			}
			
			if( g.falling ) //token drop
			{
				g.x += g.dx;
				if( g.dx > 1 || g.dx < -1 )
				{
					g.dx -= g.dx/MathUtil.abs(g.dx);
				}
				g.y += g.speed;
				g.speed++;
				
				// Burst particles advance their animation counter up to 19, which paintEffects
				// divides by 5 into frames 0 to 3.
				if( g.state == 1 && g.counter < 19 ) //vanishing action
				{
					g.counter++;
				}
		
				// Particles are dropped once they fall below floorY.
				if( g.y+boardY > GameRenderer.floorY ) //remove out bounds items
				{
					effects.removeElement(g);
					i--;
				}
			}else //star travel
			{
				// Stars use speed as heading angle and state as turn direction: while the heading
				// is more than 10 off the target angle they turn by turnRate*state, then lock on
				// and accelerate amount by 2 per frame.
				angle = MathUtil.angle(g.targetX-g.x, -(g.targetY-g.y));
				diff = MathUtil.abs(angle-g.speed);
				if( diff > 10 )
				{
					g.speed -= g.turnRate*g.state;//group should rotate at specified direction
					g.speed = MathUtil.normalize(g.speed);
				}else
				{
					g.speed = angle;
					g.amount += 2;
				}

				// counter cycles 1 to 4, giving star frames 1 to 3 in paintEffects.
				if( g.counter >= 4 )
				{
					g.counter = 0;
				}
				g.counter++;
					
				//move along angle
				int newX = (g.amount*MathUtil.cos(g.speed))>>10;
				// Fixed-point step: shifting the product with cos or sin right by 10 bits divides
				// it by 1024; y is negated because screen y grows downward.
				int newY = -(g.amount*MathUtil.sin(g.speed))>>10;
					
				// A star is removed once it is closer than one step to its target.
				if( MathUtil.distance(g.x, g.y, g.targetX, g.targetY) >= g.amount )
				{
					g.x += newX;
					g.y += newY;
				}else //destination point was reached
				{
					effects.removeElement(g);
					i--;
				}
			}
		}
			
		//update bars
		for( i = 0; i < 2; i++ )
		{
			Player p = (Player)players.elementAt(i);
			
			// Once the attacker is within 10 pixels of anchorX, phase -1 starts a 20-frame hold
			// (30 with doubleDamage) with hit animations; when the hold ends anchorX goes back
			// home and phase becomes -2; arriving home in phase -2 ends the sequence with
			// moveState 0.
			if( p.moveState == -1 )
			{
				diff = p.x-p.anchorX;
				if( MathUtil.abs(diff) < 10 ) //allow to change states
				{
					if( phase == -2 )
					{
						phase = -1;
						p.moveState = 0;
						
						if( p.id == activeOwner )
						{
							p.setAnim((byte)10);
							p.play(10);
						}else
						{
							p.pose2 = 0;
							if( activeOwner != -1 )
							{
								p.play(9);
							}
						}
						doubleDamage = false;
						
						if( p.id == GameMidletNothing.instance.ownerId )
						{
							p.restPose = 0;
						}
						
					}else
						if( p.moveState == -1 )
						{
							if( p.flag && GameRenderer.frame%6 == 3 )
							{
								// With flag set the attacker sheds a burst once every six frames.
								spawnBurst(p.x, p.y-p.height, 0);
							}
							
							if( phase == -1 )
							{
								//start attack motion
								for( int k = 0; k < 2; k++ )
								{
									Player e = (Player)players.elementAt(k);
									if( e.id != p.id )
									{
										e.play(20);
										e.pose2 = 4;
										e.hit = true;
										p.hit = true;
									}
								}
								phase = 20;
								if( doubleDamage )
								{
									phase = 30;
								}
							}else if( phase >= 0 )
							{
								phase--;
								if( phase == -1 )
								{
									//next motion stage
									phase = -2;
									if( p.id == GameMidletNothing.instance.ownerId )
									{
										p.anchorX = playerX;
									}else
									{
										p.anchorX = enemyX;
									}
								}
							}
						}
				}
			}
			
			//display values raising / decrementing
			if( p.hpDelta > 0 )
			{
				// Displayed values move toward the target by hp/100+1 per frame, clamped to what
				// remains: with hp 250 the step is 3, so a delta of 7 shows as 3, 3, 1.
				int d = p.hp/100+1;
				//adds is always positive
				if( p.hpDelta-d < 0 )
				{
					d = p.hpDelta;
				}
				p.hpDelta -= d;
				p.hpShown += d;
			}else if( p.hpDelta < 0 )
			{
				int d = p.hp/100+1;
				//adds is always positive
				if( p.hpDelta+d > 0 )
				{
					d = -p.hpDelta;
				}
				p.hpShown -= d;
				p.hpDelta += d;
			}
			
			if( p.manaDelta > 0 )
			{
				// The mana step uses the same hp-based size as health.
				int d = p.hp/100+1;
				//adds is always positive
				if( p.manaDelta-d < 0 )
				{
					d = p.manaDelta;
				}
				p.manaDelta -= d;
				p.manaShown += d;
			}else if( p.manaDelta < 0 )
			{
				int d = p.hp/100+1;
				//adds is always positive
				if( p.manaDelta+d > 0 )
				{
					d = -p.manaDelta;
				}
				p.manaShown -= d;
				p.manaDelta += d;
			}
		}
		// Popups count down their life each frame and are removed at 0.
		for( i = 0; i < popups.size(); i++ )
		{
			Gem pop = (Gem)popups.elementAt(i);
			pop.life--;
			if( pop.life <= 0 )
			{
				popups.removeElement(pop);
				i--;
			}
		}
	}
	
	/**
	 * Entry t of the offset tables names two cells relative to (i, j); a move exists if both are
	 * on the board and match the token at (i, j). For t = 0 these are (i, j+1) and (i, j-2), so
	 * swapping (i, j-2) into (i, j-1) makes three in a row.
	 */
	final boolean hasPossibleMove()
	{
		int token;
		
		for( int i = 0; i < 8; i++ ) //row
		{
			for( int j = 0; j < 8; j++ )
			{
				//try to find simple triplets
				for( int t = 0; t < colOffsets.length; t++ )
				{
					token = grid[i][j].token;
					
					if( i+rowOffsets[t][0] >= 0 && i+rowOffsets[t][0] < 8 )
					{
						if( i+rowOffsets[t][1] >= 0 && i+rowOffsets[t][1] < 8 )
						{
							if( j+colOffsets[t][0] >= 0 && j+colOffsets[t][0] < 8 )
							{
								if( j+colOffsets[t][1] >= 0 && j+colOffsets[t][1] < 8 )
								{
									if( token == grid[i+rowOffsets[t][0]][j+colOffsets[t][0]].token &&
										token == grid[i+rowOffsets[t][1]][j+colOffsets[t][1]].token )
									{
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	
	int cursor = 0;
	public int activeOwner = -1;
	
	/**
	 * Turns a cleared token at board-local (x, y) into effects: tokens 0 and 4 burst in place, 5
	 * shows nothing, 1, 2 and 3 send stars to the owner's figure, health bar or mana bar. Token -1
	 * or a missing owner give nothing.
	 */
	private void spawnEffect(int x, int y, int token)
	{
		if( token == -1 )
		{
			return;
		}
		Player player = getPlayer(ownerId);
		if( player == null )
		{
			return;
		}
		
		int tx = 0, ty = 0, k;
		switch( token )
		{
			case 0:
				spawnBurst(x+boardX, y+boardY, 0);
				return;
			
			case 1: //player
				tx = player.x;
				ty = player.y-player.height/2;
				
				// While the owner has pending points, stars aim at a point beside the bars instead
				// of the figure.
				if( player.pending > 0 )
				{
					if( player.id == GameMidletNothing.instance.ownerId )
					{
						tx = playerX-20-7;
					}else
					{
						tx = enemyX+7+20;
					}
					ty = player.y-22;
				}
			break;
			
			case 2: //health bar
				if( player.id == GameMidletNothing.instance.ownerId )
				{
					// With scale 1 this is the right end of the filled health bar paintBars draws
					// for the local player.
					tx = playerX-20-barWidth+player.hpShown*barWidth/player.hp;
				}else
				{
					tx = enemyX + (barWidth-player.hpShown*barWidth/player.hp)+20-player.hpShown*barWidth/player.hp;
				}
				ty = player.y-2-10*GameCanvas.scale;
			break;
	
			case 3: //mana bar
				if( player.id == GameMidletNothing.instance.ownerId )
				{
					tx = playerX-20-barWidth+player.manaShown*barWidth/player.maxMana;
				}else
				{
					tx = enemyX + (barWidth-player.manaShown*barWidth/player.maxMana)+20-player.manaShown*barWidth/player.maxMana;
				}
				ty = player.y-5*GameCanvas.scale;
			break;
			
			case 4:
				spawnBurst(x+boardX, y+boardY, 4);
				return;
			
			case 5:
				return;
		}
	
		Gem flash = new Gem(x+boardX, y+boardY);
		flash.life = 1; //flash at the spawn point
		effects.addElement(flash);
		
		int radius = 10; //initial offset radius
	
		// Token 1 gets one star; the other tokens reaching here get three.
		for( k = 0; k < (token==1?1:3); k++ )
		{
			Gem g = new Gem(x+boardX, y+boardY);
			g.kind = (short)token;
			g.counter = MathUtil.random(3);
	
			// dx briefly holds the angle to the target; the starting heading turns it by state*90,
			// so stars set off sideways and curve in under update's steering.
			g.dx = MathUtil.angle(tx-x, -(ty-y));//destination star angle
			g.state = (byte)MathUtil.range(-1, 1);
			g.speed = MathUtil.normalize(g.dx+g.state*90);//divergence angle
	
			// Each star starts 10 pixels out along its heading.
			int rx = radius*MathUtil.cos(g.speed)>>10;
			int ry = -radius*MathUtil.sin(g.speed)>>10;
				
			g.targetX = (short)tx;
			g.targetY = (short)ty;
			g.x += rx;
			g.y += ry;
			
			g.counter = 0;
			g.amount = (byte)(4+MathUtil.random(4));
			g.turnRate = (short)(10+MathUtil.random(5));
			
			effects.addElement(g);
		}
	}

	/**
	 * Adds a flash and three particles thrown upward with random sideways drift; update lets them
	 * fall until they pass floorY. An amount of -1 adds nothing.
	 */
	private void spawnBurst(int x, int y, int amount)
	{
		if( amount == -1 )
		{
			return;
		}
		Gem flash = new Gem(x, y);
		flash.life = 1; //flash at the spawn point
		effects.addElement(flash);
		
		for( int k = 0; k < 3; k++ )
		{
			int dir = MathUtil.range(-1, 1);
			
			Gem g = new Gem(x, y);
			g.falling = true;
			g.counter = MathUtil.random(3);

			g.dx = dir*(MathUtil.random(100)/10);
			g.speed = -MathUtil.random(100)/10;
			
			g.amount = (byte)amount;
			g.state = 1;
			g.life = 0;
			effects.addElement(g);
		}
	}
	
	/**
	 * Tells whether the cell at index i matches two neighbours in a line: two left, two above, two
	 * right, two below, one each side, or one above and one below. False while nothing is selected
	 * or a drop runs.
	 */
	private boolean canSwapAt(int i)
	{
		int token;
		int j = i%8;
		i = i/8;
		
		if( swapTarget != -1 && !animating )
		{
			//try to find simple triplets
			for( int t = 0; t < colOffsetsAlt.length; t++ )
			{
				token = grid[i][j].token;
					
				if( i+rowOffsetsAlt[t][0] >= 0 && i+rowOffsetsAlt[t][0] < 8 )
				{
					if( i+rowOffsetsAlt[t][1] >= 0 && i+rowOffsetsAlt[t][1] < 8 )
					{
						if( j+colOffsetsAlt[t][0] >= 0 && j+colOffsetsAlt[t][0] < 8 )
						{
							if( j+colOffsetsAlt[t][1] >= 0 && j+colOffsetsAlt[t][1] < 8 )
							{
								if( token == grid[i+rowOffsetsAlt[t][0]][j+colOffsetsAlt[t][0]].token &&
									token == grid[i+rowOffsetsAlt[t][1]][j+colOffsetsAlt[t][1]].token )
								{
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Touch picks the cursor cell and a drag past half a cell swaps it with that neighbour. Keys
	 * 2, 4, 6 and 8 move the cursor up, left, right and down and then call swapCells, which only
	 * acts when a cell was selected through action 20.
	 */
	public final void handleInput()
	{
		super.handleInput();		
		//select first item			
		if( GameRenderer.touchPressed )
		{
			if( GameRenderer.isInside(boardX, boardY, 8*cellSize, 8*cellSize) )
			{
				if( swapTarget == -1 )
				{
					GameRenderer.touchPressed = false;
					dragging = true;
					// Example: boardX 24, boardY 14, 24-pixel cells and a touch at (80, 40) give
					// column 2, row 1, so cursor 10.
					int j = (GameRenderer.touchX-boardX)/cellSize;
					int i = (GameRenderer.touchY-boardY)/cellSize;
					cursor = i*8+j;									
				}
			}
		}
		
		if( !swapping && !animating && leftCmd == selectCmd && leftCmd != NONE && dragging )
		{
			if( GameRenderer.dragging )
			{
				//calc direction
				int dx = GameRenderer.dragDeltaX();
				int dy = GameRenderer.dragDeltaY();
				
				// The threshold is half a cell, 12 pixels for 24-pixel cells; a negative
				// dragDeltaX pairs with the right neighbour and a negative dragDeltaY with the one
				// below, and border cells ignore moves off the board.
				if( dx < -cellSize/2 )
				{
					if( cursor%8 < 7 ) //not moves on right border
					{
						swapTarget = cursor;
						cursor += 1;
						dragging = false;
						swapCells();
					}
				}else if( dx > cellSize/2 )
				{
					if( cursor%8 > 0 ) //not moves on left border
					{
						swapTarget = cursor;
						cursor -= 1;
						dragging = false;
						swapCells();
					}
				}else if( dy < -cellSize/2 )
				{
					if( cursor/8 < 7 ) //not moves on bottom border
					{
						swapTarget = cursor;
						cursor += 8;
						dragging = false;
						swapCells();
					}
				}else if( dy > cellSize/2 )
				{
					if( cursor >= 8 ) //not moves on top border
					{
						swapTarget = cursor;
						cursor -= 8;
						dragging = false;
						swapCells();
					}
				}
			}
			// Releasing ends the drag, so a new touch is needed to pick another cell.
			if( GameRenderer.dragReleased )
			{
				GameRenderer.dragReleased = false;
				dragging = false;
			}
		}
		
		if( active && leftCmd != NONE )
		{
			if( GameRenderer.isKeyPressed(2) )
			{
				// Keys do nothing while a swap or drop runs.
				if( swapping || animating )
				{
				}else
				{
					if( cursor >= 8 )
					{
						cursor -= 8;
					}
					swapCells();
				}
			}else if( GameRenderer.isKeyPressed(4) )
			{
				if( swapping || animating )
				{
				}else
				{
					if( cursor%8 > 0 ) //not moves on left border
					{
						cursor -= 1;
					}
					swapCells();
				}
			}else if( GameRenderer.isKeyPressed(6) )
			{
				if( swapping || animating )
				{
				}else
				{
					if( cursor%8 < 7 ) //not moves on right border
					{
						cursor += 1;
					}
					swapCells();
				}
			}else if( GameRenderer.isKeyPressed(8) )
			{
				if( swapping || animating )
				{
				}else
				{
					if( cursor/8 < 7 ) //not moves on bottom border
					{
						cursor += 8;
					}
					swapCells();
				}
			}
		}
	}


	private boolean dragging = false;
	
	//try to swap two items
	final void swapCells()
	{
		// Exchanges the tokens and on-screen positions of the cursor and swapTarget gems, which
		// stay in their slots, and puts both in state 1 so update slides each to its targetX and
		// targetY. Input stays blocked until update ends the slide.
		if( swapTarget != -1 && !animating )
		{
			leftCmd = NONE;//block input while swapping
			rightCmd = null;
			swapping = true;
			dragging = false;
			
			Gem g1 = grid[cursor/8][cursor%8];
			Gem g2 = grid[swapTarget/8][swapTarget%8];
			int x = g1.x;
			int y = g1.y;
			short token = g1.token;
			//swap gems
			g1.x = g2.x;
			g1.y = g2.y;
			g1.token = g2.token;
			g2.x = x;
			g2.y = y;
			g2.token = token;
			
			g2.state = 1;
			g1.state = 1;
		}
	}

	boolean pendingResult = false;
	public boolean doubleDamage = false;
	boolean playerTurn = false;
	boolean levelComplete = false;
	boolean pendingCheck = false;
	
	/**
	 * Offsets for hasPossibleMove: entry t gives two column offsets here and two row offsets at
	 * the same t in rowOffsets.
	 */
	private int colOffsets[][] = { {1,-2}, {1,-1}, {1,-1}, {1, 3}, {1, 2}, {1, 2},//hor
			{0,0}, {0,-1}, {0,1}, {0,0}, {0,-1}, {0,1}, //ver
			{-1,1}, {-1,1}, {-1,-1}, {1,1} };
		
	private int rowOffsets[][] =  { {0,0}, {0,-1}, {0,1}, {0,0}, {0,-1}, {0,1}, //ver
			{1,3}, {1,2}, {1,2}, {1,-2}, {1,-1}, {1,-1},//hor
			{-1,-1}, {1,1}, {-1,1}, {-1,1},
	};
	
	/**
	 * Offsets for canSwapAt, read the same way: two left, two above, two right, two below, left
	 * and right, above and below.
	 */
	private int colOffsetsAlt[][] = { {-1,-2}, {0,0}, {1,2}, {0,0}, {-1,1}, {0,0} };
	private int rowOffsetsAlt[][] = { {0,0}, {-1,-2}, {0,0}, {1,2}, {0,0}, {-1,1} };

	/**
	 * Marks each horizontal or vertical run of three or more equal tokens, starting runs only at
	 * cells not holding -2, then sends the grid over the network if anything was marked. With no
	 * match and levelComplete set, the player leaves instead.
	 */
	final void checkMatches()
	{
		boolean found = false;
		int count = 0;
		int i, j, k;
	
		for( i = 0; i < 64; i++ ) //from upper left cell to bottom right
		{
			if( grid[i/8][i%8].token != -2 ) //detect triplets
			{
				//check horizontal
				count = 0;
				// count is the number of equal cells right of i in the same row, stopping at the
				// first different one; count > 1 means three or more. Equal tokens in columns 2,
				// 3, 4 give count 2 at column 2 and mark columns 2 to 4.
				for( k = i+1; k%8 < 8 && k < 64 && k/8 == i/8; k++ )
				{
					if( grid[i/8][i%8].token == grid[k/8][k%8].token )
					{
						count++;
					}else
					{
						break;
					}
				}
				if( count > 1 )
				{
					//mark all matching tokens
					for( j = i; j < i+count+1; j++ )
					{
						grid[j/8][j%8].marked = true;
						found = true;
					}
				}
				//check vertical
				count = 0;
				for( k = i+8; k < 64; k+=8 )
				{
					if( k%8 == i%8 )//same col
					{
						if( grid[i/8][i%8].token == grid[k/8][k%8].token )
						{
							count++;
						}else
						{
							break;
						}
					}
				}
				// Vertical runs are marked every 8 indices: count 2 at index i marks i, i+8 and
				// i+16.
				if( count > 1 )
				{
					//mark all matching tokens
					for( j = i; j < i+((count+1)<<3); j+=8 )
					{
						grid[j/8][j%8].marked = true;
						found = true;
					}
				}
			}
		} //next cell
		if( found )
		{
			//send to all
			Network.getInstance().sendBoard(grid);
		}else if( levelComplete )
		{
			levelComplete = false;
			leaveLevel();
		}
	}

	/**
	 * Refills columns after clears: scanning each column bottom up, a -1 shifts the tokens above
	 * it down one row, sets their landing heights, starts them falling and puts a -2 placeholder
	 * in the top row. i is raised after each hole so the same row is tested again, as the
	 * shifted-in token may also be -1.
	 */
	private void dropColumns()
	{ 
		int i, d;
		for( int j = 0; j < 8; j++ )
		{
			for( i = 7; i >= 0; i-- )
			{
				if( grid[(i*8+j)/8][(i*8+j)%8].token == -1 )
				{
					// d is the upward kick; it starts at 4 per hole and grows by 1 for each
					// shifted gem not already falling, so higher gems jump a little more.
					d = 4;
					int t = i*8+j;
					
					animating = true;
					//shift everything to down
					for( int k = t; k/8 > 0; k -= 8 )
					{
						//copy data to destination cell
						grid[k/8][k%8].token = grid[(k-8)/8][(k-8)%8].token;
						// counter becomes the row's resting y, and y is copied from the cell above
						// so the token appears to fall from where it was.
						grid[k/8][k%8].counter = (k/8)*cellSize;
						if( !grid[k/8][k%8].falling )
						{
							grid[k/8][k%8].speed = -d;
							d++;
							grid[k/8][k%8].falling = true;
						}
						//remember Y offset to start falling
						grid[k/8][k%8].y = grid[(k-8)/8][(k-8)%8].y;
					}
					//create new row gem
					grid[0][t%8].token = -2;
					grid[0][t%8].counter = 0;
					if( !grid[0][t%8].falling )
					{
						grid[0][t%8].speed = -d;
						grid[0][t%8].falling = true;
						grid[0][t%8].y = 0;
					}
					// The top gem rises 24 pixels per hole: two holes in one column leave it at y
					// = -48 and the gem below at -24, so they fall in as a stack.
					grid[0][t%8].y -= 24;
					i++;
				}
			}
		}
	}

	/**
	 * For both players draws the shield during an attack, name, health and mana numbers, pending
	 * counter and bars. The local player's bars fill from the left; the other's from the right by
	 * shifting the fill by barWidth minus its width: a 40-pixel bar at 50 of 200 hp draws 10
	 * pixels starting 30 in.
	 */
	private void paintBars(Graphics g)
	{
		int i, align;
		
		int healthXOffset = 0;
		int pendingTextXOffset = 0;
		int manaXOffset = 0;
		int valueTextXOffset = 0;
		int pendingIconXOffset = 0;
		int manaAddXOffset = 0;
	
		for( i = 0; i < 2; i++ )
		{
			Player p = (Player)players.elementAt(i);
			
			//draw shields
			if( phase != -1 && p.moveState == -1 && p.pose2 == 0 )
			{
				// The shield sprite alternates its two frames every three frames.
				FrameImage sp = SpriteBank.get((short)(doubleDamage?882:881));
				if( sp.id != -1 )
				{
					g.drawRegion(sp.image, 0, 48*GameCanvas.scale*(GameRenderer.frame%6<3?0:1), 48*GameCanvas.scale, 48*GameCanvas.scale, 0, p.x, p.y-p.height/2, Graphics.HCENTER | Graphics.VCENTER);
				}
			}

			int healthAddXOffset = 0, lx = 0;
			if( p.id == GameMidletNothing.instance.ownerId )//draw allways from left 
			{
				lx = playerX-(10+10*GameCanvas.scale+barWidth);
				healthXOffset = 0;
				manaAddXOffset = 0;
				healthAddXOffset = 0;
				manaXOffset = 0;
				valueTextXOffset = -2;
				align = 1;
				pendingIconXOffset = barWidth-7;
				pendingTextXOffset = barWidth-16*GameCanvas.scale;
				
				if( GameRenderer.screenWidth > 160 )
				{
					GameRenderer.scoreFont.drawString(g, p.name, lx+barWidth, p.y, 1);
				}
			}else
			{
				lx = enemyX+(10+10*GameCanvas.scale);
				healthXOffset += barWidth-p.hpShown*barWidth/p.hp;
				manaXOffset += barWidth-p.manaShown*barWidth/p.maxMana;
				healthAddXOffset = barWidth-(p.hpShown+p.hpDelta)*barWidth/p.hp;
				manaAddXOffset = barWidth-(p.manaShown+p.manaDelta)*barWidth/p.maxMana;
				valueTextXOffset = barWidth+2;
				pendingIconXOffset = 8;
				align = 0;
				
				pendingTextXOffset = 16*GameCanvas.scale;
				
				if( GameRenderer.screenWidth > 160 )
				{
					GameRenderer.scoreFont.drawString(g, p.name, lx, p.y, 0);
				}
			}
			
			GameRenderer.scoreFont.drawString(g, ""+p.hpShown, lx+valueTextXOffset, p.y-GameCanvas.lineHeight*2+3*GameCanvas.scale-GameCanvas.lineHeight/2, align);
			GameRenderer.scoreFont.drawString(g, ""+p.manaShown, lx+valueTextXOffset, p.y-GameCanvas.lineHeight+3*GameCanvas.scale-GameCanvas.lineHeight/2, align);
			
			// The pending icon shows while points are pending and no delay runs, and blinks while
			// delay counts down; delay drops by one per painted frame here.
			if( (p.pending > 0  && p.delay <= 0 ) || (p.delay > 0 && GameRenderer.frame%6 < 3) )
			{
				SpriteBank.draw(g, 880, lx+pendingIconXOffset, p.y-GameCanvas.lineHeight*3, Graphics.HCENTER | Graphics.VCENTER);
				GameRenderer.scoreFont.drawString(g, ""+p.pending, lx+pendingTextXOffset, p.y-GameCanvas.lineHeight*3-GameCanvas.lineHeight/2, align);
				if( p.delay > 0 )
				{
					p.delay--;
				}
			}
			
			// Bars blink while the shown value is still catching up.
			if( p.hpDelta != 0 && GameRenderer.frame%6 >= 3 )
			{
				g.setColor(0x1d1e1e);
			}else
			{
				g.setColor(0);
			}
			g.fillRect(lx, p.y-GameCanvas.lineHeight*2, barWidth, 6*GameCanvas.scale);//shadow1
			g.fillRect(lx, p.y-GameCanvas.lineHeight, barWidth, 6*GameCanvas.scale);//shadow2
			
			//health being added
			if( p.hpDelta > 0 )
			{
				g.setColor(0xfd0a0a);
				g.fillRect(lx+healthAddXOffset, p.y-4-10*GameCanvas.scale, (p.hpShown+p.hpDelta)*barWidth/p.hp, 6*GameCanvas.scale);
			}
			
			if( p.hpDelta != 0 && GameRenderer.frame%6 >= 3 )
			{
				g.setColor(0xff5959);
			}else
			{
				g.setColor(0xff0000);
			}
			g.fillRect(lx+healthXOffset, p.y-GameCanvas.lineHeight*2, p.hpShown*barWidth/p.hp, 6*GameCanvas.scale);
			g.setColor(0xd7b7b9);//frame color
			g.drawRect(lx, p.y-GameCanvas.lineHeight*2, barWidth, 6*GameCanvas.scale);
			g.drawRect(lx, p.y-GameCanvas.lineHeight, barWidth, 6*GameCanvas.scale);
			
			//mana
			if( p.manaDelta > 0 )
			{
				g.setColor(0x398dff);
				g.fillRect(lx+manaAddXOffset, p.y-GameCanvas.lineHeight+1, (p.manaShown+p.manaDelta)*barWidth/p.maxMana, 6*GameCanvas.scale-1);
			}
			
			// Mana also blinks while flag is set.
			if( (p.manaDelta == 0 && !p.flag) || GameRenderer.frame%6 < 3 )
			{
				g.setColor(0x0490ef);
			}else
			{
				g.setColor(0x67c1ff);
			}
			g.fillRect(lx+manaXOffset, p.y-GameCanvas.lineHeight+1, p.manaShown*barWidth/p.maxMana, 6*GameCanvas.scale-1);
		}
	}
	
	private int barWidth;

	public final void paintOverlay(Graphics g)
	{
		paintBoard(g);
		super.paintOverlay(g);		
	}
	private Vector popups = new Vector();
	
	/**
	 * When active, draws the popup row below the board, then inside a clip of the board plus half
	 * a cell margin the cursor under the gems, then gems, bars, timer and effects; when inactive
	 * only the HUD.
	 */
	public final void paintBoard(Graphics g)
	{
		super.paintBoard(g);
		
		if( active )
		{
			GameRenderer.beginFrame(g);
	
			g.translate(boardX, boardY);
			
			int i, j;
			
			FrameImage sp;
			
			int x = 0;
			
			if( SpriteBank.get((short)876).id != -1 )
			for( i = 0; i < popups.size(); i++ )
			{
				Gem pop = (Gem)popups.elementAt(i);
				
				// Owner entries start from the left and others from the right, 17 pixels apart.
				x = i*17-cellSize/2+8;
				
				if( pop.counter != GameMidletNothing.instance.ownerId )
				{
					x = (cellSize*8)-i*17+cellSize/2-8;
				}
				
				g.drawRegion(SpriteBank.get((short)876).image, 0, pop.token*16, 16, 16, 0, x, 8*cellSize+cellSize, Graphics.HCENTER | Graphics.VCENTER);
				GameRenderer.scoreFont.drawString(g, ""+pop.amount, x, 8*cellSize+cellSize-GameCanvas.lineHeight/2, 2);
			}
			
			//all data will be clipped here
			g.setClip(-cellSize/2, -cellSize/2, cellSize*8+cellSize, cellSize*8+cellSize);
			
			//paint cursor then fields
			if( cursor >= 0 && grid[cursor/8][cursor%8] != null )
			{
			//paint cursor just under gems
			if( ownerId != GameMidletNothing.instance.ownerId || GameRenderer.frame%10 != 5 )
			{
				// The owner's cursor is skipped one frame in ten, giving a blink; with a selected
				// cell the sprite also switches frames every three frames.
				sp = SpriteBank.get((short)(GameRenderer.screenHeight>250?878:879));
				if( sp.id != -1 )
				{
					g.drawRegion(sp.image, 0, (swapTarget!=-1 && GameRenderer.frame%6<3?1:0)*cellSize, cellSize, cellSize, 0, grid[cursor/8][cursor%8].x, grid[cursor/8][cursor%8].y, 0);
				}
			}
			}
			// paint just 8x8 area
			
			sp = SpriteBank.get((short)(GameRenderer.screenHeight>250?875:876));
			if( sp.id != -1 )
			for( i = 0; i < 8; i++ )
			{
				for( j = 0; j < 8; j++ )
				{
					// Negative tokens, cleared cells (-1) and top placeholders (-2), are not
					// drawn.
					if( grid[i][j] != null && grid[i][j].token >= 0 )
					{
						g.drawRegion(sp.image, 0, grid[i][j].token*cellPixels, cellPixels, cellPixels, 0, grid[i][j].x, grid[i][j].y, 0);
					}
				}
			}
			
			GameRenderer.beginFrame(g);
			if( GameRenderer.screenWidth > 160 )
			{
				paintHud(g);
			}
			paintBars(g);
			GameRenderer.beginFrame(g);
			String timer = "";
			if( deadline != 0 )
			{
				// 12400 ms before the deadline gives dt = -12 and shows 12; after a timeout
				// deadline is 0 and the text stays empty.
				long dt = (now-deadline)/1000;
				timer = timer + -dt;
			}
			
			GameRenderer.timerFont.drawString(g, timer, boardX+8*cellSize/2, boardY+8*cellSize+GameRenderer.timerFont.getHeight()+2, 2);

			paintEffects(g);
		}else
		{
			paintHud(g);
		}
	}

	/**
	 * Flashes use sprite 877, falling particles frames counter/5 and stars frames counter/2+1;
	 * stars with negative amount are not drawn.
	 */
	private void paintEffects(Graphics g)
	{
		for( int i = 0; i < effects.size(); i++ )
		{
			Gem gem = (Gem)effects.elementAt(i);//stars
			
			if( gem.life > 0 ) //item flash
			{
				SpriteBank.draw(g, 877, gem.x, gem.y, Graphics.HCENTER | Graphics.VCENTER);
			}else
			{
				if( gem.falling )//token falling
				{
					animSprite.draw(gem.counter/5, gem.x, gem.y, 0, Graphics.HCENTER | Graphics.VCENTER, g);
				}else
				{
					if( gem.amount >= 0 )
					{
						animSprite.draw(gem.counter/2+1, gem.x, gem.y, 0, Graphics.HCENTER | Graphics.VCENTER, g);
					}
				}
			}
		}
	}
	
	/**
	 * Applies a turn result: marks and counts the cleared cells, turns every marked cell,
	 * including any left by checkMatches, into effects and empties it, refills columns, writes the
	 * replacement tokens, shows combo and message text and starts the attack motion when the other
	 * player took damage.
	 */
	public final void applyResult(byte cleared[], CellChange changes[], byte combo, Vector messages)
	{
		int i, j, u;
		int k = 0;
		
		for( i = 0; i < cleared.length; i++ )
		{
			// cleared holds cell indices. Popups are kept only when floorY exceeds 300, and a
			// repeated token adds 20 life and 1 to the count.
			grid[cleared[i]/8][cleared[i]%8].marked = true;
			if( GameRenderer.floorY > 300 )
			{
				boolean combined = false;
				//add to popups
				for( u = 0; u < popups.size(); u++ )
				{
					Gem g = (Gem)popups.elementAt(u);
					if( g.token == grid[cleared[i]/8][cleared[i]%8].token )
					{
						g.life += 20;
						combined = true;
						g.amount++;
						break;
					}
				}
				if( !combined )
				{
					Gem g = new Gem();
					g.token = grid[cleared[i]/8][cleared[i]%8].token;
					g.life = 40;
					g.amount = 1;
					g.counter = ownerId;
					popups.addElement(g);
				}
			}
		}
	
		//destroy matched effects
		for( j = 0; j < 8; j++ )
		{
			for( i = 0; i < 8; i++ )
			{
				// Marks are cleared here, so the next checkMatches starts from a clean board.
				if( grid[j][i].marked )
				{
					grid[j][i].marked = false;
					
					spawnEffect(grid[j][i].x+12, grid[j][i].y+12, grid[j][i].token);
					grid[j][i].token = -1;
				}
			}
		}
	
		// dropColumns must run before the changes below, because each change's index names a slot in the
		// grid after the cleared cells have shifted down and the top slots have been set to -2.
		dropColumns();
		for( i = 0; i < changes.length; i++ )
		{
			k = changes[i].index;
			grid[k/8][k%8].token = changes[i].type;
		}
			
		if( combo > 1 )
		{
			GameRenderer.showFloatingText("Combo x"+combo, GameRenderer.popupX, GameRenderer.popupY, 1, 20);
		}
		if( messages.size() > 0 )
		{
			for( i = 0; i < messages.size(); i++ )
			{
				GameRenderer.showFloatingText((String)messages.elementAt(i), GameRenderer.popupX, GameRenderer.popupY+40, 1, i*30);
			}
		}

		//change state
		for( i = 0; i < 2; i++ )
		{
			Player p2 = (Player)players.elementAt(i); 
			p2.play(4);
			
			if( p2.id != ownerId )
			{
				// The owner figure moves toward a damaged opponent unless already in the attack
				// sequence; moveState -1 starts that sequence in update, and pending points on the
				// target set delay 20 so its pending icon blinks.
				if( p2.damage > 0 ) //need to play attack "motion"
				{
					Player p1 = getPlayer(ownerId);
					if( p1.moveState != -1 )
					{
						p1.moveTo(p2.x, p2.y);
					}
					p1.moveState = -1;
					
					if( p2.pending > 0 )
					{
						p2.delay = 20; //play animation on attacked player
					}
				}
			}
		}
		GameRenderer.invalidate();
	}
	
	/**
	 * Ends the level: stops sound, clears the active owner, resets each player and plays its
	 * animation 4.
	 */
	public final void deactivate()
	{
		super.deactivate();
		
		active = false;
		pendingResult = false;
		Sounds.getInstance().stop();
		activeOwner = -1;
		//clear all affected data
		for( int i = 0; i < players.size(); i++ )
		{
			Player player = (Player)players.elementAt(i);
			player.reset();
			player.play(4);
		}
	}

	static
	{
		Static.regClass(60);
		cinitclone();
	}

	public static void cinitclone() {}
}
