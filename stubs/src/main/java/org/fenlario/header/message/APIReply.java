/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.message;

public class APIReply extends MessageReply {
}
