/*
 * Read-side view of a bare-metal chassis billing row. The constructor that takes a
 * BareMetal2BillingVO lets the BillingInventory base copy the common billing fields, then adds the
 * chassis offering UUID. valueOf wraps one record, and valueOf1 maps a whole collection. The
 * Inventory annotation names valueOf1 as the collection converter and links this type to
 * BillingInventory under the type key bareMetal2Instance.
 */
package org.fenlario.billing.generator.baremetal2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fenlario.billing.generator.BillingInventory;
import org.fenlario.header.configuration.PythonClassInventory;
import org.fenlario.header.search.Inventory;
import org.fenlario.header.search.Parent;

@Inventory(mappingVOClass = BareMetal2BillingVO.class,collectionValueOfMethod = "valueOf1",
        parent = @Parent(inventoryClass = BillingInventory.class,type = "bareMetal2Instance"))
@PythonClassInventory
public class BareMetal2BillingInventory extends BillingInventory {

    private String bareMetal2ChassisOfferingUUid;

    public String getBareMetal2ChassisOfferingUUid() {
        return bareMetal2ChassisOfferingUUid;
    }

    public void setBareMetal2ChassisOfferingUUid(String bareMetal2ChassisOfferingUUid) {
        this.bareMetal2ChassisOfferingUUid = bareMetal2ChassisOfferingUUid;
    }
    /**
     * Runs the base no-arg constructor and leaves the offering UUID null until the setter is
     * called.
     */
    public BareMetal2BillingInventory(){ }

    public BareMetal2BillingInventory(BareMetal2BillingVO vo){
        super(vo);
        setBareMetal2ChassisOfferingUUid(vo.getBareMetal2ChassisOfferingUUid());
    }

    public static BareMetal2BillingInventory valueOf(BareMetal2BillingVO vo){
        return new BareMetal2BillingInventory(vo);
    }

    /**
     * Returns a new ArrayList with one inventory per record, in the collection's iteration order.
     * An empty collection gives an empty list, and a null one throws NullPointerException in the
     * for-each.
     */
    public static List<BareMetal2BillingInventory> valueOf1(Collection<BareMetal2BillingVO> vos){
        List<BareMetal2BillingInventory> invs = new ArrayList<BareMetal2BillingInventory>();
        for(BareMetal2BillingVO vo : vos){
            invs.add(BareMetal2BillingInventory.valueOf(vo));
        }

        return invs;
    }
}
