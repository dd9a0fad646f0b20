/*
 * Receives session-manager listener calls as Binder transactions, under the descriptor
 * "com.google.android.gms.cast.framework.ISessionManagerListener", and forwards them to an h_2
 * listener. The transaction code picks the event. Code 1 replies with the listener wrapped in b_2.
 * Codes 2 to 10 unwrap a session binder, pass on only sessions of class c_2, and forward an
 * optional string, int or boolean. Code 11 replies with a fixed integer.
 */
package app.cast.stub;

import android.os.Parcel;

import com.google.android.gms.internal.cast.o_2;
import com.google.android.gms.internal.cast.u_2;

import d6.a_2;
import d6.b_2;

import app.cast.stub.c_2;
import app.cast.stub.f_2;
import app.cast.stub.h_2;

public final class SessionManagerListenerStub extends o_2 {
    /**
     * May be null; every dispatch checks it first, so events are dropped quietly rather than
     * throwing.
     */
    public final h_2 listener;
    /**
     * Fixed to c_2 by the constructor; sessions of any other class are skipped.
     */
    public final Class sessionClass;

    public SessionManagerListenerStub(h_2 listener) {
        super("com.google.android.gms.cast.framework.ISessionManagerListener", 0);
        this.listener = listener;
        this.sessionClass = c_2.class;
    }

    @Override
    public final boolean j(int code, Parcel parcel, Parcel parcel2) {
        switch (code) {
            case 1:
                // The no-exception header is written before the payload because Parcel readers
                // check for an exception before reading the reply.
                b_2 wrapper = new b_2(this.listener);
                parcel2.writeNoException();
                u_2.d(parcel2, wrapper);
                return true;
            case 2: {
                // Arguments are read in the order the sender wrote them: the session binder first,
                // then any extra value. Reading out of order would misalign every later read.
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                // Both checks must pass, so an f_2 that is not a c_2 is ignored.
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.i((f_2) this.sessionClass.cast(session));
                }
                // The reply is written even when the event was dropped, so the caller cannot tell
                // the two cases apart.
                parcel2.writeNoException();
                return true;
            }
            case 3: {
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                String string = parcel.readString();
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.f((f_2) this.sessionClass.cast(session), string);
                }
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                int intValue = parcel.readInt();
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.j((f_2) this.sessionClass.cast(session), intValue);
                }
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.l((f_2) this.sessionClass.cast(session));
                }
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                int intValue = parcel.readInt();
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.g((f_2) this.sessionClass.cast(session), intValue);
                }
                parcel2.writeNoException();
                return true;
            }
            case 7: {
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                String string = parcel.readString();
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.b((f_2) this.sessionClass.cast(session), string);
                }
                parcel2.writeNoException();
                return true;
            }
            case 8: {
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                int ignored = u_2.a;
                // The boolean travels as an int: 0 gives false, and any other value, such as 1 or
                // -1, gives true.
                boolean flag = parcel.readInt() != 0;
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.h((f_2) this.sessionClass.cast(session), flag);
                }
                parcel2.writeNoException();
                return true;
            }
            case 9: {
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                int intValue = parcel.readInt();
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.c((f_2) this.sessionClass.cast(session), intValue);
                }
                parcel2.writeNoException();
                return true;
            }
            case 10: {
                a_2 sessionWrapper = b_2.s(parcel.readStrongBinder());
                int intValue = parcel.readInt();
                u_2.b(parcel);
                f_2 session = (f_2) b_2.a0(sessionWrapper);
                if (this.sessionClass.isInstance(session) && listener != null) {
                    listener.k((f_2) this.sessionClass.cast(session), intValue);
                }
                parcel2.writeNoException();
                return true;
            }
            case 11:
                parcel2.writeNoException();
                // Nothing is read from the request for this code.
                parcel2.writeInt(12451000);
                return true;
            default:
                return false;
        }
    }
}
