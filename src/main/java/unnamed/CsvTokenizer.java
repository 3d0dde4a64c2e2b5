/*
 * Splits a string into delimiter-separated tokens, one per nextToken call, reusing a single
 * buffer; quote and backslash characters stay in the returned text.
 */
package unnamed;

public class CsvTokenizer {
    public char delimiter;
    public String input;
    public int position;
    public StringBuffer token = new StringBuffer();

    public CsvTokenizer(String str) {
        this(str, ',');
    }

    public CsvTokenizer(String str, char c) {
        this.input = str;
        // Starts at -1 so the first scan begins at index 0; after each call position holds the
        // index of the delimiter consumed, or the input length at the end.
        this.position = -1;
        this.delimiter = c;
    }

    public boolean hasMoreTokens() {
        // An empty input still yields one empty token, and "a," yields "a" then "": after "a"
        // position is 1, not 2, so one more call runs and ends at 2.
        return this.position != this.input.length();
    }

    public String nextToken() {
        if (this.position == this.input.length()) {
            return null;
        }
        int i = this.position + 1;
        this.token.setLength(0);
        int length = this.input.length();
        // A backslash escapes the next character; inside quotes the delimiter is kept as text.
        boolean escaped = false;
        boolean inQuotes = false;
        for (; i != length; i++) {
            char charAt = this.input.charAt(i);
            if (charAt == '\"') {
                if (!escaped) {
                    inQuotes = !inQuotes;
                }
            } else if (!escaped && !inQuotes) {
                if (charAt == '\\') {
                    this.token.append(charAt);
                    escaped = true;
                    continue;
                }
                if (charAt == this.delimiter) {
                    break;
                }
                this.token.append(charAt);
                continue;
            }
            this.token.append(charAt);
            escaped = false;
        }
        this.position = i;
        return this.token.toString();
    }
}
