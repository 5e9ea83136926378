/*
 * Bridges an Android activity to a managed runtime peer. The static block registers this class and
 * its method table with mono.android.Runtime when the class loads, the constructors activate the
 * managed object, and each of the three lifecycle callbacks hands off to a matching native method.
 * refList keeps objects reachable from Java until monodroidClearReferences empties it.
 */
package pridelin;

public class MainActivity
	extends crc6488302ad6e9e4df1a.MauiAppCompatActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line gives a native method name, its JNI signature and a handler name, separated by
		// colons, and each must match a native declaration below.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onWindowFocusChanged:(Z)V:GetOnWindowFocusChanged_ZHandler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("Motion_Joystick.MainActivity, Motion Joystick", MainActivity.class, __md_methods);
	}

	public MainActivity ()
	{
		super ();
		// Activation runs only when this exact class is constructed, not a subclass.
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("Motion_Joystick.MainActivity, Motion Joystick", "", this, new java.lang.Object[] {  });
	}

	public MainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// The signature string names one Int32 parameter to match the single contentLayoutId in the
		// argument array, and the two must stay in step.
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("Motion_Joystick.MainActivity, Motion Joystick", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);

	public void onWindowFocusChanged (boolean hasFocus)
	{
		n_onWindowFocusChanged (hasFocus);
	}

	private native void n_onWindowFocusChanged (boolean hasFocus);

	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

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
