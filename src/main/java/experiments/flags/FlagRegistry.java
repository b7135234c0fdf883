package experiments.flags;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds all registered flags.
 */
public class FlagRegistry {
    /**
     * Plain ArrayList with no synchronization and no duplicate check; a flag or id registered
     * twice appears twice.
     */
    private final Collection<Flag> flags = new ArrayList<Flag>();
    private final Collection<Object> pendingObservers = new ArrayList<Object>();
    private final Collection<Object> pendingDefaults = new ArrayList<>();

    /**
     * Registers a flag with the flag registry. Called from the flag constructor.
     */
    public final void registerFlag(Flag flag) {
        this.flags.add(flag);
    }

}
