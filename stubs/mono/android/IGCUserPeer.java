// Stand-in for the .NET for Android runtime's IGCUserPeer: what the runtime calls to keep a Java peer's references alive.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
