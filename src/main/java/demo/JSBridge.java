/*
 * One static slot shared process-wide; each new activity's onCreate overwrites the previous
 * reference.
 */
package demo;

/**
 * The game script's way into the app: MainActivity sets mMainActivity to the current instance in
 * onCreate, and the script calls its public methods through it.
 */
public class JSBridge {
	public static MainActivity mMainActivity;
}
