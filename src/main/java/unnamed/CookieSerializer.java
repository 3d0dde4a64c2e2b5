package unnamed;

/**
 * Turns an AbstractEntity into a string of the form $Version=v;name=value with optional ;$Domain
 * and ;$Path parts, each value written through CookieFormat.appendQuoted. supports matches only
 * the exact AbstractEntity class, not subclasses.
 */
public class CookieSerializer implements TypeConverter<AbstractEntity> {
	@Override
	public boolean supports(Class<?> type) {
		return type == AbstractEntity.class;
	}
	
	@Override
	public String serialize(AbstractEntity value) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("$Version=");
		buffer.append(value.getVersion());
		buffer.append(';');
		buffer.append(value.getName());
		buffer.append('=');
		CookieFormat.appendQuoted(buffer, value.getValue());
		// Domain and path are written only when non-null, so an entity with neither yields just
		// the version and name=value parts.
		if (value.getDomain() != null) {
			buffer.append(";$Domain=");
			CookieFormat.appendQuoted(buffer, value.getDomain());
		}
		if (value.getPath() != null) {
			buffer.append(";$Path=");
			CookieFormat.appendQuoted(buffer, value.getPath());
		}
		return buffer.toString();
	}
}
