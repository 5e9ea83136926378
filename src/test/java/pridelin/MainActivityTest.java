/*
 * Robolectric tests that start MainActivity as Android does and check, through the peers the
 * TypeManager stub records, which managed type, constructor signature and arguments each instance
 * was activated with. A dynamic proxy collects lifecycle callback names to show that the base
 * class's onCreate and onDestroy ran. The last test checks that the runtime stubs refuse
 * arguments, signatures and assemblies that do not fit.
 */
package pridelin;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith (RobolectricTestRunner.class)
public class MainActivityTest
{
	// Assembly-qualified name: resolveAssembly takes the text after the comma, so this name needs
	// "Motion Joystick.dll" among the app's assemblies or dependencies.
	private static final String TYPE = "Motion_Joystick.MainActivity, Motion Joystick";

	/** Also the README's start command: the app as Android launches it. */
	@Test
	public void launchIntentOpensMainActivityThroughItsLifecycle ()
	{
		Application app = RuntimeEnvironment.getApplication ();
		Intent launch = app.getPackageManager ().getLaunchIntentForPackage (app.getPackageName ());
		// The intent comes from the package manager, so this checks the manifest's launcher entry
		// as well as the class.
		assertEquals (MainActivity.class.getName (), launch.getComponent ().getClassName ());

		List<String> reached = new ArrayList<> ();
		// The proxy records every callback's name, and returning null suits them because each
		// callback returns void.
		app.registerActivityLifecycleCallbacks ((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance (
			getClass ().getClassLoader (), new Class<?>[] { Application.ActivityLifecycleCallbacks.class },
			(proxy, method, args) -> {
				reached.add (method.getName ());
				return null;
			}));
		ActivityController<MainActivity> controller = Robolectric.buildActivity (MainActivity.class, launch).setup ();
		controller.windowFocusChanged (true).pause ().stop ().destroy ();
		MainActivity activity = controller.get ();
		assertTrue (activity.isDestroyed ());
		// The base Activity's onCreate and onDestroy report these, so the natives reached them.
		assertTrue (reached.containsAll (List.of ("onActivityCreated", "onActivityDestroyed")));
		TypeManager.Peer peer = TypeManager.peerOf (activity);
		assertEquals (TYPE, peer.typeName ());
		// No arguments and an empty signature mean the no-argument constructor did the activation.
		assertEquals (0, peer.args ().length);
		System.out.println ("Launched " + activity + " as " + peer.typeName () + "; created, resumed, focused and destroyed");
	}

	@Test
	public void layoutConstructorActivatesWithItsIdAndShowsTheLayout ()
	{
		MainActivity activity = new MainActivity (android.R.layout.simple_list_item_1);
		ActivityController.of (activity).setup ();
		assertNotNull (activity.findViewById (android.R.id.text1));
		TypeManager.Peer peer = TypeManager.peerOf (activity);
		assertEquals ("System.Int32, System.Private.CoreLib", peer.signature ());
		assertArrayEquals (new Object[] { android.R.layout.simple_list_item_1 }, peer.args ());
	}

	@Test
	public void subclassIsNotActivatedAsMainActivity ()
	{
		// An anonymous subclass gets no peer, so activation is expected only for MainActivity
		// itself.
		assertNull (TypeManager.peerOf (new MainActivity () {}));
	}

	@Test
	public void runtimeRefusesWhatDoesNotFit ()
	{
		Object instance = new Object ();
		// The empty signature gives 0 types against 1 argument, so the count check throws.
		assertThrows (IllegalArgumentException.class, () -> TypeManager.Activate (TYPE, "", instance, new Object[] { 1 }));
		assertThrows (IllegalArgumentException.class,
			() -> TypeManager.Activate (TYPE, "System.Int32, System.Private.CoreLib", instance, new Object[] { "1" }));
		assertNull (TypeManager.peerOf (instance));
		assertThrows (NoSuchMethodError.class, () -> Runtime.register (TYPE, MainActivity.class, "n_onStart:()V:GetOnStartHandler\n"));
		// "Motion.dll" is not among the app's assemblies, so resolveAssembly throws before any
		// method line is read.
		assertThrows (IllegalArgumentException.class, () -> Runtime.register ("Motion_Joystick.MainActivity, Motion", MainActivity.class, ""));
		assertThrows (IllegalArgumentException.class, () -> TypeManager.Activate ("Motion_Joystick.MainActivity, Motion", "", instance, new Object[0]));
	}
}
