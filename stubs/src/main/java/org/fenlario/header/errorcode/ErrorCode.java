/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.errorcode;

public class ErrorCode {
    private String code;
    private String description;
    private String details;

    public ErrorCode() {
    }

    public ErrorCode(String code, String description, String details) {
        this.code = code;
        this.description = description;
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return code + ": " + description + ", " + details;
    }
}
