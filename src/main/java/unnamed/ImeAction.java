package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps an int code. The constants and getters hand out raw ints, and box_impl makes the object
 * form.
 */
public final class ImeAction {
   public final int value;
   public static final Companion Companion = new Companion(null);
   /**
    * Default is 1 and None is 0, so a zeroed int reads as None, not Default.
    */
   public static final int Default = constructor_impl(1);
   public static final int None = constructor_impl(0);
   public static final int Go = constructor_impl(2);
   public static final int Search = constructor_impl(3);
   public static final int Send = constructor_impl(4);
   public static final int Previous = constructor_impl(5);
   public static final int Next = constructor_impl(6);
   public static final int Done = constructor_impl(7);

   public ImeAction(int value) {
      this.value = value;
   }

   public static final ImeAction box_impl(int v) {
      return new ImeAction(v);
   }

   public static int constructor_impl(int value) {
      return value;
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   /**
    * Only another ImeAction with the same value is equal; a bare Integer with that value is not.
    */
   public static boolean equals_impl(int value, Object other) {
      if (!(other instanceof ImeAction)) {
         return false;
      } else {
         return value == ((ImeAction)other).unbox_impl();
      }
   }

   public static final boolean equals_impl0(int p1, int p2) {
      return p1 == p2;
   }

   @Override
   public int hashCode() {
      return hashCode_impl(this.value);
   }

   /**
    * The hash is the value itself, e.g. Search hashes to 3.
    */
   public static int hashCode_impl(int value) {
      return value;
   }

   @Override
   public String toString() {
      return nameOf_impl(this.value);
   }

   public final int unbox_impl() {
      return this.value;
   }

   public static final int getDefault() {
      return Default;
   }

   public static final int getNone() {
      return None;
   }

   public static final int getGo() {
      return Go;
   }

   public static final int getSearch() {
      return Search;
   }

   public static final int getSend() {
      return Send;
   }

   public static final int getPrevious() {
      return Previous;
   }

   public static final int getNext() {
      return Next;
   }

   public static final int getDone() {
      return Done;
   }

   /**
    * Any value outside 0 to 7 prints as "Invalid" rather than throwing.
    */
   public static String nameOf_impl(int value) {
      return equals_impl0(value, None) ? "None" : (equals_impl0(value, Default) ? "Default" : (equals_impl0(value, Go) ? "Go" : (equals_impl0(value, Search) ? "Search" : (equals_impl0(value, Send) ? "Send" : (equals_impl0(value, Previous) ? "Previous" : (equals_impl0(value, Next) ? "Next" : (equals_impl0(value, Done) ? "Done" : "Invalid")))))));
   }

   /**
    * Instance getters that mirror the static ones and return the same raw ints.
    */
   public static final class Companion {
      public Companion() {
      }

      public final int getDefault() {
         return ImeAction.Default;
      }

      public final int getNone() {
         return ImeAction.None;
      }

      public final int getGo() {
         return ImeAction.Go;
      }

      public final int getSearch() {
         return ImeAction.Search;
      }

      public final int getSend() {
         return ImeAction.Send;
      }

      public final int getPrevious() {
         return ImeAction.Previous;
      }

      public final int getNext() {
         return ImeAction.Next;
      }

      public final int getDone() {
         return ImeAction.Done;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
