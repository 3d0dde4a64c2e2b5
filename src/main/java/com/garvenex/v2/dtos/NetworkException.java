/*
 * Checked exception carrying an ApiError: the constructors store the error and copy its code and
 * HTTP response code into fields, which the getters then return unchanged.
 */
package com.garvenex.v2.dtos;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiError;
import unnamed.ErrorMessages;

public final class NetworkException extends Exception {

    private final ApiError errorResponse;
    private final int code;
    private final int responseCode;

    public NetworkException(@NotNull ApiError errorResponse) {
        // With no explicit cause, a new Throwable built from the error's own message is used as
        // the cause.
        this(errorResponse, new Throwable(errorResponse.getMessage()));
    }

    public NetworkException(@NotNull ApiError errorResponse, @NotNull Throwable throwable) {
        super(ErrorMessages.INSTANCE.messageFromBody(errorResponse), throwable);

        this.errorResponse = errorResponse;
        this.code = errorResponse.getCode();
        this.responseCode = errorResponse.getHttpResponseCode();
    }

    public final int getCode() {
        return code;
    }

    @NotNull
    public final ApiError getErrorResponse() {
        return errorResponse;
    }

    public final int getResponseCode() {
        return responseCode;
    }
}
