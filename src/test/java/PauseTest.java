/*
 * Drives the pause screen, state 7, by touch and by keys: leaving it resumes the round in state 3,
 * switches the sound off while staying paused, or returns to the menu in state 2, and the host
 * calling pauseApp pauses the displayed game too.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest
{
	@Test
	public void pauseButtonsResumeSwitchSoundOrGoToMenuAndTheHostPauses() throws Exception
	{
		GameCanvas2 game = Phone.menu();
		Phone.tap( game, 70, 50 );
		// A tap at this point leaves the round running; only the tap further right pauses it.
		Phone.tap( game, 146, 195 );
		assertEquals( 3, game.screenState );
		Phone.tap( game, 172, 205 );
		assertEquals( 7, game.screenState );
		Phone.paint( game, 1 );
		Phone.tap( game, 88, 55 );
		assertEquals( 3, game.screenState );

		Phone.tap( game, 160, 210 );
		Phone.tap( game, 88, 165 );
		assertFalse( game.soundOn );
		assertEquals( 7, game.screenState );
		Phone.tap( game, 88, 110 );
		assertEquals( 2, game.screenState );

		GameCanvas2 shown = Phone.shown();
		// The displayed game is painted by its own thread, so the test waits for its splash before
		// tapping it.
		Phone.waitFor( shown, 1 );
		Phone.tap( shown, 88, 110 );
		Phone.tap( shown, 70, 50 );
		assertEquals( 3, shown.screenState );
		Phone.midlet().pauseApp();
		assertEquals( 7, shown.screenState );
	}

	@Test
	public void softKeyPausesUpDownFireChooseAndFireOrSoftKeyLeaveScreens() throws Exception
	{
		GameCanvas2 game = Phone.splash();
		Phone.key( game, 53, 53, -7 );
		assertEquals( 7, game.screenState );
		Phone.key( game, 56, -5 );
		assertEquals( 3, game.screenState );

		Phone.key( game, -7, 50, -5 );
		assertFalse( game.soundOn );
		Phone.key( game, 56, -2, -5 );
		assertEquals( 2, game.screenState );

		Phone.key( game, 56, 50, -5 );
		assertEquals( 6, game.screenState );
		Phone.key( game, -5 );
		assertEquals( 2, game.screenState );
		Phone.key( game, 56, 56, -5 );
		assertEquals( 5, game.screenState );
		Phone.key( game, -7 );
		assertEquals( 2, game.screenState );
	}
}
