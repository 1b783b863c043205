package atd.holder;

/** What a field read gives back. */
public final class ValueHolder {

    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }
}
