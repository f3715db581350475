package org.fenlario.billing.table;

import java.util.List;

import org.fenlario.billing.PriceVO;
import org.fenlario.billing.PriceVO_;
import org.fenlario.core.db.Q;

/** Price lookups of one resource name in a price table; subclasses only name the resource. */
public abstract class BasePriceExtension implements PriceExtension {
    public BasePriceExtension() {
    }

    /** The latest price of this resource in the table whose period is still open, or null. */
    @Override
    public String getCurrentPriceUuid(String tableUuid, List<String> systemTags) {
        return Q.New(PriceVO.class).select(PriceVO_.uuid)
                .eq(PriceVO_.tableUuid, tableUuid)
                .eq(PriceVO_.resourceName, getPriceResourceName())
                .isNull(PriceVO_.endDateInLong)
                .orderBy(PriceVO_.dateInLong, false)
                .findValue();
    }

    /** The latest price of this resource in the table, or null. */
    @Override
    public String getLastPriceUuid(String tableUuid) {
        return Q.New(PriceVO.class).select(PriceVO_.uuid)
                .eq(PriceVO_.tableUuid, tableUuid)
                .eq(PriceVO_.resourceName, getPriceResourceName())
                .orderBy(PriceVO_.dateInLong, false)
                .findValue();
    }
}
