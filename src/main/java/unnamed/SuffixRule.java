package unnamed;

/** One VIP-gift rule of the stored list: the device ids ending in suffix get the rule of this type and level. */
public class SuffixRule {
    public String suffix;
    public Integer type;
    public Integer level;
}
