// Stand-in for the JPush SDK (cn.jpush.android): no registry here serves it. A push service is
// not rebuilt: this plain stand-in lets the app's code run and sends or receives nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the app declares for the push SDK; it does nothing here.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
