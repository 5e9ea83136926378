/*
 * Robolectric tests that the manifest's MainApplication registers itself with MonoPackageManager,
 * that its peers and MainActivity's peers keep added references until cleared, and that
 * androidx.browser string ids give their texts.
 */
package pridelin;

import static org.junit.Assert.*;

import android.app.Application;
import java.lang.ref.WeakReference;
import mono.android.IGCUserPeer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class MainApplicationTest
{
	@Test
	public void theManifestsApplicationHandsItselfToTheRuntime ()
	{
		Application app = RuntimeEnvironment.getApplication ();
		assertTrue (app instanceof MainApplication);
		// Passes only if the application instance itself reached setContext before the test.
		assertSame (app, mono.MonoPackageManager.getContext ());
	}

	@Test
	public void peersKeepAddedReferencesUntilCleared ()
	{
		assertKeptUntilCleared ((MainApplication) RuntimeEnvironment.getApplication ());
		// get() without setup runs no lifecycle, so only the peer's reference handling is checked.
		assertKeptUntilCleared (Robolectric.buildActivity (MainActivity.class).get ());
	}

	@Test
	public void browserStringIdsGiveTheirTexts ()
	{
		Application app = RuntimeEnvironment.getApplication ();
		assertEquals ("Link copied to clipboard", app.getString (androidx.browser.R$string.copy_toast_msg));
		assertEquals ("Copy link", app.getString (androidx.browser.R$string.fallback_menu_item_copy_link));
		assertEquals ("Open in browser", app.getString (androidx.browser.R$string.fallback_menu_item_open_in_browser));
		assertEquals ("Share link", app.getString (androidx.browser.R$string.fallback_menu_item_share_link));
	}

	private static void assertKeptUntilCleared (IGCUserPeer peer)
	{
		WeakReference<Object> added = addNewObject (peer);
		System.gc ();
		assertNotNull (added.get ());
		peer.monodroidClearReferences ();
		// System.gc is only a request, so it is repeated up to 20 times before the weak reference
		// is expected to be clear.
		for (int i = 0; i < 20 && added.get () != null; i++)
			System.gc ();
		assertNull (added.get ());
	}

	// Allocating here leaves no local in the caller keeping the object reachable, so only the
	// peer's reference can.
	private static WeakReference<Object> addNewObject (IGCUserPeer peer)
	{
		Object obj = new Object ();
		peer.monodroidAddReference (obj);
		return new WeakReference<> (obj);
	}
}
