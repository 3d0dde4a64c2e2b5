package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's real-time sync nodes and the event code each change is reported under
 * (UserSyncUseCase.startSync): one code per node key, the key whose change signs the user out, and
 * the code of any other event (the connection event).
 */
public final class SyncKeyMap {
    public final Map<String, Integer> codes = new LinkedHashMap<>();
    public String logoutKey;
    public int defaultCode;

    public void put(String key, int code) {
        codes.put(key, code);
    }

    public void putLogout(String key, int code) {
        logoutKey = key;
        codes.put(key, code);
    }

    public void setDefaultCode(int code) {
        defaultCode = code;
    }
}
