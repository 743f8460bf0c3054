// Stand-in for the JPush SDK (cn.jpush.android): no registry here serves it. A push service is
// not rebuilt: this plain stand-in lets the app's code run and sends or receives nothing.
package cn.jpush.android.api;

/**
 * A custom (in-app) push message; the app reads none of its fields.
 */
public class CustomMessage {
}
