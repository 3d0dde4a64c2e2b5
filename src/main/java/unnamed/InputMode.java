/*
 * Three modes for input handling: default, accepting user input, and preventing it.
 */
package unnamed;

public enum InputMode {
  Default,
  UserInput,
  PreventUserInput,
}
