package org.fenlario.billing.table;

import java.util.List;

/**
 * Implementations tie a resource name, such as cpu or rootVolume, to price lookups.
 */
public interface PriceExtension {
    String getPriceResourceName();

    String getCurrentPriceUuid(String accountUuid, List<String> priceUuids);

    String getLastPriceUuid(String accountUuid);
}
