/*
 * Runs one round of a side-scrolling game in which creatures cross the screen toward a column of
 * blades. Each paint call advances the shared counters and the blade scroll, then calls update,
 * which moves, hit-tests and crushes the zombies and falling items held in the shared GameCanvas2
 * object; paint then draws the blades, scenery, creatures, score, lives and pause button.
 * Positions are fractions of the screen and are multiplied by screenWidth or screenHeight only
 * when drawing. onInput turns digit keys, a soft key and touches into state that update reads
 * later: pressed and touchX/touchY for taps, pressedNumber for digits. A type 0–2 creature that
 * reaches the blade line costs a life, and game over sets screenState to 4.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/*
		///////////////////////////////////////////////////////////////////////////////
		*
		* side scroller
		*
		////////////////////////////////////////////////////////////////////////////////



 */

public final class GameCanvas extends Canvas
{

	/**
	 * Shared game state. Every creature, image, counter and sound call in this class goes through
	 * this object, and this class changes its fields directly.
	 */
	private GameCanvas2 game;
	/**
	 * True from a touch press until release, and also after any digit key. While it stays true,
	 * each update hit-tests every creature against the last touch point.
	 */
	boolean pressed=false;
	/**
	 * Last touch point as a fraction of the screen. It starts at the centre (0.5, 0.5) until the
	 * first touch.
	 */
	private float touchX,touchY;
	GameCanvas( GameCanvas2 game) throws IOException
	{
		this.game=game;
		touchX=.5f;
		touchY=.5f;
	}
	/**
	 * Counts paint calls. Only the blade animation frame uses it, as frame % blades.length.
	 */
	private int frame=0;
	/**
	 * Advances the simulation by one step. paint calls it once per frame, and onInput calls it
	 * again on each touch press, so a tap also moves everything one extra step.
	 */
	private void update()
	{
		// A counter of 0 means the creature is alive. From 1 upward it steps through the crush
		// animation, increasing only when score is a multiple of 3. score rises once per paint, so
		// counter goes from 1 to 4 in about nine frames, and the creature then respawns.
		for( int i=0; i < this.game.zombies.length; i++ ){
			if (this.game.zombies[i].counter > 0 && this.game.score % 3 ==0)
				this.game.zombies[i].counter++;

			if( pressed ){
				// The hit box is the half-size of sprites[0] in screen fractions plus a 0.01
				// margin. For example, with the creature at x=0.5 and half-width 0.05, a touch at
				// x=0.56 passes because 0.06 <= 0.06. Every creature under the finger is taken,
				// not only the first.
				if( hitTest( this.game.zombies[i].x, this.game.zombies[i].y, this.game.sprites[0].getWidth()/this.game.screenWidth/2f, this.game.sprites[0].getHeight()/this.game.screenHeight/2f, touchX, touchY, 0.01f) ){
					if( !this.game.zombies[i].ready && this.game.zombies[i].counter == 0 ){
						this.game.zombies[i].ready = true;

						// Types 3–5 count as strong hits. Resetting tick delays the blades' return
						// by 100 frames, and pushFrames makes paint move scroll left by 0.02 for
						// six frames, which is 0.12 per hit.
						if (this.game.zombies[i].type>2)
						{
							this.game.tick=0;
							this.game.pushFrames+=6;
							this.game.playSound(0);
						}

						else
						{
							this.game.playSound(2);
						}
					}
				}
			}

			// pressedNumber stays set until a live, not-ready creature with the same keyNumber is
			// found. If none matches now, later frames keep trying, so a creature that spawns
			// afterwards can still take the press.
			if (this.game.pressedNumber!=-1)
			{
				if (this.game.zombies[i].counter==0)
				{
					if (!this.game.zombies[i].ready&&this.game.zombies[i].keyNumber==this.game.pressedNumber)
					{
						if (this.game.zombies[i].type>2)
							{
					this.game.tick=0;
					this.game.pushFrames+=6;
							}
						this.game.zombies[i].ready=true;
						// Clearing the number here lets a digit claim only the first matching
						// creature, in array order. Zombies are checked before falling items.
						this.game.pressedNumber=-1;
					}

				}
			}
			// A ready creature rises 0.1 per step until the y < -1 test respawns it. Otherwise it
			// moves by its speed and bounces between y 0.25 and 0.95 by flipping speedY.
			if( this.game.zombies[i].ready )
				this.game.zombies[i].y -= 0.1f;
			else {
				this.game.zombies[i].x += this.game.zombies[i].speedX;
				this.game.zombies[i].y += this.game.zombies[i].speedY;

				if( this.game.zombies[i].y > 0.95f ){
					this.game.zombies[i].speedY = -this.game.zombies[i].speedY;
				}
				else if( this.game.zombies[i].y < 0.25f ){
					this.game.zombies[i].speedY = -this.game.zombies[i].speedY;
				}
			}
			// The blade line is scroll plus half the ground width, as a screen fraction. Only
			// types 0–2 cost a life here; types 3–5 pass it without effect. Setting counter to 1
			// starts the crush animation, and zeroing the speeds holds the creature in place.
			if( this.game.zombies[i].x > this.game.scroll + this.game.ground.getWidth()/this.game.screenWidth/2f && this.game.zombies[i].counter == 0 && this.game.zombies[i].type<3){

this.game.playSound(1);

				this.game.lives--;
				this.game.zombies[i].counter = 1;
				this.game.zombies[i].speedY = 0f;
				this.game.zombies[i].speedX = 0f;

				// Marks which band of blades to draw bloody from the creature's height: y above
				// 0.7 marks band 2, y between 0.4 and 0.7 marks band 0, and lower creatures mark
				// neither.
				if (this.game.zombies[i].y>.7f)
					this.game.bloodied[2]=true;
				else
				if (this.game.zombies[i].y>.4)
					this.game.bloodied[0]=true;
				// Band 1 turns bloody once lives drop below 15, whatever the height.
				if (this.game.lives<15)
							this.game.bloodied[1]=true;
			}

			// Respawn placement: getZombieLeft returns the smallest x, capped at 0. With zombies
			// at 0.2, -0.3 and 0.6 that gives -0.3, so the new zombie starts at -0.8, behind the
			// rest. Its type comes from Math.abs(nextInt() % 6), which is 0 to 5, and its lane
			// comes from lanes[i].
			if( this.game.zombies[i].x > 1.5f ||this.game.zombies[i].y < -1.0f || this.game.zombies[i].y > 2.00f || this.game.zombies[i].counter > 3 )
				this.game.zombies[i].init( getZombieLeft()-.5f, 0.5f, GameCanvas2.speed, this.game.random.nextFloat()%0.1f,(Math.abs(game.random.nextInt() %6)),this.game.lanes[i]);

		}




	//==============================doing the items =================
		for( int i=0; i < this.game.fallingItems.length; i++ ){
			// Falling items follow the same counter rule as zombies. They have no bounce, and no
			// per-item respawn on leaving the screen.
			if (this.game.fallingItems[i].counter > 0 && this.game.score %3==0)
				this.game.fallingItems[i].counter++;





			//////////////////////////////////////////////////////////
			if( this.game.fallingItems[i].x > this.game.scroll + this.game.ground.getWidth()/this.game.screenWidth/2f && this.game.fallingItems[i].counter == 0 && this.game.fallingItems[i].type<3){

					// An item of type 0–2 that reaches the same blade line as the zombies costs a
					// life and starts its crush counter. It does not mark any blade band bloody.
					this.game.playSound(1);
					this.game.lives--;
					this.game.fallingItems[i].counter = 1;
					this.game.fallingItems[i].speedY = 0f;
					this.game.fallingItems[i].speedX = 0f;

				}



		if( pressed ){
				if( hitTest( this.game.fallingItems[i].x, this.game.fallingItems[i].y, this.game.sprites[0].getWidth()/this.game.screenWidth/2f, this.game.sprites[0].getHeight()/this.game.screenHeight/2f, touchX, touchY, 0.01f) ){
					if( !this.game.fallingItems[i].ready && this.game.fallingItems[i].counter == 0 ){
						this.game.fallingItems[i].ready = true;

						if (this.game.fallingItems[i].type>2)
						{
							this.game.tick=0;
							this.game.pushFrames+=6;
							// A strong hit on a falling item also calls vibrate(200), but only
							// when sound is on.
							if (this.game.soundOn)
								this.game.display.vibrate(200);
							this.game.playSound(0);
						}

						else
						{
							this.game.playSound(2);
						}
					}
				}
			}




			if (this.game.pressedNumber!=-1)
				{
					if (!this.game.fallingItems[i].ready)
					{
						if (this.game.fallingItems[i].counter==0)
						{
							if (this.game.fallingItems[i].keyNumber==this.game.pressedNumber)
							{
								this.game.fallingItems[i].ready=true;
							if (this.game.fallingItems[i].type>2)
							{
							this.game.tick=0;
							this.game.pushFrames+=6;
							}
							// Consumes the digit so that later items in this loop cannot take it
							// too.
							this.game.pressedNumber=-1;
							}

						}
					}
				}


			// A ready item rises 0.1 per step. Otherwise it moves in a straight line with no
			// bounce.
			if( this.game.fallingItems[i].ready )
				this.game.fallingItems[i].y -= 0.1f;
			else {
				this.game.fallingItems[i].x += this.game.fallingItems[i].speedX;
				this.game.fallingItems[i].y += this.game.fallingItems[i].speedY;

			}



			// At counter 4 the item is re-initialised at x=1.5, y=0, with the same argument order
			// as the zombie respawn. Counter is then set to 6 so this branch does not run again.
			// Because the renderer needs x < 1.5, the item is not drawn from that starting point.
			if( this.game.fallingItems[i].counter == 4 ){
				this.game.fallingItems[i].init( 1.5f, 0.0f, 0.1f, 0.0f, 0,this.game.lanes[i] );
				this.game.fallingItems[i].counter = 6;
			}

		}

		// Item 0 decides when the whole batch is replaced. Once it passes 3.1 on either axis, a
		// coin flip on nextInt() % 2 calls spawnRows or spawnWave, each with -3.
		if (game.fallingItems[0].x>3.1f||game.fallingItems[0].y>3.1f)
{
	if (game.random.nextInt() %2 ==0)
		game.spawnRows(-3);
	else
		game.spawnWave(-3);
}


// The round ends when lives run out or when repeated strong hits have pushed scroll below -1.0.
if (game.lives <=0||game.scroll<-1.0f)
{
	game.screenState = 4;
	game.stopSound(0);
	game.stopSound(1);
	game.stopSound(2);
	game.stopSound(2);
	// hits is overwritten with the final score, and the score is saved as a decimal string only
	// when it beats the stored high score.
	if (game.score>game.getHighScore())
	{
		game.hits=game.score;
		game.saveScore(game.hits+"");
	}
}
	}



