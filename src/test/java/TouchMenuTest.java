import static org.junit.Assert.*;

import org.junit.Test;

import org.microemu.MIDletBridge;

public class TouchMenuTest
{
	// taps a menu button of a fresh game, paints what it opens, and tells which screen that is
	private static int open( int x, int y ) throws Exception
	{
		GameCanvas2 game = Phone.menu();
		Phone.tap( game, x, y );
		Phone.paint( game, 1 );
		return game.screenState;
	}

	@Test
	public void tapsOpenEveryScreenAndExitEndsTheMidlet() throws Exception
	{
		// each button answers over the whole of where it is drawn, and beside it nothing does
		assertEquals( 3, open( 120, 55 ) );
		assertEquals( 5, open( 120, 110 ) );
		assertEquals( 8, open( 120, 140 ) );
		assertEquals( 6, open( 120, 170 ) );
		// Left of the Play button, a tap opens nothing.
		assertEquals( 2, open( 30, 55 ) );

		// MicroEmulator fails to end a MIDlet while one of its effects ends: let the tap sounds end first
		Thread.sleep( 500 );
		HalloweenCrusher midlet = Phone.midlet();
		// The corner tap ends the MIDlet while the game itself still reads the menu state.
		assertEquals( 2, open( 172, 172 ) );
		assertNotSame( midlet, MIDletBridge.getCurrentMIDlet() );
	}
}
