// Stand-in for the .NET for Android runtime's Runtime: it binds a class's registered natives, through
// runtime.c, to calls of the superclass's methods, as a managed peer that overrides nothing does.
package mono.android;

public final class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	/** Binds each "name:JNI signature:handler" line of methods, up to the empty tail, to a native of nativeClass. */
	public static void register (String managedType, Class nativeClass, String methods)
	{
		TypeManager.resolveAssembly (managedType);
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				break;
			String[] parts = line.split (":");
			// The handler part is ignored here, whereas the runtime calls that method to get the
			// native's delegate.
			bind (nativeClass, parts [0], parts [1]);
		}
	}

	private static native void bind (Class nativeClass, String name, String signature);
}
