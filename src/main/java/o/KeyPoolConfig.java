package o;

/** How a practice track loops through its key pool: at least minKeyCount keys are sung. */
public class KeyPoolConfig {
    public int minKeyCount;
}
