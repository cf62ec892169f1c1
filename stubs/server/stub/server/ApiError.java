package stub.server;

/** A business error of the back-office stand-in: answered with HTTP 200 and {code, msg}. */
public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
