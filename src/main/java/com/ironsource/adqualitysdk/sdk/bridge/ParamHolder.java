/*
 * Holds one parameter's key, value, label, threshold, enabled and flagged state, and lets a caller
 * read or change them by command name through dispatch. toJson nests the key, threshold, value and
 * flag under a holder entry, and buildString joins the label with a suffix chosen by the enabled
 * state. Most members advance the two static counters branchCounter and branchSeed and throw when
 * a counter has a given parity. Because those counters are shared by every instance, whether a
 * call succeeds depends on the order of all earlier calls on any holder. The command names
 * compared in dispatch and the pieces of buildString are produced at runtime by decodeChars and
 * decodeXor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class holds a parameter, its flags, and it knows how to turn it into json or a string.
 */
public class ParamHolder extends BaseCommand implements CommandHandler {
    /**
     * Multiplier used by decodeXor: each output char is XORed with its position offset times this
     * value. It is also passed to XorState.prepare.
     */
    private static long xorKey = -2091202158368779579L;
    // Call counters; several methods deliberately fail depending on their parity.
    private static int branchCounter = 1;
    /**
     * Starts at 0 and is shared across instances, so a setter called on one holder can decide
     * whether a later getter on another throws.
     */
    private static int branchSeed = 0;
    /**
     * Row width of the grid that decodeChars indexes: a char's row is char / width and its column
     * is char % width.
     */
    private static char tableWidth = 5;
    /**
     * Grid read by decodeChars as key[row * width + column].
     */
    private static char[] cipherTable = {};

    private String key;
    private String value;
    /**
     * Concatenated as is by buildString; if it is set to null, the text "null" appears in the
     * result.
     */
    private String label = "";
    /**
     * -1 works as "unset": toJson writes the threshold only when it is strictly greater than -1,
     * so any value at or below -1 is omitted.
     */
    private double threshold = -1;
    /**
     * toJson writes this only when true; false leaves the flag out of the json.
     */
    private boolean flagged = false;
    /**
     * Defaults to false. It only selects the buildString suffix and is not written by toJson.
     */
    private boolean enabled;

  /**
   * Setter for the key property.
   * @param key the key of the parameter
   */
  public final void setKey(String key) {
        // Example: with branchSeed 0 the counter is 77, which is odd, so the key is stored and
        // nothing throws. An odd branchSeed makes the counter even, and the division throws
        // ArithmeticException.
        int counter = branchSeed + 77;
        branchCounter = counter % 128;
        // The key is assigned before the parity check, so the new key stays set even when the
        // method throws.
        this.key = key;
        if (counter % 2 == 0) {
            int trap = 43 / 0;
        }
    }

