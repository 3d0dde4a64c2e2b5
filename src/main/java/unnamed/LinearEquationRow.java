/*
 * Holds one linear equation of a solver, read as key = constant + sum of coefficient times
 * variable, or 0 = ... when there is no key. Builder methods fill coefficients for specific
 * constraint shapes. updateFromSystem substitutes known values, synonyms and other rows'
 * definitions. pivot, findPivotCandidate and findLeavingVariable choose and exchange the key
 * variable. The coefficient storage is a RowVariables supplied at construction, and all arithmetic
 * goes through it. Several steps set isDirty and LinearSystem.hasSimpleDefinition when the row is
 * left with no terms, so the system can react to it.
 */
package unnamed;

import java.util.ArrayList;

public class LinearEquationRow implements LinearSystem.Row {
   /**
    * Variable this row defines; null means the equation reads 0 = constant + terms.
    */
   public SolverVariable keyVariable = null;
   /**
    * Constant term on the right-hand side of the equation.
    */
   public float constant = 0.0F;
   public boolean isSimple = false;
   /**
    * Scratch list reused by updateFromSystem; it is emptied after each pass so it holds nothing
    * between calls.
    */
   public ArrayList<SolverVariable> pendingVariables = new ArrayList<>();
   /**
    * Set when the row ends up with no terms or gets a fixed key value; reset clears it, clear does
    * not.
    */
   public boolean isDirty = false;
   /**
    * Variable-to-coefficient storage; the two-argument constructor installs a LinkedRowVariables
    * bound to this row.
    */
   public RowVariables variables;

   /**
    * Leaves variables null, so it must be assigned before any method that touches coefficients
    * runs.
    */
   public LinearEquationRow() {
   }

   /**
    * Replaces a variable whose value is already fixed by its number folded into the constant;
    * variables without isFinalValue are left alone.
    */
   public void updateFromFinalVariable(LinearSystem system, SolverVariable v, boolean addToGoal) {
      if (v.isFinalValue) {
         float value = this.variables.getCoefficient(v);
         // Example: coefficient 2 and computedValue 10 add 20 to the constant before the term is
         // removed.
         this.constant += v.computedValue * value;
         this.variables.removeVariable(v, addToGoal);
         if (addToGoal) {
            // Only when addToGoal is set is the variable also told to drop this row.
            v.removeFromRow(this);
         }

         // A row emptied of terms is flagged so the system can treat it as a simple definition.
         if (LinearSystem.OPTIMIZED_ENGINE && this.variables.getSize() == 0) {
            this.isDirty = true;
            system.hasSimpleDefinition = true;
         }

      }
   }

   /**
    * Substitutes another row's definition into this one; the factor returned by addRow scales that
    * row's constant into ours.
    */
   public void updateFromRow(LinearSystem system, LinearEquationRow row, boolean addToGoal) {
      float value = this.variables.addRow(row, addToGoal);
      this.constant += row.constant * value;
      if (addToGoal) {
         // Needs row.keyVariable to be non-null whenever addToGoal is true.
         row.keyVariable.removeFromRow(this);
      }

      // Unlike the final-value and synonym paths, this flag is only raised when this row has a
      // key.
      if (LinearSystem.OPTIMIZED_ENGINE && this.keyVariable != null && this.variables.getSize() == 0) {
         this.isDirty = true;
         system.hasSimpleDefinition = true;
      }

   }

   /**
    * Replaces a synonym variable with the variable it aliases, keeping the same coefficient and
    * moving synonymDelta times that coefficient into the constant.
    */
   public void updateFromSlackVariable(LinearSystem system, SolverVariable v, boolean addToGoal) {
      if (v.isSynonym) {
         float amount = this.variables.getCoefficient(v);
         this.constant += v.synonymDelta * amount;
         this.variables.removeVariable(v, addToGoal);
         if (addToGoal) {
            v.removeFromRow(this);
         }

         // Example: coefficient 3 and synonymDelta 5 add 15 to the constant and 3 to the aliased
         // variable found in system.cache.indexedVariables.
         this.variables.addVariable(system.cache.indexedVariables[v.synonym], amount, addToGoal);
         if (LinearSystem.OPTIMIZED_ENGINE && this.variables.getSize() == 0) {
            this.isDirty = true;
            system.hasSimpleDefinition = true;
         }

      }
   }

