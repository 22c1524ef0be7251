/**
 * Set of at most 32 elements, used for efficient subset enumeration.
 *
 */
class Bitset {

    /**
     * Maximum size of set.
     */
    static final int W = 32;

    /**
     * ``Original'' set that is enumerated.
     */
    private int s;

    /**
     * Array containing all bits of {@code s}.
     */
    private int[] b;

    /**
     * Binary counter with {@code popcount} as size.
     */
    private int[] counter;

    /**
     * Size of {@code s}, actual counter size.
     */
    private int popcount;

    /**
     * Current subset.
     */
    private int subset;

    /**
     * Constructor.
     *
     * @param i the set of elements to be enumerated
     */
    public Bitset(int i) {
        s = i;
        // One slot more than W, so counter can carry into index popcount and b[popcount] stays 0.
        b = new int[W + 1];
    }

    /**
     * Compute the first subset in the enumeration.
     */
    public void start() {
        counter = new int[W + 1];
        popcount = 0;
        subset = 0;
        // Example: s = 0b1010 gives b = {2, 8} and popcount = 2.
        for (int i = 0; i < W; i++)
            if (((s >> i) & 1) == 1)
                b[popcount++] = 1 << i;
    }

    /**
     * Get current subset.
     *
     * @return current subset.
     */
    public int subset() {
        return subset;
    }

    /**
     * Compute the next subset from the current one.
     */
    public void step() {
        int i = 0;
        // increment the binary counter, toggling the element of each changed counter bit
        while (counter[i] == 1) {
            subset = subset ^ b[i];
            counter[i++] = 0;
        }
        // The subset is the OR of b[i] over all counter bits that are set.
        subset = subset ^ b[i];
        counter[i] = 1;
    }


    /**
     * Tests whether there is still some subset available.
     *
     * @return true if {@code step()} would succeed
     */
    public boolean more() {
        // Stays true for 2^popcount steps from start(). For example, s with two bits yields the
        // subsets 0, b[0], b[1] and b[0]|b[1]. For s = 0, only subset 0 is produced.
        return counter[popcount] == 0;
    }
}
