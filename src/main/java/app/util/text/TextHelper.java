/*
 * Static helpers that build strings with StringBuilder or concatenation, write to the Android log,
 * and move binder interfaces into and out of Parcels. No method keeps state between calls. Helpers
 * that take a caller's StringBuilder append to it in place, so its earlier contents stay and show
 * up in any string they return. The capacity arguments only set the builder's starting buffer
 * size.
 */
package app.util.text;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import common.util.CoreUtils;

import com.google.android.gms.dynamic.IObjectWrapper;

import c.d.b.a.e.a.Os;
import c.d.b.a.e.a.rO;
import c.d.b.a.e.a.yS;
import c.d.b.a.e.a.zS;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * String.valueOf turns null into "null", so a null value counts as 4; for value 123 and offset
     * 2 the result is 3 + 2 = 5.
     */
    public static int lengthWithOffset(Object value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * The error is logged here, but the returned exception has no message or cause, and it only
     * takes effect if the caller throws it.
     */
    public static RemoteException logRemoteException(String message, Throwable throwable) {
        CoreUtils.logError(message, throwable);
        return new RemoteException();
    }

    /**
     * The parcel is recycled right after the binder is read, so the caller must not use it again.
     */
    public static IObjectWrapper readServiceInterface(Parcel parcel) {
        final IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static Os createNamedFuture(Object value, Executor executor, String name) {
        Os future = new Os(value, executor);
        rO.c(future, name);
        return future;
    }

    /**
     * Capacity only presizes the buffer, which grows as needed, but a negative value throws
     * NegativeArraySizeException; (8, "item", 3) gives "item3".
     */
    public static String concatNumbered(int capacity, String prefix, int number) {
        return new StringBuilder(capacity).append(prefix).append(number).toString();
    }

    public static String concatFiveParts(int capacity, String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(capacity)
                .append(first).append(firstNumber)
                .append(second).append(secondNumber)
                .toString();
    }

    public static String concatWithCapacity(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatThreeWithCapacity(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Appends to the caller's builder and returns all of its text, not just the view details; a
     * null adapter or layout manager prints as "null".
     */
    public static String appendViewState(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String concatObject(String text, Object value) {
        return text + value;
    }

    public static String concatObjectSuffix(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * value.name() gives the declared constant name and throws NullPointerException for a null
     * value; on an empty builder, (2, "x", RED, ';') yields "2xRED;".
     */
    public static String appendEnumDescription(StringBuilder builder, int number, String text, Enum value, char separator) {
        builder.append(number);
        builder.append(text);
        builder.append(value.name());
        builder.append(separator);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderMixed(String a, int n1, String b, int n2, String c) {
        return new StringBuilder().append(a).append(n1).append(b).append(n2).append(c);
    }

    public static void writeInterfaceToParcel(yS writer, IInterface binder, int transactionCode) {
        Parcel parcel = writer.a();
        zS.a(parcel, binder);
        writer.b(transactionCode, parcel);
    }

    /**
     * Writes the class name, the separator, then System.identityHashCode in hex, which ignores any
     * overridden hashCode; the result is read from the builder.
     */
    public static void appendClassIdentity(Class type, StringBuilder builder, char separator, Object value, String suffix) {
        builder.append(type.getName()).append(separator);
        builder.append(Integer.toHexString(System.identityHashCode(value)));
        builder.append(suffix);
    }

    /**
     * Uses the object's own hashCode in decimal and logs the whole builder at info level, earlier
     * contents included.
     */
    public static void logHashCode(Object value, StringBuilder builder, String text, String tag) {
        builder.append(value.hashCode()).append(text);
        Log.i(tag, builder.toString());
    }

    public static StringBuilder newBuilderWrapped(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static void logVerbose(String prefix, Object value, String tag) {
        Log.v(tag, prefix + value);
    }
}
