/*
 * Forwards each call to the activity stored in the static Andr6Activity.instance field, cast to
 * Andr6Activity; that field must hold one before any method here runs.
 */
import com.jalrorel.game.f2p.tinybangstory.Andr6Activity;

public class Andr6Perm {

	   public int getNeedWhile()
	    {
	        return ((Andr6Activity) Andr6Activity.instance).getNeedWhile();
	    }

	    public int isConnectingToInternet()
	    {
	        return ((Andr6Activity) Andr6Activity.instance).isConnectingToInternet();
	    }
	    
	 
	   public void hideSplash()
	    {
	        ((Andr6Activity) Andr6Activity.instance).hideSplash();
	    }
	    public void setLoadProgress( int v)
	    {
	        ((Andr6Activity) Andr6Activity.instance).setLoadProgress( v);
	    }
}
