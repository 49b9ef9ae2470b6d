/*
 * Reports one custom mediation revenue: it builds a payload from the owning reporter and the
 * supplied revenue, sends it under a decoded event name through the reporter's state, then marks
 * the reporter as reported.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import java.util.Collections;
import java.util.List;

final class RevenueReportTask extends BaseTask {
    private MediationRevenueReporter owner;
    private ISAdQualityCustomMediationRevenue revenue;
    private static long keyMask = -445161846054875685L;
    private static char[] keyChars = {};
    private static int stateCounter = 1;
    private static int stateSlot = 0;

    RevenueReportTask(MediationRevenueReporter owner, ISAdQualityCustomMediationRevenue revenue) {
        this.owner = owner;
        this.revenue = revenue;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseTask
    public final void execute() {
        int i = stateCounter + 17;
        stateSlot = i % 128;
        // The length is 21 and the table offset 0 whenever the key-code and fling-velocity bounds
        // are below 65536, since the right shift by 16 turns them into 0.
        String core = decodeString((char) Drawable.resolveOpacity(0, 0), 21 - (KeyEvent.getMaxKeyCode() >> 16), ViewConfiguration.getMinimumFlingVelocity() >> 16);
        // reportEvent receives the payload wrapped as an immutable one-element list.
        List l = Collections.singletonList(MediationRevenueReporter.buildRevenue(this.owner, this.revenue));
        MediationRevenueReporter.getState(this.owner).reportEvent(core.intern(), l);
        // The flag is set only after reportEvent returns, so a report that throws leaves it
        // unchanged.
        MediationRevenueReporter.setReported(this.owner, true);
        int i2 = stateCounter + 105;
        stateSlot = i2 % 128;
        if (i2 % 2 != 0) {
            ((RevenueReportTask) null).superHashCode();
        }
    }

    // Decodes an obfuscated string constant from the key table.
    private static String decodeString(char keyChar, int length, int offset) {
        String result;
        char[] out = new char[length];
        // DecodeState.index is shared, so decodes are serialized on its lock.
        synchronized (DecodeState.lock) {
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Each output char is the table char at index plus offset, XORed with index times
                // keyMask and with keyChar, then cut to 16 bits.
                out[DecodeState.index] = (char) (keyChars[DecodeState.index + offset] ^ DecodeState.index * keyMask ^ keyChar);
                DecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