  /**
   * Getter for the key property.
   * @return the key
   */
    private String getKey() {
        // With branchSeed 0 the counter is 27, which is odd, and the key is returned. An even
        // counter throws ArithmeticException before the return.
        int counter = branchSeed + 27;
        branchCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 96 / 0;
        }
        return key;
    }

    /**
     * Sets the label that {@link #buildString()} puts into its result.
     * @param label the label text
     */
    private void setLabel(String label) {
        // Advances both counters. Example: with branchSeed 0, branchCounter becomes 31 and
        // branchSeed becomes 48; 48 is even, so nothing throws. With branchSeed 1 they become 32
        // and 49, and the odd value throws NullPointerException after the label is stored.
        int counter = (branchSeed + 31) % 128;
        branchCounter = counter;
        this.label = label;
        counter += 17;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Getter for the label property.
     * @return the label
     */
    private String getLabel() {
        // Checks parity twice, and either check can throw NullPointerException. Example: with
        // branchSeed 0, 105 is odd and passes; then 105 + 27 = 132 gives branchSeed 4, and because
        // 132 is even that check passes too.
        int counter = branchSeed + 105;
        branchCounter = counter % 128;
        String str = label;
        if (counter % 2 == 0) {
            ((ParamHolder) null).superHashCode();
        }
        counter = branchCounter + 27;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            ((ParamHolder) null).superHashCode();
        }
        return str;
    }

    /**
     * Sets the threshold; it is written to the json only when greater than -1.
     *
     * @param threshold the threshold value
     */
    public final void setThreshold(Double threshold) {
        // Unboxing a null Double at the assignment throws NullPointerException. With branchSeed 0
        // the counter is 115, which is odd, so no parity exception follows.
        int counter = branchSeed + 115;
        branchCounter = counter % 128;
        this.threshold = threshold;
        if (counter % 2 == 0) {
            ((ParamHolder) null).superHashCode();
        }
    }

    /**
     * Getter for the threshold property.
     * @return the threshold
     */
    private Double getThreshold() {
        // Reads branchCounter, not branchSeed. With branchCounter 1 the sum is 98, which is even
        // and passes; the field is returned autoboxed.
        int counter = branchCounter + 97;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return threshold;
    }

    /**
     * Setter for enabled property.
     *
     * @param enabled the value of the "enabled" property
     */
    private void setEnabled(boolean enabled) {
        // With branchCounter 1 the final counter is 100, which is even, so the flag is stored and
        // nothing throws.
        int start = branchCounter;
        branchSeed = (start + 13) % 128;
        this.enabled = enabled;
        int counter = start + 99;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            int trap = 30 / 0;
        }
    }

    /**
     * Setter for flag property.
     * @param flagged the value of the "flagged" property
     */
   public final void setFlagged(boolean flagged) {
        // With branchSeed 0 the counter is 87, which is odd, so the flag is stored without an
        // exception.
        int counter = branchSeed + 87;
        branchCounter = counter % 128;
        this.flagged = flagged;
        if (counter % 2 == 0) {
            int trap = 46 / 0;
        }
    }

    /**
     * Getter for flag property.
     *
     * @return value of the "flagged" property
     */
     private boolean isFlagged() {
        // With branchSeed 0 the counter is 73, which is odd, so the flag is returned.
        int counter = branchSeed + 73;
        branchCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return flagged;
    }

    /**
     * Getter for enabled property.
     * @return the value of enabled property.
     */
    private boolean isEnabled() {
        // With branchCounter 1 the counter is 64, which is even, so the flag is returned. An odd
        // counter throws NullPointerException.
        int counter = branchCounter + 63;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return enabled;
    }

    /**
     * Setter for the value property.
     * @param value the value property of the parameter.
     */
   public final void setValue(String value) {
        // Has no parity check, so it only advances the counters. Example: with branchCounter 1,
        // branchSeed becomes 94 and branchCounter becomes 19.
        int counter = (branchCounter + 93) % 128;
        branchSeed = counter;
        this.value = value;
        branchCounter = (counter + 53) % 128;
    }

    /**
     * Getter for the contained value.
     * @return the value.
     */
    private String getValue() {
        // Also has no parity check and returns the stored value directly.
        int start = branchSeed;
        branchCounter = (start + 109) % 128;
        String result = value;
        branchCounter = (start + 95) % 128;
        return result;
    }

   /**
     * Builds a string from the label, followed by a suffix that depends on the enabled property.
     *
     * @return the built string.
     */
    private String buildString() {
        // The counter is taken before isEnabled runs, and isEnabled updates branchSeed and can
        // throw on its own account. So this method can fail either inside isEnabled or at its own
        // check.
        int counter = branchSeed + 81;
        branchCounter = counter % 128;
        boolean traceEnabled = isEnabled();
        if (counter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        String suffix;
        // The suffix is the only part of the result that depends on the enabled state.
        if (traceEnabled) {
            suffix = decodeChars(9 - MotionEvent.axisFromString(""), (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 88), "").intern();
            branchCounter = (branchSeed + 107) % 128;
        } else {
            suffix = decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6, (byte) (65 - TextUtils.getOffsetAfter("", 0)), "").intern();
        }
        // Result order is: decoded prefix, the raw label field (read directly, not through
        // getLabel, so no counter changes), a decoded separator, then the suffix.
        return decodeChars(10 - TextUtils.getTrimmedLength(""), (byte) (Color.alpha(0) + 90), "").intern() + label + decodeXor("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern() + suffix;
    }

 /**
     * Returns this object as a json object of type Holder.
     * @return the json object
     */
     public final JSONObject toJson() {
        // The outer object receives only the holder entry, and only when the inner object ends up
        // non-empty.
        JSONObject jsonObject = new JSONObject();
        JSONObject holderParams = new JSONObject();
        try {
            // Android's JSONObject.put removes the mapping for a null value, so a null key or
            // value is simply absent from the json.
            holderParams.put(JsonKeys.KEY, key);
            // A NaN threshold fails the comparison and is skipped. Positive infinity passes, but
            // put throws JSONException for non-finite doubles, which also skips the value below.
            if (threshold > -1) {
                branchSeed = (branchCounter + 87) % 128;
                holderParams.put(JsonKeys.THRESHOLD, threshold);
            }
            holderParams.put(JsonKeys.VALUE, value);
        } catch (JSONException e) {
            // the remaining fields are skipped
        }
        try {
            // With a null key, a null value and no threshold the inner object is empty, and the
            // result is {} even when flagged is true, because the flag is only added inside this
            // branch.
            if (holderParams.length() > 0) {
                int counter = branchSeed + 95;
                branchCounter = counter % 128;
                if (counter % 2 == 0) {
                    ((ParamHolder) null).superHashCode();
                }
                if (flagged) {
                    holderParams.put(JsonKeys.FLAGGED, true);
                }
                jsonObject.put(JsonKeys.HOLDER, holderParams);
            }
        } catch (JSONException e) {
            // the object is returned without the holder params
        }
        branchCounter = (branchSeed + 59) % 128;
        return jsonObject;
    }

   /**
     * Runs the method matching the received command.
     *
     * @param cmd the command name
     * @param list the command arguments
     * @param callbackContext not used
     * @return the result of the matching getter, or null
     */
    @Override
    public final Object dispatch(String cmd, List<Object> list, CallbackContext callbackContext) {
        // Resolution has two stages: cmd's hashCode selects a case, and equals against a decoded
        // name confirms it, so a different string with the same hash maps to -1. A null cmd throws
        // NullPointerException at hashCode.
        int command;
        switch (cmd.hashCode()) {
            case -2010356102: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (cmd.equals(decodeXor("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern())) {
                    int counter = branchCounter + 69;
                    branchSeed = counter % 128;
                    // an odd counter maps to no command
                    command = counter % 2 != 0 ? 57 : 12;
                    break;
                }
                command = -1;
                break;
            }
            case -1679773410:
                command = cmd.equals(decodeChars(14 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (68 - TextUtils.lastIndexOf("", '\u0030')), "").intern()) ? 8 : -1;
                break;
            case -1457409854:
                command = cmd.equals(decodeXor("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern()) ? 1 : -1;
                break;
            case -1033133001:
                command = cmd.equals(decodeChars(View.MeasureSpec.getSize(0) + 12, (byte) (67 - TextUtils.getCapsMode("", 0, 0)), "").intern()) ? 4 : -1;
                break;
            case -869156349: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (cmd.equals(decodeXor("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    branchCounter = (branchSeed + 69) % 128;
                    command = 13;
                    break;
                }
                command = -1;
                break;
            }
            case -303276684:
                command = cmd.equals(decodeXor("", 1 - TextUtils.getOffsetAfter("", 0)).intern()) ? 3 : -1;
                break;
            case 91962794:
                command = cmd.equals(decodeXor("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern()) ? 9 : -1;
                break;
            case 701278346:
                command = cmd.equals(decodeChars(16 - MotionEvent.axisFromString(""), (byte) (32 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern()) ? 6 : -1;
                break;
            case 1006114614:
                if (cmd.equals(decodeChars(Color.red(0) + 16, (byte) (1 - (ViewConfiguration.getTapTimeout() >> 16)), "").intern())) {
                    branchSeed = (branchCounter + 13) % 128;
                    command = 0;
                    break;
                }
                command = -1;
                break;
            case 1009851624:
                command = cmd.equals(decodeXor("", -TextUtils.lastIndexOf("", '\u0030', 0, 0)).intern()) ? 2 : -1;
                break;
            case 1314266045: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                command = cmd.equals(decodeXor("", threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1).intern()) ? 10 : -1;
                break;
            }
            case 1402845873: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float minVolume = AudioTrack.getMinVolume();
                if (cmd.equals(decodeChars((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10, (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 57), "").intern())) {
                    branchCounter = (branchSeed + 49) % 128;
                    command = 11;
                    break;
                }
                command = -1;
                break;
            }
            case 1641431166: {
                float maxVolume = AudioTrack.getMaxVolume();
                command = cmd.equals(decodeChars(18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (byte) (9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern()) ? 7 : -1;
                break;
            }
            case 1712841667:
                command = cmd.equals(decodeXor("", Color.blue(0) + 1).intern()) ? 5 : -1;
                break;
            default:
                command = -1;
                break;
        }
        // The setter cases break and return null, and the getter cases return their result
        // autoboxed. An unknown command, -1 or 57, reaches default and also returns null.
        switch (command) {
            case 0:
                setKey(getArgument(list, 0, String.class));
                break;
            case 1:
                return getKey();
            case 2:
                setLabel(getArgument(list, 0, String.class));
                break;
            case 3:
                return getLabel();
            case 4:
                setThreshold(getArgument(list, 0, Double.class));
                // An extra counter step applied only after the threshold setter.
                branchCounter = (branchSeed + 79) % 128;
                break;
            case 5:
                return getThreshold();
            case 6:
                setEnabled(getArgument(list, 0, Boolean.class));
                break;
            case 7:
                return isEnabled();
            case 8:
                setValue(getArgument(list, 0, String.class));
                break;
            case 9:
                return getValue();
            case 10:
                setFlagged(getArgument(list, 0, Boolean.class));
                // falls through: returns the new flag
            case 11:
                return isFlagged();
            case 12:
                // Returns the combined label string.
                return buildString();
            case 13:
                // Returns a new json object built from the current fields on each call.
                return toJson();
            default:
                break;
        }
        return null;
    }
    /**
     * Builds u chars from p while holding CipherState.lock, because the loop index and temporaries
     * live in shared static fields. For an odd u, the last char is in[u-1] minus k. Each pair of
     * equal chars is shifted down by k. Otherwise both chars are split into grid row and column:
     * in the same column each takes the char one row up, wrapping; in the same row each takes the
     * char one column left, wrapping; in any other case the two columns are swapped. p must hold
     * at least u chars, and a null p throws NullPointerException.
     */
    private static String decodeChars(int u, byte k, String p) {
        char[] in = p != null ? p.toCharArray() : null; char[] r; char keybase = (char) tableWidth; synchronized (CipherState.lock) { char[] key = cipherTable; r = new char[u]; if ((u % 2) != 0){ r[--u] = (char) (in[u] - k); }if (u > 1) { for (CipherState.index = 0; CipherState.index < u; CipherState.index += 2) { CipherState.first = in[CipherState.index]; CipherState.second = in[CipherState.index + 1]; if (CipherState.first == CipherState.second) { r[CipherState.index] = (char) (CipherState.first - k); r[CipherState.index + 1] = (char) (CipherState.second - k);} else { CipherState.firstRow = CipherState.first / keybase; CipherState.firstColumn = CipherState.first % keybase; CipherState.secondRow = CipherState.second / keybase; CipherState.secondColumn = CipherState.second % keybase; if (CipherState.firstColumn == CipherState.secondColumn) { CipherState.firstRow = (CipherState.firstRow + keybase - 1) % keybase; CipherState.secondRow = (CipherState.secondRow + keybase - 1) % keybase; r[CipherState.index] = key[CipherState.firstRow * keybase + CipherState.firstColumn];r[CipherState.index + 1] = key[CipherState.secondRow * keybase + CipherState.secondColumn];} else {if (CipherState.firstRow == CipherState.secondRow) { CipherState.firstColumn = (CipherState.firstColumn + keybase - 1) % keybase; CipherState.secondColumn = (CipherState.secondColumn + keybase - 1) % keybase; r[CipherState.index] = key[CipherState.firstRow * keybase + CipherState.firstColumn];r[CipherState.index + 1] = key[CipherState.secondRow * keybase + CipherState.secondColumn];} else { r[CipherState.index] = key[CipherState.firstRow * keybase + CipherState.secondColumn]; r[CipherState.index + 1] = key[CipherState.secondRow * keybase + CipherState.firstColumn];}}}}} return new String(r); } }
    /**
     * Holds XorState.lock because the index and offset are static. For each position from 4 on,
     * the char is XORed with one of the first four chars (index % 4) and with the low 16 bits of
     * (index - 4) * xorKey. The first four chars are dropped from the returned string.
     */
    private static String decodeXor(String p, int u) { char[] in = p != null ? p.toCharArray() : null; char[] result; int i; synchronized (XorState.lock) { result = XorState.prepare(xorKey, in, u); for (XorState.index = 4; XorState.index < result.length; XorState.index++) { XorState.offset = XorState.index - 4; result[XorState.index] = (char) (result[XorState.index] ^ result[XorState.index % 4] ^ ((XorState.offset) * xorKey));} i = result.length; } return new String(result, 4, i - 4); }

    /**
     * Gives private access to the hashCode inherited from BaseCommand.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
