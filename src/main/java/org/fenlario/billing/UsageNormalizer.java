package org.fenlario.billing;

/**
 * Turns a sample's usage into the amount its price is given for.
 */
@FunctionalInterface
public interface UsageNormalizer {
    double normalize(UsageSample sample, PriceVO price);

    /**
     * A bare-metal price is per instance: the usage as it is.
     */
    static double normalizeBareMetalUsage(UsageSample sample, PriceVO price) {
        return sample.getUsage();
    }
}
