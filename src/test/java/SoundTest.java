import static org.junit.Assert.*;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

public class SoundTest
{
	// taps an animal in a round started from the menu of the game, and tells whether the tap sound came to its end
	private static boolean tapSoundPlays( GameCanvas2 game ) throws Exception
	{
		// An array, so the anonymous listener can set the flag.
		final boolean[] ended = new boolean[1];
		// Added before the tap, so the end event cannot be missed.
		game.sounds[2].addPlayerListener( new PlayerListener()
		{
			public void playerUpdate( Player player, String event, Object data )
			{
				if( event == PlayerListener.END_OF_MEDIA )
					ended[0] = true;
			}
		} );
		Phone.tap( game, 70, 50 );
		Phone.paint( game, 1 );
		Phone.place( game.zombies[0], 70, 110, 0, 7 );
		Phone.tap( game, 70, 110 );
		// Waits at most 40 x 50 ms = 2 s.
		for( int i=0; i < 40 && !ended[0]; i++ )
			Thread.sleep( 50 );
		return ended[0];
	}

	@Test
	public void tapsAndMusicPlayOnlyWithTheSoundOn() throws Exception
	{
		GameCanvas2 game = Phone.menu();
		assertTrue( tapSoundPlays( game ) );
		// With the sound on, the music in sounds[3] is playing.
		assertEquals( Player.STARTED, game.sounds[3].getState() );

		game = Phone.menu();
		// This menu button switches the sound off.
		Phone.tap( game, 70, 80 );
		assertFalse( game.soundOn );
		assertFalse( tapSoundPlays( game ) );
		assertFalse( game.sounds[3].getState() == Player.STARTED );
	}
}
