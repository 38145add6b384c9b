/*
 * Runs a MIDP game's screens on one full-screen canvas. screenState picks what paint draws and
 * which handler gets each pointer or key event, and the handlers switch screens by changing it.
 * The run loop repaints about every 100 ms, and those paints also time the logo and splash
 * screens. Gameplay drawing and input go to a GameCanvas built from the menu with this canvas
 * passed in, after resetGame has prepared the shared sprite and lane arrays. High scores are kept
 * in a record store, and four sound players follow the soundOn setting.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class GameCanvas2 extends Canvas implements Runnable {
    //input actions passed to the screen handlers
    private static final int POINTER_RELEASED = 2;
    static final int KEY_PRESSED = 3;
    private static final int KEY_RELEASED = 4;
    
    /**
     * Three flags, all cleared by every resetGame.
     */
    boolean[] bloodied;
    
    boolean soundOn; 
    int screenState;//current screen
	//  0: logo screen
	//  1: splash screen
	//  2: menu
	//  3: gameplay
	//  4: gameover
	//  5: highscore screen
	//  6: help screen
	//  7: pause screen
	//  8: about screen
    
    int tick;
    /**
     * Highlighted entry, read according to screenState: 1 to 5 and 7 on the menu, 1 to 3 on pause,
     * 1 for the back button on the other screens; 0 means nothing is highlighted.
     */
    int menuIndex;
    int lives = 10, hits;
    int score;
    int pushFrames;
    
    /**
     * Shared by the logo and splash screens and never reset, so the logo stays until the count
     * passes 20 and the splash from 22 until it passes 40, about twenty paints each.
     */
    private int frames=0;
    
    /**
     * Placeholder size, replaced by the real canvas size in the constructor.
     */
    float screenWidth = 400,screenHeight=240;
    
    /**
     * Built anew each time Play is confirmed and kept while paused or back in the menu, so Resume
     * continues the same game.
     */
    private GameCanvas subScreen;
    Display display;
    Random random = new Random();
    Image fontStrip;

    private Image menuBackground, background, splashImage, logoImage, selector,
    	aboutImage, helpImage, highScoreImage, gameOverImage,
    	aboutButton, exitButton, exitSelected, helpButton, highScoreButton,
    	playButton, soundOnButton, soundOffButton,
    	resumeButtons[], menuButtons[], soundButtons[], backButtons[];
    Image ground,tree,
    	pauseButtons[], bloodyBlades[], sprites[], blades[], tigerCrushFrames[], dearCrushFrames[], bearCrushFrames[];
        Image livesIcon,scoreIcon;
    private MIDlet midlet;
    private RecordStore recordStore = null;
	private int highScore;
	/**
	 * Static and shared; resetGame sets it to 0.03 at each new game.
	 */
	public static float speed=0.003f;
	float scroll;
	/**
	 * Index 2 is the click played on menu confirmations and index 3 the background track that
	 * playSound loops.
	 */
	public Player[] sounds;

	public GameCanvas2(MIDlet midlet) throws IOException {
		this.midlet = midlet;

		screenState = 0;
		setFullScreenMode(true);
		// The size is read after switching to full-screen mode, so it covers the whole display.
		screenWidth = getWidth();
		screenHeight = getHeight();
		// Must be allocated before loadImages, which ends in resetGame, and that reads and fills
		// lanes.
		lanes=new int[100];
		loadImages();

		// On failure recordStore stays null; getHighScore and saveScore then swallow the
		// exceptions, and the high score stays at its cached value, 0 at start.
		try {
			recordStore = RecordStore.openRecordStore("HalloweenCrusher", true);
		} catch (Exception e) {
		}

		display = Display.getDisplay(this.midlet);
		soundOn = true;
		// Players are created in order, so one exception leaves that slot and all later slots
		// null; playSound and stopSound catch the errors this causes.
		try {
			sounds=new Player[4];
			sounds[0] = Manager.createPlayer(this.getClass().getResourceAsStream("/zombie.wav"),
			"audio/x-wav");
			
			sounds[1] = Manager.createPlayer(this.getClass().getResourceAsStream("/crush.wav"),
			"audio/x-wav");
			
			sounds[2] = Manager.createPlayer(this.getClass().getResourceAsStream("/tap.wav"),
			"audio/x-wav");
			
			sounds[3] = Manager.createPlayer(this.getClass().getResourceAsStream("/BG.mid"),
			"audio/midi");
		} catch (Exception e) {
			System.out.println("error sound =  "+e);
		}


		 
	}

	/**
	 * Each image goes through loadImage, so a missing file leaves a null entry instead of stopping
	 * construction.
	 */
	private void loadImages() throws IOException {
		
		tigerFrames=new Image[5];
		tigerFrames[0]=loadImage("Tiger1.png");
		tigerFrames[1]=loadImage("Tiger2.png");
		tigerFrames[2]=loadImage("Tiger3.png");
		tigerFrames[3]=loadImage("Tiger4.png");
		tigerFrames[4]=loadImage("Tiger5.png");
		
		dearFrames=new Image[5];
		dearFrames[0]=loadImage("Dear1.png");
		dearFrames[1]=loadImage("Dear2.png");
		dearFrames[2]=loadImage("Dear3.png");
		dearFrames[3]=loadImage("Dear4.png");
		dearFrames[4]=loadImage("Dear5.png");
		
		bearFrames=new Image[5];
		bearFrames[0]=loadImage("Bear1.png");
		bearFrames[1]=loadImage("Bear2.png");
		bearFrames[2]=loadImage("Bear3.png");
		bearFrames[3]=loadImage("Bear4.png");
		bearFrames[4]=loadImage("Bear5.png");
		
		
		zombie1Frames=new Image[5];
		zombie1Frames[0]=loadImage("zombie1_0.png");
		zombie1Frames[1]=loadImage("zombie1_1.png");
		zombie1Frames[2]=loadImage("zombie1_2.png");
		zombie1Frames[3]=loadImage("zombie1_3.png");
		zombie1Frames[4]=loadImage("zombie1_4.png");
		
		zombie2Frames=new Image[5];
		zombie2Frames[0]=loadImage("zombie2_0.png");
		zombie2Frames[1]=loadImage("zombie2_1.png");
		zombie2Frames[2]=loadImage("zombie2_2.png");
		zombie2Frames[3]=loadImage("zombie2_3.png");
		zombie2Frames[4]=loadImage("zombie2_4.png");
		
		zombie3Frames=new Image[5];
		zombie3Frames[0]=loadImage("zombie3_0.png");
		zombie3Frames[1]=loadImage("zombie3_1.png");
		zombie3Frames[2]=loadImage("zombie3_2.png");
		zombie3Frames[3]=loadImage("zombie3_3.png");
		zombie3Frames[4]=loadImage("zombie3_4.png");
		
		
	    
		// Loaded directly, so a missing font strip throws IOException out of the constructor.
		fontStrip = Image.createImage("/font_strip.png");
		aboutImage = loadImage("aboutimg.jpg");
		helpImage = loadImage("helpimg.jpg");
		background = loadImage("menubg.jpg");
		logoImage = loadImage("logo.jpg");
		splashImage = loadImage("splash.jpg");
		highScoreImage = loadImage("highscoreimg.png");
	    gameOverImage = loadImage("gameoverimg.png");

	    backButtons = new Image[2];
	    backButtons[0] = loadImage("back.png");
	    backButtons[1] = loadImage("backselect.png");

	    pauseButtons = new Image[2];
	    pauseButtons[0] = loadImage("pause.png");
	    pauseButtons[1] = loadImage("pauseselect.png");

	    resumeButtons = new Image[2];
	    resumeButtons[0] = loadImage("resume.png");
	    resumeButtons[1] = loadImage("resumeselect.png");

	    menuButtons = new Image[2];
	    menuButtons[0] = loadImage("menubt.png");
	    menuButtons[1] = loadImage("menubtselect.png");

	    soundButtons = new Image[4];
	    soundButtons[0] = loadImage("soundbtoff.png");
	    soundButtons[1] = loadImage("soundbtoffselect.png");
	    soundButtons[2] = loadImage("soundbton.png");
	    soundButtons[3] = loadImage("soundbtonselect.png");
	    menuBackground = loadImage("menubg.jpg");
	    
	    blades= new Image[2];
	    blades[0]= loadImage("blade1.png");
	    blades[1]= loadImage("blade2.png");
	    
	    
	    
	    bloodyBlades= new Image[2];
	    bloodyBlades[0]= loadImage("bloodyblade1.png");
	    bloodyBlades[1]= loadImage("bloodyblade2.png");
	    
	    
	    ground=loadImage("ground.png");
	    tree=loadImage("tree.png");
	    
	    playButton = loadImage("play.png");
	    soundOnButton = loadImage("sound_on.png");
	    soundOffButton = loadImage("sound_off.png");
	    highScoreButton = loadImage("high_score.png");
	    aboutButton = loadImage("about.png");
	    helpButton = loadImage("help.png");
	    exitButton = loadImage("exit.png");
	    selector =loadImage("selection.png");
	    exitSelected =loadImage("exitselection.png");
	    
	    scoreIcon = loadImage("score.png");
	    livesIcon = loadImage("lives.png");
	    
	    loadImage("target.png");
	    
	    tigerCrushFrames = new Image[3];
	    tigerCrushFrames[0] = loadImage("Tiger crush1.png");
	    tigerCrushFrames[1] = loadImage("Tiger crush2.png");
	    tigerCrushFrames[2] = loadImage("Tiger crush3.png");
	    
	    dearCrushFrames = new Image[3];
	    dearCrushFrames[0] = loadImage("Dear crush1.png");
	    dearCrushFrames[1] = loadImage("Dear crush2.png");
	    dearCrushFrames[2] = loadImage("Dear crush3.png");
	    
	    
	    bearCrushFrames = new Image[3];
	    bearCrushFrames[0] = loadImage("Bear crush1.png");
	    bearCrushFrames[1] = loadImage("Bear crush2.png");
	    bearCrushFrames[2] = loadImage("Bear crush3.png");
	    
	    // Loads again the first frame of each of the six animation sets, in the same order as the
	    // 0 to 5 values passed as Sprite.init's fifth argument in this class.
	    sprites=new Image[6];
	    sprites[0]=loadImage("Tiger1.png");
	    sprites[1]=loadImage("Dear1.png");
	    sprites[2]=loadImage("Bear1.png");
	    sprites[3]=loadImage("zombie1_0.png");
	    sprites[4]=loadImage("zombie2_0.png");
	    sprites[5]=loadImage("zombie3_0.png");
	    
	    // Ten zombie and seven falling sprites are created once and then only re-initialised by
	    // resetGame and the spawn methods.
	    zombies=new Sprite[10];
	    for (int i = 0; i < zombies.length; i++) {
			zombies[i]=new Sprite();
		}
	    
	    fallingItems=new Sprite[7];
	    for (int i = 0; i < fallingItems.length; i++) {
			fallingItems[i]=new Sprite();
		}
	    // Must exist before the resetGame call below, which clears it.
	    bloodied=new boolean[3];
		resetGame();
	}

	/**
	 * The leading slash makes the name resolve from the root of the application's resources; any
	 * failure returns null.
	 */
	private static Image loadImage(String filename) {
		filename = "/" + filename;
		try {
			return Image.createImage(filename);
		} catch (Exception e) {
			return null;
		}
	}
	Sprite zombies[];
	Sprite fallingItems[];
	int pressedNumber = -1;
	/**
	 * Puts sprites and counters back to a new-game state; it runs at construction and each time
	 * Play is confirmed, after the new GameCanvas is built.
	 */
	private void resetGame() {
		spawnIndex = 0;
		scroll = 0;
		tick=0;
		for (int i = 0; i < zombies.length; i++) {
			// Zombies start 0.2 apart leftward from -0.3 (slot 9 at -2.1), cycle through types 0
			// to 5, and get nextFloat() % 0.1, a value in [0, 0.1). Their lanes come from the
			// previous spawnRows call, all zeros on the first reset, because spawnRows runs after
			// this loop.
			zombies[i].init(-i*0.2f-0.3f, 0.5f, 0.03f, random.nextFloat()%0.1f,i%6,lanes[i]);
		}
		scroll=0;
		// With x = -2.5, items 0 to 4 land at -2.5, -2.3, -2.7, -2.5 and -2.5, and items 5 and 6
		// at -5.5.
		spawnRows(-2.5f);
		speed = 0.03f;
		score = 0;
		lives=20;
		for (int i = 0; i < bloodied.length; i++) {
			bloodied[i]=false;
		}
	}

	final void spawnWave(float x){
		int minindex=3,maxindex=6;
		// Math.abs keeps the remainder of nextInt() % 3 in 0 to 2. The coin flip either keeps the
		// regular items in types 3 to 5 with the odd one in 0 to 2, or swaps the groups: flip 0
		// gives regular 0 to 2 and oddType 3 to 5.
		int oddType=Math.abs(random.nextInt()%(maxindex-minindex));
		// nextInt() % 2 can be -1, 0 or 1, so this branch is taken about half the time.
		if(random.nextInt()%2==0) {
			minindex=0; maxindex=3; oddType+=3;
		}
		
		// Sprites go into three rows at y 0.2, 0.5 and 0.8 and use lanes 6 to 12.
		fallingItems[0].init(-3.1f, 0.2f, 0.02f, 0,Math.abs(random.nextInt()%3)+minindex,lanes[6]);
		fallingItems[1].init(-2.9f, 0.2f, 0.02f, 0,Math.abs(random.nextInt()%3)+minindex,lanes[7]);
		fallingItems[2].init(-3.2f, 0.5f, 0.02f, 0,Math.abs(random.nextInt()%3)+minindex,lanes[8]);
		// Only item 3 takes oddType, and the two type ranges do not overlap, so each wave holds
		// exactly one sprite from the other group.
		fallingItems[3].init(-3f, 0.5f, 0.02f, 0,oddType, lanes[9]);
		fallingItems[4].init(-2.8f, 0.5f, 0.02f, 0,Math.abs(random.nextInt()%3)+minindex, lanes[10]);
		fallingItems[5].init(-3.1f, 0.8f, 0.02f, 0,Math.abs(random.nextInt()%3)+minindex, lanes[11]);
		fallingItems[6].init(-2.9f, 0.8f, 0.02f, 0,Math.abs(random.nextInt()%3)+minindex, lanes[12]);
		
	}
	/**
	 * 100 entries; spawnRows rewrites 0 to 9, and spawnWave reads 6 to 12.
	 */
	int lanes[];
	/**
	 * Exclusive upper bound for lane values, so lanes hold 0 to 9.
	 */
	private int maxRandom=10;
	final void spawnRows(float x){
		int minindex=3,maxindex=6;
		int oddType=Math.abs(random.nextInt()%(maxindex-minindex));
		for (int i = 0; i < 10; i++) {
			lanes[i]=new Random().nextInt(maxRandom);
		}

		if(random.nextInt()%2==0) {
			minindex=0; maxindex=3; oddType+=3;
		}
		
		// Items 0 to 4 form the row around x, with item 3 taking the odd type as in spawnWave.
		fallingItems[0].init(x, 0.2f, 0.01f, 0,Math.abs(random.nextInt()%3)+minindex,lanes[0]);
		fallingItems[1].init(x+0.2f, 0.5f, 0.01f, 0,Math.abs(random.nextInt()%3)+minindex,lanes[1]);
		fallingItems[2].init(x-0.2f, 0.5f, 0.01f, 0,Math.abs(random.nextInt()%3)+minindex,lanes[2]);
		fallingItems[3].init(x+0, 0.5f, 0.01f, 0,oddType,lanes[3]);
		fallingItems[4].init(x+0, 0.8f, 0.01f, 0,Math.abs(random.nextInt()%3)+minindex,lanes[4]);
		
		// Items 5 and 6 sit 3 units behind the row at y -0.5, with type 4 and 0 as the third
		// argument where the row uses 0.01.
		fallingItems[5].init(x-3, -0.5f, 0, 0,4,lanes[4]);
		fallingItems[6].init(x-3, -0.5f, 0, 0,4,lanes[5]);
	}

	

	

	public final void pointerReleased(int x, int y) {
		switch(screenState){

		// A tap on the splash skips straight to the menu; on the logo screen a release does
		// nothing.
		case 1:
			
			screenState = 2;
			break;

		
		case 2:
			handleMenuInput(POINTER_RELEASED, x, y);
			break;

		case 3:
			// During gameplay each pointer and key event goes to the GameCanvas unchanged.
			subScreen.onInput(POINTER_RELEASED, x, y);
			break;

		case 7:
			handlePauseInput(POINTER_RELEASED,x,y);

			break;

		//gameover, highscore, help and about screens
		case 4:
		case 5:
		case 6:
		case 8:
			handleGameOverInput(POINTER_RELEASED, x, y);
			break;

		}
	}

	protected final void pointerDragged(int x, int y) {
		switch(screenState){

		case 2:
			handleMenuInput(1, x, y);
			break;

		case 3:
			subScreen.onInput(1, x, y);
			break;

		case 7:
			handlePauseInput(1,x,y);
			break;

		//gameover, highscore, help and about screens
		case 4:
		case 5:
		case 6:
		case 8:
			handleGameOverInput(1, x, y);
			break;

		}
	}

	public final void pointerPressed(int x, int y) {
		switch(screenState){

		case 2:
			handleMenuInput(0, x, y);
			break;

		case 3:
			subScreen.onInput(0, x, y);
			break;

		case 7:
			handlePauseInput(0,x,y);
			break;

		//gameover, highscore, help and about screens
		case 4:
		case 5:
		case 6:
		case 8:
			handleGameOverInput(0, x, y);
			break;

		}
	}
	float offsetY;
	protected final void keyReleased(int keyCode) {
		// Clears the game's pressed flag on any screen once a game exists, then forwards the
		// release only during gameplay.
		if(subScreen!=null)
			subScreen.pressed=false;
		int action = getGameAction(keyCode);
		switch(screenState){

		

		
		case 3:
			subScreen.onInput(KEY_RELEASED, keyCode, action);
			break;
		}
	}
	protected final void keyPressed(int keyCode) {

		// The game action comes from the key code as pressed, before the letter rewrite below.
		int action = getGameAction(keyCode);

		// keys are only handled when the digit keys carry no game actions
		if ((getGameAction('0') == 0) && (getGameAction('1') == 0) && (getGameAction('2') == 0)
				&& (getGameAction('3') == 0) && (getGameAction('4') == 0) && (getGameAction('5') == 0)
				&& (getGameAction('6') == 0) && (getGameAction('7') == 0) && (getGameAction('8') == 0)
				&& (getGameAction('9') == 0)) {
			// flag2 keeps an already rewritten code from being rewritten again. The rewrites turn
			// character codes into keypad codes: j to KEY_POUND, u to KEY_STAR, m to KEY_NUM0, and
			// r t y, f g h, v b n to KEY_NUM1 through KEY_NUM9, row by row.
			boolean flag2 = false;

			if (keyCode == 106) {
				flag2 = true;
				keyCode = 35;
			}
			if (keyCode == 117) {
				flag2 = true;
				keyCode = 42;
			}
			if (keyCode == 109) {
				flag2 = true;
				keyCode = 48;
			}
			if (keyCode == 114) {
				flag2 = true;
				keyCode = 49;
			}
			if (keyCode == 116) {
				flag2 = true;
				keyCode = 50;
			}
			if (keyCode == 121 && !flag2) {
				flag2 = true;
				keyCode = 51;
			}
			if (keyCode == 102 && !flag2) {
				flag2 = true;
				keyCode = 52;
			}
			if (keyCode == 103 && !flag2) {
				flag2 = true;
				keyCode = 53;
			}
			if (keyCode == 104 && !flag2) {
				flag2 = true;
				keyCode = 54;
			}
			if (keyCode == 118 && !flag2) {
				flag2 = true;
				keyCode = 55;
			}
			if (keyCode == 98 && !flag2) {
				flag2 = true;
				keyCode = 56;
			}
			if (keyCode == 110 && !flag2) {
				keyCode = 57;
			}

			switch (screenState) {
			
			// Any key skips the splash and highlights Play.
			case 1:
				menuIndex = 1;
				screenState = 2;
				break;
			case 2:
				handleMenuInput(KEY_PRESSED, keyCode, action);

				break;

			case 3:
				subScreen.onInput(KEY_PRESSED, keyCode, action);
				break;

			case 7:
				handlePauseInput(KEY_PRESSED, keyCode, action);
				break;

			//gameover, highscore, help and about screens
			case 4:
			case 5:
			case 6:
			case 8:
				handleGameOverInput(KEY_PRESSED, keyCode, action);
				break;

			
			}
		}
	}
    
    


    
    

	/**
	 * Each decimal digit d is taken from one tenth of fontStrip starting at d * width / 10. With a
	 * 200-pixel strip, digit 7 comes from x 140, and each later digit is drawn 20 pixels further
	 * right. num must be non-negative, since a minus sign would point outside the strip.
	 */
	final void drawNumber(final Graphics g, final int num, final int x, final int y) {
		final String s = new StringBuffer().append(num).toString();
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			g.drawRegion(fontStrip, (c - '0') * fontStrip.getWidth() / 10, 0, fontStrip.getWidth() / 10, fontStrip.getHeight(), 0,
					x + i * fontStrip.getWidth() / 10, y, 0);
		}
	}

	

	public final void paint(Graphics g) {
		
		// Clears to black first, so states that draw nothing (10, 11) show a blank screen.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		switch(screenState){
		
		case 0:
			//logo show
			frames++;
			g.drawImage(logoImage,(int)screenWidth/2-logoImage.getWidth()/2,(int)screenHeight/2 - logoImage.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
			if(frames>20){
				screenState = 1;
			}
			
			break;
		case 1:
			//splash screen show
			frames++;
			
			if(frames>40){
				screenState = 2;
			}
			g.drawImage(splashImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			
			break;
			
		case 2:
			//menu
			

			g.drawImage(menuBackground, 0, 0, Graphics.LEFT | Graphics.TOP);

			// Buttons are placed in the -1..1 space of scaleX and scaleY, centred on x with their
			// top edge at y; on a 240-pixel-high screen Play's top is at scaleY(0.6) = 48.
			g.drawImage(playButton, scaleX(0) - playButton.getWidth() / 2, scaleY(0.6f), Graphics.LEFT | Graphics.TOP);
			g.drawImage(soundOnButton, scaleX(0) - soundOnButton.getWidth() / 2, scaleY(0.35f), Graphics.LEFT | Graphics.TOP);
			g.drawImage(highScoreButton, scaleX(0) - highScoreButton.getWidth() / 2, scaleY(0.1f), Graphics.LEFT | Graphics.TOP);
			g.drawImage(aboutButton, scaleX(0) - aboutButton.getWidth() / 2, scaleY(-0.17f), Graphics.LEFT | Graphics.TOP);
			g.drawImage(helpButton, scaleX(0) - helpButton.getWidth() / 2, scaleY(-0.45f), Graphics.LEFT | Graphics.TOP);
			g.drawImage(exitButton, scaleX(0.95f) - exitButton.getWidth() + 5, scaleY(-0.54f), Graphics.LEFT | Graphics.TOP);
			
			// Draws the sound slot again with the image that matches soundOn, over the one drawn
			// above.
			if(!soundOn)
				g.drawImage(soundOffButton, scaleX(0) - soundOnButton.getWidth() / 2, scaleY(0.35f), Graphics.LEFT | Graphics.TOP);
			else 
				g.drawImage(soundOnButton, scaleX(0) - soundOnButton.getWidth() / 2, scaleY(0.35f), Graphics.LEFT | Graphics.TOP);
			
			// The selector frame goes over the highlighted button; Exit (7) uses its own highlight
			// image instead.
			switch(menuIndex){
			case 1:
				g.drawImage(selector, scaleX(0) - playButton.getWidth() / 2, scaleY(0.6f), Graphics.LEFT | Graphics.TOP);
				break;
			case 2:
				if(soundOn)
					g.drawImage(selector, scaleX(0) - playButton.getWidth() / 2, scaleY(0.35f), Graphics.LEFT | Graphics.TOP);
				else g.drawImage(selector, scaleX(0) - playButton.getWidth() / 2, scaleY(0.35f), Graphics.LEFT | Graphics.TOP);
				break;
			case 3:
				g.drawImage(selector, scaleX(0) - playButton.getWidth() / 2, scaleY(0.1f), Graphics.LEFT | Graphics.TOP);
				break;
			case 4:
				g.drawImage(selector, scaleX(0) - playButton.getWidth() / 2, scaleY(-0.17f), Graphics.LEFT | Graphics.TOP);
				break;
			case 5:
				g.drawImage(selector, scaleX(0) - playButton.getWidth() / 2, scaleY(-0.45f), Graphics.LEFT | Graphics.TOP);
				break;
			case 6:
				g.drawImage(selector, scaleX(0) - playButton.getWidth() / 2, scaleY(-0.7f), Graphics.LEFT | Graphics.TOP);
				break;
			case 7:
				g.drawImage(exitSelected, scaleX(0.95f) - exitButton.getWidth() + 5, scaleY(-0.54f), Graphics.LEFT | Graphics.TOP);
				break;
				

			}
			
			
		
			break;
		case 4:
			//gameover
			g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);//background
			g.drawImage(gameOverImage, (int) screenWidth / 2, (int) screenHeight / 2, Graphics.HCENTER
					| Graphics.VCENTER);//game over image
			// fontStrip.getWidth() / 20 is half a glyph; with a 200-pixel strip and score 345, the
			// digits start 3 * 10 = 30 pixels left of centre and span 60.
			String text = new StringBuffer().append(score).toString();
			drawNumber(g, score, (int) (screenWidth / 2.0f - fontStrip.getWidth() / 20 * text.length()),
					(int) (screenHeight * 2.0f / 3.0f) - 40);//score number

			// menuIndex % 2 picks the plain back image at 0 and the highlighted one at 1.
			g.drawImage(backButtons[(menuIndex % 2)], (int) (screenWidth / 2.0f), (int) ((screenHeight
					- backButtons[0].getHeight()) + 10.0f), Graphics.HCENTER | Graphics.VCENTER);//back button
			break;
		case 5:
			//highscore screen
			g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(highScoreImage, (int) screenWidth / 2, (int) screenHeight / 2, Graphics.HCENTER
					| Graphics.VCENTER);

			// getHighScore scans the record store again on each call, twice per frame here.
			String text2 = new StringBuffer().append(getHighScore()).toString();
			drawNumber(g, getHighScore(), (int) screenWidth / 2 - fontStrip.getWidth() / 20 * text2.length(),
					getHeight() * 2 / 3 - 35);
			g.drawImage(backButtons[(menuIndex % 2)], (int) screenWidth / 2, (int) screenHeight
					- backButtons[0].getHeight() + 10, Graphics.HCENTER | Graphics.VCENTER);
			
			
			break;


		case 6:
			//how to play
			g.drawImage(helpImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(backButtons[(menuIndex % 2)], (int) screenWidth / 2, (int) screenHeight
					- backButtons[0].getHeight() + 10, Graphics.HCENTER | Graphics.VCENTER);
			break;
		
		case 7:
			//show pause;
			stopSound(3);
			g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(resumeButtons[0], (int) screenWidth / 2, (int) screenHeight / 4, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(menuButtons[0], (int) screenWidth / 2, (int) screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
			if(!soundOn)
				g.drawImage(soundButtons[0], (int) screenWidth / 2, (int) screenHeight * 3 / 4, Graphics.HCENTER | Graphics.VCENTER);
			else
				g.drawImage(soundButtons[2], (int) screenWidth / 2, (int) screenHeight * 3 / 4, Graphics.HCENTER | Graphics.VCENTER);
			
			// The highlighted entry is drawn again with its selected image over the plain one.
			switch(menuIndex){
			case 1:
				g.drawImage(resumeButtons[1], (int) screenWidth / 2, (int) screenHeight / 4, Graphics.HCENTER | Graphics.VCENTER);
				break;
			case 2:
				g.drawImage(menuButtons[1], (int) screenWidth / 2, (int) screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
				break;
			case 3:
				if(!soundOn)
					g.drawImage(soundButtons[1], (int) screenWidth / 2, (int) screenHeight * 3 / 4, Graphics.HCENTER | Graphics.VCENTER);
				else
					g.drawImage(soundButtons[3], (int) screenWidth / 2, (int) screenHeight * 3 / 4, Graphics.HCENTER | Graphics.VCENTER);
				break;
			}
			break;
		case 8:
			//about
			g.drawImage(aboutImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(backButtons[(menuIndex % 2)], (int) screenWidth / 2, (int) screenHeight
					- backButtons[0].getHeight() + 10, Graphics.HCENTER | Graphics.VCENTER);
			break;
		case 10:
		case 11:
			break;
		case 3:
		// Any state not listed, including 3, paints the game, which needs subScreen to have been
		// built.
		default:
			//gameplay screen
			subScreen.paint(g);
			break;
		}
	}

	

	

	private boolean handlePauseInput(int action, int keyCode, int gameAction) {

		// Key presses move or confirm the highlight; every other action first clears it to 0, so
		// only a button under the pointer gets selected, and a release away from all buttons
		// changes nothing.
		if(action==KEY_PRESSED){


			if (keyCode == KEY_NUM2 || gameAction == UP) {
				// Navigation wraps over Resume, Menu and Sound: UP from 1 gives 3, DOWN from 3
				// gives 1, and from 0 DOWN gives 1 and UP gives 3.
				if(menuIndex>1)
					menuIndex--;
				else menuIndex = 3;
			} else if (keyCode == KEY_NUM8 || gameAction == DOWN) {
				if(menuIndex<3)
					menuIndex++;
				else menuIndex = 1;
			}

			// FIRE or key code -7 turns the press into a release, so the confirm block below acts
			// on the current highlight.
			if(gameAction==FIRE||keyCode==-7){
				action = POINTER_RELEASED;
				playSound(2);
			}
		}
		else{
			//reset menuIndex
			menuIndex = 0;
		}
		
		//this section manages hit test for buttons.
		if (hitTest((int) screenWidth / 2, (int) screenHeight / 4, resumeButtons[0].getWidth() / 2,
				resumeButtons[0].getHeight() / 2, keyCode, gameAction, 2.0f)) {
			// The boxes are centred where paint draws the pause buttons, at a quarter, half and
			// three quarters of the height, with 2 pixels of slack.
			menuIndex = 1;
		}
		if (hitTest((int) screenWidth / 2, (int) screenHeight / 2, menuButtons[0].getWidth() / 2,
				menuButtons[0].getHeight() / 2, keyCode, gameAction, 2.0f)) {
			menuIndex = 2;
		}
		if (hitTest((int) screenWidth / 2, (int) screenHeight * 3 / 4,
				soundButtons[0].getWidth() / 2, soundButtons[0].getHeight() / 2, keyCode, gameAction, 2.0f)) {
			menuIndex = 3;
		}
		
		// confirm the selected entry
		if(action==POINTER_RELEASED){
			// Resume returns to the same game, Menu leaves subScreen in place, and Sound flips
			// soundOn, which playSound checks.
			switch(menuIndex){
			case 1:
				screenState = 3;
				break;
			case 2:
				screenState = 2;
				break;
				
			case 3:
				soundOn = !soundOn;
				break;
			default:

			}
			if(menuIndex!=0)
				playSound(2);
			// The highlight is cleared after each confirmation, so keyboard navigation starts
			// again from 0.
			menuIndex = 0;
		}

		return true;
	}

	private boolean handleMenuInput(int action, int keyCode, int gameAction) {

		if(action==KEY_PRESSED){


			// Key code -7 exits the application from the menu.
			if (keyCode == -7){
				midlet.notifyDestroyed();
			} else if (keyCode == KEY_NUM2 || gameAction == UP) {
				// UP and DOWN cycle 1 to 5 with wraparound and never reach Exit (7).
				if(menuIndex==1)
					menuIndex=5;
				else menuIndex--;
			} else if (keyCode == KEY_NUM8 || gameAction == DOWN) {
				if(menuIndex==5)
					menuIndex=1;
				else menuIndex++;
			} else if(keyCode==KEY_NUM5||gameAction==FIRE){
				playSound(2);
				switch(menuIndex){
				case 1:
					try {
						subScreen = new GameCanvas(this);
					} catch (IOException e) {
						System.out.println(e.toString());
					}
					screenState = 3;
					resetGame();
					break;
				case 2:
					soundOn = !soundOn;
					break;
				case 3:
					menuIndex = 0;
					screenState = 5;
					break;
				case 4:
					menuIndex = 0;
					screenState = 8;
					break;
				case 5:
					menuIndex = 0;
					screenState = 6;
					break;
				case 7:
					midlet.notifyDestroyed();
					break;
				default:
				}
			}
			
			// A zero index, left by pointer use or by the High score, About and Help cases above,
			// becomes 4. Those screens therefore first draw their back button unselected, since 4
			// % 2 is 0.
			if(menuIndex==0){
				menuIndex = 4;
			}
			return true;
		}
		
		//reset menuIndex
		menuIndex = 0;
		
		lives=20;
		//this section manages hit test for buttons.
		if (hitTest(scaleX(0), scaleY(0.6f) + playButton.getHeight() / 2,
				playButton.getWidth() / 2, playButton.getHeight() / 2, keyCode, gameAction, 2.0f)) {
			// Each box is centred on its button: scaleX(0) across, and down the drawn top
			// scaleY(y) plus half the image height.
			menuIndex = 1;
		}
		if (hitTest(scaleX(0), scaleY(0.35f) + soundOnButton.getHeight() / 2,
				soundOnButton.getWidth() / 2, soundOnButton.getHeight() / 2, keyCode, gameAction, 2.0f)) {
			menuIndex = 2;
		}
		if (hitTest(scaleX(0), scaleY(0.1f) + highScoreButton.getHeight() / 2,
				highScoreButton.getWidth() / 2, highScoreButton.getHeight() / 2, keyCode, gameAction, 2.0f)) {
			menuIndex = 3;
		}
		if (hitTest(scaleX(0), scaleY(-0.17f) + aboutButton.getHeight() / 2,
				aboutButton.getWidth() / 2, aboutButton.getHeight() / 2, keyCode, gameAction, 2.0f)) {
			menuIndex = 4;
		}
		if (hitTest(scaleX(0), scaleY(-0.45f) + helpButton.getHeight() / 2,
				helpButton.getWidth() / 2, helpButton.getHeight() / 2, keyCode, gameAction, 2.0f)) {
			menuIndex = 5;
		}
		if (hitTest(scaleX(0.95f) - exitButton.getWidth() / 2 + 5, scaleY(-0.54f) + exitButton.getHeight() / 2,
				exitButton.getWidth() / 2, exitButton.getHeight() / 2, keyCode, gameAction, 2.0f)) {
			// Exit is drawn right-aligned from scaleX(0.95) + 5, so its centre is that edge minus
			// half its width.
			menuIndex = 7;
		}
		
		// confirm the selected entry
		if(action==POINTER_RELEASED){
			switch(menuIndex){
			case 1:
				try {
					subScreen = new GameCanvas(this);
				} catch (IOException e) {
					System.out.println(e.toString());
				}
				screenState = 3;
				resetGame();
				break;
			case 2:
				soundOn = !soundOn;
				break;
			case 3:
				screenState = 5;
				break;
			case 4:
				screenState = 8;
				break;
			case 5:
				screenState = 6;
				break;
				
			case 7:
				midlet.notifyDestroyed();
				break;
			default:

			}
			if(menuIndex!=0)
				playSound(2);
			menuIndex = 0;
		}

		return true;
	}

	private boolean handleGameOverInput(final int action, final int keycode, final int gameaction) {
		// Serves the game-over, high-score, help and about screens; FIRE or -7 returns to the menu
		// with Play highlighted.
		if ((action == KEY_PRESSED) && ((gameaction == FIRE) || (keycode == -7))) {
			screenState = 2;
			menuIndex = 1;
			playSound(2);
		}
		if (hitTest(screenWidth / 2.0f, screenHeight - backButtons[0].getHeight() + 10.0f,
				backButtons[0].getWidth() / 2, backButtons[0].getHeight() / 2, keycode, gameaction, 2.0f)) {
			// The box matches the back button, drawn centred at (width / 2, height - its height +
			// 10).
			menuIndex = 1;
		}
		// A release returns to the menu only while menuIndex is 1, and the index is cleared either
		// way.
		if (action == POINTER_RELEASED) {
			if (menuIndex == 1) {
				playSound(2);
				screenState = 2;
			}
			menuIndex = 0;
		}
		
		return true;
	}

	/**
	 * Never returns: it sleeps 100 ms, asks for a repaint and ignores interruption, so the logo
	 * and splash counters in paint advance about ten times a second.
	 */
	public final void run() {
		do {
			try {
				Thread.sleep(100L);
				repaint();
			} catch (InterruptedException intex) {
			}
		} while (true);
	}
	
	/**
	 * Inclusive box test around (x, y), with half sizes offsetX and offsetY widened by distance; a
	 * centre of 200, half width 40 and distance 2 accept cursor x from 158 to 242.
	 */
	private static boolean hitTest(final float x, final float y, final float offsetX, final float offsetY, final float cursorX, final float cursorY,
			final float distance) {
        if ((Math.abs(cursorX - x) <= offsetX + distance) && (Math.abs(cursorY - y) <= offsetY + distance)) {
            return true;
        }
        return false;
    }
	
	/**
	 * Keeps the last record parsed. saveScore appends only when score beats the value read here,
	 * so when callers store the score, each later record is higher.
	 */
	public final int getHighScore() {
		try {
			byte[] arrayOfByte = new byte[5];
			// Expects IDs 1 to getNumRecords without gaps. A missing ID, non-numeric text or a
			// null store throws, the catch ends the scan, and the last value held in highScore is
			// returned.
			for (int i = 1; i <= this.recordStore.getNumRecords(); i++) {
				// The 5-byte buffer is replaced when a record does not fit, and getRecord's return
				// value gives the number of bytes used.
				if (this.recordStore.getRecordSize(i) > arrayOfByte.length) {
					arrayOfByte = new byte[this.recordStore.getRecordSize(i)];
				}
				int j = this.recordStore.getRecord(i, arrayOfByte, 0);
				this.highScore = Integer.parseInt(new String(arrayOfByte, 0, j));
			}
		} catch (Exception localException) {
		}
		return this.highScore;
	}

	/**
	 * Compares the field score but stores the text it is given, so callers must pass the score's
	 * digits; nothing is written unless score is above the stored best, and storage errors are
	 * swallowed.
	 */
	public final void saveScore(final String string) {
		if (score > getHighScore()) {
			final byte[] arrayOfByte = string.getBytes();
			try {
				this.recordStore.addRecord(arrayOfByte, 0, arrayOfByte.length);
				return;
			} catch (Exception localException) {
				return;
			}
		}
		return;
	}
	
	public final void playSound(int index) {
		try {
			// With sound off, any call stops all four players instead of playing one.
			if (!soundOn) {
				stopSound(0);
				stopSound(1);
				stopSound(2);
				stopSound(3);
			} else {
				// the loop count can only be set while the player is not started
				if (index == 3) {
					// If the track is already started, setLoopCount throws, and the catch skips
					// start, so the track keeps playing.
					sounds[index].setLoopCount(-1);
				}
				sounds[index].start();
			}
		} catch (Exception localException) {
		}
		return;
	}
	/**
	 * Maps -1..1 to 0..screenWidth; with a width of 400, 0 gives 200 and 0.95 gives 390.
	 */
	private int scaleX(float x) {
		return (int) ((x + 1) * screenWidth / 2);
	}
	/**
	 * Maps 1 to the top and -1 to the bottom; with a height of 240, 0.6 gives 48 and -0.45 gives
	 * 174.
	 */
	private int scaleY(float y) {
		return (int) ((1 - y) * screenHeight / 2);
	}
	/**
	 * Any exception is swallowed, including one from a player slot left null by failed loading.
	 */
	public final void stopSound(int index) {
		try {
			sounds[index].stop();
		} catch (Exception localException) {
		}
		return;
	}
	Image[] tigerFrames;
	Image[] dearFrames;
	Image[] bearFrames;
	Image[] zombie1Frames;
	Image[] zombie2Frames;
	Image[] zombie3Frames;
	int spawnIndex;
}
