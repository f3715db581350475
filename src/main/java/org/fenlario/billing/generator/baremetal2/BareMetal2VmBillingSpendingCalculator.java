/*
 * Computes bare-metal-2 instance spending from stored billing records by filling in the hooks of
 * an anonymous BillingSpendingCalculatorTemplate and running its calculate with the caller's
 * SpendingStruct. The hooks tell the template which records to count and page
 * (BareMetal2BillingVO), how to turn one record into a BareMetal2Spending, and how to fold one
 * result's detail list into another's. Whether detail lists are attached depends on
 * param.isSimple().
 */
package org.fenlario.billing.generator.baremetal2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fenlario.billing.Spending;
import org.fenlario.billing.SpendingDetails;
import org.fenlario.billing.SpendingStruct;
import org.fenlario.billing.generator.BillingSpendingCalculator;
import org.fenlario.billing.generator.BillingSpendingCalculatorTemplate;
import org.fenlario.billing.generator.BillingVO;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2Spending;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2SpendingDetails;

public class BareMetal2VmBillingSpendingCalculator implements BillingSpendingCalculator {
    @Override
    public Spending calculate(SpendingStruct param) {
        // The anonymous template closes over param, which make reads to decide whether to attach
        // detail lists.
        return new BillingSpendingCalculatorTemplate() {
            @Override
            protected SpendingDetails make(BillingVO billingVO) {
                // Records of any other class yield null rather than a spending entry.
                if (billingVO instanceof BareMetal2BillingVO) {
                    return make((BareMetal2BillingVO) billingVO);
                }
                return null;
            }

            private SpendingDetails make(BareMetal2BillingVO billingVO) {
                BareMetal2SpendingDetails inventory = new BareMetal2SpendingDetails();
                // The detail's start and end go through the template's time adjusters, but the
                // amount is recomputed from the record's raw start and end times.
                inventory.endTime = getSpendingEndTime(billingVO.getEndTime());
                inventory.startTime = getSpendingStartTime(billingVO.getStartTime());
                inventory.spending = reCalculationSpending(billingVO.getSpending(), billingVO.getStartTime(), billingVO.getEndTime());
                inventory.bareMetal2OfferingUUid = billingVO.getBareMetal2ChassisOfferingUUid();

                BareMetal2Spending spendingDetails = new BareMetal2Spending();
                // The summary reuses the detail's amount, so for a single record both totals
                // agree.
                spendingDetails.setSpending(inventory.spending);
                spendingDetails.setResourceName(billingVO.getResourceName());
                spendingDetails.setResourceUuid(billingVO.getResourceUuid());
                spendingDetails.setType(getSpendingType());
                spendingDetails.setHypervisorType(billingVO.getHypervisorType());
                if (!param.isSimple()) {
                    // The singleton is copied into an ArrayList because merge appends to this list
                    // with addAll; in simple mode the list stays unset.
                    spendingDetails.setBareMetal2Inventory(new ArrayList<>(Collections.singleton(inventory)));
                }

                return spendingDetails;
            }

            // Appends the source's detail list onto the target's list, so the target accumulates
            // every merged record.
            @Override
            protected void merge(SpendingDetails target, SpendingDetails source) {
                BareMetal2Spending targetSpending = (BareMetal2Spending) target;
                BareMetal2Spending sourceSpending = (BareMetal2Spending) source;
                targetSpending.getBareMetal2Inventory().addAll(sourceSpending.getBareMetal2Inventory());
            }

            @Override
            protected String getSpendingType() {
                return "bareMetal2Instance";
            }

            @Override
            protected int getBillingCount() {
                // Counting and paging are both keyed on BareMetal2BillingVO, matching the type
                // check in make; offset selects the page.
                return getBillingVOCount(BareMetal2BillingVO.class);
            }

            @Override
            protected List<BillingVO> getBillingVOS(int offset) {
                return getBillingVOS(BareMetal2BillingVO.class, offset);
            }
        }.calculate(param);
    }
}
