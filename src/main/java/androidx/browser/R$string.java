/*
 * Holds integer ids for four string resources, a toast message and three fallback menu item
 * labels, each assigned once in the static initializer.
 */
package androidx.browser;

public abstract class R$string
{
	public static final int copy_toast_msg;
	public static final int fallback_menu_item_copy_link;
	public static final int fallback_menu_item_open_in_browser;
	public static final int fallback_menu_item_share_link;

	static
	{
		copy_toast_msg = 2131689519;
		fallback_menu_item_copy_link = 2131689526;
		fallback_menu_item_open_in_browser = 2131689527;
		fallback_menu_item_share_link = 2131689528;
	}
}
