/*
 * Holds a list of token items with a separator, weight, amount, name and code; its hash covers
 * separator, code and name only.
 */
package unnamed;

import java.util.List;

public class TokenEntry {
    public final double amount;
    public final List<TokenItem> items;
    public final char separator;
    public final String code;
    public final String name;
    public final double weight;

    /**
     * The value argument is stored as code.
     */
    public TokenEntry(List<TokenItem> items, char separator, double weight, double amount, String name, String value) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.amount = amount;
        this.name = name;
        this.code = value;
    }

    /**
     * Gives the same number hashCode returns for the same separator, code and name, without
     * needing an instance.
     */
    public static int hashFor(char separator, String code, String name) {
        return ((0 + separator) * 31 + code.hashCode()) * 31 + name.hashCode();
    }

    public double getAmount() {
        return amount;
    }

    public List<TokenItem> getItems() {
        return items;
    }

    @Override
    public int hashCode() {
        // Weight, amount and items do not enter the hash.
        int hashcode = 0;
        hashcode = (hashcode * 31) + separator;
        hashcode = (hashcode * 31) + code.hashCode();
        hashcode = (hashcode * 31) + name.hashCode();
        return hashcode;
    }
}
