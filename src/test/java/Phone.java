import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * Starts the real MIDlet once per JVM in MicroEmulator without a window, on the
 * QWERTY phone that the build names, and drives fresh game canvases of it that
 * only the test paints.
 */
final class Phone
{
	private static HalloweenCrusher midlet;

	static synchronized HalloweenCrusher midlet()
	{
		// Synchronized so the emulator starts only once per JVM, even from parallel callers.
		if( midlet == null )
		{
			// Loading the MIDlet with the test's own class loader lets the cast below and the
			// fields the tests read use the same classes.
			Headless.main( new String[] { "--usesystemclassloader", "--device", System.getProperty("device"), "HalloweenCrusher" } );
			midlet = (HalloweenCrusher)MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	// the game that startApp put on the display, painted by its own thread
	static GameCanvas2 shown() throws InterruptedException
	{
		Display display = Display.getDisplay( midlet() );
		// Polls for at most 200 x 50 ms = 10 s; returns null if nothing is shown by then.
		for( int i=0; i < 200 && display.getCurrent() == null; i++ )
			Thread.sleep( 50 );
		return (GameCanvas2)display.getCurrent();
	}

	// a fresh game, painted past its logo to the splash screen
	static GameCanvas2 splash() throws Exception
	{
		GameCanvas2 game = new GameCanvas2( midlet() );
		// 21 frames take a fresh game past its logo.
		paint( game, 21 );
		return game;
	}

	// a fresh game, its splash tapped through to the menu
	static GameCanvas2 menu() throws Exception
	{
		GameCanvas2 game = splash();
		tap( game, 88, 110 );
		return game;
	}

	static Image paint( GameCanvas2 game, int frames )
	{
		// 176 x 220 is the screen the tap and place coordinates use; each call advances one frame,
		// and the image keeps only the last.
		Image screen = Image.createImage( 176, 220 );
		for( int i=0; i < frames; i++ )
			game.paint( screen.getGraphics() );
		return screen;
	}

	// waits until a game painted by its own thread shows the screen
	static void waitFor( GameCanvas2 game, int screenState ) throws InterruptedException
	{
		// Gives up after 10 s without failing, so callers assert the state themselves.
		for( int i=0; i < 200 && game.screenState != screenState; i++ )
			Thread.sleep( 50 );
	}

	static void tap( GameCanvas2 game, int x, int y )
	{
		// Both press and release are sent, so the game sees a complete tap.
		game.pointerPressed( x, y );
		game.pointerReleased( x, y );
	}

	static void key( GameCanvas2 game, int... keyCodes )
	{
		for( int i=0; i < keyCodes.length; i++ )
		{
			game.keyPressed( keyCodes[i] );
			game.keyReleased( keyCodes[i] );
		}
	}

	// puts a sprite still on the screen, at screen pixels x, y
	static Sprite place( Sprite sprite, int x, int y, int type, int keyNumber )
	{
		// Pixels become fractions of the screen: 88, 110 gives 0.5, 0.5.
		sprite.init( x/176f, y/220f, 0, 0, type, keyNumber );
		return sprite;
	}
}
