/*
 * Per-resource hook that names the priced resource and finds its current or last price UUID.
 */
package org.fenlario.billing.table;

import java.util.List;

public interface PriceExtension {
    String getPriceResourceName();

    String getCurrentPriceUuid(String tableUuid, List<String> systemTags);

    String getLastPriceUuid(String tableUuid);
}
