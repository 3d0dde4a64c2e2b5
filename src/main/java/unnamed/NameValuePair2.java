package unnamed;

/**
 * Immutable pair of a name and a value; the constructor accepts null for either.
 */
public class NameValuePair2 {
	public final String name;
	public final String value;
	
	public NameValuePair2(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
