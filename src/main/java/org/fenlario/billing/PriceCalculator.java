/*
 * calculate() checks every sample against every price, keeps only the time where the two overlap,
 * and turns each overlap into a priced copy of the sample. A sample that spans two prices gives
 * two pieces. Two prices that cover the same time each give a piece of their own. The original
 * samples are left as they are.
 */
package org.fenlario.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts each sample where it crosses the prices' periods (dateInLong to endDateInLong, open when
 * null) and prices each piece: price x normalized usage x the piece's length in the price's time
 * unit. Parts of a sample that no price covers give no piece.
 */
public class PriceCalculator {
    /**
     * All times are in epoch ms, and these constants convert price time units into ms.
     */
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final List<PriceVO> sortedPrices;
    private final List<UsageSample> samples;
    private final UsageNormalizer usageNormalizer;

    /**
     * Package-private, so code outside the package builds instances through
     * PriceCalculatorBuilder.
     */
    PriceCalculator(List<PriceVO> sortedPrices, List<UsageSample> samples, UsageNormalizer usageNormalizer) {
        this.sortedPrices = sortedPrices;
        this.samples = samples;
        this.usageNormalizer = usageNormalizer;
    }

    public List<UsageSample> calculate() {
        List<UsageSample> result = new ArrayList<>();
        for (UsageSample sample : samples) {
            for (PriceVO price : sortedPrices) {
                // A null end is treated as never ending.
                long priceEnd = price.getEndDateInLong() == null ? Long.MAX_VALUE : price.getEndDateInLong();
                long start = Math.max(sample.getStartTime(), price.getDateInLong());
                long end = Math.min(sample.getEndTime(), priceEnd);
                // Skipped when there is no overlap, or when the sample and the price only touch at
                // a boundary.
                if (end <= start) {
                    continue;
                }

                // A fresh copy for each price, so one sample can yield several pieces.
                UsageSample piece = sample.copy();
                piece.setStartTime(start);
                piece.setEndTime(end);
                // For example, a 90-minute piece priced per "h" gives 1.5 units, and at price 2
                // with usage normalized to 1 it costs 3.
                double units = (double) (end - start) / unitInMillis(price.getTimeUnit());
                piece.setCost(price.getPrice() * usageNormalizer.normalize(piece, price) * units);
                result.add(piece);
            }
        }
        return result;
    }

    private static long unitInMillis(String timeUnit) {
        switch (timeUnit) {
            case "s":
                return SECOND;
            case "m":
                return MINUTE;
            case "h":
                return HOUR;
            case "d":
                return DAY;
            case "w":
                return 7 * DAY;
            case "mon":
                // A month is a fixed 30 days, whatever the calendar month.
                return 30 * DAY;
            default:
                // An unknown unit throws and aborts the whole calculate() call, not just that
                // piece.
                throw new IllegalArgumentException(String.format("unknown time unit [%s]", timeUnit));
        }
    }
}
