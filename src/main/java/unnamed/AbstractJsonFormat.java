/*
 * Decodes JSON text into values through a string format that owns a configuration, a serializers
 * module and a buffer. decodeFromString wraps the input in a JsonLexer, hands it to a
 * StreamingJsonDecoder started in object mode, and returns the value only after asking the same
 * lexer about the end of input. The nested Default subclass fixes the configuration and uses an
 * empty serializers module, and one Default instance is created when the class loads.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractJsonFormat implements StringFormat {
   /**
    * Built during class initialisation, so every use of AbstractJsonFormat.Default refers to this
    * one instance.
    */
   public static final Default Default = new Default(null);
   public final JsonConfiguration configuration;
   public final SerializersModule serializersModule;
   public final JsonBuffer buffer;

   @Override
   public final <T> T decodeFromString(DeserializationStrategy<T> deserializer, String string) {
      Intrinsics.checkNotNullParameter(deserializer, "deserializer");
      Intrinsics.checkNotNullParameter(string, "string");
      JsonLexer lexer = new JsonLexer(string);
      Object result = (new StreamingJsonDecoder(this, WriteMode.OBJ, lexer)).decodeSerializableValue(deserializer);
      // Runs only after the decoder has returned and uses the same lexer, so it sees the position
      // where decoding stopped; the result is returned only if this call returns normally.
      lexer.expectEof();
      return (T) result;
   }

   public final JsonConfiguration getConfiguration() {
      return this.configuration;
   }

   @Override
   public SerializersModule getSerializersModule() {
      return this.serializersModule;
   }

   public final JsonBuffer getBuffer() {
      return this.buffer;
   }

   public AbstractJsonFormat(JsonConfiguration configuration, SerializersModule serializersModule) {
      this.configuration = configuration;
      this.serializersModule = serializersModule;
      // Each format instance gets its own JsonBuffer, created here rather than passed in.
      this.buffer = new JsonBuffer();
   }

   public AbstractJsonFormat(JsonConfiguration configuration, SerializersModule serializersModule, DefaultConstructorMarker marker) {
      this(configuration, serializersModule);
   }

   public static final class Default extends AbstractJsonFormat {
      public Default() {
         super(new JsonConfiguration(false, false, false, false, false, (String)null, false, false, (String)null, false, false, 2047, (DefaultConstructorMarker)null), SerializersModules.empty(), (DefaultConstructorMarker)null);
      }

      public Default(DefaultConstructorMarker marker) {
         this();
      }
   }
}
