/*
 * Wraps any request failure so that BaseObserver can give its callers a single checked exception
 * type.
 */
package app.core.base.http.exception;

public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause);
    }
}
