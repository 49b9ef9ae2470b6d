/*
 * Reports a state name to the outer MediationRevenueReporter when that reporter is ready, then
 * records a reported flag; when it isn't ready, execute does nothing. The name comes from
 * decodeString, which maps each input unit, taken back to front, through the key table. Which
 * shift and flag value are used depends on the parity of a static counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class StateUpdateTask extends BaseTask {
    /**
     * The first true flag picks the decode input: primaryFlag reads original's bytes,
     * secondaryFlag the encoded chars, and neither the int array.
     */
    private static boolean primaryFlag = true;
    private static boolean secondaryFlag = true;
    private static char[] keyChars = {};
    /**
     * Subtracted from every table char to form each output char.
     */
    private static int keySeed = 125;
    private static int stateCounter = 1;
    private static int tempIndex = 0;
    private MediationRevenueReporter.StateOwner owner;

    StateUpdateTask(MediationRevenueReporter.StateOwner owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseTask
    public final void execute() throws Exception {
        int i = tempIndex + 33;
        stateCounter = i % 128;
        if (MediationRevenueReporter.isReady(this.owner.outer)) {
            int i2 = stateCounter + 83;
            tempIndex = i2 % 128;
            // The parity of i2 follows tempIndex, since 33 + 83 = 116 is even; from the initial 0,
            // i becomes 33 and i2 116, so the first ready run takes the shift-127 path and reports
            // false.
            if (i2 % 2 != 0) {
                // MeasureSpec.getMode(0) is 0, so the shift here is 121.
                String core = decodeString(null, null, 121 >>> View.MeasureSpec.getMode(0), "");
                MediationRevenueReporter.getState(this.owner.outer).reportState(core.intern());
                MediationRevenueReporter.setReported(this.owner.outer, true);
                return;
            }
            String core2 = decodeString(null, null, 127 - View.MeasureSpec.getMode(0), "");
            MediationRevenueReporter.getState(this.owner.outer).reportState(core2.intern());
            MediationRevenueReporter.setReported(this.owner.outer, false);
        }
    }

    // Decodes an obfuscated string constant, read back to front through the key table.
    private static String decodeString(String encoded, int[] bytes, int shift, String original) throws UnsupportedEncodingException {
        byte[] originalBytes = original != null ? original.getBytes("") : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        // DecodeBuffer's length and index are shared, so the lock keeps concurrent decodes from
        // overwriting each other's position.
        synchronized (DecodeBuffer.lock) {
            char[] keyChars2 = keyChars;
            int keySeed2 = keySeed;
            if (primaryFlag) {
                DecodeBuffer.length = originalBytes.length;
                char[] out = new char[DecodeBuffer.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    // Reads from the last byte forward and adds the shift to pick the table entry;
                    // for example, byte 3 with shift 127 reads entry 130, and a table char of 200
                    // minus 125 gives 75.
                    char current = keyChars2[originalBytes[DecodeBuffer.length - 1 - DecodeBuffer.index] + shift];
                    out[DecodeBuffer.index] = (char) (current - keySeed2);
                    DecodeBuffer.index++;
                }
                return new String(out);
            }
            if (secondaryFlag) {
                DecodeBuffer.length = encodedChars.length;
                char[] out2 = new char[DecodeBuffer.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    // Unlike the byte branch, this one subtracts the shift before indexing the
                    // table.
                    char current2 = keyChars2[encodedChars[DecodeBuffer.length - 1 - DecodeBuffer.index] - shift];
                    out2[DecodeBuffer.index] = (char) (current2 - keySeed2);
                    DecodeBuffer.index++;
                }
                return new String(out2);
            }
            DecodeBuffer.length = bytes.length;
            char[] out3 = new char[DecodeBuffer.length];
            DecodeBuffer.index = 0;
            while (DecodeBuffer.index < DecodeBuffer.length) {
                char current3 = keyChars2[bytes[DecodeBuffer.length - 1 - DecodeBuffer.index] - shift];
                out3[DecodeBuffer.index] = (char) (current3 - keySeed2);
                DecodeBuffer.index++;
            }
            return new String(out3);
        }
    }
}
