package unnamed;

import java.io.IOException;

/**
 * Base for JSON generators: holds the escaping settings and writes the
 * separators between values.
 */
public abstract class JsonGeneratorBase extends GeneratorBase
{
    /**
     * A single shared empty table, used both as the default and after a reset.
     */
    public static final int[] EMPTY_INT_ARRAY = IntArrays.empty();

    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Context passed in at construction.
     */
    public final BufferPool2 ioContext;

    /**
     * Custom character escapes, if any.
     */
    public CharacterEscapes characterEscapes;

	/**
	 * Escape table used for output; {@link #EMPTY_INT_ARRAY} by default.
	 */
	public int[] outputEscapes = EMPTY_INT_ARRAY;

    /**
     * Highest character code that needs no escaping, or 0 if none is set;
     * 127 when non-ASCII escaping is enabled.
     */
    public int maxNonEscapedChar;

    /**
     * Set through {@link #setPrettyPrinter}; defaults to {@link PrettyPrinters#DEFAULT}.
     */
    public ValueSource prettyPrinter = PrettyPrinters.DEFAULT;

    /**
     * Whether field names are written without quotes.
     */
	public boolean unquoteFieldNames;

	/*
	/**********************************************************************
	/* Life-cycle
	/**********************************************************************
	 */

    public JsonGeneratorBase(BufferPool2 ctxt, int features, ObjectCodec codec)
    {
        super(features, codec);
        ioContext = ctxt;

        if (Feature.ESCAPE_NON_ASCII.enabledIn(features)) {
            // Non-ASCII escaping caps unescaped characters at 127; otherwise the value stays 0
            // until setMaxNonEscapedChar is called.
            maxNonEscapedChar = 127;
        }

		// The inverse of QUOTE_FIELD_NAMES: a disabled feature means names are written bare.
		unquoteFieldNames = !Feature.QUOTE_FIELD_NAMES.enabledIn(features);
	}

	/*
	/**********************************************************************
	/* Overridable helper methods for validation
	/**********************************************************************
	 */

	public void reportCannotWriteFieldName(String action) throws IOException {
		// For example, action "write a number" gives "Can not write a number, expecting field name
		// (context: ...)" with the current path.
		reportError(String.format("Can not %s, expecting field name (context: %s)", action, this.writeContext.getPath()));
	}

    /*
    /**********************************************************************
    /* Overridable helper methods for validation (state machine)
    /**********************************************************************
     */

    public void writeSeparator(String token, int type) throws IOException
    {
        // Code 5 is an error. Code 0 writes a field or array separator, depending on the context,
        // and nothing at the root. Codes 1, 2 and 3 write the entry, end-object and root
        // separators. Any other code, 4 included, reports an unexpected state.
        switch (type)
        {
            case 5:
	            reportCannotWriteFieldName(token);
	            break;
            case 0:
                if (writeContext.inObject()) {
                    valueSource.writeObjectFieldSeparator(this);
                } else if (writeContext.inArray()) {
                    valueSource.writeArrayValueSeparator(this);
                }
                break;
            case 1:
                valueSource.writeObjectEntrySeparator(this);
                break;
            case 2:
                valueSource.writeEndObjectSeparator(this);
                break;
            case 3:
                valueSource.writeRootValueSeparator(this);
                break;
            default:
                reportUnexpectedState();
        }
    }

    /*
    /**********************************************************************
    /* Config methods
    /**********************************************************************
     */

    public JsonGenerator setCharacterEscapes(CharacterEscapes esc)
    {
        // Any non-null escapes fail with a NullPointerException; null just resets outputEscapes to
        // the shared empty table.
        if (esc != null) { // custom escapes are not supported
            throw null;
        }
        outputEscapes = EMPTY_INT_ARRAY;
		return this;
    }

	public JsonGenerator setMaxNonEscapedChar(int maxNonEscapedChar) {
		// Negative values clamp to 0, so -5 becomes 0; 200 is kept as given.
		this.maxNonEscapedChar = (maxNonEscapedChar < 0) ? 0
				: maxNonEscapedChar;
		return this;
	}

    public JsonGenerator setPrettyPrinter(ValueSource pp)
    {
        prettyPrinter = pp;
		return this;
    }
}
