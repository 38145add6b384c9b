public final class Sprite 
{

	float x,y ,width, height;
    int type;
    boolean ready;
    int counter = 0;
    int keyNumber;
    final void init(float x1, float y1, float width1, float height1, int Type , int ttt) 
    {
      x = x1;
      y = y1;
      width = width1;
      height = height1;
      type = Type;
      ready = false;       
      counter = 0;
      keyNumber = ttt;
      System.out.println("this.keyNO  = " + ttt	);
    }

    
}
