// Stand-in for the UI framework's generated activity base class; like AppCompatActivity's int
// constructor, a non-zero layout id given to it is set as the content view after the base onCreate.
package crc6488302ad6e9e4df1a;

/**
 * This extends plain Activity, unlike the framework's class, which extends AppCompatActivity.
 */
public class MauiAppCompatActivity extends android.app.Activity
{
	private final int contentLayoutId;

	public MauiAppCompatActivity ()
	{
		this (0);
	}

	public MauiAppCompatActivity (int contentLayoutId)
	{
		this.contentLayoutId = contentLayoutId;
	}

	@Override
	protected void onCreate (android.os.Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		if (contentLayoutId != 0)
			setContentView (contentLayoutId);
	}
}
