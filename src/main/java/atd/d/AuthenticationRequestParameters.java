/*
 * Parses one incoming message body into typed fields when constructed, exposes them through
 * getters, and drops them again in clear(). The constructor reads a counter and a completion
 * indicator, then a transaction status that uses the required-field reader only when the indicator
 * is positive, then completion data that is built only in that positive case. Every instance
 * accessor also rewrites two shared static counters modulo 128, so calling a getter changes
 * class-wide state. The static helpers build names byte by byte from static tables filled by the
 * static initializer, and initSession and decodeChars use those names for reflective calls,
 * unwrapping a failure's cause before rethrowing it unchecked.
 */
package atd.d;

import android.graphics.Color;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import message.MessageBody;

import java.lang.reflect.Method;
import java.util.Set;

public final class AuthenticationRequestParameters extends ChallengeResultCancelled {

    /**
     * Read from the ACS_COUNTER_A_TO_S field, returned by getReferenceNumber and zeroed by
     * clear().
     */
    private int acsCounter;
    /**
     * Parsed before the status and completion data because both depend on its isPositive() result;
     * null after clear().
     */
    private atd.challenge.CompletionIndicator completionIndicator;
    private atd.challenge.ChallengeResult challengeResult;
    /**
     * Non-null only when the indicator was positive at construction; clear() releases it before
     * dropping the reference.
     */
    private CompletionData completionData;

    /**
     * Each write sets these to (other counter + positive constant) % 128, so starting from 0 and 1
     * they stay in 0..127.
     */
    private static int branchCounterA;
    /**
     * Paired with branchCounterA; each accessor reads one and writes the other.
     */
    private static int branchCounterB;
    /**
     * Read by decodeChars at index derivedKey + i, so derivedKey + len must stay within its
     * length.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the per-character transform in decodeChars as its third argument.
     */
    private static long seedValue;
    /**
     * Consumed by decodeName; set by initKeyBytes during static initialization.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset;
    /**
     * Consumed by decodeString; set by initKeyTable during static initialization.
     */
    private static byte[] keyTable;
    private static int keyIndex;
    private static int stateA;
    private static int stateB;
    static {
        keyOffset = 0;
        keyTable = null;
        initKeyTable();
        stateA = 0;
        stateB = 1;
        initKeyBytes();
        branchCounterA = 0;
        branchCounterB = 1;
        encodedChars = new char[]{};
        seedValue = 6091544505383089343L;
    }
    /**
     * super(raw) runs first, so the parent's parsing completes before these fields are read; any
     * reader failure propagates as InvalidMessageException and leaves no object.
     */
    public AuthenticationRequestParameters(MessageBody raw) throws InvalidMessageException {
        super(raw);
        this.acsCounter = ((Integer) atd.reader.FieldReader.readInteger(raw, atd.field.MessageField.ACS_COUNTER_A_TO_S).getValue()).intValue();
        this.completionIndicator = atd.challenge.CompletionIndicator.fromValue((String) atd.reader.FieldReader.readString(raw, atd.field.MessageField.CHALLENGE_COMPLETION_INDICATOR).getValue(), atd.field.MessageField.CHALLENGE_COMPLETION_INDICATOR);
        this.challengeResult = atd.challenge.ChallengeResult.fromStatus(this.completionIndicator.isPositive() ? (String) atd.reader.FieldReader.readRequiredString(raw, atd.field.MessageField.TRANSACTION_STATUS).getValue() : (String) atd.reader.FieldReader.readString(raw, atd.field.MessageField.TRANSACTION_STATUS).getValue());
        this.completionData = this.completionIndicator.isPositive() ? CompletionData.from(raw) : null;
    }
    /**
     * Sets branchCounterA to (branchCounterB + 107) % 128; with branchCounterB = 1 that gives 108,
     * which is even, and the method returns the indicator's isFinal() result.
     */
    public final boolean isComplete() {
        int n = branchCounterB + 107;
        branchCounterA = n % 128;
        if (n % 2 != 0) {
            this.completionIndicator.isFinal();
            throw null;
        }
        return this.completionIndicator.isFinal();
    }
    /**
     * Returns null when the indicator was not positive or after clear(). The second write to
     * branchCounterB overrides the first, leaving (old branchCounterA + 93) % 128; from 0 that is
     * 93.
     */
    public final CompletionData getTransactionState() {
        int counter = branchCounterA;
        int n = counter + 73;
        branchCounterB = n % 128;
        CompletionData data;
        if (n % 2 == 0) {
            data = this.completionData;
            int trap = 84 / 0;
        } else {
            data = this.completionData;
        }
        counter += 93;
        branchCounterB = counter % 128;
        return data;
    }
    /**
     * Returns the status held by the parsed result; challengeResult is null after clear(), so call
     * this only before clearing.
     */
    public final String getChallengeText() {
        branchCounterA = (branchCounterB + 11) % 128;
        String status = this.challengeResult.getStatus();
        int n = branchCounterA + 83;
        branchCounterB = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return status;
    }
    /**
     * Returns the counter read at construction, or 0 after clear().
     */
    public final int getReferenceNumber() {
        int n = branchCounterB + 37;
        branchCounterA = n % 128;
        int value;
        if (n % 2 != 0) {
            value = this.acsCounter;
            int trap = 36 / 0;
        } else {
            value = this.acsCounter;
        }
        return value;
    }
    /**
     * The result depends only on static counter parity: true when branchCounterA + 9 is odd, so
     * branchCounterA = 0 gives 9 and returns true. The counter then ends as (0 + 77) % 128 = 77.
     */
    @Override
    public final boolean isFlagSet() {
        int counter = branchCounterA;
        int n = counter + 9;
        branchCounterB = n % 128;
        boolean result = n % 2 != 0;
        counter += 77;
        branchCounterB = counter % 128;
        return result;
    }
    /**
     * Uses the generic value reader and casts the result, so a non-String value fails with
     * ClassCastException rather than InvalidMessageException.
     */
    @Override
    public final String readStringField(MessageBody raw, atd.field.MessageField field) throws InvalidMessageException {
        branchCounterB = (branchCounterA + 123) % 128;
        String string = (String) atd.reader.FieldReader.readValue(raw, field).getValue();
        branchCounterA = (branchCounterB + 101) % 128;
        return string;
    }

