/*
 * Maps the integers 0 to 104 to game classes so their static state can be rebuilt or wiped by
 * number. regClass appends a number to one class-wide Vector, and each constructor passes that
 * Vector to the Stack superclass. cinitclones(i) calls the static cinitclone method of the class
 * numbered i. clears(i) writes null, 0 or false into a fixed list of that class's static fields. A
 * full reset of one class is therefore clears(i) then cinitclones(i) with the same i, and nothing
 * stops a caller from resetting just one class while the others keep their state.
 */
package app.game;

import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import lib.Canvas;
import lib.Stack;

/**
 * The Class Static.
 *
 * Registry that runs the static initialization of the game classes and
 * resets their static state, addressed by the index each class registers.
 */
public final class Static extends Stack {

	/** The static vector. */
	private static Vector staticvector = new Vector();

	/** The cannon screen. */
	private CannonScreen cannonScreen;
	/**
	 * From here on the fields are per-instance, unlike the class-wide staticvector, so every
	 * Static object gets its own copy of each one, starting at null, 0 or false. Types such as
	 * Image, Display and Command come from the MIDP lcdui package imported above. Hashtable,
	 * Random and Vector come from java.util, and Canvas comes from lib.
	 */
	private byte byteA;
	private short shortArrayB[];
	private int intB;
	private int intC;
	private Layer layerArrayC[];
	private Sprite spriteArrayD[];
	private Image imageArrayD[];
	private Actor actorArrayE[];
	private Vector vectorE;
	private Vector vectorF;
	private int intF;
	private boolean booleanG;
	private boolean booleanG2;
	private Point button2H;
	private byte byteH;
	private short shortI;
	private int intI;
	private int intJ[];
	private Bullet bulletJ;
	private int intK;
	private int intK2;
	private int intL;
	private int intL2;
	private int intM2;
	private int intM;
	private int intN;
	private Enemy enemyN;
	private Vector vectorO;
	private Vector vectorO2;
	private byte byteP;
	private boolean booleanP;
	private String stringQ;
	private Hashtable hashtableQ;
	private Level levelR;
	private BaseScreen baseScreenR;
	private Score scoreS;
	private Screens screensS;
	private Effect effectT;
	private int intArrayArrayT[][];
	private byte byteU;
	private byte byteU2;
	private Ball ballV;
	private byte byteV;
	private SpriteLoader drawableW;
	private Image imageW;
	private Image imageX;
	private Brick brickX;
	private SpriteLoader drawableY;
	private byte byteArrayArrayY[][];
	private byte byteArrayZ[];
	private int intZ;
	private Dialog dialogAa;
	private int intAA;
	private Vector vectorAB;
	private Vector vectorAB2;
	private Vector vectorAC;
	private Vector vectorAC2;
	private Vector vectorAD;
	private Vector vectorAD2;
	private Vector vectorAE;
	private Vector vectorAE2;
	private Vector vectorArrayAF[];
	private Image imageArrayAF[];
	private Image imageAG;
	private Image imageAG2;
	private SpriteLoader drawableAH;	
	private SpriteLoader drawableAH2;
	private SpriteLoader drawableAI;
	private SpriteLoader drawableAI2;
	private SpriteLoader drawableAJ;
	private SpriteLoader drawableAJ2;
	private int intAK;
	private int intAK2;
	private Point button2AL;	
	private Point button2AL2;
	private Point button2AM;	
	private Point button2AM2;
	private byte byteAN;
	private byte byteAN2;
	private int intAO;
	private int intAO2;
	private int intAP;
	private int intAP2;
	private Widget widgetAQ;
	private Widget widgetAQ2;
	private Widget widgetAR;
	private Widget widgetAR2;
	private Piece pieceAS;
	private Pause pauseAS;
	private int intAT;
	private int intAT2;
	private Camera cameraAU;	
	private int intAU;	
	private int intAV;
	private boolean booleanAV;
	private boolean booleanAW;
	private Timer timerAW;
	private Hud hudAX;
	private Image imageAX;
	private Image imageAY;
	private int intAY;
	private int intAZ;
	private int intAZ2;
	private int intAA2;
	private int intAA3;
	private int intAB;
	private int intAB2;
	private int intAC;
	private int intAC2;
	private int intAD;
	private boolean booleanAD;
	private Image imageArrayAE[];
	private Vector vectorAE3;
	private SpriteLoader drawableAF;
	private SpriteLoader drawableAF2;
	private Image imageAG3;
	private Image imageAG4;
	private Image imageAH;
	private Image imageAH2;
	private Image imageArrayAI[];
	private Image imageArrayAI2[];
	private SpriteLoader drawableArrayAJ[];
	private SpriteLoader drawableAJ3;
	private SpriteLoader drawableAK;
	private byte byteArrayArrayAK[][];
	private int intAL;
	private Assets assetsAL;
	private short shortAM;
	private SpriteLoader drawableArrayAM[];
	private Image imageArrayAN[];
	private boolean booleanAN;
	private Tutorial tutorialAO;
	private Ranking rankingAO;
	private int intAP3;
	private int intAP4;
	private int intAQ;
	private Image imageAQ;
	private SpriteLoader drawableAR;
	private short shortArrayAR[];
	private short shortAS;
	private short shortAS2;
	private short shortArrayAT[];
	private byte byteArrayAT[];
	private int intAU2;
	private byte byteAU;
	private byte byteAV;
	private Vector vectorAV;
	private Vector vectorAW;
	private Vector vectorAW2;
	private Vector vectorAX;
	private int intAX;
	private Vector vectorAY;	
	private int intArrayAY[];	
	private Avatar avatarAZ;	
	private Widget widgetBZ;	
	private Image imageBA;	
	private SpriteLoader drawableBA;
	private int intArrayBB[];
	private int intBB;
	private int intBC;
	private int intBC2;
	private Point button2BD;
	private Vector vectorBD;	
	private Vector vectorBE;
	private Vector vectorBE2;
	private int intBF;
	private Pulse pulseBF;
	private int intBG;
	private int intBG2;
	private int intBH;
	private int intBH2;
	private int intBI;
	private int intBI2;
	private int intBJ;
	private int intBJ2;
	private byte byteBK;
	private int intBK;
	private int intBL;
	private boolean booleanBL;
	private Vector vectorBM;
	private Vector vectorBM2;
	private Vector vectorBN;
	private boolean booleanBN;
	private int intBO;
	private ServerMessageScreen menuBO;
	private Stage stageBP;
	private Track trackBP;
	private Gauge gaugeBQ;
	private int intBQ;
	private Image imageBR;
	private Image imageBR2;
	private Image imageBS;
	private Image imageBS2;
	private Image imageBT;
	private Image imageBT2;
	private int intBU;
	private int intBU2;
	private int intBV;
	private int intBV2;
	private Bonus bonusBW;
	private ServerMessageHandler messageHandlerBW;
	private String stringBX;
	private String stringBX2;
	private String stringBY;
	private String stringBY2;
	private String stringBZ;
	private String stringBZ2;
	private String stringBA;
	private String stringBA2;
	private String stringBB;
	private String stringBB2;
	private String stringBC;
	private String stringBC2;
	private String stringBD;
	private String stringBD2;
	private String stringBE;
	private String stringBE2;
	private String stringBF;
	private String stringBF2;
	private String stringBG;
	private String stringBG2;
	private String stringBH;
	private String stringBH2;
	private String stringBI;
	private String stringBI2;
	private String stringBJ;
	private String stringBJ2;
	private String stringBK;
	private String stringBK2;
	private String stringBL;
	private String stringBL2;
	private String stringBM;
	private String stringBM2;
	private String stringBN;
	private String stringBN2;
	private String stringBO;
	private String stringBO2;
	private String stringBP;
	private String stringBP2;
	private String stringBQ;
	private String stringBQ2;
	private String stringBR;
	private String stringBR2;
	private String stringBS;
	private String stringBS2;
	private String stringBT;
	private String stringBT2;
	private String stringBU;
	private String stringBU2;
	private String stringBV;
	private String stringBV2;
	private String stringBW;
	private String stringBW2;
	private String stringBX3;
	private String stringBX4;
	private String stringBY3;
	private String stringBY4;
	private String stringBZ3;
	private String stringCZ;
	private String stringCA;
	private String stringCA2;
	private String stringCB;
	private String stringCB2;
	private String stringCC;
	private String stringCC2;
	private String stringCD;
	private String stringCD2;
	private String stringCE;
	private String stringCE2;
	private String stringCF;
	private String stringCF2;
	private String stringCG;
	private String stringCG2;
	private String stringCH;
	private String stringCH2;
	private String stringCI;
	private String stringCI2;
	private String stringCJ;
	private String stringCJ2;
	private String stringCK;
	private String stringCK2;
	private String stringCL;
	private String stringCL2;
	private String stringCM;
	private String stringCM2;
	private String stringCN;
	private String stringCN2;
	private String stringCO;
	private String stringCO2;
	private String stringCP;
	private String stringCP2;
	private String stringCQ;
	private String stringCQ2;
	private String stringCR;
	private String stringCR2;
	private String stringCS;
	private String stringCS2;
	private String stringCT;
	private String stringCT2;
	private String stringCU;
	private String stringCU2;
	private String stringCV;
	private String stringCV2;
	private String stringCW;
	private String stringCW2;
	private String stringCX;
	private String stringCX2;
	private String stringCY;
	private String stringCY2;
	private String stringCZ2;
	private String stringDZ;
	private String stringDA;
	private String stringDA2;
	private String stringDB;
	private String stringDB2;
	private String stringDC;
	private String stringDC2;
	private String stringDD;
	private String stringDD2;
	private String stringDE;
	private String stringDE2;
	private String stringDF;
	private String stringDF2;
	private String stringDG;
	private String stringDG2;
	private String stringDH;
	private String stringDH2;
	private String stringDI;
	private String stringDI2;
	private String stringDJ;
	private String stringDJ2;
	private String stringDK;
	private String stringDK2;
	private String stringDL;
	private String stringDL2;
	private String stringDM;
	private String stringDM2;
	private String stringDN;
	private String stringDN2;
	private String stringDO;
	private String stringDO2;
	private String stringDP;
	private String stringDP2;
	private String stringDQ;
	private String stringDQ2;
	private String stringDR;
	private String stringDR2;
	private String stringDS;
	private String stringDS2;
	private String stringDT;
	private String stringDT2;
	private String stringDU;
	private String stringDU2;
	private String stringDV;
	private String stringDV2;
	private String stringDW;
	private String stringDW2;
	private String stringDX;
	private String stringDX2;
	private String stringDY;
	private String stringDY2;
	private String stringDZ2;
	private String stringDZ3;
	private String stringDA3;
	private String stringDA4;
	private String stringDB3;
	private String stringDB4;
	private String stringDC3;
	private String stringDC4;
	private String stringDD3;
	private String stringDD4;
	private String stringDE3;
	private String stringDE4;
	private String stringDF3;
	private String stringDF4;
	private String stringDG3;
	private String stringDG4;
	private String stringDH3;
	private String stringDH4;
	private String stringDI3;
	private String stringDI4;
	private String stringDJ3;
	private String stringDJ4;
	private String stringDK3;
	private String stringDK4;
	private String stringDL3;
	private String stringDL4;
	private String stringDM3;
	private String stringDM4;
	private String stringDN3;
	private String stringDN4;
	private String stringDO3;
	private String stringDO4;
	private String stringDP3;
	private String stringDP4;
	private String stringDQ3;
	private String stringDQ4;
	private String stringDR3;
	private String stringDR4;
	private String stringDS3;
	private String stringDS4;
	private String stringDT3;
	private String stringDT4;
	private String stringDU3;
	private String stringDU4;
	private String stringDV3;
	private String stringDV4;
	private String stringDW3;
	private String stringDW4;
	private String stringDX3;
	private String stringDX4;
	private String stringDY3;
	private String stringDY4;
	private String stringDZ4;
	private String stringDZ5;
	private String stringDA5;
	private String stringDA6;
	private String stringDB5;
	private String stringDB6;
	private String stringDC5;
	private String stringDC6;
	private String stringDD5;
	private String stringDD6;
	private String stringDE5;
	private String stringDE6;
	private String stringDF5;
	private String stringDF6;
	private String stringDG5;
	private String stringDG6;
	private String stringDH5;
	private String stringDH6;
	private String stringDI5;
	private String stringDI6;
	private String stringDJ5;
	private String stringDJ6;
	private String stringDK5;
	private String stringDK6;
	private String stringDL5;
	private String stringDL6;
	private String stringDM5;
	private String stringDM6;
	private String stringDN5;
	private String stringDN6;
	private String stringDO5;
	private String stringDO6;
	private String stringDP5;
	private String stringDP6;
	private String stringDQ5;
	private String stringDQ6;
	private String stringDR5;
	private String stringDR6;
	private String stringDS5;
	private String stringDS6;
	private String stringDT5;
	private String stringDT6;
	private String stringDU5;
	private String stringDU6;
	private String stringDV5;
	private String stringDV6;
	private String stringArrayDW[];
	private String stringArrayDW2[];
	private String stringArrayDX[];
	private String stringArrayDX2[];
	private String stringArrayDY[];
	private String stringArrayDY2[];
	private String stringArrayDZ[];
	private String stringArrayEZ[];
	private String stringArrayEA[];
	private String stringArrayEA2[];
	private String stringArrayEB[];
	private String stringArrayEB2[];
	private String stringArrayEC[];
	private String stringArrayEC2[];
	private String stringArrayED[];
	private String stringArrayED2[];
	private String stringArrayEE[];
	private String stringArrayEE2[];
	private String stringArrayEF[];
	private String stringArrayEF2[];
	private String stringArrayEG2[];
	private String stringArrayArrayEG2[][];
	private String stringArrayArrayEH[][];
	private String stringArrayArrayEH2[][];
	private MenuPanel menuPanelEI;
	private String stringArrayEI[];
	private int intEJ;
	private int intEJ2;
	private int intEK;
	private int intEK2;
	private int intEL;
	private int intEL2;
	private int intEM;
	private int intEM2;
	private int intEN;
	private int intEN2;
	private int intEO;
	private int intEO2;
	private int intEP;
	private boolean booleanEP;
	private int intEQ;
	private int intEQ2;
	private Vector vectorER;
	private Screen screenER;
	private boolean booleanES;
	private boolean booleanES2;
	private boolean booleanET;
	private int intET;
	private int intEU;
	private String stringEU;
	private Trail trailEV;
	private SceneManager sceneManagerEV;
	private byte byteEW;
	private byte byteEW2;
	private Image imageEX;
	private SpriteLoader drawableEX;
	private byte byteEY;
	private Player playerEY;
	private byte byteEZ;
	private Image imageEZ;
	private Vector vectorEA;
	private int intEA;
	private Vector vectorEB;
	private Vector vectorEB2;
	private int intEC;
	private byte byteArrayEC[];
	private byte byteED;
	private byte byteED2;
	private short shortArrayEE[];
	private Player playerEE;
	private boolean booleanEF;
	private boolean booleanEF2;
	private boolean booleanEG;
	private Preview previewEG;
	private Image imageEH;
	private Image imageEH2;
	private Image imageEI;
	private boolean booleanEI;
	private String[] stringArrayEJ;
	private int intEJ3;
	private int[] intArrayEK;
	private int intEK3;
	private String stringArrayEL[];
	private String stringArrayEL2[];
	private String stringArrayEM[];
	private int intEM3;
	private boolean booleanEN;
	private int intEN3;
	private int intEO3;
	private int intEO4;
	private int intEP3;
	private SpriteLoader drawableEP;
	private Canvas canvasEQ;
	private Listener listenerEQ;
	private String stringER;
	private int[][] intArrayArrayER;
	private Stone stoneES;
	private int intES;
	private boolean booleanET2;
	private Orb orbET;
	private Beam beamEU;
	private int intEU2;
	private int intEV;
	private int intEV2;
	private int intEW;
	private int intEW2;
	private int intEX;
	private int intEX2;
	private int intEY;
	private BaseScreen baseScreenEY;
	private boolean booleanEZ;
	private boolean booleanFZ;
	private boolean booleanFA;
	private Vector vectorFA;
	private byte byteFB;
	private byte byteFB2;
	private int intFC;
	private int intFC2;
	private byte byteFD;
	private long longFD;
	private long longFE;
	private int intFE;
	private int intFF;
	private int intArrayFF[];
	private int intFG;
	private int intFG2;
	private Widget widgetFH;
	private Widget widgetFH2;
	private Widget widgetFI;
	private Widget widgetFI2;
	private Widget widgetFJ;
	private Widget widgetFJ2;
	private Image[] imageArrayFK;
	private Point button2ArrayFK[];
	private Vector vectorFL;
	private Image imageFL;
	private int intFM;
	private Vector vectorFM;
	private Vector vectorFN;
	private Wave waveFN;
	private HomeScreen homeScreenFO;
	private boolean booleanFO;
	private PacketHandler packetHandlerFP;
	private SpriteLoader drawableFP;
	private SpriteLoader drawableFQ;
	private SpriteLoader drawableFQ2;
	private SpriteLoader drawableFR;
	private String stringArrayArrayArrayFR[][][];
	private int intArrayArrayArrayFS[][][];
	private String stringArrayArrayArrayFS[][][];
	private int intFT;
	private Game gameFT;
	private GameMidletNothing gameMidletFU;
	private Player playerFU;
	private Component componentFV;
	private Vector vectorFV;
	private Display displayFW;
	private Scroll scrollFW;
	private int intFX;
	private int intFX2;
	private Icon iconFY;
	private Image imageFY;
	private SpriteLoader drawableFZ;
	private String stringFZ;
	private Badge badgeFA;
	private int intFA2;
	private int intFB;
	private int intFB2;
	private int intFC3;
	private Record recordFC;
	private int intFD;
	private int intFD2;
	private int intFE2;
	private int intFE3;
	private int intFF2;
	private Image imageFF;
	private boolean booleanFG;
	private int intFG3;
	private PlacementScreen placementScreenFH;
	private int intFH;
	private int intFI;
	private int intFI2;
	private int intFJ;
	private Point[] button2ArrayFJ;
	private Screen screenFK;
	private int intFK;
	private int intFL2;
	private int intFL3;
	private boolean booleanFM;
	private int intFM2;
	private int intFN;
	private short[] shortArrayFN;
	private short[] shortArrayFO;
	private int intFO2;
	private byte[] byteArrayFP;
	private int intFP;
	private boolean booleanFQ;
	private byte[] byteArrayFQ;
	private Prompt promptFR;
	private byte byteFR;
	private GemBoard gemBoardFS;
	private Pointer pointerFS;
	private boolean booleanFT;
	private Cell cellFT;
	private Random randomFU;
	private short[] shortArrayFU;
	private short[] shortArrayFV;
	private int[] intArrayFV;
	private Lane laneFW;
	private int intFW;
	private Image imageFX;
	private Panel panelFX;
	private int intFY;
	private int intFY2;
	private int intFZ;
	private Layer[] layerArrayGZ;
	private Entry[] entryArrayGA;
	private Vector vectorGA;
	private Vector vectorGB;
	private Hashtable hashtableGB;
	private Hashtable hashtableGC;
	private int intGC;
	private Vector vectorGD;
	private int intGD;
	private int intGE;
	private Vector vectorGE;
	private Vector vectorGF;
	private Hashtable hashtableGF;
	private Hashtable hashtableGG;
	private Hashtable hashtableGG2;
	private Vector vectorGH;
	private String stringGH;
	private String stringGI;
	private Region regionGI;
	private Path pathGJ;
	private Zone zoneGJ;
	private short shortGK;
	private boolean booleanGK;
	private boolean booleanGL;
	private Gem gemGL;
	private Slot2 slotGM;
	private boolean booleanGM;
	private boolean booleanGN;
	private byte byteGN;
	private byte byteGO;
	private Point button2GO;
	private boolean booleanGP;
	private boolean booleanGP2;
	private Point button2GQ;
	private Point button2GQ2;
	private byte byteGR;
	private byte byteGR2;
	private short shortGS;
	private Image[] imageArrayGS;
	private int intGT;
	private int intGT2;
	private int intGU;
	private int intGU2;
	private int intGV;
	private int intGV2;
	private Goal goalGW;
	private Crate crateGW;
	private int intGX;
	private int intGX2;
	private int intGY;
	private byte byteGY;
	private byte byteGZ;
	private byte byteGZ2;
	private byte byteGA;
	private boolean booleanGA;
	private byte[] byteArrayGB;
	private byte[] byteArrayGB2;
	private byte[] byteArrayGC;
	private byte[] byteArrayGC2;
	private int[] intArrayGD;
	private int[] intArrayGD2;
	private int[][] intArrayArrayGE;
	private int[][] intArrayArrayGE2;
	private short[][] shortArrayArrayGF;
	private int intGF;
	private int intGG;
	private int[][] intArrayArrayGG;
	private int[][] intArrayArrayGH;
	private Network networkGH;
	private Ring ringGI;
	private SpriteLoader drawableGI;
	private SpriteLoader drawableGJ;
	private SpriteLoader drawableGJ2;
	private Grid2 gridGK;
	private int[] intArrayGK;
	private byte byteGL;
	private SpriteLoader drawableGL;
	private Listener listenerGM;
	private short[] shortArrayGM;
	private int intGN;
	private Point button2GN;
	private Anchor anchorGO;
	private Point button2ArrayGO[];
	private Point button2ArrayGP[];
	private Point button2ArrayGP2[];
	private int intGQ;
	private int intGQ2;
	private Game gameGR;
	private boolean booleanGR;
	private boolean booleanArrayGS[];
	private boolean booleanArrayGS2[];
	private boolean booleanArrayGT[];
	private boolean booleanGT;
	private boolean booleanGU;
	private boolean booleanGU2;
	private int intGV3;
	private int intGV4;
	private int intGW;
	private int intGW2;
	private int intGX3;
	private int intGX4;
	private int intGY2;
	private int intGY3;
	private int intGZ;
	private int intHZ;
	private boolean booleanHA;
	private Screen screenHA;
	private Link linkHB;
	private Node nodeHB;
	private Manager managerHC;
	private Controller controllerHC;
	private int intHD;
	private Board boardHD;
	private GameRendererNothingPlaceholder rendererHE;
	private Tracker trackerHE;
	private Resource resourceHF;
	private Vector vectorHF;
	private long longArrayHG[];
	private Vector vectorHG;
	private Option optionHH;
	private boolean booleanHH;
	private boolean booleanHI;
	private boolean booleanHI2;
	private boolean booleanHJ;
	private boolean booleanHJ2;
	private boolean booleanHK;	
	private int intHK;
	private Command commandHL;
	private Command commandHL2;
	private Object objectHM;
	private Font fontHM;
	private Font fontHN;
	private Font fontHN2;
	private Font fontHO;
	private Font fontHO2;
	private Font fontHP;
	private Font fontHP2;
	private Font fontHQ;
	private Reward rewardHR;
	private int intHR2;
	private int intHR3;
	private int intHS;
	private int intHS2;
	private boolean booleanHT;
	private Image imageHT;
	private byte byteHU;
	private Vector vectorHU;
	private Vector vectorHV;
	private Widget widgetHV;
	private Point button2ArrayHW[];
	private Point button2HW;