   public void updateFromSystem(LinearSystem system) {
      // A system with no rows has nothing to substitute from.
      if (system.rows.length == 0) {
         return;
      }

      boolean done = false;

      // Substitutions can bring in new variables that themselves need replacing, so passes repeat
      // until one finds nothing pending.
      while(!done) {
         int count = this.variables.getSize();

         for(int i = 0; i < count; ++i) {
            SolverVariable variable = this.variables.getVariable(i);
            // Pending means defined by some row, fixed in value, or a synonym.
            if (variable.definitionId != -1 || variable.isFinalValue || variable.isSynonym) {
               this.pendingVariables.add(variable);
            }
         }

         int pendingCount = this.pendingVariables.size();
         if (pendingCount > 0) {
            for(int i = 0; i < pendingCount; ++i) {
               SolverVariable pv = (SolverVariable)this.pendingVariables.get(i);
               // A fixed value is preferred, then a synonym, and only then the defining row at
               // definitionId.
               if (pv.isFinalValue) {
                  this.updateFromFinalVariable(system, pv, true);
               } else if (pv.isSynonym) {
                  this.updateFromSlackVariable(system, pv, true);
               } else {
                  LinearEquationRow row = system.rows[pv.definitionId];
                  this.updateFromRow(system, row, true);
               }
            }

            this.pendingVariables.clear();
         } else {
            done = true;
         }
      }

      if (LinearSystem.OPTIMIZED_ENGINE && this.keyVariable != null && this.variables.getSize() == 0) {
         this.isDirty = true;
         system.hasSimpleDefinition = true;
      }

   }

   @Override
   public void copyFrom(LinearSystem.Row row) {
      if (row instanceof LinearEquationRow) {
         LinearEquationRow copiedRow = (LinearEquationRow)row;
         this.keyVariable = null;
         this.variables.clear();

         for(int i = 0; i < copiedRow.variables.getSize(); ++i) {
            SolverVariable variable = copiedRow.variables.getVariable(i);
            float value = copiedRow.variables.getCoefficientAt(i);
            this.variables.addVariable(variable, value, true);
         }
      }

   }

   @Override
   public void scaleVariable(SolverVariable v) {
      // Strength maps to weight 1, 1e3, 1e6, 1e9 or 1e12 for strengths 1 to 5, and any other
      // strength gives 1; example: strength 3 puts v with weight 1,000,000.
      float amount = 1.0F;
      int strength = v.strength;
      if (strength != 1) {
         if (strength == 2) {
            amount = 1000.0F;
         } else if (strength == 3) {
            amount = 1000000.0F;
         } else if (strength == 4) {
            amount = 1.0E9F;
         } else if (strength == 5) {
            amount = 1.0E12F;
         }
      }

      this.variables.putVariable(v, amount);
   }

   @Override
   public SolverVariable pickPivot(LinearSystem system, boolean[] avoid) {
      // The system argument is not used; pivots come from findLeavingVariable with no excluded
      // variable.
      return this.findLeavingVariable(avoid, (SolverVariable)null);
   }

   @Override
   public void clear() {
      this.variables.clear();
      this.keyVariable = null;
      this.constant = 0.0F;
   }

   /**
    * Adds a fresh "ep" error variable at +1 and an "em" error variable at -1, so their difference
    * lets the row shift in either direction.
    */
   public LinearEquationRow addErrorPair(LinearSystem system, int errorSize) {
      SolverVariable epVariable = system.createErrorVariable(errorSize, "ep");
      this.variables.putVariable(epVariable, 1.0F);
      SolverVariable emVariable = system.createErrorVariable(errorSize, "em");
      this.variables.putVariable(emVariable, -1.0F);
      return this;
   }

   /**
    * The int sign becomes the coefficient as given, for example -1 or 1.
    */
   public LinearEquationRow addSingleVariable(SolverVariable v, int sign) {
      this.variables.putVariable(v, (float)sign);
      return this;
   }

