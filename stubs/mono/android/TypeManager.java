// Stand-in for the .NET for Android runtime's TypeManager: it resolves a managed type's assembly among
// the app's, checks the activation arguments against their signature and records the managed peer.
package mono.android;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager
{
	/** The managed peer of an activated Java instance: its type, constructor signature and arguments. */
	public record Peer (String typeName, String signature, Object[] args) {}

	/**
	 * Only Int32 is mapped here, so other parameter types fail, whereas the runtime resolves any
	 * managed type.
	 */
	private static final Map<String, Class<?>> JAVA_TYPES = Map.of ("System.Int32, System.Private.CoreLib", Integer.class);
	private static final Map<Object, Peer> peers = new WeakHashMap<> ();

	/**
	 * Records a peer instead of constructing the managed object, as the runtime's Activate does.
	 */
	public static void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		resolveAssembly (typeName);
		String[] types = signature.isEmpty () ? new String [0] : signature.split (":");
		if (types.length != args.length)
			throw new IllegalArgumentException (signature + " takes " + types.length + " arguments, not " + args.length);
		for (int i = 0; i < types.length; i++) {
			Class<?> type = JAVA_TYPES.get (types [i]);
			if (type == null || !type.isInstance (args [i]))
				throw new IllegalArgumentException ("Argument " + i + " does not fit " + types [i] + ": " + args [i]);
		}
		peers.put (instance, new Peer (typeName, signature, args));
	}

	public static Peer peerOf (Object instance)
	{
		return peers.get (instance);
	}

	/** Fails unless the assembly named after the comma of an assembly-qualified type name is one of the app's. */
	static void resolveAssembly (String typeName)
	{
		String assembly = typeName.substring (typeName.indexOf (',') + 1).trim () + ".dll";
		if (!Arrays.asList (mono.MonoPackageManager_Resources.Assemblies).contains (assembly)
				&& !Arrays.asList (mono.MonoPackageManager_Resources.Dependencies).contains (assembly))
			throw new IllegalArgumentException ("Cannot resolve " + typeName + ": " + assembly + " is not one of the app's assemblies");
	}
}
