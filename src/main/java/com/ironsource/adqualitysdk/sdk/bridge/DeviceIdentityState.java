package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceIdentityState {
    private Map<String, String> extras;
    private boolean initialized = false;
    private ISAdQualityDeviceIdType deviceIdType = null;
    private String sessionId = "";
    private String token = "";
    private String deviceId = decodeString("\u0000\u0000\u0000\u0000", "", "", (char) View.resolveSizeAndState(0, 0, 0), 322422307 - TextUtils.indexOf("", '0', 0, 0)).intern();
    private boolean enabled = true;
    private boolean optedOut = false;
    private static long keyMask = 0;
    private static int keyOffset = 0;
    private static char keyChar = '\u2ad9';
    private static int stateIndex = 1;
    private static int stateCounter = 0;

    public final String getToken() {
        int i = stateCounter + 5;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 11 / 0;
        }
        return this.token;
    }

    public final void setToken(String token) {
        int i = stateCounter + 49;
        stateIndex = i % 128;
        this.token = token;
        int i2 = stateIndex + 19;
        stateCounter = i2 % 128;
    }

    public final synchronized String getDeviceId() {
        int i = stateCounter + 73;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            ((DeviceIdentityState) null).superHashCode();
        }
        return this.deviceId;
    }

    public final synchronized void setDeviceId(String deviceId) {
        int i = stateCounter + 117;
        stateIndex = i % 128;
        this.deviceId = deviceId;
        int i2 = stateIndex + 67;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final boolean isEnabled() {
        int i = stateCounter + 103;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateIndex + 115;
        stateCounter = i2 % 128;
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        int i = stateIndex + 31;
        stateCounter = i % 128;
        this.enabled = enabled;
        int i2 = stateCounter + 31;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((DeviceIdentityState) null).superHashCode();
        }
    }

    public final String getSessionId() {
        int i = stateIndex + 99;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        int i = stateIndex + 117;
        stateCounter = i % 128;
        this.sessionId = sessionId;
        if (i % 2 != 0) {
            ((DeviceIdentityState) null).superHashCode();
        }
        int i2 = stateIndex + 7;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((DeviceIdentityState) null).superHashCode();
        }
    }

    public final boolean isOptedOut() {
        int i = stateCounter + 79;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 89 / 0;
        }
        int i2 = stateIndex + 49;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((DeviceIdentityState) null).superHashCode();
        }
        return this.optedOut;
    }

    public final void setOptedOut(boolean optedOut) {
        int i = stateCounter;
        int i2 = i + 29;
        stateIndex = i2 % 128;
        this.optedOut = optedOut;
        int i3 = i + 43;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = stateCounter + 5;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
            return this.deviceIdType;
        }
        return this.deviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int i = stateIndex + 89;
        stateCounter = i % 128;
        this.deviceIdType = deviceIdType;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final Map<String, String> getExtras() {
        int i = stateIndex + 23;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            ((DeviceIdentityState) null).superHashCode();
        }
        int i2 = stateCounter + 99;
        stateIndex = i2 % 128;
        return this.extras;
    }

    public final void setExtras(Map<String, String> extras) {
        int i = stateCounter + 71;
        int i2 = i % 128;
        stateIndex = i2;
        if (i % 2 == 0) {
            this.extras = extras;
            int i3 = 58 / 0;
        } else {
            this.extras = extras;
        }
        stateCounter = (i2 + 33) % 128;
    }

    public final boolean isInitialized() {
        int i = stateCounter + 29;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this.initialized;
    }

    public final void markInitialized() {
        int i = stateIndex + 11;
        int i2 = i % 128;
        stateCounter = i2;
        this.initialized = true;
        stateIndex = (i2 + 13) % 128;
    }

    public DeviceIdentityState() {
        this.extras = new HashMap<>();
    }

    // Decodes an obfuscated string constant with a rolling key.
    private static String decodeString(String seed, String data, String key, char salt, int shift) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        synchronized (DecodeLock.lock) {
            char[] keyBuffer = keyChars.clone();
            char[] seedBuffer = seedChars.clone();
            keyBuffer[0] = (char) (salt ^ keyBuffer[0]);
            seedBuffer[2] += (char) shift;
            int length = dataChars.length;
            char[] out = new char[length];
            DecodeLock.index = 0;
            while (DecodeLock.index < length) {
                int i7 = (DecodeLock.index + 2) % 4;
                int i8 = (DecodeLock.index + 3) % 4;
                DecodeLock.temp = (char) ((keyBuffer[DecodeLock.index % 4] * 32718 + seedBuffer[i7]) % 65535);
                seedBuffer[i8] = (char) ((keyBuffer[i8] * 32718 + seedBuffer[i7]) / 65535);
                keyBuffer[i8] = DecodeLock.temp;
                out[DecodeLock.index] = (char) (keyBuffer[i8] ^ dataChars[DecodeLock.index] ^ keyMask ^ keyOffset ^ keyChar);
                DecodeLock.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
