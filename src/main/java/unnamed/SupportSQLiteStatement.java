package unnamed;

public interface SupportSQLiteStatement extends cy1 {
   /**
    * Returns an int count, while executeInsert returns a long.
    */
   int executeUpdateDelete();

   long executeInsert();
}
