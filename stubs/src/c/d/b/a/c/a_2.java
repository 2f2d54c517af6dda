// Stand-in for the ad SDK's remote object interface and its AIDL-style stub (a_3.a is asInterface).
package c.d.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    abstract class a_3 extends Binder implements a_2 {
        public static final String DESCRIPTOR = "c.d.b.a.c.a_2";

        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Null for a null binder, the local a_2 if there is one, else a proxy over the binder. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            final IBinder remote = binder;
            return new a_2() {
                @Override
                public IBinder asBinder() {
                    return remote;
                }
            };
        }
    }
}
