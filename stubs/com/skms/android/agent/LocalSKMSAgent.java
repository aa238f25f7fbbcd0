package com.skms.android.agent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the device's key-management agent service (not served here): the binder that a run
 * hands to bindService. It takes each command and answers {"status": ..., "uuid": ...}:
 * command 103 (agent information) answers the agent's uuid, command 101 (run a function call)
 * needs a function call id and the service id of this device's secure element (the first 36
 * characters of the agent's uuid, the CPLC that the app sends for it). A run sets the device
 * state with setStatus (e.g. NFC_ERROR, NETWORK_ERROR, DEVICE_UNAVAILABLE, SKMS_OUT_OF_DATE);
 * every command then answers that status.
 */
public class LocalSKMSAgent extends SKMSAgent.Stub {
    public static final int CMD_SEND_COMMAND = 101;
    public static final int CMD_GET_INFO = 103;
    public static final String SUCCESS = "SUCCESS";
    public static final String ERROR = "ERROR";

    private final String uuid;
    private final List<SKMSData> commands = Collections.synchronizedList(new ArrayList<>());
    private volatile String status = SUCCESS;

    public LocalSKMSAgent() {
        this(UUID.randomUUID().toString());
    }

    public LocalSKMSAgent(String uuid) {
        this.uuid = uuid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SKMSData> getCommands() {
        return new ArrayList<>(commands);
    }

    @Override
    public String jobExecutorManager(SKMSData data) {
        if (data == null) {
            return answer(ERROR, null);
        }
        commands.add(data);
        if (!SUCCESS.equals(status)) {
            return answer(status, null);
        }
        switch (data.mCmd) {
            case CMD_GET_INFO:
                return answer(SUCCESS, uuid);
            case CMD_SEND_COMMAND:
                if (isEmpty(data.mFCId) || isEmpty(data.mServiceId)
                        || !data.mServiceId.equals(uuid.substring(0, Math.min(36, uuid.length())))) {
                    return answer(ERROR, null);
                }
                return answer(SUCCESS, uuid);
            default:
                return answer(ERROR, null);
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String answer(String status, String uuid) {
        try {
            JSONObject json = new JSONObject();
            json.put("status", status);
            if (uuid != null) {
                json.put("uuid", uuid);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
