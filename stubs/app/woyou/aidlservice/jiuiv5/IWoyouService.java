// Stand-in for the Sunmi printer service (woyou.aidlservice.jiuiv5): there is no printer here. What it
// is sent is appended as text to printer-out.txt in the app's files dir, so that a printed receipt or
// label can be read back. ESC/GS commands are dropped (a cash drawer kick is noted); the text is read as GBK, as the printer does.
package woyou.aidlservice.jiuiv5;

import android.os.IBinder;
import android.os.RemoteException;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public interface IWoyouService {

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    abstract class Stub implements IWoyouService {

        /**
         * Whatever binder the service connection hands over, the stand-in printer answers.
         */
        public static IWoyouService asInterface(IBinder obj) {
            return new Printer();
        }

        private static final class Printer extends Stub {

            @Override
            public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
                File file = new File(Utils.getApp().getFilesDir(), "printer-out.txt");
                try (FileOutputStream out = new FileOutputStream(file, true)) {
                    out.write(text(data).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new RemoteException(e.getMessage());
                }
                if (callback != null) {
                    callback.onRunResult(true, 0, "");
                }
            }

            /**
             * ESC @ takes no parameter, ESC p three, GS V one (two for modes 65 and up), the rest one.
             */
            private static String text(byte[] data) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i < data.length; i++) {
                    int b = data[i] & 0xFF;
                    if (b == 0x1B || b == 0x1D) {
                        int cmd = i + 1 < data.length ? data[i + 1] : 0;
                        int params = 1;
                        if (b == 0x1B && cmd == '@') params = 0;
                        if (b == 0x1B && cmd == 'p') {
                            // the cash drawer hangs on the printer: its kick is noted
                            params = 3;
                            byte[] note = "[钱箱已打开]\n".getBytes(Charset.forName("GBK"));
                            out.write(note, 0, note.length);
                        }
                        if (b == 0x1D && cmd == 'V' && i + 2 < data.length && (data[i + 2] & 0xFF) >= 65) params = 2;
                        i += 1 + params;
                    } else if (b >= 0x20 || b == '\n') {
                        out.write(b);
                    }
                }
                return new String(out.toByteArray(), Charset.forName("GBK"));
            }
        }
    }
}
