/*
 * Typed flags with an id, a name and a value; building any flag adds it to the registry held by
 * FlagsSingleton, and booleanFlag creates the BooleanFlag subclass.
 */
package experiments.flags;

@Deprecated
public abstract class Flag<T> {
    private final int id;
    private final String name;
    private final T value;

    /**
     * Private, so only classes nested in Flag, such as BooleanFlag, can call it.
     */
    private Flag(int id, String name, T value) {
        this.id = id;
        this.name = name;
        this.value = value;
        FlagsSingleton.getRegistry().registerFlag(this);
    }

    @Deprecated
    public static BooleanFlag booleanFlag(int id, String name, Boolean value) {
        return new BooleanFlag(id, name, value);
    }

    @Deprecated
    public static class BooleanFlag extends Flag<Boolean> {
        public BooleanFlag(int id, String name, Boolean value) {
            super(id, name, value);
        }
    }

}
