/*
 * Robolectric tests of Prefs and of TextHelper's static helpers. They check that two Prefs
 * instances see the same stored values and install mark, and that the string helpers build the
 * expected text. They also check that the parcel and binder helpers carry an interface through a
 * Parcel and through a Binder transaction, and that the object from createNamedFuture returns its
 * value and name.
 */
package com.belrerix.likeevideodownloader;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.Prefs;
import app.util.text.TextHelper;

import c.d.b.a.e.a.Os;
import c.d.b.a.e.a.yS;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The public helpers: Prefs and TextHelper's string, parcel and binder helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void prefsShareOneFileAndTheInstallMark() {
        // Clearing the static field makes the first constructor open the file anew, and commit
        // empties it synchronously before the writes below.
        Prefs.preferences = null;
        Prefs first = new Prefs(RuntimeEnvironment.getApplication());
        first.preferences.edit().clear().commit();
        first.putBoolean("seen", true);
        first.markApiInstalled();
        // A second instance reads what the first wrote; a key that was never written reads as
        // false.
        Prefs second = new Prefs(RuntimeEnvironment.getApplication());
        assertTrue(second.getBoolean("seen"));
        assertFalse(second.getBoolean("never"));
        assertTrue(second.isApiInstalled());
    }

    @Test
    public void stringHelpersGiveWhatTheirCommentsSay() {
        // The expected 7 equals the five digits of 12345 plus 2, and the 4 equals the length of
        // the text null.
        assertEquals(7, TextHelper.lengthWithOffset(12345, 2));
        assertEquals(4, TextHelper.lengthWithOffset(null, 0));
        assertEquals("item3", TextHelper.concatNumbered(1, "item", 3));
        Object value = new Object();
        StringBuilder identity = new StringBuilder();
        // With '@' as the separator and an empty suffix, the built text must match
        // Object.toString: class name, '@', hex hash code.
        TextHelper.appendClassIdentity(value.getClass(), identity, '@', value, "");
        assertEquals(value.toString(), identity.toString());
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        // A fresh RecyclerView has neither adapter nor layout manager, so both appear as null
        // after the prefix and a space.
        assertEquals("state " + view + ", adapter:null, layout:null, context:" + view.getContext(),
                TextHelper.appendViewState(view, new StringBuilder("state")));
    }

    @Test
    public void parcelAndBinderHelpersCarryTheInterface() {
        IObjectWrapper local = ObjectWrapper.wrap(new Object());
        Parcel parcel = Parcel.obtain();
        // A local Binder written into a parcel and read back in the same process yields the same
        // object, so readServiceInterface must return the very wrapper.
        parcel.writeStrongBinder(local.asBinder());
        parcel.setDataPosition(0);
        assertSame(local, TextHelper.readServiceInterface(parcel));

        final int[] code = { 0 };
        final Object[] sent = { null };
        // Records the transaction code and the binder it received; enforceInterface throws unless
        // the sender wrote the token "remote".
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("remote");
                code[0] = c;
                sent[0] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        // Sending local with code 7 through the object over remote must reach onTransact with that
        // code and carry local's binder.
        TextHelper.writeInterfaceToParcel(new yS(remote, "remote"), local, 7);
        assertEquals(7, code[0]);
        assertSame(local.asBinder(), sent[0]);

        // The value and the name handed in must both be readable back from the result.
        Os future = TextHelper.createNamedFuture("value", Runnable::run, "name");
        assertEquals("value", future.get());
        assertEquals("name", future.name);
    }
}
