package app.provision.job.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.device.DeviceConfig;
import app.provision.job.ResultCallback;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.narwhal.provisioning.jobs.JobService;

/**
 * Starts and binds {@link JobService} and sends messages to it through a {@link Messenger}.
 */
public abstract class ServiceBinder {
    public final String tag = getClass().getSimpleName();
    public Context context;
    public Messenger messenger;
    public ServiceConnection connection;
    public ResultCallback callback;
    public boolean bound;

    /**
     * @param context   Context used to start and bind the service
     */
    public ServiceBinder(Context context) {
        this.context = context;
    }

    /**
     * Creates the connection that keeps the messenger and the bound state up to date
     * and reports connection and disconnection to the callback.
     * 
     * @return The new service connection
     */
    public ServiceConnection createConnection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                ColorGenerator$1.lastIndexOf("", 13, 50);
                messenger = new Messenger(service);
                bound = true;
                onConnected();
                callback.onSuccess();
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                ButterKnife$1.concat("", 3);
                bound = false;
                onDisconnected();
                callback.onFailure(new Exception(DebouncingOnClickListener$1.endsWith(735, 121, "")));
            }
        };
    }

    /**
     * Sends a message to the bound service.
     * 
     * @param message   The message to send
     */
    public void send(Message message) {
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the callback, creates the connection and binds the service.
     * 
     * @param callback Notified when the service connects or disconnects
     */
    public void bind(ResultCallback callback) {
        this.callback = callback;
        connection = createConnection();
        bindService();
    }

    /**
     * Starts the job service and binds to it.
     * 
     * @return Whether binding was requested successfully
     */
    public final boolean bindService() {
        if (connection == null) {
            return false;
        }
        Intent service = new Intent(this.context, JobService.class);
        service.putExtra(ButterKnife$1.concat("", 4), DeviceConfig.getServiceExtra());
        int sdkVersion = Build.VERSION.SDK_INT;
        context.startService(service);

        if (!context.bindService(service, connection, Context.BIND_ABOVE_CLIENT)) {
            DebouncingOnClickListener$1.endsWith(75, 58, "");
            return false;
        }
        return true;
    }

    /**
     * @return Whether the service is currently connected
     */
    public boolean isBound() {
        return bound;
    }

    /**
     * Called after the service has connected.
     */
    public abstract void onConnected();

    /**
     * Called after the service has disconnected.
     */
    public abstract void onDisconnected();
}
