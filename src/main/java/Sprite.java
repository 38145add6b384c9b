/**
 * Holds an object's position, per-axis speed, type and key number; init sets them all and prints
 * the key number to standard output.
 */
public final class Sprite 
{

	float x,y ,speedX, speedY;
    int type;
    boolean ready;
    int counter = 0;
    int keyNumber;
    final void init(float x1, float y1, float speedX1, float speedY1, int type1 , int keyNumber1) 
    {
      x = x1;
      y = y1;
      speedX = speedX1;
      speedY = speedY1;
      type = type1;
      // Resetting ready and counter means a reused instance starts without state left from its
      // previous use.
      ready = false;       
      counter = 0;
      keyNumber = keyNumber1;
      System.out.println("this.keyNO  = " + keyNumber1	);
    }

    
}