   /**
    * Returns true when no pivot candidate exists; otherwise it pivots once and returns false so
    * the caller can repeat.
    */
   public boolean pivotAndCheckDone(LinearSystem system) {
      SolverVariable pivotCandidate = this.findPivotCandidate(system);
      boolean done;
      if (pivotCandidate == null) {
         done = true;
      } else {
         this.pivot(pivotCandidate);
         done = false;
      }

      // A row left with no terms is flagged dirty whichever branch ran.
      if (this.variables.getSize() == 0) {
         this.isDirty = true;
      }

      return done;
   }

   /**
    * Prefers an unrestricted variable of any sign; restricted ones count only while no
    * unrestricted one has been seen and only with negative coefficients. In both groups a smaller
    * coefficient wins, and otherwise a simple variable replaces a non-simple one even if its
    * coefficient is larger.
    */
   public SolverVariable findPivotCandidate(LinearSystem system) {
      float currentDirectionDecrease = 0.0F;
      boolean currentDirectionIsSimple = false;
      float currentNegativeDirectionIncrease = 0.0F;
      boolean currentNegativeDirectionIsSimple = false;
      SolverVariable current = null;
      SolverVariable candidate = null;
      int count = this.variables.getSize();

      for(int i = 0; i < count; ++i) {
         float amount = this.variables.getCoefficientAt(i);
         SolverVariable v = this.variables.getVariable(i);
         if (v.type == SolverVariable.Type.UNRESTRICTED) {
            if (current == null) {
               current = v;
               currentDirectionDecrease = amount;
               currentDirectionIsSimple = this.isSimpleVariable(v, system);
            } else if (currentDirectionDecrease > amount) {
               currentDirectionDecrease = amount;
               current = v;
               currentDirectionIsSimple = this.isSimpleVariable(v, system);
            } else if (!currentDirectionIsSimple && this.isSimpleVariable(v, system)) {
               currentDirectionDecrease = amount;
               current = v;
               currentDirectionIsSimple = true;
            }
         } else if (current == null && amount < 0.0F) {
            if (candidate == null) {
               candidate = v;
               currentNegativeDirectionIncrease = amount;
               currentNegativeDirectionIsSimple = this.isSimpleVariable(v, system);
            } else if (currentNegativeDirectionIncrease > amount) {
               currentNegativeDirectionIncrease = amount;
               candidate = v;
               currentNegativeDirectionIsSimple = this.isSimpleVariable(v, system);
            } else if (!currentNegativeDirectionIsSimple && this.isSimpleVariable(v, system)) {
               currentNegativeDirectionIncrease = amount;
               candidate = v;
               currentNegativeDirectionIsSimple = true;
            }
         }
      }

      // Example: unrestricted u1 at 2, slack s at -3, unrestricted u2 at 1 gives u1, then u2 since
      // 1 < 2, so u2 is returned; null means no candidate at all.
      if (current != null) {
         return current;
      } else {
         return candidate;
      }
   }

   public final boolean isSimpleVariable(SolverVariable variable, LinearSystem system) {
      // Simple means the variable appears in at most one row; the system argument is not used.
      return variable.usageInRowCount <= 1;
   }

   @Override
   public SolverVariable getKey() {
      return this.keyVariable;
   }

