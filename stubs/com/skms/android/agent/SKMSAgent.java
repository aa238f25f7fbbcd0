/*
 * Carries the agent's one call over Binder: asInterface returns the in-process Stub itself, else a
 * Proxy. The Proxy writes the interface token, a flag (1, or 0 for null) and the data; onTransact
 * reads them in that order and replies with the answer string.
 */
package com.skms.android.agent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the key-management agent's binder interface (the agent is a device service, not
 * served here): an AIDL-style interface whose one call hands a command to the agent and returns
 * its answer.
 */
public interface SKMSAgent extends IInterface {
    String jobExecutorManager(SKMSData data) throws RemoteException;

    abstract class Stub extends Binder implements SKMSAgent {
        private static final String DESCRIPTOR = "com.skms.android.agent.SKMSAgent";
        static final int TRANSACTION_jobExecutorManager = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SKMSAgent asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof SKMSAgent) {
                return (SKMSAgent) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_jobExecutorManager:
                    data.enforceInterface(DESCRIPTOR);
                    SKMSData arg = data.readInt() != 0 ? SKMSData.CREATOR.createFromParcel(data) : null;
                    String result = jobExecutorManager(arg);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements SKMSAgent {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String jobExecutorManager(SKMSData data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    if (data != null) {
                        request.writeInt(1);
                        data.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_jobExecutorManager, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
