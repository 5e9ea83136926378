// Stand-in for the UI framework's generated application base class.
package crc6488302ad6e9e4df1a;

public class MauiApplication extends android.app.Application
{
}
