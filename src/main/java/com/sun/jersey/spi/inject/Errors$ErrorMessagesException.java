/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.sun.jersey.spi.inject;

public class Errors$ErrorMessagesException extends RuntimeException {
}
