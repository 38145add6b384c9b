import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameOverTest
{
	// plays a round from the menu for some frames, then the last life runs into the blades
	private static void lose( GameCanvas2 game, int frames )
	{
		Phone.tap( game, 70, 50 );
		Phone.paint( game, frames );
		// One life left, so the single loss in the next paint ends the round.
		game.lives = 1;
		Phone.place( game.zombies[0], 160, 110, 0, 7 );
		Phone.paint( game, 1 );
	}

	@Test
	public void gameOverStoresOnlyABetterScoreWhichTheHighScoreScreenShows() throws Exception
	{
		GameCanvas2 game = Phone.menu();
		// The score counts painted round frames: 9 here plus the losing frame make 10.
		lose( game, 9 );
		assertEquals( 4, game.screenState );
		assertEquals( 10, game.getHighScore() );
		Phone.paint( game, 1 );
		Phone.tap( game, 88, 203 );
		assertEquals( 2, game.screenState );

		// This round scores only 3, below the stored 10, so the best score stays.
		lose( game, 2 );
		assertEquals( 4, game.screenState );
		Phone.tap( game, 88, 212 );
		// A new game reads the stored best, so it outlives the game object that set it.
		assertEquals( 10, new GameCanvas2( Phone.midlet() ).getHighScore() );

		Phone.tap( game, 70, 110 );
		assertEquals( 5, game.screenState );
		// the score's digits are drawn white from the font strip, 6 pixels each
		Image screen = Phone.paint( game, 1 );
		int[] row = new int[176];
		screen.getRGB( row, 0, 176, 0, 116, 176, 1 );
		int white = 0;
		for( int i=0; i < row.length; i++ )
			if( (row[i] & 0xFFFFFF) == 0xFFFFFF )
				white++;
		// The two digits of "10" at 6 pixels each make 12.
		assertEquals( 12, white );
		Phone.tap( game, 88, 212 );
		assertEquals( 2, game.screenState );
	}
}
