import static org.junit.Assert.*;

import org.junit.Test;

import org.microemu.MIDletBridge;

public class KeyMenuTest
{
	// a key on the splash of a fresh game opens the menu on Play; then the keys are pressed
	private static GameCanvas2 menu( int... keys ) throws Exception
	{
		GameCanvas2 game = Phone.splash();
		Phone.key( game, 53 );
		Phone.key( game, keys );
		return game;
	}

	@Test
	public void upDownMoveTheSelectionFireOpensItAndSoftKeyExits() throws Exception
	{
		// 50, 53 and 56 are the codes of keys 2, 5 and 8; the selection wraps, so up from 1 gives
		// 5.
		assertEquals( 1, menu().menuIndex );
		assertEquals( 3, menu( 56, -2 ).menuIndex );
		assertEquals( 5, menu( 50 ).menuIndex );
		assertEquals( 1, menu( 50, 56 ).menuIndex );
		assertEquals( 4, menu( 50, -1 ).menuIndex );

		// Fire on entries 1, 3, 4 and 5 opens screens 3, 5, 8 and 6.
		assertEquals( 3, menu( 53 ).screenState );
		assertEquals( 5, menu( 56, 56, -5 ).screenState );
		assertEquals( 8, menu( 50, 50, 53 ).screenState );
		assertEquals( 6, menu( 50, -5 ).screenState );

		// MicroEmulator fails to end a MIDlet while one of its effects ends: let the tap sounds end first
		Thread.sleep( 500 );
		// Taken before the soft key -7 ends it, so its end shows as a different current MIDlet.
		HalloweenCrusher midlet = Phone.midlet();
		menu( -7 );
		assertNotSame( midlet, MIDletBridge.getCurrentMIDlet() );
	}
}
