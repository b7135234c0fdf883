package calmefen.repository;

/**
 * The stored CalmeFen session (the code and product code kept for the customer).
 */
public interface SessionStore {

    /**
     * Forgets the stored session, so the next read finds no code.
     */
    void clear();
}
