// Stand-in for the hidden-method loader. The project does not hold its payload or keys,
// so nothing is decoded: no method is cached, and loading one fails.
package atd.loader;

public final class ChallengeResult {

    private ChallengeResult() {
    }

    public static Object getCachedMethod(int id) {
        return null;
    }

    public static Object loadMethod(char key, int offset, int length, int id, boolean flag, String name, Class[] types) {
        throw new UnsupportedOperationException("the hidden method " + id + " is not available");
    }
}
