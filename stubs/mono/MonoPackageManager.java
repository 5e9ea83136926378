// Stand-in for the .NET for Android runtime's MonoPackageManager: it keeps the application context for the runtime.
package mono;

public class MonoPackageManager
{
	private static android.content.Context context;

	public static void setContext (android.content.Context context)
	{
		MonoPackageManager.context = context;
	}

	public static android.content.Context getContext ()
	{
		return context;
	}
}