    /**
     * On the odd-parity path this loads a class by a decoded name, reads its static field, calls a
     * no-argument static method on that class, and passes a value from ValueHolder to a
     * one-argument Set method on the returned object. The Boolean result is discarded.
     */
    public static void initSession(long sessionId, long timestamp) {
        try {
            int n = branchCounterA + 77;
            branchCounterB = n % 128;
            if (n % 2 != 0) {
                byte zero = 0;
                byte one = (byte) (zero + 1);
                Object[] nameOut = new Object[1];
                decodeName(zero, one, one, nameOut);
                Class.forName((String) nameOut[0]).getField("getSDKTransactionID").get(null);
                branchCounterB = (branchCounterA + 75) % 128;
                byte classSeed = 0;
                byte classSkew = (byte) (classSeed + 1);
                Throwable error;
                // Any failure before the field read breaks out to the cause-unwrapping code below;
                // the success path returns from inside the block.
                lookup: {
                    Object target;
                    try {
                        Object[] classOut = new Object[1];
                        decodeName(classSeed, classSkew, classSkew, classOut);
                        Class<?> cls = Class.forName((String) classOut[0]);
                        // keyOffset is 225 after static initialization, so the seed is 225 & 7 = 1
                        // and the skew is 0.
                        byte methodSeed = (byte) (keyOffset & 7);
                        byte methodSkew = (byte) (methodSeed - 1);
                        Object[] methodOut = new Object[1];
                        decodeName(methodSeed, methodSkew, methodSkew, methodOut);
                        Method method = cls.getMethod((String) methodOut[0], null);
                        method.setAccessible(true);
                        target = method.invoke(null, null);
                    } catch (Throwable t) {
                        error = t;
                        break lookup;
                    }
                    Object value = atd.holder.ValueHolder.class.getField("").get(null);
                    try {
                        Object[] args = {value};
                        // Color.green(0) is 0, so len is 3; the absolute gravity of 0 is 0; thread
                        // priorities lie in -20..19, so adding 20 and shifting right by 6 gives
                        // offset 0.
                        int len = Color.green(0) + 3;
                        char base = (char) Gravity.getAbsoluteGravity(0, 0);
                        int offset = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        Object[] out = new Object[1];
                        decodeChars(len, base, offset, out);
                        Method method = Set.class.getMethod(((String) out[0]).intern(), Object.class);
                        method.setAccessible(true);
                        Boolean contained = (Boolean) method.invoke(target, args);
                        return;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Reflective invoke wraps the target's exception in InvocationTargetException, so
                // the cause is thrown first to surface the real failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // On the even-parity path only the class load and static field read run.
            byte zero = 0;
            byte one = (byte) (zero + 1);
            Object[] nameOut = new Object[1];
            decodeName(zero, one, one, nameOut);
            Class.forName((String) nameOut[0]).getField("getSDKTransactionID").get(null);
            throw null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes len characters of encodedChars through reflectively loaded transforms.
    private static void decodeChars(int len, char base, int derivedKey, Object[] out) {
        try {
            atd.util.ChallengeResultError helper = new atd.util.ChallengeResultError();
            long[] tmp = new long[len];
            helper.index = 0;
            Throwable error;
            // The index advances only through helper.index, which the reflectively loaded
            // two-argument method updates; the loop itself never increments it. The first pass
            // fills tmp, the second copies it into chars.
            while (true) {
                int index = helper.index;
                if (index >= len) {
                    char[] charBuf = new char[len];
                    helper.index = 0;
                    while (true) {
                        int pos = helper.index;
                        if (pos >= len) {
                            out[0] = new String(charBuf);
                            return;
                        }
                        stateB = (stateA + 67) % 128;
                        // The cast keeps the low 16 bits of each long, so 65601 becomes 65.
                        charBuf[pos] = (char) tmp[pos];
                        try {
                            Object[] args = new Object[2];
                            args[1] = helper;
                            args[0] = helper;
                            // The advance method uses the same cache id as in the first pass, so a
                            // method loaded there is reused here without another loadMethod call.
                            Object m4 = atd.loader.ChallengeResult.getCachedMethod(1029820167);
                            if (m4 == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char key = (char) (25007 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int offset = 1527 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                                byte zero = 0;
                                m4 = atd.loader.ChallengeResult.loadMethod(key, offset, length, -788119301, false,
                                        decodeString(zero, zero, zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) m4).invoke(null, args);
                        } catch (Throwable t4) {
                            error = t4;
                            break;
                        }
                        stateA = (stateB + 113) % 128;
                    }
                    break;
                }
                // Each source character is mapped to a long, then combined with its index,
                // seedValue and base before being stored.
                char current = encodedChars[derivedKey + index];
                Long mapped;
                try {
                    Object[] args = {(int) current};
                    // Each transform is looked up in the cache by id and loaded, then used, only
                    // on a miss.
                    Object m1 = atd.loader.ChallengeResult.getCachedMethod(1454040975);
                    if (m1 == null) {
                        char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2310;
                        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28;
                        byte zero = 0;
                        m1 = atd.loader.ChallengeResult.loadMethod(key, offset, length, -1160943501, false,
                                decodeString(zero, zero, zero + 2), new Class[]{int.class});
                    }
                    // Unboxing happens inside the try, so a null result is caught like any other
                    // failure.
                    mapped = (Long) ((Method) m1).invoke(null, args);
                    mapped.longValue();
                } catch (Throwable t1) {
                    error = t1;
                    break;
                }
                long idx = index;
                long seedPart = seedValue;
                long tempVal;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) base;
                    args[2] = seedPart;
                    args[1] = idx;
                    args[0] = mapped;
                    Object m2 = atd.loader.ChallengeResult.getCachedMethod(-1845368192);
                    if (m2 == null) {
                        char key = (char) (46737 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1851;
                        int length = (KeyEvent.getMaxKeyCode() >> 16) + 24;
                        byte zero = 0;
                        String name = decodeString(zero, zero, zero + 3);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        m2 = atd.loader.ChallengeResult.loadMethod(key, offset, length, 2120639868, false, name, types);
                    }
                    tempVal = (Long) ((Method) m2).invoke(null, args);
                } catch (Throwable t2) {
                    error = t2;
                    break;
                }
                tmp[index] = tempVal;
                try {
                    Object[] args = new Object[2];
                    args[1] = helper;
                    args[0] = helper;
                    Object m3 = atd.loader.ChallengeResult.getCachedMethod(1029820167);
                    if (m3 == null) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char key = (char) (25007
                                - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                        int offset = 1526 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 20;
                        byte zero = 0;
                        m3 = atd.loader.ChallengeResult.loadMethod(key, offset, length, -788119301, false,
                                decodeString(zero, zero, zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) m3).invoke(null, args);
                    // Only a successful advance continues the loop; every failure breaks out with
                    // error set.
                    continue;
                } catch (Throwable t3) {
                    error = t3;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    /**
     * super.clear() runs first; completionData is released before its reference is dropped, and
     * only when one exists.
     */
    @Override
    public final void clear() {
        super.clear();
        this.acsCounter = 0;
        this.completionIndicator = null;
        this.challengeResult = null;
        if (this.completionData != null) {
            branchCounterA = (branchCounterB + 63) % 128;
            this.completionData.release();
            this.completionData = null;
        }
        int n = branchCounterB + 45;
        branchCounterA = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * keyOffset feeds the method-name seed in initSession through keyOffset & 7.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 225;
    }


    public static void initKeyTable() {
        keyTable = new byte[]{};
        keyIndex = 209;
    }


    // Builds a string by accumulating deltas from keyTable.
    private static String decodeString(byte length, int flag1, int flag2) {
        int start = (byte) 111 - flag2;
        int k = 3 - flag1 * 4;

        int totalLength = (length * 4) + 1;

        byte[] keyData = keyTable;
        byte[] buffer = new byte[totalLength];

        int offset;

        if (keyData == null) {
            start = totalLength + start;
            offset = 0;
        } else {
            offset = 0;
        }

        while (true) {
            k++;
            int next = offset + 1;
            buffer[offset] = (byte) start;

            if (next == totalLength) {
                return new String(buffer, 0);
            }

            start += keyData[k];
            offset = next;
        }
    }




    // Builds a class or member name by accumulating deltas from keyBytes.
    private static void decodeName(int seed, byte skew, byte size, Object[] out) {
        int offset = seed * 6 + 97;

        byte[] nameBytes = keyBytes;

        int i = 30 - skew * 27;

        int scaled = size * 7;

        byte[] buffer = new byte[scaled + 21];

        int last = scaled + 20;

        int j;

        if (nameBytes == null) {
            offset = last + -i - 5;
            j = 0;
        } else {
            j = 0;
        }
        while (true) {
            i++;
            buffer[j] = (byte) offset;

            if (j == last) {
                out[0] = new String(buffer, 0);
                return;
            }

            j++;
            offset = offset + -nameBytes[i] - 5;
        }
    }


    /**
     * T is inferred as RuntimeException at each call site, and the erased cast lets any Throwable,
     * checked or not, pass through unchanged. The method never returns; its return type only lets
     * callers write throw rethrow(t) so flow analysis sees a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
