/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.errorcode;

/** The errors of a loop's steps. */
public class ErrorCodeList extends ErrorCode {
}
