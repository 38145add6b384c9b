/*
 * Checks both ways past the splash: the displayed game's own thread moves from logo 0 through
 * splash 1 to menu 2, and a tap skips the wait.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest
{
	@Test
	public void startShowsLogoSplashThenMenu() throws Exception
	{
		GameCanvas2 game = Phone.shown();
		assertEquals( 0, game.screenState );
		Phone.waitFor( game, 1 );
		assertEquals( 1, game.screenState );
		Phone.waitFor( game, 2 );
		assertEquals( 2, game.screenState );

		GameCanvas2 tapped = Phone.splash();
		assertEquals( 1, tapped.screenState );
		Phone.tap( tapped, 88, 110 );
		assertEquals( 2, tapped.screenState );
	}
}
