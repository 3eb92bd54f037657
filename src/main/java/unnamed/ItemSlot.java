package unnamed;

/** One side of a PairHolder. */
public class ItemSlot {
}