	/**
	 * Each call is one frame. It advances the counters, moves the blades, runs update, and then
	 * draws, so drawing always shows the state after this frame's update.
	 */
	protected final void paint( Graphics g )
	{
		// spawnIndex picks the walk frame (spawnIndex % 5), and tick measures frames since the
		// last strong hit.
		this.game.spawnIndex++;
		this.game.tick++;
// score rises by one per frame. hits follows it upward, so hits is never below the current score.
game.score++;
if (game.hits<game.score)
	game.hits=game.score;

// Creature speed grows by 0.00001 per frame. This speed is used when creatures respawn in update.
GameCanvas2.speed=GameCanvas2.speed + 0.00001f;
	// While pushFrames lasts, the blades slide left 0.02 per frame, and offsetY alternates between
	// 0 and -0.05 to shake the scene.
	if (this.game.pushFrames>0)
	{
	game.pushFrames--;
	game.scroll -= 0.02f;
	if (game.offsetY==0)
		game.offsetY = -.05f;
	else
		game.offsetY=0;
	}
	// After 100 frames with no strong hit, the blades slide back right 0.02 per frame, with the
	// same shake. They stop at -0.15, where the shake offset is cleared.
	if (game.tick>100)
		{
		game.scroll += 0.02f;
		if (game.offsetY==0)
			game.offsetY = -.05f;
		else
			game.offsetY=0;
		if (game.scroll >= -0.15f)
			{
	game.scroll = -0.15f;
	game.offsetY=0;
			}
		}
		update();
		// Sound 3 is asked to play every frame while screenState is 3, and is stopped in any other
		// state.
		if (this.game.screenState==3)
		this.game.playSound(3);
	else
		this.game.stopSound(3);
		frame++;

		// Ground size as a fraction of the screen. Half of groundWidth places the blade column.
		final float groundWidth = this.game.ground.getWidth()/this.game.screenWidth;
		final float groundHeight = this.game.ground.getHeight()/this.game.screenHeight;


		// First draw all the animated blades
		for( int i=0; i < 6*4; i++ ){
			// Twenty-four blades are stacked at y = 0.25 + i*0.04, so the last one (i=23) is at
			// 1.17. Blades 0–3 show band 0, blades 4–7 band 1, and blades 8–23 band 2. Each blade
			// is drawn twice, about 0.05 either side of the blade line. The bloody frame is also
			// indexed by blades.length, so bloodyBlades needs at least that many images.
			if (game.bloodied[0]&&i<4)
{

			g.drawImage(this.game.bloodyBlades[frame % this.game.blades.length],
				(int)((game.scroll - 0.05f + groundWidth/2f)*this.game.screenWidth) ,
				(int)(((0.25f + i*0.04f + game.offsetY)*game.screenWidth)),
				Graphics.VCENTER|Graphics.HCENTER );
			g.drawImage(this.game.bloodyBlades[frame % this.game.blades.length],
				(int)((game.scroll+ 0.05f + groundWidth/2f)*this.game.screenWidth)	,
				(int)(((0.25f + i*0.04f + game.offsetY)*game.screenWidth)),
				Graphics.VCENTER|Graphics.HCENTER);
				}
			else
			if (game.bloodied[1]&&i>=4&&i<8)
{

			g.drawImage(this.game.bloodyBlades[frame % this.game.blades.length],
				(int)((game.scroll - 0.05f + groundWidth/2f)*this.game.screenWidth) ,
				(int)(((0.25f + i*0.04f + game.offsetY)*game.screenWidth)),
				Graphics.VCENTER|Graphics.HCENTER );
			g.drawImage(this.game.bloodyBlades[frame % this.game.blades.length],
				(int)((game.scroll+ 0.06f + groundWidth/2f)*this.game.screenWidth)	,
				(int)(((0.25f + i*0.04f + game.offsetY)*game.screenWidth)),
				Graphics.VCENTER|Graphics.HCENTER);
				}
				else
				if (    game.bloodied[2]&&i>=8)
		{

			g.drawImage(this.game.bloodyBlades[frame % this.game.blades.length],
				(int)((game.scroll - 0.05 + groundWidth/2f)*this.game.screenWidth) ,
				(int)(((0.25f + i*0.04f + game.offsetY)*game.screenWidth)),
				Graphics.VCENTER|Graphics.HCENTER );
			g.drawImage(this.game.bloodyBlades[frame % this.game.blades.length],
				(int)((game.scroll+ 0.05f + groundWidth/2f)*this.game.screenWidth)	,
				(int)(((0.25f + i*0.04f + game.offsetY)*game.screenWidth)),
				Graphics.VCENTER|Graphics.HCENTER);
				}
				else
			{

			g.drawImage(this.game.blades[frame % this.game.blades.length],
				(int)((game.scroll - 0.05f + groundWidth/2f)*this.game.screenWidth) ,
				(int)(((0.25f + i*0.04f + game.offsetY)*game.screenWidth)),
				Graphics.VCENTER|Graphics.HCENTER );
			g.drawImage(this.game.blades[frame % this.game.blades.length],
				(int)((game.scroll+ 0.05f + groundWidth/2f)*this.game.screenWidth)	,
				(int)(((0.25f + i*0.04f + game.offsetY)*game.screenWidth)),
				Graphics.VCENTER|Graphics.HCENTER);
			}

		}



		// The tree and ground scroll with the blades and shake with offsetY. The ground is
		// anchored near the bottom, at 1.064 minus its height.
		g.drawImage( this.game.tree,
			(int)(game.scroll*this.game.screenWidth),
			(int)(game.offsetY*this.game.screenHeight),
			Graphics.LEFT|Graphics.TOP);

		g.drawImage( this.game.ground,
			(int)(game.scroll*this.game.screenWidth),
			(int)((1.064-groundHeight+game.offsetY)*this.game.screenHeight),
			Graphics.LEFT|Graphics.TOP);

		// Render all the zombies
		for( int i=0; i < this.game.zombies.length; i++ ){
			// Zombies are only drawn while x is between -0.5 and 1.5, so newly respawned ones stay
			// hidden until they get close.
			if( this.game.zombies[i].x > -0.5f && this.game.zombies[i].x < 1.5f){

				// Render the zombies only if they are not crushed
				if( this.game.zombies[i].counter == 0 ){
 // Types 3–5 use the zombie walk strips and types 0–2 use the animal strips. Each strip needs at
 // least five frames because of spawnIndex % 5. The key number is drawn on top so the player knows
 // which digit to press.
 if( this.game.zombies[i].type == 3 )
	 g.drawImage( this.game.zombie1Frames[this.game.spawnIndex%5],
	 (int)(this.game.zombies[i].x*this.game.screenWidth),
	 (int)(this.game.zombies[i].y*this.game.screenHeight),
	 Graphics.VCENTER|Graphics.HCENTER );
 if( this.game.zombies[i].type == 4 )
	 g.drawImage( this.game.zombie2Frames[this.game.spawnIndex%5],
	 (int)(this.game.zombies[i].x*this.game.screenWidth),
	 (int)(this.game.zombies[i].y*this.game.screenHeight),
	 Graphics.VCENTER|Graphics.HCENTER );

 if( this.game.zombies[i].type == 5 )
	g.drawImage( this.game.zombie3Frames[this.game.spawnIndex%5],
	(int)(this.game.zombies[i].x*this.game.screenWidth),
	(int)(this.game.zombies[i].y*this.game.screenHeight),
	Graphics.VCENTER|Graphics.HCENTER );

if ( this.game.zombies[i].type == 0 )
{
	g.drawImage( this.game.tigerFrames[this.game.spawnIndex%5],
	(int)(this.game.zombies[i].x*this.game.screenWidth),
	(int)(this.game.zombies[i].y*this.game.screenHeight),
	Graphics.VCENTER|Graphics.HCENTER );
}
if ( this.game.zombies[i].type == 1 )
{
	g.drawImage( this.game.dearFrames[this.game.spawnIndex%5],
	(int)(this.game.zombies[i].x*this.game.screenWidth),
	(int)(this.game.zombies[i].y*this.game.screenHeight),
	Graphics.VCENTER|Graphics.HCENTER );
}
if ( this.game.zombies[i].type == 2 )
{
	g.drawImage( this.game.bearFrames[this.game.spawnIndex%5],
	(int)(this.game.zombies[i].x*this.game.screenWidth),
	(int)(this.game.zombies[i].y*this.game.screenHeight),
	Graphics.VCENTER|Graphics.HCENTER );
}

this.game.drawNumber(g,this.game.zombies[i].keyNumber  ,(int)(this.game.zombies[i].x*this.game.screenWidth),
	(int)(this.game.zombies[i].y*this.game.screenHeight));

	}
				else {

						// Crushed creatures show a crush frame chosen by counter modulo the strip
						// length. Only types 0–2 have crush strips, matching the only types that
						// update crushes.
						if ( this.game.zombies[i].type == 0 )
							{
						g.drawImage( this.game.tigerCrushFrames[this.game.zombies[i].counter % this.game.tigerCrushFrames.length],
								(int)(this.game.zombies[i].x*this.game.screenWidth),
								(int)(this.game.zombies[i].y*this.game.screenHeight),
								Graphics.VCENTER|Graphics.HCENTER );
				this.game.drawNumber(g,this.game.zombies[i].keyNumber  ,(int)(this.game.zombies[i].x*this.game.screenWidth),
	(int)(this.game.zombies[i].y*this.game.screenHeight));
							}
												if ( this.game.zombies[i].type == 1 )
							{
						g.drawImage( this.game.dearCrushFrames[this.game.zombies[i].counter % this.game.dearCrushFrames.length],
								(int)(this.game.zombies[i].x*this.game.screenWidth),
								(int)(this.game.zombies[i].y*this.game.screenHeight),
								Graphics.VCENTER|Graphics.HCENTER );
				this.game.drawNumber(g,this.game.zombies[i].keyNumber  ,(int)(this.game.zombies[i].x*this.game.screenWidth),
	(int)(this.game.zombies[i].y*this.game.screenHeight));
							}
							if ( this.game.zombies[i].type == 2 )
							{
						g.drawImage( this.game.bearCrushFrames[this.game.zombies[i].counter % this.game.bearCrushFrames.length],
								(int)(this.game.zombies[i].x*this.game.screenWidth),
								(int)(this.game.zombies[i].y*this.game.screenHeight),
								Graphics.VCENTER|Graphics.HCENTER );
				this.game.drawNumber(g,this.game.zombies[i].keyNumber  ,(int)(this.game.zombies[i].x*this.game.screenWidth),
	(int)(this.game.zombies[i].y*this.game.screenHeight));
							}
						// Drawing also moves crushed creatures up by 0.005 per frame, so they
						// drift up while their counter runs out.
						this.game.zombies[i].y -= 0.5f*0.01f;
}
			}
		}


	// Render all the falling items
		for( int i=0; i < this.game.fallingItems.length; i++ ){
			// Falling items use a wider visible range than zombies, from -1.5 to 1.5. Otherwise
			// they are drawn the same way.
			if( this.game.fallingItems[i].x > -1.5f && this.game.fallingItems[i].x < 1.5f){

				// Render the items only if they are not crushed
				if( this.game.fallingItems[i].counter == 0 ){
 if( this.game.fallingItems[i].type == 3 )
	 g.drawImage( this.game.zombie1Frames[this.game.spawnIndex%5],
	 (int)(this.game.fallingItems[i].x*this.game.screenWidth),
	 (int)(this.game.fallingItems[i].y*this.game.screenHeight),
	 Graphics.VCENTER|Graphics.HCENTER );
 if( this.game.fallingItems[i].type == 4 )
	 g.drawImage( this.game.zombie2Frames[this.game.spawnIndex%5],
	 (int)(this.game.fallingItems[i].x*this.game.screenWidth),
	 (int)(this.game.fallingItems[i].y*this.game.screenHeight),
	 Graphics.VCENTER|Graphics.HCENTER );

 if( this.game.fallingItems[i].type == 5 )
	g.drawImage( this.game.zombie3Frames[this.game.spawnIndex%5],
	(int)(this.game.fallingItems[i].x*this.game.screenWidth),
	(int)(this.game.fallingItems[i].y*this.game.screenHeight),
	Graphics.VCENTER|Graphics.HCENTER );

if ( this.game.fallingItems[i].type == 0 )
{
	g.drawImage( this.game.tigerFrames[this.game.spawnIndex%5],
	(int)(this.game.fallingItems[i].x*this.game.screenWidth),
	(int)(this.game.fallingItems[i].y*this.game.screenHeight),
	Graphics.VCENTER|Graphics.HCENTER );


}

if ( this.game.fallingItems[i].type == 1 )
{
	g.drawImage( this.game.dearFrames[this.game.spawnIndex%5],
	(int)(this.game.fallingItems[i].x*this.game.screenWidth),
	(int)(this.game.fallingItems[i].y*this.game.screenHeight),
	Graphics.VCENTER|Graphics.HCENTER );
}
if ( this.game.fallingItems[i].type == 2 )
{
	g.drawImage( this.game.bearFrames[this.game.spawnIndex%5],
	(int)(this.game.fallingItems[i].x*this.game.screenWidth),
	(int)(this.game.fallingItems[i].y*this.game.screenHeight),
	Graphics.VCENTER|Graphics.HCENTER );
}

this.game.drawNumber(g,this.game.fallingItems[i].keyNumber  ,(int)(this.game.fallingItems[i].x*this.game.screenWidth),
	(int)(this.game.fallingItems[i].y*this.game.screenHeight));

	}
				else {

						if ( this.game.fallingItems[i].type == 0 )
							{
						g.drawImage( this.game.tigerCrushFrames[this.game.fallingItems[i].counter % this.game.tigerCrushFrames.length],
								(int)(this.game.fallingItems[i].x*this.game.screenWidth),
								(int)(this.game.fallingItems[i].y*this.game.screenHeight),
								Graphics.VCENTER|Graphics.HCENTER );
				this.game.drawNumber(g,this.game.fallingItems[i].keyNumber  ,(int)(this.game.fallingItems[i].x*this.game.screenWidth),
	(int)(this.game.fallingItems[i].y*this.game.screenHeight));
							}
												if ( this.game.fallingItems[i].type == 1 )
							{
						g.drawImage( this.game.dearCrushFrames[this.game.fallingItems[i].counter % this.game.dearCrushFrames.length],
								(int)(this.game.fallingItems[i].x*this.game.screenWidth),
								(int)(this.game.fallingItems[i].y*this.game.screenHeight),
								Graphics.VCENTER|Graphics.HCENTER );
				this.game.drawNumber(g,this.game.fallingItems[i].keyNumber  ,(int)(this.game.fallingItems[i].x*this.game.screenWidth),
	(int)(this.game.fallingItems[i].y*this.game.screenHeight));
							}
							if ( this.game.fallingItems[i].type == 2 )
							{
						g.drawImage( this.game.bearCrushFrames[this.game.fallingItems[i].counter % this.game.bearCrushFrames.length],
								(int)(this.game.fallingItems[i].x*this.game.screenWidth),
								(int)(this.game.fallingItems[i].y*this.game.screenHeight),
								Graphics.VCENTER|Graphics.HCENTER );
				this.game.drawNumber(g,this.game.fallingItems[i].keyNumber  ,(int)(this.game.fallingItems[i].x*this.game.screenWidth),
	(int)(this.game.fallingItems[i].y*this.game.screenHeight));
							}
						// Crushed items drift up 0.005 per frame here, as crushed zombies do.
						this.game.fallingItems[i].y -= 0.5f*0.01f;
}
			}
		}
 // The score and its icon sit at the top left. The lives icon and count sit at the top right, with
 // their offsets taken from the font strip width.
 g.drawImage( this.game.scoreIcon, 0, 0, Graphics.LEFT | Graphics.TOP );

		this.game.drawNumber( g, this.game.score, this.game.scoreIcon.getWidth(), 0 );

		g.drawImage( this.game.livesIcon, (int)(this.game.screenWidth - this.game.livesIcon.getWidth() - this.game.fontStrip.getWidth()/7)-10, 0, Graphics.LEFT | Graphics.TOP );

		this.game.drawNumber( g, this.game.lives, (int)(this.game.screenWidth - this.game.fontStrip.getWidth()/6)-10, 0);

		// The pause button sits in the bottom-right corner. Its frame is menuIndex % 2, so it
		// shows highlighted while a touch is over it.
		g.drawImage( this.game.pauseButtons[this.game.menuIndex%2], (int)(this.game.screenWidth - this.game.pauseButtons[0].getWidth()), (int)(this.game.screenHeight - this.game.pauseButtons[0].getWidth()), Graphics.LEFT | Graphics.TOP );
	}

