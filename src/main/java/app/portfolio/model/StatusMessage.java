/*
 * Holds a result code and text; ContactViewModel uses 1 for success and 0 for failure.
 */
package app.portfolio.model;

public class StatusMessage {
    public int code;
    public String message;

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
