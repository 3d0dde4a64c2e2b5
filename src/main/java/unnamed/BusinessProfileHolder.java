/*
 * An empty subclass of BaseModel that adds no members of its own.
 */
package unnamed;

public class BusinessProfileHolder extends BaseModel {}
