package app.core;

public final class ArraySequence extends ImmutableSequence {
    public static final ArraySequence EMPTY = new ArraySequence(new Object[0]);

    public final Object[] array;

    public ArraySequence(Object[] array) {
        this.array = array;
    }

    @Override
    public final Object get(int index) {
        return this.array[index];
    }

    @Override
    public final int size() {
        return this.array.length;
    }
}
