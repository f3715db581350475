package org.fenlario.billing.generator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.metamodel.SingularAttribute;

import org.fenlario.billing.Spending;
import org.fenlario.billing.SpendingDetails;
import org.fenlario.billing.SpendingStruct;
import org.fenlario.billing.Usage;
import org.fenlario.billing.UsageAO;
import org.fenlario.billing.UsageAO_;
import org.fenlario.billing.spendingcalculator.SpendingCalculator;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;

/**
 * Bills an account's usage since its last bill. The subclass names its usage entity and resource
 * uuid field with @BillingGeneratorConfig. Each run prices the account's usage rows from the end
 * of the last bill of getBillingType() (else the first row) to now, stores the bills, moves the
 * rows to history and records the resources' state at the run's end as the new usage rows.
 */
public abstract class BillingGeneratorTemplate {
    protected String accountUuid;

    protected abstract List<String> getResourceNamesForPrice();

    protected abstract BillingType getBillingType();

    protected abstract UsageHistory make(Usage usage);

    protected abstract long getId(Usage usage);

    protected abstract <T extends BillingVO> List<T> make(SpendingDetails spendingDetails);

    protected abstract List<Usage> makeNewUsageVOS(List<String> resourceUuids);

    protected abstract SpendingCalculator getSpendingCalculator();

    public void generate(String accountUuid) {
        this.accountUuid = accountUuid;
        BillingGeneratorConfig config = getClass().getAnnotation(BillingGeneratorConfig.class);
        Class usageClass = config.usageClass();
        long now = System.currentTimeMillis();

        List<Usage> usages = Q.New(usageClass)
                .eq(UsageAO_.accountUuid, accountUuid)
                .lte(UsageAO_.dateInLong, now)
                .orderBy(UsageAO_.dateInLong, true)
                .list();
        if (usages.isEmpty()) {
            return;
        }

        Long lastBillingEnd = Q.New(BillingVO.class)
                .select(BillingVO_.endTime)
                .eq(BillingVO_.accountUuid, accountUuid)
                .eq(BillingVO_.billingType, getBillingType())
                .orderBy(BillingVO_.endTime, false)
                .findValue();

        Spending spending = getSpendingCalculator().calculate(SpendingStruct.of(accountUuid,
                lastBillingEnd == null ? usages.get(0).getDateInLong() : lastBillingEnd, now, false));

        DatabaseFacade dbf = DatabaseFacade.getInstance();
        SingularAttribute resourceUuid = dbf.getEntityManager().getMetamodel().entity(usageClass)
                .getSingularAttribute(config.usageResourceUuidFieldName());
        Set<String> resourceUuids = new LinkedHashSet<>();
        for (Usage usage : usages) {
            resourceUuids.add((String) UsageAO.valueOf(usage, resourceUuid));
        }

        dbf.tx(() -> {
            EntityManager em = dbf.getEntityManager();
            for (SpendingDetails details : spending.getDetails()) {
                List<BillingVO> bills = make(details);
                for (BillingVO bill : bills) {
                    em.persist(bill);
                }
            }

            for (Usage usage : usages) {
                em.persist(make(usage));
                em.remove(em.getReference(usageClass, getId(usage)));
            }

            // the resources' state at the end of this run opens the next one
            for (Usage usage : makeNewUsageVOS(new ArrayList<>(resourceUuids))) {
                ((UsageAO) usage).setDateInLong(now);
                em.persist(usage);
            }
            return null;
        });
    }
}