   /**
    * Builds a ratio constraint between the gaps a-b and c-d, with cc and cd as margins; the cases
    * are checked in this order.
    */
   public LinearEquationRow setRatioConstraint(SolverVariable a, SolverVariable b, int cc, float ratio, SolverVariable c, SolverVariable d, int cd) {
      // With b shared, the row is a + d - 2b, and ratio and margins are not used.
      if (b == c) {
         this.variables.putVariable(a, 1.0F);
         this.variables.putVariable(d, 1.0F);
         this.variables.putVariable(b, -2.0F);
         return this;
      } else if (ratio == 0.5F) {
         this.variables.putVariable(a, 1.0F);
         this.variables.putVariable(b, -1.0F);
         this.variables.putVariable(c, -1.0F);
         this.variables.putVariable(d, 1.0F);
         if (cc > 0 || cd > 0) {
            this.constant = (float)(-cc + cd);
         }

         return this;
      } else if (ratio <= 0.0F) {
         this.variables.putVariable(a, -1.0F);
         this.variables.putVariable(b, 1.0F);
         this.constant = (float)cc;
         return this;
      } else if (ratio >= 1.0F) {
         this.variables.putVariable(d, -1.0F);
         this.variables.putVariable(c, 1.0F);
         this.constant = (float)(-cd);
         return this;
      } else {
         // Example: ratio 0.25 gives a 0.75, b -0.75, c -0.25, d 0.25, and cc 4 with cd 8 gives
         // constant -3 + 2 = -1.
         float r1 = (1.0F - ratio) * 1.0F;
         float r2 = (1.0F - ratio) * -1.0F;
         float r3 = -1.0F * ratio;
         float r4 = 1.0F * ratio;
         this.variables.putVariable(a, r1);
         this.variables.putVariable(b, r2);
         this.variables.putVariable(c, r3);
         this.variables.putVariable(d, r4);
         if (cc > 0 || cd > 0) {
            this.constant = (float)(-cc) * (1.0F - ratio) + (float)cd * ratio;
         }

         return this;
      }
   }

   /**
    * Fixes the variable to the given value: it becomes the key, the constant and its
    * computedValue; existing terms stay.
    */
   public LinearEquationRow setKeyVariable(SolverVariable variable, int value) {
      this.keyVariable = variable;
      float v = (float)value;
      variable.computedValue = v;
      this.constant = v;
      this.isDirty = true;
      return this;
   }

   @Override
   public boolean isEmpty() {
      // Empty needs no key, zero constant and no terms together.
      return this.keyVariable == null && this.constant == 0.0F && this.variables.getSize() == 0;
   }

   /**
    * Row of -A + value times B.
    */
   public LinearEquationRow setTwoVariables(SolverVariable variableA, SolverVariable variableB, float value) {
      this.variables.putVariable(variableA, -1.0F);
      this.variables.putVariable(variableB, value);
      return this;
   }

   /**
    * Row of -A + B + value times C - value times D.
    */
   public LinearEquationRow setFourVariables(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float value) {
      this.variables.putVariable(variableA, -1.0F);
      this.variables.putVariable(variableB, 1.0F);
      this.variables.putVariable(variableC, value);
      this.variables.putVariable(variableD, -value);
      return this;
   }

   /**
    * Resets the constant to 0, then relates the differences r1v1 - r1v2 and r2v1 - r2v2.
    */
   public LinearEquationRow setRatioEquation(float lv1, float lw1, float lv2, SolverVariable r1v1, SolverVariable r1v2, SolverVariable r2v1, SolverVariable r2v2) {
      this.constant = 0.0F;
      // A zero lw1 or equal lv values give plain equal differences, which also avoids dividing by
      // lw1 = 0.
      if (lw1 != 0.0F && lv1 != lv2) {
         // A zero on one side keeps only the other pair; testing lv2 here also keeps w2Div from
         // being 0 in the division.
         if (lv1 == 0.0F) {
            this.variables.putVariable(r1v1, 1.0F);
            this.variables.putVariable(r1v2, -1.0F);
         } else if (lv2 == 0.0F) {
            this.variables.putVariable(r2v1, 1.0F);
            this.variables.putVariable(r2v2, -1.0F);
         } else {
            float w1Div = lv1 / lw1;
            float w2Div = lv2 / lw1;
            // Equals lv1 / lv2; example: lv1 2, lv2 4, lw1 1 give 0.5, so r2v2 gets 0.5 and r2v1
            // gets -0.5.
            float division = w1Div / w2Div;
            this.variables.putVariable(r1v1, 1.0F);
            this.variables.putVariable(r1v2, -1.0F);
            this.variables.putVariable(r2v2, division);
            this.variables.putVariable(r2v1, -division);
         }
      } else {
         this.variables.putVariable(r1v1, 1.0F);
         this.variables.putVariable(r1v2, -1.0F);
         this.variables.putVariable(r2v2, 1.0F);
         this.variables.putVariable(r2v1, -1.0F);
      }

      return this;
   }

