/*
 * Builds fresh usage snapshots for bare-metal instances. make loads the instances with the given
 * UUIDs and drops any that have neither a chassis nor a chassis offering, or whose state is not
 * billable. For each remaining instance it resolves the owning account and the offering UUID, then
 * returns an unsaved BareMetal2UsageVO stamped with the current time. Configurable with
 * preConstruction lets Spring inject dbf even when the class is created with new, as the generator
 * does.
 */
package org.fenlario.billing.generator.baremetal2;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.fenlario.baremetal2.chassis.BareMetal2ChassisAO_;
import org.fenlario.baremetal2.chassis.BareMetal2ChassisVO;
import org.fenlario.baremetal2.instance.BareMetal2InstanceVO;
import org.fenlario.billing.BillingConstants;
import org.fenlario.billing.Usage;
import org.fenlario.billing.generator.ResourceUsageMaker;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageState;
import org.fenlario.billing.spendingcalculator.baremetal2.BareMetal2UsageVO;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.identity.AccountResourceRefVO_;
import org.fenlario.header.vo.ResourceVO_;

@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class BareMetal2UsageMaker implements ResourceUsageMaker {

    @Autowired
    protected DatabaseFacade dbf;

    @Override
    public Class getResourceVOClass(){
        return BareMetal2InstanceVO.class;
    }

    @Override
    public List<Usage> make(List<String> resourceUuids) {
        List<Usage> result = new ArrayList<Usage>();

        // One IN query loads every instance at once; UUIDs with no matching row are simply absent
        // from the loop.
        List<BareMetal2InstanceVO> bareMetal2InstanceVOS = Q.New(BareMetal2InstanceVO.class).in(ResourceVO_.uuid, resourceUuids).list();
        for (BareMetal2InstanceVO bareMetal2InstanceVO : bareMetal2InstanceVOS) {
            // Without an offering UUID or a chassis, no offering UUID can be resolved, so the
            // instance is skipped before any further query.
            if (bareMetal2InstanceVO.getChassisOfferingUuid() == null && bareMetal2InstanceVO.getChassisUuid() == null){
                continue;
            }

            String accountUuid = Q.New(AccountResourceRefVO.class)
                    .select(AccountResourceRefVO_.ownerAccountUuid)
                    .eq(AccountResourceRefVO_.resourceUuid, bareMetal2InstanceVO.getUuid())
                    .findValue();

            // The state's string form must appear in BAREMETAL2_STATUS_ASSOCIATED_WITH_THE_BILL; a
            // null state throws NullPointerException at toString.
            if (!BillingConstants.BAREMETAL2_STATUS_ASSOCIATED_WITH_THE_BILL.contains(bareMetal2InstanceVO.getState().toString())) {
                continue;
            }

            String bareMetal2ChassisOfferingUuid;
            // An instance without its own offering UUID takes the one on its chassis row. The
            // check above guarantees that chassisUuid is non-null on this path.
            if (bareMetal2InstanceVO.getChassisOfferingUuid() == null) {
                bareMetal2ChassisOfferingUuid = Q.New(BareMetal2ChassisVO.class).select(BareMetal2ChassisAO_.chassisOfferingUuid).eq(ResourceVO_.uuid, bareMetal2InstanceVO.getChassisUuid()).findValue();
            }else {
                bareMetal2ChassisOfferingUuid = bareMetal2InstanceVO.getChassisOfferingUuid();
            }

            BareMetal2UsageVO usageVO = new BareMetal2UsageVO();

            usageVO.setAccountUuid(accountUuid);
            usageVO.setDateInLong(System.currentTimeMillis());
            usageVO.setBareMetal2ChassisOfferingUuid(bareMetal2ChassisOfferingUuid);
            usageVO.setVmUuid(bareMetal2InstanceVO.getUuid());
            usageVO.setVmName(bareMetal2InstanceVO.getName());
            // The usage state depends only on chassis attachment. If an offering UUID is set but
            // the chassis is null, the usage is Stopped; if there is any chassis, it is Running.
            if (bareMetal2InstanceVO.getChassisUuid() == null) {
                usageVO.setState(BareMetal2UsageState.Stopped.toString());
            }else {
                usageVO.setState(BareMetal2UsageState.Running.toString());
            }
            result.add(usageVO);
        }
        return result;
    }
}
