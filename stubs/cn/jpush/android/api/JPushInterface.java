package cn.jpush.android.api;

/**
 * Stand-in for the JPush push SDK, which no registry serves: the broadcast action and extra names
 * that the push receiver reads. No push arrives without the SDK; the receiver is driven by sending
 * these broadcasts.
 */
public class JPushInterface {
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
}
