/*
 * Four text granularity levels, NONE through PARAGRAPH, in declaration order.
 */
package unnamed;

public enum TextGranularity
{
	NONE, CHARACTER, WORD, PARAGRAPH
}