	/**
	 * Instantiates a new static.
	 */
	public Static() {
		// Every Static object hands Stack the same staticvector instance, not a fresh Vector.
		// Indices registered through regClass before this constructor runs are already in the
		// object passed. Registrations made afterwards go into that same object.
		super(staticvector);
	}

	/**
	 * Registers a class index.
	 *
	 * @param index the index
	 */
	public static void regClass(int index) {
		// Vector holds only objects, so the int is wrapped in an Integer explicitly. addElement
		// appends at the end and checks nothing. For example, regClass(3) called twice leaves two
		// Integer(3) entries and a size of 2. regClass(200) is stored too, even though no case in
		// cinitclones or clears handles 200. Vector's methods are synchronized, so calls made at
		// the same time from several threads each add their entry without overwriting another's.
		staticvector.addElement(new Integer(index));
	}

	/**
	 * Runs the static initialization of the class registered under the index.
	 *
	 * @param index the index
	 */
	public final void cinitclones(int index) {
		// The numbering must match clears exactly, since each index names the same class in both
		// switches. Adding or renumbering a class means changing the case here, in clears, and in
		// that class's regClass call. There is no default, so an index outside 0 to 104 does
		// nothing and raises no error. Although this is an instance method, it acts only on static
		// state of other classes, so calling it through any instance has the same effect.
		switch (index) {
		// Index 0 pairs with case 0 of clears, which only nulls CannonScreen.instance. After
		// clears(0) then cinitclones(0), instance holds whatever CannonScreen.cinitclone assigns
		// to it, or stays null if that method assigns nothing.
		case 0:
			CannonScreen.cinitclone();
			// Each case ends in break. Without this one, cinitclones(0) would fall through and
			// also run Tile.cinitclone, re-initializing a class the caller did not ask for.
			break;

		// Tile's counterpart in clears resets eleven fields, value3 through value13, mixing
		// numbers and references. So Tile state left over from a previous run survives here unless
		// clears(1) ran first.
		case 1:
			Tile.cinitclone();
			break;

		case 2:
			Sound.cinitclone();
			break;

		// Snake's entry in clears covers only defaultLinkLength and rippleColors. Running
		// Snake.cinitclone without that clear starts from whatever those two fields held before.
		case 3:
			Snake.cinitclone();
			break;

		// The matching clears case nulls Bullet.value3 and zeroes the seven numeric fields valueI
		// through valueO. Bullet.cinitclone sees those zeros only when clears(4) was called first.
		case 4:
			Bullet.cinitclone();
			break;

		// Worked trace: cinitclones(5) jumps straight to this case, calls Enemy.cinitclone and
		// leaves the switch at the break below. Enemy.value8 is false at that moment only if
		// clears(5) ran before.
		case 5:
			Enemy.cinitclone();
			break;

		case 6:
			Level.cinitclone();
			break;

		case 7:
			Score.cinitclone();
			break;

		case 8:
			Screens.cinitclone();
			break;

		case 9:
			Effect.cinitclone();
			break;

		case 10:
			Counter.cinitclone();
			break;

		case 11:
			Ball.cinitclone();
			break;

		case 12:
			Brick.cinitclone();
			break;

		// Index 13 is the Player class. Its clears entry nulls value11 to value13. The instance
		// fields playerEY, playerEE and playerFU declared above are separate from Player's static
		// members, and neither switch writes them.
		case 13:
			Player.cinitclone();
			break;

		case 14:
			Avatar.cinitclone();
			break;

		case 15:
			Dialog.cinitclone();
			break;

		case 16:
			Pause.cinitclone();
			break;

		case 17:
			Camera.cinitclone();
			break;

		case 18:
			Timer.cinitclone();
			break;

		case 19:
			Hud.cinitclone();
			break;

		case 20:
			Reward.cinitclone();
			break;

		case 21:
			Assets.cinitclone();
			break;

		case 22:
			Wave.cinitclone();
			break;

		case 23:
			Cursor.cinitclone();
			break;

		case 24:
			Tutorial.cinitclone();
			break;

		case 25:
			Ranking.cinitclone();
			break;

		case 26:
			Combo.cinitclone();
			break;

		case 27:
			Board.cinitclone();
			break;

		// Board's clears entry is one of the longest, with forty-six fields. Calling
		// cinitclones(27) without clears(27) therefore leaves most of Board's earlier static state
		// in place, apart from what Board.cinitclone reassigns.
		case 28:
			FriendListThread.cinitclone();
			break;

		// FriendListThread's clears entry sets running to false and poller to null. The order
		// clears(28) then cinitclones(28) hands cinitclone those values to start from.
		case 29:
			ServerMessageScreen.cinitclone();
			break;

		case 30:
			Stage.cinitclone();
			break;

		case 31:
			Track.cinitclone();
			break;

		case 32:
			Screen.cinitclone();
			break;

		case 33:
			Bonus.cinitclone();
			break;

		case 34:
			ServerMessageHandler.cinitclone();
			break;

		// TextIds has by far the largest clears entry. Calling cinitclones(35) without clearing
		// first keeps every string that TextIds.cinitclone does not overwrite.
		case 35:
			TextIds.cinitclone();
			break;

		case 36:
			MenuPanel.cinitclone();
			break;

		case 37:
			Trail.cinitclone();
			break;

		case 38:
			SceneManager.cinitclone();
			break;

		case 39:
			Gauge.cinitclone();
			break;

		case 40:
			Preview.cinitclone();
			break;

		// Font here is not javax.microedition.lcdui.Font, since that class is not imported. Its
		// clears entry nulls only value7.
		case 41:
			Font.cinitclone();
			break;

		case 42:
			Piece.cinitclone();
			break;

		case 43:
			Stone.cinitclone();
			break;

		case 44:
			Orb.cinitclone();
			break;

		case 45:
			Beam.cinitclone();
			break;

		case 46:
			BaseScreen.cinitclone();
			break;

		case 47:
			HomeScreen.cinitclone();
			break;

		case 48:
			PacketHandler.cinitclone();
			break;

		case 49:
			ParticleEffect.cinitclone();
			break;

		case 50:
			GameMidletNothing.cinitclone();
			break;

		case 51:
			Scroll.cinitclone();
			break;

		case 52:
			Icon.cinitclone();
			break;

		case 53:
			Badge.cinitclone();
			break;

		case 54:
			GameRendererNothingPlaceholder.cinitclone();
			break;

		case 55:
			Record.cinitclone();
			break;

		case 56:
			PlacementScreen.cinitclone();
			break;

		case 57:
			Option.cinitclone();
			break;

		case 58:
			Prompt.cinitclone();
			break;

		case 59:
			Settings.cinitclone();
			break;

		case 60:
			GemBoard.cinitclone();
			break;

		case 61:
			Pointer.cinitclone();
			break;

		case 62:
			Cell.cinitclone();
			break;

		// MathUtil's clears entry nulls rnd and sinTable, among others. Between clears(63) and
		// this call, code that dereferences either one throws NullPointerException. Running this
		// case promptly after the clear narrows that window.
		case 63:
			MathUtil.cinitclone();
			break;

		case 64:
			Lane.cinitclone();
			break;

		case 65:
			Panel.cinitclone();
			break;

		case 66:
			SpriteBank.cinitclone();
			break;

		case 67:
			Region.cinitclone();
			break;

		case 68:
			Path.cinitclone();
			break;

		case 69:
			Zone.cinitclone();
			break;

		case 70:
			Gem.cinitclone();
			break;

		case 71:
			Slot2.cinitclone();
			break;

		case 72:
			Pulse.cinitclone();
			break;

		case 73:
			Wall.cinitclone();
			break;

		case 74:
			Spawn.cinitclone();
			break;

		case 75:
			Spike.cinitclone();
			break;

		case 76:
			Goal.cinitclone();
			break;

		case 77:
			Crate.cinitclone();
			break;

		case 78:
			Arrow.cinitclone();
			break;

		case 79:
			Ribbon.cinitclone();
			break;

		case 80:
			Network.cinitclone();
			break;

		case 81:
			Ring.cinitclone();
			break;

		case 82:
			Link.cinitclone();
			break;

		case 83:
			Grid2.cinitclone();
			break;

		case 84:
			Node.cinitclone();
			break;

		case 85:
			Counter2.cinitclone();
			break;

		case 86:
			Anchor.cinitclone();
			break;

		// Index 87 is Game, whose clears entry resets sixty-four static fields. The instance
		// fields gameFT and gameGR in this class are untouched by either switch.
		case 87:
			Game.cinitclone();
			break;

		// City's clears entry nulls instance and undo together. Whatever City.cinitclone sets up
		// therefore starts without a previous undo reference.
		case 88:
			City.cinitclone();
			break;

		case 89:
			CityScreen.cinitclone();
			break;

		case 90:
			GameRenderer.cinitclone();
			break;

		case 91:
			Inventory.cinitclone();
			break;

		case 92:
			GameWorld.cinitclone();
			break;

		case 93:
			ListScreen.cinitclone();
			break;

		case 94:
			ItemView.cinitclone();
			break;

		case 95:
			Lobby.cinitclone();
			break;

		case 96:
			MapData.cinitclone();
			break;

		case 97:
			GameSession.cinitclone();
			break;

		case 98:
			ScreenStack.cinitclone();
			break;

		case 99:
			Popup.cinitclone();
			break;

		case 100:
			BuildCursor.cinitclone();
			break;

		// JoatApp's only cleared field is colorIndex, which clears(101) returns to 0 before this
		// call.
		case 101:
			JoatApp.cinitclone();
			break;

		case 102:
			GameSettings.cinitclone();
			break;

		case 103:
			ItemPicker.cinitclone();
			break;

		case 104:
			AltItemPicker.cinitclone();
			// AltItemPicker holds the highest index, 104. A newly registered class takes 105, and that
			// number has to be added both here and in clears.
			break;
		}
	}

