/*
 * Receives a provisioning job's lifecycle: start, batches of server commands, then finish or
 * error.
 */
package app.provision.job;

import com.mirelor.narwhal.otapServer.contracts.JobCommand;

import java.util.List;

public interface JobCallback {
    void onStarted();
    void onCommands(List<JobCommand> commands);
    void onFinished();
    void onError();
}
