package org.fenlario.billing;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The node's start: a request line that the module does not handle comes back as one error line. */
class NodeTest extends NodeTestBase {
    @Test
    void unhandledMessageIsAnsweredWithAnError() {
        String out = node.handle("org.fenlario.billing.table.GenerateAccountBillingByPriceTableReply {}");
        assertTrue(out.contains("\"success\":false") && out.contains("unknown message"), out);
        assertTrue(node.handle("org.fenlario.billing.APICleanupBillingUsageMsg {}").contains("\"success\":true"));
    }
}
