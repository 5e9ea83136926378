/*
 * Application peer whose empty method table forwards no callbacks; its constructor hands itself to
 * MonoPackageManager.setContext once super has run.
 */
package pridelin;

public class MainApplication
	extends crc6488302ad6e9e4df1a.MauiApplication
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
	}

	public MainApplication ()
	{
		super ();

		mono.MonoPackageManager.setContext (this);
	}


	/**
	 * The list is created on the first add, and clearing empties it but keeps it for reuse.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
