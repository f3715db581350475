package org.fenlario.billing;

import java.util.List;

/**
 * Builds a PriceCalculator from prices sorted by dateInLong, the samples to price and the
 * normalizer of their usage.
 */
public class PriceCalculatorBuilder {
    private List<PriceVO> sortedPrices;
    private List<UsageSample> samples;
    private UsageNormalizer usageNormalizer;

    public PriceCalculatorBuilder setSortedPrices(List<PriceVO> sortedPrices) {
        this.sortedPrices = sortedPrices;
        return this;
    }

    public PriceCalculatorBuilder setSamples(List<UsageSample> samples) {
        this.samples = samples;
        return this;
    }

    public PriceCalculatorBuilder setUsageNormalizer(UsageNormalizer usageNormalizer) {
        this.usageNormalizer = usageNormalizer;
        return this;
    }

    public PriceCalculator build() {
        return new PriceCalculator(sortedPrices, samples, usageNormalizer);
    }
}
