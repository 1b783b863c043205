/*
 * A command-line demo that reads the JSON file named by the first argument as UTF-8 and parses it
 * as a challenge response. It then prints the completion flag, counter, status and whether
 * completion data exists, and clears the result. An invalid message prints its error and exits
 * with status 1.
 */
package example;

import atd.d.AuthenticationRequestParameters;
import atd.d.InvalidMessageException;
import message.MessageBody;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads the challenge response JSON file named on the command line and prints its result. */
public final class ReadChallengeResponse {

    public static void main(String[] args) throws Exception {
        MessageBody raw = new MessageBody(new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8"));
        AuthenticationRequestParameters response;
        try {
            response = new AuthenticationRequestParameters(raw);
        } catch (InvalidMessageException e) {
            System.out.println("invalid message: " + e.getMessage());
            System.exit(1);
            // This return lets the compiler see that response is assigned past the catch, since it
            // does not treat System.exit as ending the method.
            return;
        }
        System.out.println("complete: " + response.isComplete());
        System.out.println("reference number: " + response.getReferenceNumber());
        System.out.println("transaction status: " + response.getChallengeText());
        System.out.println("completion data: " + (response.getTransactionState() != null));
        response.clear();
    }
}