	/**
	 * Resets the static fields of the class registered under the index.
	 *
	 * @param index the index
	 */
	public final void clears(int index) {
		// References are set to null and numbers and flags to 0 and false, the values Java gives
		// static fields before any initializer runs. Only the fields listed under an index are
		// touched, so a static field added to one of these classes keeps its value across a reset
		// unless it also gets a line in its case. Each assignment writes a distinct field, so
		// their order within a case carries no meaning. To rebuild a class, call clears before
		// cinitclones for that index; the reverse order overwrites the listed fields that
		// cinitclones has just set. Dropping a reference here removes only this class's hold on
		// the object, so it can be collected only once nothing else points to it. Like
		// cinitclones, this acts only on static state, and an index outside 0 to 104 is ignored.
		switch (index) {
		// Nulling the instance reference removes this class's handle on the object. Until
		// something assigns it again, code that reads CannonScreen.instance gets null. The
		// matching case 0 in cinitclones runs CannonScreen.cinitclone.
		case 0:
			CannonScreen.instance = null;
			// Without this break, clears(0) would fall into case 1 and wipe Tile's fields as well.
			break;

		case 1:
			// Numeric fields here take 0 and the others take null. Tile.cinitclone, run right
			// after, sees all eleven in that state.
			Tile.value3 = 0;
			Tile.value4 = null;
			Tile.value5 = 0;
			Tile.value6 = 0;
			Tile.value7 = null;
			Tile.value8 = null;
			Tile.value9 = null;
			Tile.value10 = null;
			Tile.value11 = null;
			Tile.value12 = null;
			Tile.value13 = 0;
			break;

		case 2:
			// Both Sound flags go back to false, so anything that tests them before cinitclones(2)
			// reads them as off.
			Sound.flagD = false;
			Sound.flagE = false;
			Sound.value7 = null;
			Sound.valueD2 = 0;
			Sound.value8 = 0;
			break;

		case 3:
			// defaultLinkLength returns to 0. Code that divides by or loops over it before
			// Snake.cinitclone runs would see that 0.
			Snake.defaultLinkLength = 0;
			Snake.rippleColors = null;
			break;

		case 4:
			Bullet.value3 = null;
			Bullet.valueI = 0;
			Bullet.valueJ = 0;
			Bullet.valueK = 0;
			Bullet.valueL = 0;
			Bullet.valueM = 0;
			Bullet.valueN = 0;
			Bullet.valueO = 0;
			break;

		case 5:
			// Enemy's reset leaves value8 false and value7 at 0. The reference fields value3,
			// value5, value6, value10 and value11 become null until Enemy.cinitclone or other code
			// sets them.
			Enemy.value3 = null;
			Enemy.value5 = null;
			Enemy.value6 = null;
			Enemy.value7 = 0;
			Enemy.value8 = false;
			Enemy.value10 = null;
			Enemy.value11 = null;
			break;

		case 6:
			Level.value5 = null;
			Level.value7 = null;
			break;

		case 7:
			Score.value5 = null;
			break;

		case 8:
			// Same single-reference pattern as case 0: only the stored instance is dropped.
			Screens.instance = null;
			break;

		case 9:
			Effect.value5 = null;
			break;

		case 10:
			Counter.value4 = null;
			Counter.value6 = 0;
			Counter.valueB3 = 0;
			break;

		case 11:
			Ball.value3 = null;
			Ball.value4 = 0;
			Ball.value5 = null;
			Ball.value6 = null;
			Ball.valueB = null;
			break;

		case 12:
			Brick.value3 = null;
			break;

		case 13:
			// Only three Player fields are listed. Any other static field Player has keeps its
			// value through clears(13).
			Player.value11 = null;
			Player.value12 = null;
			Player.value13 = null;
			break;

		case 14:
			// Avatar's reset touches a single numeric field.
			Avatar.valueM = 0;
			break;

		case 15:
			// Dialog's entry resets thirty-six fields, mostly references with a few numbers in
			// between. It is the third-largest list after TextIds and Game, and the largest of the
			// screens.
			Dialog.value3 = null;
			Dialog.value4 = 0;
			Dialog.value6 = null;
			Dialog.valueI = null;
			Dialog.valueB2 = null;
			Dialog.valueC = null;
			Dialog.valueD = null;
			Dialog.valueE = null;
			Dialog.valueF = null;
			Dialog.valueG = null;
			Dialog.value7 = null;
			Dialog.value8 = null;
			Dialog.value9 = null;
			Dialog.valueB3 = null;
			Dialog.value10 = null;
			Dialog.valueB4 = null;
			Dialog.valueC2 = null;
			Dialog.valueD2 = null;
			Dialog.valueE2 = null;
			Dialog.valueF2 = null;

			Dialog.valueB5 = 0;
			Dialog.valueC3 = 0;

			Dialog.value13 = null;
			Dialog.valueB6 = null;
			Dialog.valueC4 = null;
			Dialog.valueD3 = null;

			Dialog.value14 = 0;
			Dialog.valueB7 = 0;
			Dialog.valueE4 = 0;
			Dialog.valueF3 = 0;
			Dialog.valueM2 = 0;
			Dialog.valueO = 0;

			Dialog.value17 = null;
			Dialog.valueB8 = null;
			Dialog.valueC5 = null;
			Dialog.valueD6 = null;
			break;

		case 16:
			Pause.value7 = null;
			Pause.value8 = null;
			Pause.valueB = 0;
			Pause.valueC = 0;
			break;

		case 17:
			// Camera loses its instance and has shakeTime and targetX zeroed. Both of its flags,
			// value6 and valueB3, also drop to false in the same call.
			Camera.instance = null;
			Camera.shakeTime = 0;
			Camera.targetX = 0;
			Camera.value6 = false;
			Camera.valueB3 = false;
			break;

		case 18:
			Timer.value5 = null;
			break;

		case 19:
			// Hud mixes references, eleven numeric fields from valueF to valueS, and the value11
			// flag. All of them read as 0, null or false until Hud.cinitclone runs.
			Hud.value3 = null;
			Hud.value9 = null;
			Hud.valueB5 = null;
			Hud.valueF = 0;
			Hud.valueD = 0;
			Hud.valueM = 0;
			Hud.valueN = 0;
			Hud.valueO = 0;
			Hud.valueP = 0;
			Hud.valueE = 0;
			Hud.valueQ = 0;
			Hud.valueR = 0;
			Hud.valueS = 0;
			Hud.value11 = false;
			Hud.value12 = null;
			Hud.valueB6 = null;
			Hud.valueC4 = null;
			break;

		case 20:
			// Reward resets twelve fields: eleven references and the numeric value8.
			Reward.value3 = null;
			Reward.value4 = null;
			Reward.valueB2 = null;
			Reward.valueC = null;
			Reward.valueD = null;
			Reward.value5 = null;
			Reward.valueB3 = null;
			Reward.value6 = null;
			Reward.valueB4 = null;
			Reward.valueC2 = null;
			Reward.value7 = null;
			Reward.value8 = 0;
			break;

		case 21:
			Assets.value3 = null;
			break;

		case 22:
			Wave.value4 = 0;
			Wave.value6 = null;
			Wave.value7 = null;
			break;

		case 23:
			Cursor.value3 = false;
			break;

		case 24:
			Tutorial.value5 = null;
			break;

		case 25:
			Ranking.value14 = null;
			Ranking.valueL = 0;
			break;

		case 26:
			Combo.value7 = 0;
			break;

		case 27:
			// Board's forty-six fields span numbers, references and the value20 flag. A static
			// field added to Board needs its own line here to be reset along with them.
			Board.value3 = 0;
			Board.value4 = null;
			Board.value5 = null;
			Board.value6 = null;
			Board.value7 = 0;
			Board.valueB = 0;
			Board.valueB3 = null;
			Board.value8 = null;
			Board.valueB4 = 0;
			Board.value9 = 0;
			Board.valueB5 = 0;
			Board.value10 = null;
			Board.valueB6 = null;
			Board.valueC = null;
			Board.valueD = null;
			Board.valueJ = 0;
			Board.valueJ2 = null;
			Board.value12 = null;
			Board.value13 = null;
			Board.value14 = null;
			Board.valueB7 = null;
			Board.valueB8 = null;
			Board.valueB9 = null;
			Board.valueC2 = 0;
			Board.valueD2 = 0;
			Board.valueK = 0;
			Board.value15 = null;
			Board.valueE = null;
			Board.valueF = null;
			Board.valueG = null;
			Board.valueE2 = 0;
			Board.value16 = null;
			Board.valueL = 0;
			Board.valueM2 = 0;
			Board.valueN = 0;
			Board.valueQ = 0;
			Board.valueR = 0;
			Board.valueF2 = 0;
			Board.valueG2 = 0;
			Board.valueV = 0;
			Board.valueC5 = 0;
			Board.valueH = 0;
			Board.valueI = 0;
			Board.value20 = false;
			Board.valueH2 = null;
			Board.valueI2 = null;
			break;

		case 28:
			// Setting running to false and poller to null changes only these static values.
			// Assigning null to a field has no effect on the object it referred to, which goes on
			// doing whatever it was doing.
			FriendListThread.friends = null;
			FriendListThread.running = false;
			FriendListThread.cursor = 0;
			FriendListThread.poller = null;
			break;

		case 29:
			ServerMessageScreen.instance = null;
			break;

		case 30:
			Stage.value3 = null;
			break;

		case 31:
			Track.value14 = null;
			Track.value16 = null;
			break;

		case 32:
			// Screen's scoreIconGap and the numeric valueI3 to valueL return to 0. The six
			// references valueC to valueH3 become null.
			Screen.scoreIconGap = 0;
			Screen.valueC = null;
			Screen.valueD = null;
			Screen.valueE = null;
			Screen.valueF = null;
			Screen.valueG4 = null;
			Screen.valueH3 = null;
			Screen.valueI3 = 0;
			Screen.valueJ = 0;
			Screen.valueK = 0;
			Screen.valueL = 0;
			break;

		case 33:
			Bonus.value5 = null;
			break;

		case 34:
			ServerMessageHandler.instance = null;
			break;

		case 35:
			// Every TextIds field in this case is set to null. A null String joined with + yields
			// the text null instead of failing. For example, "x" + TextIds.textOk gives "xnull",
			// while calling a method such as length on it throws NullPointerException.
			TextIds.textOk = null;
			TextIds.textCancel = null;
			TextIds.textHint = null;
			TextIds.clearLabel = null;
			TextIds.sendLabel = null;
			TextIds.commandLabel = null;
			TextIds.startLabel = null;
			TextIds.selectLabel = null;
			TextIds.leaveLabel = null;
			TextIds.menuLabel = null;
			TextIds.loadingText = null;
			TextIds.imagePack = null;
			TextIds.placementPack = null;
			TextIds.noticePrefix = null;
			TextIds.friendAdded = null;
			TextIds.textEffect = null;
			TextIds.confirmDiscard = null;
			TextIds.countLabel = null;
			TextIds.textCostPrefix = null;
			TextIds.textCostSuffix = null;
			TextIds.textBalance = null;
			TextIds.levelLabel = null;
			TextIds.scoreSuffix = null;
			TextIds.missText = null;
			TextIds.hitText = null;
			TextIds.attackResultTitle = null;

			TextIds.disconnectedText = null;
			TextIds.playerLeft = null;
			TextIds.matchCancelled = null;
			TextIds.resultWin = null;
			TextIds.resultLoss = null;
			TextIds.resultEven = null;
			TextIds.noReward = null;
			TextIds.expLabel = null;
			TextIds.moneyLabel = null;
			TextIds.moneyUnit = null;
			TextIds.sentText = null;
			TextIds.sendFailedText = null;
			TextIds.waitLabel = null;
			TextIds.valueN2 = null;
			TextIds.moreLabel = null;
			TextIds.valueP2 = null;
			TextIds.valueQ2 = null;
			TextIds.valueR2 = null;
			TextIds.backLabel = null;
			TextIds.valueT2 = null;
			TextIds.valueU2 = null;
			TextIds.valueV2 = null;
			TextIds.cityLabel = null;
			TextIds.valueX2 = null;
			TextIds.valueY2 = null;
			TextIds.valueZ2 = null;

			TextIds.bagLabel = null;
			TextIds.valueB3 = null;
			TextIds.valueC3 = null;
			TextIds.valueD3 = null;
			TextIds.playersLabel = null;
			TextIds.valueF3 = null;
			TextIds.valueG3 = null;
			TextIds.valueH3 = null;
			TextIds.shopLabel = null;
			TextIds.valueJ3 = null;
			TextIds.valueK3 = null;
			TextIds.valueL3 = null;
			TextIds.marketLabel = null;
			TextIds.valueN3 = null;
			TextIds.valueO3 = null;
			TextIds.valueP3 = null;
			TextIds.saveLabel = null;
			TextIds.valueR3 = null;
			TextIds.valueS3 = null;
			TextIds.valueT3 = null;
			TextIds.resetLabel = null;
			TextIds.valueV3 = null;
			TextIds.valueW3 = null;
			TextIds.valueX3 = null;
			TextIds.buildLabel = null;
			TextIds.valueZ3 = null;

			TextIds.valueA4 = null;
			TextIds.valueB4 = null;
			TextIds.moveLabel = null;
			TextIds.valueD4 = null;
			TextIds.valueE4 = null;
			TextIds.valueF4 = null;
			TextIds.placeLabel = null;
			TextIds.valueH4 = null;
			TextIds.valueI4 = null;
			TextIds.valueJ4 = null;
			TextIds.removeLabel = null;
			TextIds.valueL4 = null;
			TextIds.valueM4 = null;
			TextIds.valueN4 = null;
			TextIds.openLabel = null;
			TextIds.valueP4 = null;
			TextIds.valueQ4 = null;
			TextIds.valueR4 = null;
			TextIds.closeLabel = null;
			TextIds.valueT4 = null;
			TextIds.valueU4 = null;
			TextIds.valueV4 = null;
			TextIds.mapLabel = null;
			TextIds.valueX4 = null;
			TextIds.valueY4 = null;
			TextIds.valueZ4 = null;

			TextIds.clearMapLabel = null;
			TextIds.valueB5 = null;
			TextIds.valueC5 = null;
			TextIds.valueD5 = null;
			TextIds.undoLabel = null;
			TextIds.valueF5 = null;
			TextIds.valueG5 = null;
			TextIds.valueH5 = null;
			TextIds.completeLabel = null;
			TextIds.valueJ5 = null;
			TextIds.valueK5 = null;
			TextIds.valueL5 = null;
			TextIds.buildingLabel = null;
			TextIds.valueN5 = null;
			TextIds.valueO5 = null;
			TextIds.valueP5 = null;
			TextIds.builtGuide = null;
			TextIds.valueR5 = null;
			TextIds.valueS5 = null;
			TextIds.valueT5 = null;
			TextIds.levelDone = null;
			TextIds.valueV5 = null;
			TextIds.valueW5 = null;
			TextIds.valueX5 = null;
			TextIds.goalLabel = null;
			TextIds.valueZ5 = null;

			TextIds.valueA6 = null;
			TextIds.valueB6 = null;
			TextIds.itemLabel = null;
			TextIds.valueD6 = null;
			TextIds.valueE6 = null;
			TextIds.valueF6 = null;
			TextIds.useLabel = null;
			TextIds.valueH6 = null;
			TextIds.valueI6 = null;
			TextIds.valueJ6 = null;
			TextIds.useAltLabel = null;
			TextIds.valueL6 = null;
			TextIds.valueM6 = null;
			TextIds.valueN6 = null;
			TextIds.useOnLabel = null;
			TextIds.valueP6 = null;
			TextIds.valueQ6 = null;
			TextIds.valueR6 = null;
			TextIds.useAltOnLabel = null;
			TextIds.valueT6 = null;
			TextIds.valueU6 = null;
			TextIds.valueV6 = null;
			TextIds.storeLabel = null;
			TextIds.valueX6 = null;
			TextIds.valueY6 = null;
			TextIds.valueZ6 = null;

			TextIds.slotLabel = null;
			TextIds.valueB7 = null;
			TextIds.valueC7 = null;
			TextIds.valueD7 = null;
			TextIds.toSlotLabel = null;
			TextIds.valueF7 = null;
			TextIds.valueG7 = null;
			TextIds.valueH7 = null;
			TextIds.sellLabel = null;
			TextIds.valueJ7 = null;
			TextIds.valueK7 = null;
			TextIds.valueL7 = null;
			TextIds.effectLabel = null;
			TextIds.valueN7 = null;
			TextIds.valueO7 = null;
			TextIds.valueP7 = null;
			TextIds.detailLabel = null;
			TextIds.valueR7 = null;
			TextIds.valueS7 = null;
			TextIds.valueT7 = null;
			TextIds.storageLabel = null;
			TextIds.valueV7 = null;
			TextIds.valueW7 = null;
			TextIds.valueX7 = null;
			TextIds.emptyLabel = null;
			TextIds.valueZ7 = null;

			TextIds.valueA8 = null;
			TextIds.valueB8 = null;
			TextIds.targetHint = null;
			TextIds.valueD8 = null;
			TextIds.valueE8 = null;
			TextIds.valueF8 = null;
			TextIds.viewLabel = null;
			TextIds.valueH8 = null;
			TextIds.valueI8 = null;
			TextIds.valueJ8 = null;
			TextIds.addFriendLabel = null;
			TextIds.valueL8 = null;
			TextIds.valueM8 = null;
			TextIds.valueN8 = null;
			TextIds.unfriendLabel = null;
			TextIds.valueP8 = null;
			TextIds.valueQ8 = null;
			TextIds.valueR8 = null;
			TextIds.giftLabel = null;
			TextIds.valueT8 = null;
			TextIds.valueU8 = null;
			TextIds.valueV8 = null;
			TextIds.tradeLabel = null;
			TextIds.valueX8 = null;
			TextIds.valueY8 = null;
			TextIds.valueZ8 = null;

			TextIds.slotStatus = null;
			TextIds.valueB9 = null;
			TextIds.valueC9 = null;
			TextIds.valueD9 = null;
			TextIds.categoryLabel = null;
			TextIds.valueF9 = null;
			TextIds.valueG9 = null;
			TextIds.valueH9 = null;
			TextIds.fillForm = null;
			TextIds.valueJ9 = null;
			TextIds.valueK9 = null;
			TextIds.valueL9 = null;
			TextIds.marketItem = null;
			TextIds.valueN9 = null;
			TextIds.valueO9 = null;
			TextIds.valueP9 = null;
			TextIds.marketNote = null;
			TextIds.valueR9 = null;
			TextIds.valueS9 = null;
			TextIds.valueT9 = null;
			TextIds.bubbleLabel = null;
			TextIds.valueV9 = null;
			TextIds.valueW9 = null;
			TextIds.valueX9 = null;
			TextIds.valueY9 = null;
			TextIds.valueZ9 = null;

			TextIds.valueA10 = null;
			TextIds.valueB10 = null;
			TextIds.valueC10 = null;
			TextIds.valueD10 = null;
			TextIds.valueE10 = null;
			TextIds.valueF10 = null;
			TextIds.valueG10 = null;
			TextIds.valueH10 = null;
			TextIds.valueI10 = null;
			TextIds.valueJ10 = null;
			TextIds.valueK10 = null;
			TextIds.valueL10 = null;
			TextIds.valueM10 = null;
			TextIds.valueN10 = null;
			TextIds.valueO10 = null;
			TextIds.valueP10 = null;
			TextIds.valueQ10 = null;
			TextIds.valueR10 = null;
			TextIds.valueS10 = null;
			TextIds.valueT10 = null;
			TextIds.valueU10 = null;
			TextIds.valueV10 = null;
			TextIds.valueW10 = null;
			TextIds.valueX10 = null;

			// The later TextIds fields, bonusLabels and textB onward, are nulled in the same call,
			// so one clears(35) wipes every TextIds field listed in this case.
			TextIds.bonusLabels = null;
			TextIds.textB = null;
			TextIds.textC = null;
			TextIds.textD = null;
			TextIds.textE = null;
			TextIds.textF = null;
			TextIds.textG = null;
			TextIds.textH = null;
			TextIds.textI = null;
			TextIds.textJ = null;
			TextIds.textK = null;
			TextIds.textL = null;
			TextIds.textM = null;
			TextIds.textN = null;
			TextIds.textO = null;
			TextIds.textP = null;
			TextIds.textQ = null;
			TextIds.textR = null;
			TextIds.textS = null;
			TextIds.textU = null;
			TextIds.textT = null;

			TextIds.value5 = null;
			TextIds.textB2 = null;
			TextIds.textC2 = null;

			break;

		case 36:
			// MenuPanel's selection and layout numbers, such as selectedIndex, cellSize and width,
			// return to 0. infoVisible, awaitingTarget, valueD2 and valueE2 become false, and
			// infoLines becomes null.
			MenuPanel.value3 = null;
			MenuPanel.value4 = null;
			MenuPanel.selectedIndex = 0;
			MenuPanel.cellSize = 0;
			MenuPanel.width = 0;
			MenuPanel.valueB = 0;
			MenuPanel.valueC = 0;
			MenuPanel.valueD = 0;
			MenuPanel.valueO = 0;
			MenuPanel.valueP = 0;
			MenuPanel.valueQ = 0;
			MenuPanel.valueR = 0;
			MenuPanel.valueS = 0;
			MenuPanel.valueE = 0;
			MenuPanel.valueF = 0;
			MenuPanel.infoVisible = false;
			MenuPanel.valueT = 0;
			MenuPanel.valueU = 0;
			MenuPanel.infoLines = null;
			MenuPanel.value10 = null;
			MenuPanel.awaitingTarget = false;
			MenuPanel.valueD2 = false;
			MenuPanel.valueE2 = false;
			MenuPanel.valueA = 0;
			MenuPanel.valueB2 = 0;
			MenuPanel.value11 = null;
			break;

		case 37:
			Trail.value3 = null;
			break;

		case 38:
			// SceneManager drops its instance and its players, snakes, events and cards
			// references. mode, handType, state and zone go to 0, so a following cinitclones(38)
			// starts from an empty scene state.
			SceneManager.instance = null;
			SceneManager.mode = 0;
			SceneManager.handType = 0;
			SceneManager.value5 = null;
			SceneManager.value6 = null;
			SceneManager.state = 0;
			SceneManager.selectedPlayer = null;
			SceneManager.valueD2 = 0;
			SceneManager.valueB4 = null;
			SceneManager.players = null;
			SceneManager.zone = 0;
			SceneManager.snakes = null;
			SceneManager.events = null;
			SceneManager.valueB6 = 0;
			SceneManager.cards = null;
			SceneManager.valueE2 = 0;
			SceneManager.valueF = 0;
			SceneManager.value13 = null;
			SceneManager.valueB7 = null;
			break;

		case 39:
			Gauge.value7 = false;
			Gauge.valueB4 = false;
			Gauge.valueC2 = false;
			break;

		case 40:
			Preview.value3 = null;
			Preview.valueB = null;
			Preview.valueI = null;
			Preview.value5 = null;
			Preview.value6 = false;
			break;

		case 41:
			// Only one Font field is listed for reset here.
			Font.value7 = null;
			break;

		case 42:
			Piece.valueM = 0;
			Piece.value5 = null;
			Piece.valueE = 0;
			Piece.valueB3 = null;
			Piece.valueC3 = null;
			Piece.valueD2 = null;
			Piece.valueO = 0;
			Piece.valueB4 = false;
			Piece.valueK = 0;
			Piece.valueL = 0;
			Piece.valueR = 0;
			Piece.valueS = 0;
			Piece.value9 = null;
			Piece.value10 = null;
			Piece.value11 = null;
			Piece.valueE2 = null;
			Piece.value13 = null;
			break;

		case 43:
			Stone.value3 = null;
			Stone.valueO = 0;
			Stone.value9 = false;
			break;

		case 44:
			Orb.value3 = null;
			break;

		case 45:
			Beam.value3 = null;
			Beam.valueB = 0;
			Beam.valueC = 0;
			Beam.valueD = 0;
			Beam.valueE = 0;
			Beam.valueF = 0;
			Beam.valueM = 0;
			Beam.valueN = 0;
			Beam.valueO = 0;
			break;

		case 46:
			// BaseScreen clears thirty-one fields, including its players reference, its mode
			// number and three flags. BaseScreen is also the type of the instance fields
			// baseScreenR and baseScreenEY, which this case leaves alone.
			BaseScreen.value3 = null;
			BaseScreen.value4 = false;
			BaseScreen.valueB2 = false;
			BaseScreen.valueC = false;
			BaseScreen.players = null;
			BaseScreen.value7 = 0;
			BaseScreen.valueB4 = 0;
			BaseScreen.mode = 0;
			BaseScreen.valueQ = 0;
			BaseScreen.valueC3 = 0;
			BaseScreen.value8 = 0;
			BaseScreen.valueB5 = 0;
			BaseScreen.valueD = 0;
			BaseScreen.valueE = 0;
			BaseScreen.value9 = null;
			BaseScreen.valueM = 0;
			BaseScreen.valueN = 0;
			BaseScreen.value10 = null;
			BaseScreen.valueE2 = null;
			BaseScreen.valueB6 = null;
			BaseScreen.valueC4 = null;
			BaseScreen.valueF2 = null;
			BaseScreen.valueD2 = null;
			BaseScreen.value11 = null;
			BaseScreen.valueD3 = null;
			BaseScreen.valueB7 = null;
			BaseScreen.value12 = null;
			BaseScreen.valueP = 0;
			BaseScreen.valueC5 = null;
			BaseScreen.valueD5 = null;
			BaseScreen.value13 = null;
			break;

		case 47:
			// HomeScreen's callbackPending flag is reset together with the instance, so a rebuilt
			// HomeScreen does not inherit a pending flag from the one before.
			HomeScreen.instance = null;
			HomeScreen.callbackPending = false;
			break;

		case 48:
			PacketHandler.instance = null;
			break;

		case 49:
			// All four sprite references of ParticleEffect, including currentSprite, become null
			// together.
			ParticleEffect.smallSnow = null;
			ParticleEffect.bigSnow = null;
			ParticleEffect.tuyetSnow = null;
			ParticleEffect.currentSprite = null;
			break;

		case 50:
			// GameMidletNothing loses instance, player and display in one step, and state returns
			// to 0.
			GameMidletNothing.value6 = null;
			GameMidletNothing.value7 = null;
			GameMidletNothing.valueB = null;
			GameMidletNothing.state = 0;
			GameMidletNothing.value10 = null;
			GameMidletNothing.instance = null;
			GameMidletNothing.player = null;
			GameMidletNothing.value13 = null;
			GameMidletNothing.value14 = null;
			GameMidletNothing.display = null;
			break;

		case 51:
			Scroll.value14 = null;
			Scroll.valueQ = 0;
			Scroll.valueR = 0;
			break;

		case 52:
			Icon.value3 = null;
			Icon.value4 = null;
			Icon.value5 = null;
			Icon.value7 = null;
			break;

		case 53:
			Badge.value5 = null;
			break;

		case 54:
			GameRendererNothingPlaceholder.valueQ = 0;
			GameRendererNothingPlaceholder.valueR = 0;
			GameRendererNothingPlaceholder.valueS = 0;
			GameRendererNothingPlaceholder.valueT = 0;
			break;

		case 55:
			// Record's value3 and value6 become null, five numeric fields and value8 drop to 0,
			// and value7 becomes false.
			Record.value3 = null;
			Record.valueM = 0;
			Record.valueN = 0;
			Record.valueO = 0;
			Record.valueP = 0;
			Record.valueQ = 0;
			Record.value6 = null;
			Record.value7 = false;
			Record.value8 = 0;
			break;

		case 56:
			// PlacementScreen's four size numbers go to 0 and seatPositions to null. Sizes derived
			// from them before cinitclones(56) would come out as 0.
			PlacementScreen.instance = null;
			PlacementScreen.spriteWidth = 0;
			PlacementScreen.spriteHeight = 0;
			PlacementScreen.cellWidth = 0;
			PlacementScreen.cellHeight = 0;
			PlacementScreen.seatPositions = null;
			break;

		case 57:
			// Option resets fourteen fields: numbers, two flags and five references.
			Option.value5 = null;
			Option.valueH = 0;
			Option.value6 = 0;
			Option.valueI = 0;
			Option.value7 = false;
			Option.valueJ = 0;
			Option.valueB3 = 0;
			Option.value8 = null;
			Option.valueB4 = null;
			Option.valueC2 = 0;
			Option.value9 = null;
			Option.valueK = 0;
			Option.valueB5 = false;
			Option.valueB6 = null;
			break;

		case 58:
			Prompt.value5 = null;
			break;

		case 59:
			// Settings has just one numeric field in this list.
			Settings.valueQ2 = 0;
			break;

		case 60:
			GemBoard.instance = null;
			break;

		case 61:
			Pointer.value3 = null;
			Pointer.valueD = false;
			break;

		case 62:
			Cell.value3 = null;
			break;

		case 63:
			// rnd and sinTable both become null. Any MathUtil code that dereferences them before
			// cinitclones(63) runs throws NullPointerException.
			MathUtil.rnd = null;
			MathUtil.sinTable = null;
			MathUtil.valueB = null;
			MathUtil.value5 = null;
			break;

		case 64:
			Lane.value3 = null;
			Lane.value4 = 0;
			Lane.value5 = null;
			break;

		case 65:
			Panel.value4 = null;
			break;

		case 66:
			// SpriteBank resets twenty-one fields, among them the units and images references and
			// six numeric values.
			SpriteBank.valueB = 0;
			SpriteBank.valueC = 0;
			SpriteBank.valueD = 0;
			SpriteBank.value3 = null;
			SpriteBank.value4 = null;
			SpriteBank.value5 = null;
			SpriteBank.valueF = null;
			SpriteBank.units = null;
			SpriteBank.images = null;
			SpriteBank.value6 = 0;
			SpriteBank.valueB3 = null;
			SpriteBank.valueE2 = 0;
			SpriteBank.valueF2 = 0;
			SpriteBank.valueC2 = null;
			SpriteBank.valueD3 = null;
			SpriteBank.value7 = null;
			SpriteBank.valueB4 = null;
			SpriteBank.valueC3 = null;
			SpriteBank.valueE3 = null;
			SpriteBank.value8 = null;
			SpriteBank.valueB5 = null;
			break;

		case 67:
			Region.value4 = null;
			break;

		case 68:
			Path.value3 = null;
			break;

		case 69:
			Zone.value3 = null;
			Zone.value5 = 0;
			Zone.value6 = false;
			Zone.valueB4 = false;
			break;

		case 70:
			Gem.value5 = null;
			break;

		case 71:
			Slot2.value3 = null;
			Slot2.value7 = false;
			Slot2.valueB3 = false;
			break;

		case 72:
			Pulse.value4 = 0;
			Pulse.valueB3 = 0;
			Pulse.value5 = null;
			Pulse.value6 = false;
			Pulse.valueB4 = false;
			break;

		case 73:
			// Wall mixes two references and three numbers.
			Wall.value7 = null;
			Wall.valueC = null;
			Wall.valueD = 0;
			Wall.valueE = 0;
			Wall.value8 = 0;
			break;

		case 74:
			Spawn.value10 = null;
			break;

		case 75:
			// Spike's six numeric fields all return to 0. The order they are written in, E, C, F,
			// G, H, D, has no effect on the result.
			Spike.valueE = 0;
			Spike.valueC = 0;
			Spike.valueF = 0;
			Spike.valueG = 0;
			Spike.valueH = 0;
			Spike.valueD = 0;
			break;

		case 76:
			Goal.value5 = null;
			break;

		case 77:
			Crate.value3 = null;
			break;

		case 78:
			// Arrow zeroes seven numeric fields and turns valueK off.
			Arrow.valueW = 0;
			Arrow.valueX = 0;
			Arrow.valueY = 0;
			Arrow.valueG2 = 0;
			Arrow.valueH2 = 0;
			Arrow.valueI2 = 0;
			Arrow.valueJ = 0;
			Arrow.valueK = false;
			break;

		case 79:
			// Ribbon resets eleven references and two numbers. The blank lines split the list only
			// visually.
			Ribbon.valueB = null;
			Ribbon.valueC = null;
			Ribbon.valueD = null;
			Ribbon.valueE = null;

			Ribbon.value3 = null;
			Ribbon.valueB3 = null;
			Ribbon.value4 = null;
			Ribbon.valueB4 = null;
			Ribbon.value5 = null;

			Ribbon.valueC2 = 0;
			Ribbon.valueD2 = 0;

			Ribbon.valueC3 = null;
			Ribbon.valueD3 = null;
			break;

		case 80:
			// Network keeps only an instance reference in this list.
			Network.instance = null;
			break;

		case 81:
			Ring.value6 = null;
			break;

		case 82:
			Link.value7 = null;
			break;

		case 83:
			Grid2.value3 = null;
			Grid2.valueB = null;
			Grid2.value4 = null;
			Grid2.value5 = null;
			Grid2.value8 = 0;
			break;

		case 84:
			Node.value6 = null;
			Node.value7 = null;
			Node.value8 = null;
			break;

		case 85:
			Counter2.value7 = 0;
			Counter2.value8 = null;
			break;

		case 86:
			Anchor.value14 = null;
			Anchor.value17 = null;
			Anchor.valueB9 = null;
			Anchor.valueC = null;
			Anchor.valueE = 0;
			Anchor.valueF = 0;
			break;

		case 87:
			// Game's sixty-four fields make it the largest entry after TextIds. The flags,
			// including valueI, value6 and valueL2, all become false, and the reference fields
			// become null.
			Game.value4 = null;
			Game.valueI = false;
			Game.value5 = null;
			Game.valueB = null;
			Game.valueC = null;
			Game.value6 = false;
			Game.valueB3 = false;
			Game.valueC2 = false;
			Game.value7 = 0;
			Game.valueB4 = 0;
			Game.valueC3 = 0;
			Game.valueD = 0;
			Game.valueE = 0;
			Game.valueF = 0;
			Game.valueG = 0;
			Game.valueH = 0;
			Game.valueI2 = 0;
			Game.valueJ = 0;
			Game.valueJ2 = false;
			Game.value8 = null;
			Game.value9 = null;
			Game.value10 = null;
			Game.value11 = null;
			Game.value12 = null;
			Game.valueP = 0;
			Game.value13 = null;
			Game.value14 = null;
			Game.value15 = null;
			Game.value16 = null;
			Game.value17 = null;
			Game.value18 = null;
			Game.valueB5 = null;
			Game.value19 = null;
			Game.valueD2 = false;
			Game.valueK = false;
			Game.valueE2 = false;
			Game.valueF2 = false;
			Game.valueG2 = false;
			Game.valueH2 = false;
			Game.valueK2 = 0;
			Game.value20 = null;
			Game.valueB6 = null;
			Game.value21 = null;
			Game.value22 = null;
			Game.valueB7 = null;
			Game.valueC4 = null;
			Game.valueD3 = null;
			Game.valueE3 = null;
			Game.valueF3 = null;
			Game.valueG4 = null;
			Game.valueH4 = null;
			Game.value23 = null;
			Game.valueL = 0;
			Game.valueM = 0;
			Game.valueN = 0;
			Game.valueO = 0;
			Game.valueL2 = false;

			Game.value24 = null;
			Game.value25 = 0;
			Game.valueC5 = null;
			Game.valueD5 = null;
			Game.value27 = null;
			Game.value28 = null;
			Game.value29 = null;

			break;

		case 88:
			// City's undo reference is dropped along with the instance.
			City.instance = null;
			City.undo = null;
			break;

		case 89:
			// CityScreen's moveMode and dragging flags go false before its instance is dropped, so
			// a rebuilt CityScreen starts outside both modes.
			CityScreen.moveMode = false;
			CityScreen.dragging = false;
			CityScreen.instance = null;
			break;

		case 90:
			// GameRenderer's floating, keyQueue and pendingLevel references become null.
			// GameRenderer is index 90, distinct from GameRendererNothingPlaceholder at index 54.
			GameRenderer.floating = null;
			GameRenderer.keyQueue = null;
			GameRenderer.pendingLevel = null;
			break;

		case 91:
			// Inventory loses its entries, slotLists and headers references together.
			Inventory.entries = null;
			Inventory.slotLists = null;
			Inventory.headers = null;
			break;

		case 92:
			// GameWorld's nextWeather returns to 0, and its effects, weather and iconSprite
			// references become null.
			GameWorld.effects = null;
			GameWorld.weather = null;
			GameWorld.nextWeather = 0;
			GameWorld.iconSprite = null;
			break;

		case 93:
			ListScreen.instance = null;
			break;

		case 94:
			ItemView.instance = null;
			break;

		case 95:
			// Lobby and GameSession, at index 97, each have only a players reference in their
			// lists.
			Lobby.players = null;
			break;

		case 96:
			// MapData's mapId returns to 0 and its objects reference becomes null.
			MapData.objects = null;
			MapData.mapId = 0;
			break;

		case 97:
			GameSession.players = null;
			break;

		case 98:
			ScreenStack.layers = null;
			break;

		case 99:
			Popup.current = null;
			break;

		case 100:
			// BuildCursor becomes inactive with index 0.
			BuildCursor.active = false;
			BuildCursor.index = 0;
			break;

		case 101:
			// colorIndex returns to 0, the same value Java gave it before any initializer ran.
			JoatApp.colorIndex = 0;
			break;

		case 102:
			// GameSettings keeps only an instance reference in this list.
			GameSettings.instance = null;
			break;

		case 103:
			// chosenItemId returns to 0 for ItemPicker here and for AltItemPicker in the next
			// case. Each class's field is reset only by its own index.
			ItemPicker.chosenItemId = 0;
			break;

		case 104:
			AltItemPicker.chosenItemId = 0;
			// This is the last case. Keeping the break means a case 105 added below cannot be
			// reached by clears(104) falling through.
			break;
		}
	}
}
