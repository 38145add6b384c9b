/*
 * Plays rounds with sprites placed by hand: taps and number keys lift the sprite hit or numbered,
 * a lifted zombie starts six frames of pushing back, and pushing back too often ends the round in
 * state 4.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PlayTest
{
	@Test
	public void tapsLiftAnimalsAndPushZombiesBackWhileMissedAnimalsCostLives() throws Exception
	{
		GameCanvas2 game = Phone.menu();
		Phone.tap( game, 70, 50 );
		assertEquals( 3, game.screenState );
		Sprite animal = Phone.place( game.zombies[0], 70, 110, 0, 7 );
		Sprite zombie = Phone.place( game.zombies[1], 100, 60, 3, 8 );
		Phone.place( game.zombies[2], 160, 110, 1, 9 );

		// One frame lets the sprite placed at x 160 reach the blades and cost one life, while the
		// other placed sprites stay unlifted.
		Phone.paint( game, 1 );
		assertEquals( 19, game.lives );
		assertTrue( game.bloodied[0] );
		assertFalse( animal.ready );

		Phone.tap( game, 70, 110 );
		assertTrue( animal.ready );
		assertEquals( 0, game.pushFrames );
		Phone.tap( game, 100, 60 );
		assertTrue( zombie.ready );
		assertEquals( 6, game.pushFrames );
		// a tap is no digit key, even where its x is a digit's key code
		Sprite numbered = Phone.place( game.zombies[3], 30, 180, 0, 4 );
		Phone.tap( game, 52, 20 );
		Phone.paint( game, 1 );
		assertFalse( numbered.ready );

		Phone.paint( game, 1 );
		assertEquals( 3, game.score );
	}

	@Test
	public void digitAndQwertyKeysLiftTheSpriteWithTheirNumber() throws Exception
	{
		GameCanvas2 game = Phone.splash();
		Phone.key( game, 53, 53 );
		assertEquals( 3, game.screenState );
		Sprite animal = Phone.place( game.zombies[0], 70, 110, 0, 3 );
		Sprite zombie = Phone.place( game.zombies[1], 100, 60, 3, 1 );

		Phone.key( game, 51 );
		Phone.paint( game, 1 );
		assertTrue( animal.ready );
		assertFalse( zombie.ready );
		// once the key is let go, nothing at the screen's centre is lifted
		Sprite passing = Phone.place( game.zombies[2], 88, 110, 0, 9 );
		Phone.paint( game, 1 );
		assertFalse( passing.ready );

		// Key code 114, the ASCII letter r, lifts the sprite numbered 1 on the QWERTY device.
		Phone.key( game, 114 );
		Phone.paint( game, 1 );
		assertTrue( zombie.ready );
		assertEquals( 6, game.pushFrames );
	}

	@Test
	public void bladesPushedBackTooFarEndTheRound() throws Exception
	{
		GameCanvas2 game = Phone.menu();
		Phone.tap( game, 70, 50 );
		// Each pass lifts a zombie and paints six frames so its push runs out; nine passes bound
		// the loop, and lives above zero show that the blades, not lost lives, ended the round.
		for( int i=0; i < 9 && game.screenState == 3; i++ )
		{
			Phone.place( game.zombies[1], 100, 60, 3, 8 );
			Phone.tap( game, 100, 60 );
			Phone.paint( game, 6 );
		}
		assertEquals( 4, game.screenState );
		assertTrue( game.lives > 0 );
	}
}
