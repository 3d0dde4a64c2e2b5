/*
 * Holds the integers 0 through 28 as named static fields, each filled by passing a literal through
 * makeConstant, which returns its argument unchanged. Each field has a static getter, and the
 * nested Companion class exposes the same getters as instance methods that forward to the static
 * ones. passThrough and sameValue are small helpers that return their input and compare two ints.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdConstants {
   /**
    * This is built through the marker constructor, which ignores its argument and calls the no-arg
    * constructor. Companion getters read the static fields only when called, so it does not matter
    * that this field is initialised before them.
    */
   public static final Companion Companion = new Companion(null);
   /**
    * Because the value comes from a method call rather than a literal, the field is not a
    * compile-time constant. javac will not inline it into other classes, and it cannot be used as
    * a switch case label. Here makeConstant(0) yields 0.
    */
   public static final int zero = makeConstant(0);
   public static final int one = makeConstant(1);
   public static final int two = makeConstant(2);
   public static final int three = makeConstant(3);
   public static final int four = makeConstant(4);
   public static final int five = makeConstant(5);
   public static final int six = makeConstant(6);
   public static final int seven = makeConstant(7);
   public static final int eight = makeConstant(8);
   public static final int nine = makeConstant(9);
   public static final int ten = makeConstant(10);
   public static final int eleven = makeConstant(11);
   public static final int twelve = makeConstant(12);
   public static final int thirteen = makeConstant(13);
   public static final int fourteen = makeConstant(14);
   public static final int fifteen = makeConstant(15);
   public static final int sixteen = makeConstant(16);
   public static final int seventeen = makeConstant(17);
   public static final int eighteen = makeConstant(18);
   public static final int nineteen = makeConstant(19);
   public static final int twenty = makeConstant(20);
   public static final int twentyOne = makeConstant(21);
   public static final int twentyTwo = makeConstant(22);
   public static final int twentyThree = makeConstant(23);
   public static final int twentyFour = makeConstant(24);
   public static final int twentyFive = makeConstant(25);
   public static final int twentySix = makeConstant(26);
   public static final int twentySeven = makeConstant(27);
   /**
    * This is the last of the run. Each field holds the number its name spells, so twentyEight is
    * 28.
    */
   public static final int twentyEight = makeConstant(28);

   /**
    * Each static getter returns its field as is. For example, getZero() returns 0 and
    * getTwentyEight() returns 28.
    */
   public static final int getZero() {
      return zero;
   }

   /**
    * Identity function: passThrough(7) returns 7, and negative or extreme values come back
    * unchanged.
    */
   public static int passThrough(int value) {
      return value;
   }

   public static final int getOne() {
      return one;
   }

   public static final int getTwo() {
      return two;
   }

   public static final int getThree() {
      return three;
   }

   public static final int getFour() {
      return four;
   }

   public static final int getFive() {
      return five;
   }

   public static final int getSix() {
      return six;
   }

   public static final int getSeven() {
      return seven;
   }

   public static final int getEight() {
      return eight;
   }

   public static final int getNine() {
      return nine;
   }

   public static final int getTen() {
      return ten;
   }

   public static final int getEleven() {
      return eleven;
   }

   public static final int getTwelve() {
      return twelve;
   }

   public static final int getThirteen() {
      return thirteen;
   }

   public static final int getFourteen() {
      return fourteen;
   }

   public static final int getFifteen() {
      return fifteen;
   }

   public static final int getSixteen() {
      return sixteen;
   }

   public static final int getSeventeen() {
      return seventeen;
   }

   public static final int getEighteen() {
      return eighteen;
   }

   public static final int getNineteen() {
      return nineteen;
   }

   public static final int getTwenty() {
      return twenty;
   }

   public static final int getTwentyOne() {
      return twentyOne;
   }

   public static final int getTwentyTwo() {
      return twentyTwo;
   }

   public static final int getTwentyThree() {
      return twentyThree;
   }

   public static final int getTwentyFour() {
      return twentyFour;
   }

   public static final int getTwentyFive() {
      return twentyFive;
   }

   public static final int getTwentySix() {
      return twentySix;
   }

   public static final int getTwentySeven() {
      return twentySeven;
   }

   public static final int getTwentyEight() {
      return twentyEight;
   }

   /**
    * Compares primitives with ==, so sameValue(getTwo(), 2) is true and sameValue(getTwo(), 3) is
    * false.
    */
   public static final boolean sameValue(int a, int b) {
      return a == b;
   }

   /**
    * Returns x untouched, so each field equals the literal passed in. Its role is to keep the
    * fields from being compile-time constants.
    */
   public static int makeConstant(int x) {
      return x;
   }

   /**
    * Instance-side access to the same values. IdConstants.Companion.getFive() and
    * IdConstants.getFive() both return 5, because every getter here delegates to its static
    * counterpart.
    */
   public static final class Companion {
      public Companion() {
      }

      public final int getZero() {
         return IdConstants.getZero();
      }

      public final int getOne() {
         return IdConstants.getOne();
      }

      public final int getTwo() {
         return IdConstants.getTwo();
      }

      public final int getThree() {
         return IdConstants.getThree();
      }

      public final int getFour() {
         return IdConstants.getFour();
      }

      public final int getFive() {
         return IdConstants.getFive();
      }

      public final int getSix() {
         return IdConstants.getSix();
      }

      public final int getSeven() {
         return IdConstants.getSeven();
      }

      public final int getEight() {
         return IdConstants.getEight();
      }

      public final int getNine() {
         return IdConstants.getNine();
      }

      public final int getTen() {
         return IdConstants.getTen();
      }

      public final int getEleven() {
         return IdConstants.getEleven();
      }

      public final int getTwelve() {
         return IdConstants.getTwelve();
      }

      public final int getThirteen() {
         return IdConstants.getThirteen();
      }

      public final int getFourteen() {
         return IdConstants.getFourteen();
      }

      public final int getFifteen() {
         return IdConstants.getFifteen();
      }

      public final int getSixteen() {
         return IdConstants.getSixteen();
      }

      public final int getSeventeen() {
         return IdConstants.getSeventeen();
      }

      public final int getEighteen() {
         return IdConstants.getEighteen();
      }

      public final int getNineteen() {
         return IdConstants.getNineteen();
      }

      public final int getTwenty() {
         return IdConstants.getTwenty();
      }

      public final int getTwentyOne() {
         return IdConstants.getTwentyOne();
      }

      public final int getTwentyTwo() {
         return IdConstants.getTwentyTwo();
      }

      public final int getTwentyThree() {
         return IdConstants.getTwentyThree();
      }

      public final int getTwentyFour() {
         return IdConstants.getTwentyFour();
      }

      public final int getTwentyFive() {
         return IdConstants.getTwentyFive();
      }

      public final int getTwentySix() {
         return IdConstants.getTwentySix();
      }

      public final int getTwentySeven() {
         return IdConstants.getTwentySeven();
      }

      public final int getTwentyEight() {
         return IdConstants.getTwentyEight();
      }

      /**
       * The marker argument is never read. It only gives this constructor a signature distinct
       * from the no-arg one, which it calls.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
