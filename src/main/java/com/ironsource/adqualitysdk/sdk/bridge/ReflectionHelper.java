package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionHelper {
    private static int keySeed = -1722800235;
    private static long keyMask = 0;
    private static char keyChar = 0;
    private static int stateIndex = 1;
    private static int stateSlot = 0;

    public static Object invokeWithContext(Context context) {
        int i = stateSlot + 19;
        stateIndex = i % 128;
        try {
            Class cls = loadTargetClass();
            String core = decodeString("\u0000\u0000\u0000\u0000", "", "", (char) (ViewConfiguration.getScrollBarSize() >> 8), ExpandableListView.getPackedPositionType(0L) + 1783550153);
            Method method = ReflectionUtils.findMethod(cls, core.intern(), Arrays.asList(new Object[]{context}));
            return method.invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            int i2 = stateIndex + 97;
            stateSlot = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
                return null;
            }
            return null;
        }
    }

    public static void registerReceiver(Object context, BroadcastReceiver receiver, IntentFilter filter) {
        int i = stateIndex + 95;
        stateSlot = i % 128;
        try {
            char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 36532);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String core = decodeString("\u0000\u0000\u0000\u0000", "", "", c, 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            Method method = ReflectionUtils.findMethod(context, core.intern(), Arrays.asList(new Object[]{receiver, filter}));
            method.invoke(context, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int i2 = stateSlot + 25;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void unregisterReceiver(Object context, BroadcastReceiver receiver) {
        int i = stateIndex + 79;
        stateSlot = i % 128;
        try {
            String core = decodeString("\u0000\u0000\u0000\u0000", "", "", (char) (42743 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), TextUtils.getCapsMode("", 0, 0));
            Method method = ReflectionUtils.findMethod(context, core.intern(), Arrays.asList(new Object[]{receiver}));
            method.invoke(context, receiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int i2 = stateIndex + 117;
        stateSlot = i2 % 128;
    }

    public static Class loadTargetClass() {
        int i = stateSlot + 101;
        stateIndex = i % 128;
        Class cls;
        if (i % 2 == 0) {
            float maxVolume = AudioTrack.getMaxVolume();
            String core = decodeString("\u0000\u0000\u0000\u0000", "", "", (char) (-1 / (maxVolume > 2.0f ? 1 : maxVolume == 2.0f ? 0 : -1)), ViewConfiguration.getScrollBarSize() - 71);
            cls = ReflectionUtils.loadClass(core.intern(), true);
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            String core2 = decodeString("\u0000\u0000\u0000\u0000", "", "", (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1), ViewConfiguration.getScrollBarSize() >> 8);
            cls = ReflectionUtils.loadClass(core2.intern(), false);
        }
        return cls;
    }

    // Decodes an obfuscated string constant with a rolling key.
    private static String decodeString(String seed, String data, String key, char salt, int shift) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyBuffer;
        char[] dataBuffer;
        String result;
        synchronized (DecodeLock.lock) {
            keyBuffer = keyChars.clone();
            dataBuffer = seedChars.clone();
            keyBuffer[0] = (char) (salt ^ keyBuffer[0]);
            dataBuffer[2] += (char) shift;
            int length = dataChars.length;
            char[] out = new char[length];
            DecodeLock.index = 0;
            while (DecodeLock.index < length) {
                int a = (DecodeLock.index + 2) % 4;
                int b = (DecodeLock.index + 3) % 4;
                DecodeLock.temp = (char) ((keyBuffer[DecodeLock.index % 4] * 32718 + dataBuffer[a]) % 65535);
                dataBuffer[b] = (char) ((keyBuffer[b] * 32718 + dataBuffer[a]) / 65535);
                keyBuffer[b] = DecodeLock.temp;
                out[DecodeLock.index] = (char) (keyBuffer[b] ^ dataChars[DecodeLock.index] ^ keyMask ^ keySeed ^ keyChar);
                DecodeLock.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
