package unnamed;

/** One side of a PairHolder; the first commit uses it only as a type. */
public class ItemSlot {
}
