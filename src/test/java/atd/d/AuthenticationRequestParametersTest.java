/*
 * Checks how AuthenticationRequestParameters reads challenge response messages: a completed one,
 * an ongoing one, one field as text, clearing, and the error text for invalid input. Each case
 * builds a MessageBody from a JSON literal and passes it to the constructor, so reading and
 * validation happen there.
 */
package atd.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import atd.field.MessageField;
import message.MessageBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationRequestParametersTest {

    /**
     * The counter "002" should read back as the integer 2, and the Y indicator makes transStatus
     * required.
     */
    private static final String COMPLETE = "{\"acsCounterAtoS\":\"002\",\"challengeCompletionInd\":\"Y\",\"transStatus\":\"Y\"}";

    private static AuthenticationRequestParameters read(String json) throws Exception {
        return new AuthenticationRequestParameters(new MessageBody(json));
    }

    @Test
    public void readsCompleteResponse() throws Exception {
        AuthenticationRequestParameters response = read(COMPLETE);
        assertTrue(response.isComplete());
        assertEquals(2, response.getReferenceNumber());
        assertEquals("Y", response.getChallengeText());
        assertNotNull(response.getTransactionState());
        assertTrue(response.isFlagSet());
    }

    @Test
    public void readsOngoingResponse() throws Exception {
        // An ongoing response with N and no transStatus is accepted, and its text and state stay
        // null.
        AuthenticationRequestParameters response = read("{\"acsCounterAtoS\":\"001\",\"challengeCompletionInd\":\"N\"}");
        assertFalse(response.isComplete());
        assertEquals(1, response.getReferenceNumber());
        assertNull(response.getChallengeText());
        assertNull(response.getTransactionState());
    }

    @Test
    public void readsOneFieldAsText() throws Exception {
        // The field comes from a second message, not the one the reader was built from, and keeps
        // its leading zeros as text.
        assertEquals("002", read(COMPLETE).readStringField(new MessageBody(COMPLETE), MessageField.ACS_COUNTER_A_TO_S));
    }

    @Test
    public void clearWipesResult() throws Exception {
        AuthenticationRequestParameters response = read(COMPLETE);
        response.clear();
        assertEquals(0, response.getReferenceNumber());
        assertNull(response.getTransactionState());
    }

    @Test
    public void refusesInvalidMessagesNamingTheField() {
        // Each expected message is the field key, a colon and the fault; this first case shows
        // that transStatus is required once the indicator is Y.
        assertRefused("{\"acsCounterAtoS\":\"002\",\"challengeCompletionInd\":\"Y\"}", "transStatus: missing");
        assertRefused("{\"acsCounterAtoS\":\"002\",\"challengeCompletionInd\":\"X\"}", "challengeCompletionInd: not Y or N");
        assertRefused("{\"challengeCompletionInd\":\"N\"}", "acsCounterAtoS: missing");
        assertRefused("{\"acsCounterAtoS\":\"two\",\"challengeCompletionInd\":\"N\"}", "acsCounterAtoS: not a number");
    }

    private static void assertRefused(String json, String message) {
        assertEquals(message, assertThrows(InvalidMessageException.class, () -> read(json)).getMessage());
    }
}
