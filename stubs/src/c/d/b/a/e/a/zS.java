// Stand-in for the ad SDK's parcel helper; writes an interface as a strong binder.
package c.d.b.a.e.a;

import android.os.IInterface;
import android.os.Parcel;

public class zS {
    public static void a(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
