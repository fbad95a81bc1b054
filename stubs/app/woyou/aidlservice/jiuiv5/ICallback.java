// Stand-in for the Sunmi printer service's result callback (woyou.aidlservice.jiuiv5): see IWoyouService.
package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

public interface ICallback {

    void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException;

    abstract class Stub implements ICallback {
    }
}