   /**
    * The constant is stored as a magnitude and the sign goes on the variable; example: -5 gives
    * constant 5 with +1, and 7 gives constant 7 with -1.
    */
   public LinearEquationRow setVariableConstant(SolverVariable variable, int constant) {
      if (constant < 0) {
         this.constant = (float)(constant * -1);
         this.variables.putVariable(variable, 1.0F);
      } else {
         this.constant = (float)constant;
         this.variables.putVariable(variable, -1.0F);
      }

      return this;
   }

   /**
    * Row of -A + B with constant equal to margin; a negative margin flips both signs and stores
    * its magnitude, so -3 gives constant 3 with A +1 and B -1. A zero margin leaves the constant
    * untouched.
    */
   public LinearEquationRow createDifference(SolverVariable variableA, SolverVariable variableB, int margin) {
      boolean inverted = false;
      if (margin != 0) {
         if (margin < 0) {
            margin *= -1;
            inverted = true;
         }

         this.constant = (float)margin;
      }

      if (!inverted) {
         this.variables.putVariable(variableA, -1.0F);
         this.variables.putVariable(variableB, 1.0F);
      } else {
         this.variables.putVariable(variableA, 1.0F);
         this.variables.putVariable(variableB, -1.0F);
      }

      return this;
   }

   /**
    * Same margin handling as createDifference, with C signed like B.
    */
   public LinearEquationRow createThreeVariableSum(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int margin) {
      boolean inverted = false;
      if (margin != 0) {
         if (margin < 0) {
            margin *= -1;
            inverted = true;
         }

         this.constant = (float)margin;
      }

      if (!inverted) {
         this.variables.putVariable(variableA, -1.0F);
         this.variables.putVariable(variableB, 1.0F);
         this.variables.putVariable(variableC, 1.0F);
      } else {
         this.variables.putVariable(variableA, 1.0F);
         this.variables.putVariable(variableB, -1.0F);
         this.variables.putVariable(variableC, -1.0F);
      }

      return this;
   }

   /**
    * Same margin handling as createDifference, with C signed opposite to B.
    */
   public LinearEquationRow createThreeVariableDifference(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int margin) {
      boolean inverted = false;
      if (margin != 0) {
         if (margin < 0) {
            margin *= -1;
            inverted = true;
         }

         this.constant = (float)margin;
      }

      if (!inverted) {
         this.variables.putVariable(variableA, -1.0F);
         this.variables.putVariable(variableB, 1.0F);
         this.variables.putVariable(variableC, -1.0F);
      } else {
         this.variables.putVariable(variableA, 1.0F);
         this.variables.putVariable(variableB, -1.0F);
         this.variables.putVariable(variableC, 1.0F);
      }

      return this;
   }

   /**
    * Equates the midpoint of C and D with the midpoint of A and B, offset by value through the
    * constant -value.
    */
   public LinearEquationRow createMidpointEquality(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float value) {
      this.variables.putVariable(variableC, 0.5F);
      this.variables.putVariable(variableD, 0.5F);
      this.variables.putVariable(variableA, -0.5F);
      this.variables.putVariable(variableB, -0.5F);
      this.constant = -value;
      return this;
   }

   /**
    * Negates constant and coefficients together, so 0 = constant + terms still holds for a row
    * without key; example: -4 and 2 become 4 and -2.
    */
   public void makeConstantPositive() {
      if (this.constant < 0.0F) {
         this.constant *= -1.0F;
         this.variables.negateCoefficients();
      }

   }

   /**
    * Feasible needs a key, and a restricted key also needs a constant that is not negative.
    */
   public boolean isFeasible() {
      return this.keyVariable != null && (this.keyVariable.type == SolverVariable.Type.UNRESTRICTED || !(this.constant < 0.0F));
   }

   public boolean hasVariable(SolverVariable v) {
      return this.variables.containsVariable(v);
   }

   @Override
   public String toString() {
      return this.describe();
   }

   public SolverVariable findLeavingVariableExcept(SolverVariable badCandidate) {
      return this.findLeavingVariable((boolean[])null, badCandidate);
   }

