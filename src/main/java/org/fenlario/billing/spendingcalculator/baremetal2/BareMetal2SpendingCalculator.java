/*
 * Computes bare-metal-2 instance spending from usage rows by filling in the hooks of an anonymous
 * BillingTemplate and running generate. BareMetal2UsageVO rows, matched by vmUuid, are split by
 * state: Running rows return ADD_TO_CACHE and any other state returns CLOSE. Each charge range
 * becomes one sample, samples are priced per chassis offering using prices linked through
 * PriceBareMetal2ChassisOfferingRefVO, and priced samples are regrouped per instance into
 * BareMetal2Spending results with per-sample details.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.fenlario.billing.BillingTemplate;
import org.fenlario.billing.PriceCalculatorBuilder;
import org.fenlario.billing.PriceVO;
import org.fenlario.billing.Spending;
import org.fenlario.billing.SpendingStruct;
import org.fenlario.billing.Usage;
import org.fenlario.billing.UsageNormalizer;
import org.fenlario.billing.UsageSample;
import org.fenlario.billing.spendingcalculator.SpendingCalculator;
import org.fenlario.billing.spendingcalculator.pcidevice.PciDeviceSpendingCalculator;
import org.fenlario.core.db.Q;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class BareMetal2SpendingCalculator implements SpendingCalculator {
    private static final CLogger logger = Utils.getLogger(PciDeviceSpendingCalculator.class);

    @Override
    public Spending calculate(SpendingStruct param) {
        return new BillingTemplate(param) {
            @Override
            protected Class getUsageClass() {
                return BareMetal2UsageVO.class;
            }

            @Override
            protected String getUsageResourceUuidFieldName() {
                // Usage rows are tied to the resource through their vmUuid column.
                return "vmUuid";
            }

            @Override
            protected List<String> getResourceNamesForPrice() {
                // Prices are looked up under the same name that generateSampleBundle stores and
                // evaluateSampleSpending reads.
                return Arrays.asList("bareMetal2Instance");
            }

            @Override
            protected String getSpendingType() {
                return "bareMetal2Instance";
            }

            @Override
            protected RangeOp returnRangeOp(List cache, Usage co) {
                BareMetal2UsageVO bareMetal2CO = (BareMetal2UsageVO) co;
                // The comparison uses the enum's string form, so only a stored state of exactly
                // "Running" adds to the cache; Stopped, unknown or null states fall to CLOSE.
                if (BareMetal2UsageState.Running.toString().equals(bareMetal2CO.getState())) {
                    return RangeOp.ADD_TO_CACHE;
                }
                return RangeOp.CLOSE;
            }

            @Override
            protected List<SampleBundle> generateSampleBundle(ChargeRange range) {
                BareMetal2UsageVO co = (BareMetal2UsageVO) range.getUsageCO();
                SampleBundle bundle = new SampleBundle();
                bundle.resourceName = "bareMetal2Instance";

                BareMetal2UsageSample bs = new BareMetal2UsageSample();
                bs.setAccountUuid(co.getAccountUuid());
                bs.setVmName(co.getVmName());
                bs.setVmUuid(co.getVmUuid());
                bs.setBareMetal2ChassisOfferingUuid(co.getBareMetal2ChassisOfferingUuid());
                // Every sample carries a fixed usage of 1.0, and the hypervisor type is set to KVM
                // whatever the row holds.
                bs.setUsage(1.0);
                bs.setHypervisorType("KVM");
                bundle.sample = bs;

                return CollectionDSL.list(bundle);
            }

            @Override
            protected Map<String, List<UsageSample>> evaluateSampleSpending(Map<String, List<UsageSample>> samples, List<PriceVO> prices) {
                Map<String, List<PriceVO>> priceMap = new HashMap<>();
                for (PriceVO price : prices) {
                    // One lookup runs per price to find its linked offering; the result is a
                    // single string, so each price lands in at most one offering's list.
                    String bareMetal2ChassisOfferingUuid = Q.New(PriceBareMetal2ChassisOfferingRefVO.class)
                            .select(PriceBareMetal2ChassisOfferingRefVO_.bareMetal2ChassisOfferingUuid)
                            .eq(PriceBareMetal2ChassisOfferingRefVO_.priceUuid, price.getUuid()).findValue();

                    // Prices with no linked offering are logged at debug level and left out of
                    // pricing.
                    if (bareMetal2ChassisOfferingUuid == null) {
                        logger.debug(String.format("can not find bareMetal2ChassisOfferingUuid for price [uuid:%s]", price.getUuid()));
                        continue;
                    }

                    // Within one offering, prices keep the order of the incoming list, and that
                    // list goes to setSortedPrices as is.
                    List<PriceVO> bareMetal2PriceList = priceMap.computeIfAbsent(bareMetal2ChassisOfferingUuid, k -> new ArrayList<>());
                    bareMetal2PriceList.add(price);
                }

                Map<String, List<UsageSample>> sampleMap = new HashMap<>();
                // Samples are grouped by chassis offering uuid; a null uuid forms its own HashMap
                // group, which never matches a price key because null offerings were skipped
                // above.
                for (UsageSample sample : samples.get("bareMetal2Instance")) {
                    BareMetal2UsageSample bmSample = (BareMetal2UsageSample) sample;
                    String bareMetal2ChassisOfferingUuid = bmSample.getBareMetal2ChassisOfferingUuid();
                    List<UsageSample> bmSampleList = sampleMap.computeIfAbsent(bareMetal2ChassisOfferingUuid, k -> new ArrayList<>());
                    bmSampleList.add(sample);
                }

                Map<String, List<UsageSample>> ret = new HashMap<>();
                // Only offerings with both prices and samples produce output: an offering with two
                // samples but no linked price is absent from the result, so those samples are
                // never billed.
                for (Map.Entry<String, List<PriceVO>> e : priceMap.entrySet()) {
                    String bareMetal2ChassisOfferingUuid = e.getKey();
                    List<UsageSample> offeringSamples = sampleMap.get(bareMetal2ChassisOfferingUuid);

                    if (offeringSamples == null) {
                        continue;
                    }

                    List<PriceVO> offeringPrices = e.getValue();
                    // Each offering is priced independently with its own price list and the
                    // bare-metal usage normalizer.
                    List<UsageSample> calculatedSamples = new PriceCalculatorBuilder()
                            .setSortedPrices(offeringPrices)
                            .setSamples(offeringSamples)
                            .setUsageNormalizer(UsageNormalizer::normalizeBareMetalUsage)
                            .build()
                            .calculate();

                    ret.put(bareMetal2ChassisOfferingUuid, calculatedSamples);
                }

                return ret;
            }

            // Entries are keyed by instance, so each bill names the instance that incurred it.
            @Override
            protected List generateSpendingDetails(Map<String, List<UsageSample>> samples) {
                // tmp maps vmUuid to its running BareMetal2Spending, so an instance whose samples
                // span several offerings still yields one entry.
                Map<String, BareMetal2Spending> tmp = new HashMap<>();

                for (Map.Entry<String, List<UsageSample>> e : samples.entrySet()) {
                    for (UsageSample s : e.getValue()) {
                        BareMetal2UsageSample bmSample = (BareMetal2UsageSample) s;
                        BareMetal2Spending spending = tmp.get(bmSample.getVmUuid());
                        if (spending == null) {
                            spending = new BareMetal2Spending();
                            // Name, hypervisor type and type come from the first sample seen for
                            // the instance; later samples only add details and cost.
                            spending.resourceName = bmSample.getVmName();
                            spending.resourceUuid = bmSample.getVmUuid();
                            spending.bareMetal2Inventory = new ArrayList<>();
                            spending.hypervisorType = bmSample.getHypervisorType();
                            spending.type = getSpendingType();
                            tmp.put(bmSample.getVmUuid(), spending);
                        }

                        BareMetal2SpendingDetails detail = new BareMetal2SpendingDetails();
                        detail.startTime = s.getStartTime();
                        detail.endTime = s.getEndTime();
                        detail.spending = bmSample.getCost();
                        detail.bareMetal2OfferingUUid = bmSample.getBareMetal2ChassisOfferingUuid();
                        spending.bareMetal2Inventory.add(detail);

                        // The total sums each sample's cost: samples costing 1.5 and 2.5 give
                        // spending 4.0 with two details.
                        spending.spending += bmSample.getCost();
                    }
                }

                // Result order follows HashMap iteration and is not defined.
                return tmp.values().stream().collect(Collectors.toList());
            }
        }.generate();

    }
}
