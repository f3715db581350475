/*
 * Turns stored root volume billing rows into spending details by filling in the hooks of an
 * anonymous BillingSpendingCalculatorTemplate and running its calculate on the same request.
 * getBillingCount and getBillingVOS(offset) pick RootVolumeBillingVO rows, make maps one row to a
 * RootVolumeSpending, and merge joins two details by appending size entries. The request's simple
 * flag decides whether per-period size entries are attached at all.
 */
package org.fenlario.billing.generator.volume.root;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fenlario.billing.Spending;
import org.fenlario.billing.SpendingDetails;
import org.fenlario.billing.SpendingStruct;
import org.fenlario.billing.generator.BillingSpendingCalculator;
import org.fenlario.billing.generator.BillingSpendingCalculatorTemplate;
import org.fenlario.billing.generator.BillingVO;
import org.fenlario.billing.spendingcalculator.volume.root.RootVolumeSpending;
import org.fenlario.billing.spendingcalculator.volume.root.RootVolumeSpendingInventory;

public class RootVolumeBillingSpendingCalculator implements BillingSpendingCalculator {

    @Override
    public Spending calculate(SpendingStruct param) {
        // A new template is built for each call and captures param, which make reads for the
        // simple flag.
        return new BillingSpendingCalculatorTemplate() {

            @Override
            protected SpendingDetails make(BillingVO billingVO) {
                // The cast holds because getBillingVOS below asks only for RootVolumeBillingVO
                // rows; any other row type would throw ClassCastException.
                RootVolumeBillingVO volumeBillingVO = (RootVolumeBillingVO) billingVO;
                RootVolumeSpendingInventory inventory = new RootVolumeSpendingInventory();
                inventory.endTime = getSpendingEndTime(billingVO.getEndTime());
                inventory.startTime = getSpendingStartTime(billingVO.getStartTime());
                // Spending is recomputed from the row's raw start and end times, not from the
                // adjusted times stored on the inventory just above.
                inventory.spending = reCalculationSpending(volumeBillingVO.getSpending(), volumeBillingVO.getStartTime(),
                        volumeBillingVO.getEndTime());
                inventory.volumeSize = volumeBillingVO.getVolumeSize();
                RootVolumeSpending spendingDetails = new RootVolumeSpending();
                // The detail's total equals the amount on its single inventory entry.
                spendingDetails.setSpending(inventory.spending);
                spendingDetails.setResourceName(volumeBillingVO.getResourceName());
                spendingDetails.setResourceUuid(volumeBillingVO.getResourceUuid());
                spendingDetails.setType(getSpendingType());
                spendingDetails.setHypervisorType(volumeBillingVO.getHypervisorType());
                // The single entry is wrapped in a mutable ArrayList instead of the immutable
                // singleton set, because merge later appends other periods to this list.
                if (!param.isSimple()) {
                    spendingDetails.setSizeInventory(new ArrayList<>(Collections.singleton(inventory)));
                }
                return spendingDetails;
            }

            @Override
            protected void merge(SpendingDetails target, SpendingDetails source) {
                RootVolumeSpending targetSpending = (RootVolumeSpending) target;
                RootVolumeSpending sourceSpending = (RootVolumeSpending) source;
                // Appends the source's size entries to the target, so the target collects every
                // period for the same resource.
                targetSpending.getSizeInventory().addAll(sourceSpending.getSizeInventory());
            }

            @Override
            protected String getSpendingType() {
                // Type tag that make stamps on every detail through getSpendingType.
                return "rootVolume";
            }

            @Override
            protected int getBillingCount() {
                return getBillingVOCount(RootVolumeBillingVO.class);
            }

            @Override
            protected List<BillingVO> getBillingVOS(int offset) {
                return getBillingVOS(RootVolumeBillingVO.class, offset);
            }

        }.calculate(param);
    }


}