	/**
	 * Returns the smallest zombie x, but never more than 0, because the search starts from 0. If
	 * every zombie has x >= 0, the result is 0 and a respawn lands at -0.5.
	 */
	private float getZombieLeft()
	{
		float lowest = 0;
		for( int i=0; i < this.game.zombies.length; i++ ){
			if( this.game.zombies[i].x < lowest )	lowest = this.game.zombies[i].x;
		}
		return lowest;
	}

	/**
	 * Box test with centre (mX, mY), half-sizes mSizeX and mSizeY, and a tolerance added on both
	 * axes. Both axes must pass, and edges count as inside. Callers pass screen fractions from
	 * update but pixels from onInput.
	 */
	private static boolean hitTest( float mX, float mY, float mSizeX, float mSizeY, float x, float y, float tolerance )
	{
		if( Math.abs(x-mX) <= mSizeX + tolerance && Math.abs(y-mY) <= mSizeY + tolerance )
			return true;
		else
			return false;
	}

	/**
	 * Handles one input event and always returns true. For key events, x carries the key code; for
	 * touch events, x and y are pixel coordinates.
	 */
	final boolean onInput( int type, int x, int y ){


	// Soft key -7 acts like the pause button
	if( x == -7 ){
		// Opens the pause screen (state 7) at once and clears any held touch. This check runs for
		// every event type.
		pressed = false;
		this.game.menuIndex=1;
		this.game.screenState = 7;
		this.game.stopSound(3);
	}
	switch (type == GameCanvas2.KEY_PRESSED ? x : -1) // digit keys, as they are pressed
	{
	// Each digit key records its number for update to match against keyNumber. It also sets
	// pressed, so later updates hit-test at the last touch point as well.
	case KEY_NUM0:
	pressed = true;
	this.game.pressedNumber=0;

	break;
		case KEY_NUM1:
		this.game.pressedNumber=1;

		pressed = true;

	break;
	case KEY_NUM2:
	this.game.pressedNumber=2;
	pressed = true;

	break;
	case KEY_NUM3:
		this.game.pressedNumber=3;
		pressed = true;

	break;
	case KEY_NUM4:
		this.game.pressedNumber=4;
		pressed = true;

	break;
	case KEY_NUM5:
		this.game.pressedNumber=5;
		pressed = true;

	break;
	case KEY_NUM6:
	pressed = true;
	this.game.pressedNumber=6;
	break;
		case KEY_NUM7:
	pressed = true;
	this.game.pressedNumber=7;

break;
	case KEY_NUM8:
pressed = true;
this.game.pressedNumber=8;
break;
case KEY_NUM9:
pressed = true;
this.game.pressedNumber=9;

break;
	}
		// The pause button's centre is taken from its drawn position in the bottom-right corner,
		// with a 2-pixel margin. The result chooses the highlighted button frame.
		if( hitTest( this.game.screenWidth - this.game.pauseButtons[0].getWidth()/2, this.game.screenHeight - this.game.pauseButtons[0].getWidth() + this.game.pauseButtons[0].getHeight()/2, this.game.pauseButtons[0].getWidth()/2, this.game.pauseButtons[0].getHeight()/2, x, y, 2) ){
			this.game.menuIndex = 1;
	}else
			this.game.menuIndex = 0;
	switch( type )
	{
		case 0: // Press
			pressed = true;

			// The pixel position is stored as a screen fraction so that update can compare it with
			// creature positions.
			touchX = x/this.game.screenWidth;
			touchY = y/this.game.screenHeight;
			// Runs a step at once so that a tap takes effect without waiting for the next paint.
			update();
			break;

		case 2: // Let go
			pressed = false;
			// Pause opens on release, and only if the release point is over the pause button, as
			// set by the hit test above.
			if (this.game.menuIndex==1)
			{
			this.game.screenState=7;
			this.game.stopSound(3);
			}
			this.game.menuIndex=0;

			break;
	}

	return true;
}
}