   /**
    * Picks among negative-coefficient SLACK or ERROR variables not flagged in avoid by id and not
    * badCandidate; the most negative wins and ties keep the first. Example: slack -1, error -4,
    * slack -4 returns the error variable; null if none qualifies.
    */
   public final SolverVariable findLeavingVariable(boolean[] avoid, SolverVariable badCandidate) {
      float currentRemoveValue = 0.0F;
      SolverVariable candidate = null;
      int count = this.variables.getSize();

      for(int i = 0; i < count; ++i) {
         float currentCoefficientValue = this.variables.getCoefficientAt(i);
         if (!(currentCoefficientValue >= 0.0F)) {
            SolverVariable current = this.variables.getVariable(i);
            if ((avoid == null || !avoid[current.id]) && current != badCandidate) {
               SolverVariable.Type restrictedType = current.type;
               if (restrictedType == SolverVariable.Type.SLACK || restrictedType == SolverVariable.Type.ERROR) {
                  if (currentCoefficientValue < currentRemoveValue) {
                     currentRemoveValue = currentCoefficientValue;
                     candidate = current;
                  }
               }
            }
         }
      }

      return candidate;
   }

   /**
    * The old key moves into the terms at -1, and the removed coefficient a of v is solved for by
    * dividing by -a. Example: x = 4 + 2y pivoted on y becomes y = -2 + 0.5x.
    */
   public void pivot(SolverVariable v) {
      if (this.keyVariable != null) {
         this.variables.putVariable(this.keyVariable, -1.0F);
         this.keyVariable.definitionId = -1;
         this.keyVariable = null;
      }

      float amount = this.variables.removeVariable(v, true) * -1.0F;
      this.keyVariable = v;
      if (amount != 1.0F) {
         this.constant /= amount;
         this.variables.divideAll(amount);
      }

   }

   /**
    * Full reset, including isDirty, unlike clear.
    */
   public void reset() {
      this.keyVariable = null;
      this.variables.clear();
      this.constant = 0.0F;
      this.isDirty = false;
   }

   /**
    * Renders the row as text, for example "x = 4.0 - 2.0 y". A missing key prints as 0, zero
    * coefficients and null variables are skipped, coefficient 1 is omitted, and "0.0" appears when
    * nothing follows the equals sign.
    */
   public String describe() {
      String result = "";
      if (this.keyVariable == null) {
         result = result + "0";
      } else {
         result = result + this.keyVariable;
      }

      result = result + " = ";
      boolean addedVariable = false;
      if (this.constant != 0.0F) {
         result = result + this.constant;
         addedVariable = true;
      }

      int count = this.variables.getSize();

      for(int i = 0; i < count; ++i) {
         SolverVariable variable = this.variables.getVariable(i);
         if (variable != null) {
            float amount = this.variables.getCoefficientAt(i);
            if (amount != 0.0F) {
               String name = variable.toString();
               if (!addedVariable) {
                  if (amount < 0.0F) {
                     result = result + "- ";
                     amount *= -1.0F;
                  }
               } else if (amount > 0.0F) {
                  result = result + " + ";
               } else {
                  result = result + " - ";
                  amount *= -1.0F;
               }

               if (amount == 1.0F) {
                  result = result + name;
               } else {
                  result = result + amount + " " + name;
               }

               addedVariable = true;
            }
         }
      }

      if (!addedVariable) {
         result = result + "0.0";
      }

      return result;
   }

   /**
    * Binds a LinkedRowVariables store to this row and the given solver.
    */
   public LinearEquationRow(LinearSolver solver) {
      this.variables = new LinkedRowVariables(this, solver);
   }

   /**
    * Variable storage for one row; getVariable(i) and getCoefficientAt(i) describe the same entry
    * for i below getSize(), as every loop here assumes.
    */
   public interface RowVariables {
      SolverVariable getVariable(int index);

      void negateCoefficients();

      void addVariable(SolverVariable variable, float value, boolean addToGoal);

      float getCoefficient(SolverVariable variable);

      float addRow(LinearEquationRow row, boolean addToGoal);

      void putVariable(SolverVariable variable, float value);

      float removeVariable(SolverVariable variable, boolean addToGoal);

      int getSize();

      float getCoefficientAt(int index);

      boolean containsVariable(SolverVariable variable);

      void divideAll(float amount);

      void clear();
   }
}
