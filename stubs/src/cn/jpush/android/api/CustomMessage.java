// Stand-in for the JPush SDK (cn.jpush.android): no push service here; nothing registers and no message ever arrives.
package cn.jpush.android.api;

/** Handed to JPushMessageReceiver callbacks; none is ever delivered here. */
public class CustomMessage {
}
