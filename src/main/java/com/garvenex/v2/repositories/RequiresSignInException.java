package com.garvenex.v2.repositories;

/**
 * An {@link Exception} signalling that the requested operation needs a signed-in user.
 */

public final class RequiresSignInException extends Exception {
}
