/*
 * Wires the game into the MIDlet lifecycle: the first start builds the canvas, shows it and runs
 * it on its own thread, pause stops four sounds and moves a running game to its pause screen, and
 * destroy stops the sounds, with every exception silently swallowed.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class HalloweenCrusher extends MIDlet 
{

    private GameCanvas2 canvas = null; 
    public boolean gamestart;


    public void startApp() 
    {
        try
        {
            // startApp runs again on each resume after pauseApp, so this flag stops a second
            // canvas and thread from being created.
            if( gamestart == false )
            {               
                canvas = new GameCanvas2(this); 
                Display.getDisplay(this).setCurrent(canvas);                
                // The canvas is itself the Runnable, so its loop drives the game while startApp
                // returns.
                Thread runner = new Thread(canvas);
                runner.start();       
                gamestart = true;
            }
        }
        catch(Exception eee)
        {
        } 
    }

    public void pauseApp() 
    {
        try
        {
            // 3 is the running game screen, 7 the pause screen
            if( canvas.screenState == 3 )
            {
                canvas.sounds[0].stop();
                canvas.sounds[1].stop();
                canvas.sounds[2].stop();
                canvas.sounds[3].stop();
                canvas.screenState = 7;
            }
        }
        catch(Exception ee)
        {
        }      
    }

    public void destroyApp(boolean unconditional) 
    {
        try
        {
            // If canvas is still null because startApp failed, the resulting exception is caught
            // here.
            canvas.sounds[0].stop();
            canvas.sounds[1].stop();
            canvas.sounds[2].stop();
            canvas.sounds[3].stop();
        }
        catch(Exception e)
        {
        }
    }
}
