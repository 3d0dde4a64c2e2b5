/*
 * Controls how method signatures are rendered: boolean flags decide whether class names are
 * shortened and whether parameters, throws clauses and modifiers appear, and the append methods
 * write the pieces into a caller's StringBuffer. Three shared presets are built once in the static
 * initializer with styleLevel 0, 1 and 2. All type names pass through formatType, which handles
 * arrays and nested classes.
 */
package unnamed;

import java.lang.reflect.Modifier;

public class MethodSignatureStyle {
    public int styleLevel;


    public static MethodSignatureStyle PLAIN_STYLE;
    public static MethodSignatureStyle SHORT_STYLE;
    public static MethodSignatureStyle FULL_STYLE;

    static {
        // Each preset starts from the field initializers, which run inside the constructor, and
        // differs only in the flags set here; SHORT_STYLE, for example, keeps showIdentity,
        // showNulls and showAnnotations true.
        PLAIN_STYLE = new MethodSignatureStyle();
        PLAIN_STYLE.shortClassNames = true;
        PLAIN_STYLE.showParameters = false;
        PLAIN_STYLE.showThrows = false;
        PLAIN_STYLE.showModifiers = false;
        PLAIN_STYLE.shortReturnTypes = true;
        PLAIN_STYLE.showAnnotations = false;
        PLAIN_STYLE.showNulls = false;
        PLAIN_STYLE.styleLevel = 0;

        SHORT_STYLE = new MethodSignatureStyle();
        SHORT_STYLE.shortClassNames = true;
        SHORT_STYLE.showParameters = true;
        SHORT_STYLE.showThrows = false;
        SHORT_STYLE.showModifiers = false;
        SHORT_STYLE.shortReturnTypes = false;
        SHORT_STYLE.styleLevel = 1;

        FULL_STYLE = new MethodSignatureStyle();
        FULL_STYLE.shortClassNames = false;
        FULL_STYLE.showParameters = true;
        FULL_STYLE.showThrows = false;
        FULL_STYLE.showModifiers = true;
        FULL_STYLE.shortReturnTypes = false;
        FULL_STYLE.showIdentity = false;
        FULL_STYLE.styleLevel = 2;

    }

    public boolean showIdentity = true;
    public boolean showNulls = true;
    public boolean showAnnotations = true;
    public boolean shortReturnTypes = false;
    public boolean showModifiers = false;
    public boolean showThrows = false;
    public boolean showParameters = true;
    public boolean shortClassNames = true;

    /**
     * Null types write nothing; with parameters hidden the list collapses to "()" or "(..)";
     * otherwise, with short names, {String.class, int[].class} gives "(String, int[])".
     */
    public void appendParameters(StringBuffer sb, Class[] types) {
        if (types == null) {
            return;
        } else if (!this.showParameters) {
            if (types.length == 0) {
                sb.append("()");
                return;
            } else {
                sb.append("(..)");
                return;
            }
        } else {
            sb.append("(");
            appendTypeList(sb, types);
            sb.append(")");
        }
    }

    public void appendThrows(StringBuffer sb, Class[] types) {
        // No preset turns showThrows on, so this writes only for instances whose flag is set
        // later.
        if (this.showThrows && types != null && types.length != 0) {
            sb.append(" throws ");
            appendTypeList(sb, types);
        }
    }

    /**
     * Entries are joined by a comma and a space; the array and its elements must be non-null.
     */
    public void appendTypeList(StringBuffer sb, Class[] types) {
        int i = 0;
        int length = types.length;
        while (i < length) {
            int next = i + 1;
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(typeName(types[i]));
            i = next;
        }
    }

    /**
     * Returns the text after the last '-' (char 45), or the whole name when there is none.
     */
    public String afterLastDash(String name) {
        int lastIndexOf = name.lastIndexOf((char) 45);
        if (lastIndexOf == -1) {
            return name;
        }
        String substring = name.substring(lastIndexOf + 1);
        return substring;
    }

    /**
     * Modifier.toString lists the flag names, so PUBLIC|STATIC gives "public static " with a
     * trailing space for what follows; no flags, or showModifiers off, gives "".
     */
    public String modifierPrefix(int flags) {
        String result;
        String modifier;
        if (!this.showModifiers) {
            return "";
        }
        String modifiers = Modifier.toString(flags);
        if (modifiers.length() == 0) {

            result = "";

        } else {
            StringBuffer stringBuffer = new StringBuffer();
            modifier = modifiers;
            modifier+=" ";
            result = stringBuffer.append(modifier).toString();
        }
        return result;
    }

    /**
     * Uses the caller's name and shortReturnTypes instead of cls.getName() and shortClassNames.
     */
    public String returnTypeName(Class cls, String name) {
        return formatType(cls, name, this.shortReturnTypes);
    }

    public String typeName(Class cls) {
        String name = cls.getName();
        return formatType(cls, name, this.shortClassNames);
    }

    /**
     * Arrays recurse on the component type, adding "[]" per dimension and using the component's
     * own name rather than the one passed in; '$' (char 36) becomes '.', so java.util.Map$Entry
     * prints as Map.Entry when short and java.util.Map.Entry when full. A null class prints
     * ANONYMOUS.
     */
    public String formatType(Class cls, String name, boolean shortNames) {
        String result;
        if (cls == null) {
            result = "ANONYMOUS";
        } else if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            StringBuffer stringBuffer = new StringBuffer();
            result = formatType(componentType, componentType.getName(), shortNames);
            stringBuffer.append(result).append("[]");
            result = stringBuffer.toString();
        } else if (shortNames) {
            result = afterLastDot(
                    name).replace((char) 36, (char) 46);
        } else {
            result = name.replace((char) 36, (char) 46);

        }

        return result;
    }

    /**
     * Same as afterLastDash but for '.' (char 46), dropping the package from a qualified name.
     */
    public String afterLastDot(String name) {
        int lastIndexOf = name.lastIndexOf((char) 46);
        if (lastIndexOf == -1) {
            return name;
        }
        String substring = name.substring(lastIndexOf + 1);
        return substring;
    }

}
