/*
 * Produces bare-metal instance bills for one account. generate creates the inner template and
 * passes it the account. The template supplies the per-type pieces that BillingGeneratorTemplate
 * calls: the price resource name, the billing type, usage snapshots from BareMetal2UsageMaker, the
 * BareMetal2SpendingCalculator, and conversions from usage to BareMetal2UsageHistoryVO and from
 * spending details to BareMetal2BillingVO rows. The annotations tie the generator to the
 * bareMetal2Instance type and declare that usages are BareMetal2UsageVO, keyed by their vmUuid
 * field.
 */
package org.fenlario.billing.generator.baremetal2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fenlario.baremetal2.configuration.BareMetal2ChassisOfferingVO;
import org.fenlario.baremetal2.configuration.BareMetal2ChassisOfferingVO_;
import org.fenlario.billing.SpendingDetails;
import org.fenlario.billing.Usage;
import org.fenlario.billing.generator.BillingGenerator;
import org.fenlario.billing.generator.BillingGeneratorConfig;
import org.fenlario.billing.generator.BillingGeneratorTemplate;
import org.fenlario.billing.generator.BillingType;
import org.fenlario.billing.generator.BillingVO;
import org.fenlario.billing.generator.SubBillingTypeConfig;
import org.fenlario.billing.generator.UsageHistory;
import org.fenlario.billing.spendingcalculator.SpendingCalculator;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2Spending;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2SpendingCalculator;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2SpendingDetails;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageVO;
import org.fenlario.core.db.Q;
import org.fenlario.header.vo.ResourceVO_;

@SubBillingTypeConfig(type = "bareMetal2Instance",subTypes = BillingType.BareMetal2Instance)
public class BareMetal2VmBillingGenerator implements BillingGenerator{

    /**
     * usageResourceUuidFieldName names the BareMetal2UsageVO field that holds the resource UUID;
     * the usage maker fills it with the instance UUID.
     */
    @BillingGeneratorConfig(
            usageClass = BareMetal2UsageVO.class,
            usageResourceUuidFieldName = "vmUuid")
    class BareMetal2VmBillingGeneratorTemplate extends BillingGeneratorTemplate{

        @Override
        protected List<String> getResourceNamesForPrice(){
            // Uses the same key as the SubBillingTypeConfig type and getSpendingTypes.
            return Arrays.asList("bareMetal2Instance");
        }

        @Override
        protected BillingType getBillingType() {
            return BillingType.BareMetal2Instance;
        }

        @Override
        protected UsageHistory make(Usage usage) {
            // This cast relies on the template passing only BareMetal2UsageVO, the class declared
            // in BillingGeneratorConfig; any other Usage throws ClassCastException.
            BareMetal2UsageVO usageVO = (BareMetal2UsageVO) usage;
            return new BareMetal2UsageHistoryVO(usageVO);
        }

        @Override
        protected long getId(Usage usage) {
            BareMetal2UsageVO usageVO = (BareMetal2UsageVO) usage;
            return usageVO.getId();
        }

        @Override
        protected <T extends BillingVO> List<T> make(SpendingDetails spendingDetails) {
            // Builds one billing row per BareMetal2SpendingDetails entry. Resource, account and
            // hypervisor fields come from the spending; times, amount and offering UUID come from
            // each entry. For example, two entries give two rows with the same resource UUID.
            List<BareMetal2BillingVO> bareMetal2BillingVOS = new ArrayList<BareMetal2BillingVO>();
            BareMetal2Spending bareMetal2Spending = (BareMetal2Spending) spendingDetails;

            // A spending with no detail list yields an empty list rather than an error.
            if (bareMetal2Spending.getBareMetal2Inventory() == null){
                return (ArrayList) bareMetal2BillingVOS;
            }

            if (bareMetal2Spending.getBareMetal2Inventory() != null){
                for (BareMetal2SpendingDetails inventory : bareMetal2Spending.getBareMetal2Inventory()){
                    BareMetal2BillingVO bareMetal2BillingVO = new BareMetal2BillingVO();
                    bareMetal2BillingVO.setResourceUuid(bareMetal2Spending.resourceUuid);
                    bareMetal2BillingVO.setResourceName(bareMetal2Spending.resourceName);
                    // accountUuid is a field inherited from the template base class, not one
                    // declared here.
                    bareMetal2BillingVO.setAccountUuid(this.accountUuid);
                    bareMetal2BillingVO.setResourceName(bareMetal2Spending.getResourceName());
                    bareMetal2BillingVO.setEndTime(inventory.endTime);
                    bareMetal2BillingVO.setStartTime(inventory.startTime);
                    bareMetal2BillingVO.setSpending(inventory.spending);
                    bareMetal2BillingVO.setBillingType(getBillingType());
                    bareMetal2BillingVO.setHypervisorType(bareMetal2Spending.hypervisorType);
                    bareMetal2BillingVO.setBareMetal2ChassisOfferingUUid(inventory.bareMetal2OfferingUUid);

                    // Runs one name query per entry, so each row stores the offering name next to
                    // its UUID.
                    String bareMetal2ChassisOfferingName = Q.New(BareMetal2ChassisOfferingVO.class)
                                                    .select(BareMetal2ChassisOfferingVO_.name)
                                                    .eq(ResourceVO_.uuid, inventory.bareMetal2OfferingUUid)
                                                    .findValue();
                    bareMetal2BillingVO.setBareMetal2ChassisOfferingName(bareMetal2ChassisOfferingName);
                    bareMetal2BillingVOS.add(bareMetal2BillingVO);
                }
            }

            // The raw list and unchecked cast let the rows be returned as List<T>; the elements
            // are BareMetal2BillingVO whatever T the caller names.
            List result = new ArrayList<>();
            result.addAll(bareMetal2BillingVOS);
            return (ArrayList) result;
        }

        @Override
        protected List<Usage> makeNewUsageVOS(List<String> resourceUuids) {
            // Creates a new maker on every call; Configurable injection gives it dbf despite the
            // plain new.
            return  new BareMetal2UsageMaker().make(resourceUuids);
        }

        @Override
        protected SpendingCalculator getSpendingCalculator(){
            // Creates a new calculator on every call, so no calculator instance state carries over
            // between generations.
            return new BareMetal2SpendingCalculator();
        }
    }

    @Override
    public void generate(String accountUuid) {
        // Each call gets a fresh template instance, so template fields such as accountUuid are not
        // shared between calls.
        new BareMetal2VmBillingGeneratorTemplate().generate(accountUuid);
    }

    @Override
    public List<String> getSpendingTypes() {
        // Must stay the same key as the SubBillingTypeConfig type and the price resource name.
        return Arrays.asList("bareMetal2Instance");
    }
}
