// Part of the stand-in for the app's backend (which can't be had): a failed request, answered as {errcode, message}.
package server;

/** Thrown by a handler; the server answers HTTP 200 with this errcode and message and null data. */
public class ApiError extends RuntimeException {
    /** Generic failure. */
    public static final String FAIL = "-1";
    /** Missing or unknown token on an endpoint that needs login. */
    public static final String NO_LOGIN = "-100";
    /** WeChat unionid not bound to a phone yet (the app then opens its bind screen). */
    public static final String NOT_BOUND = "-107";

    private static final long serialVersionUID = 1L;
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }
}
