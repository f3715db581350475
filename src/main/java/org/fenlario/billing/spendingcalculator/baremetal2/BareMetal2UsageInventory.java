/*
 * Serializable snapshot of one BareMetal2UsageVO row, copying its id, offering, instance, state,
 * timestamps, account and date-as-long fields into plain properties. valueOf converts one row and
 * valueOf1 a collection; the @Inventory annotation names BareMetal2UsageVO as the mapped entity
 * and valueOf1 as the collection converter. The public no-argument constructor allows empty
 * instances filled through setters.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fenlario.header.configuration.PythonClassInventory;
import org.fenlario.header.search.Inventory;

@PythonClassInventory
@Inventory(mappingVOClass = BareMetal2UsageVO.class,
        collectionValueOfMethod = "valueOf1")
public class BareMetal2UsageInventory implements Serializable {
    /**
     * Boxed Long, so an unset id stays null, unlike dateInLong, which defaults to 0.
     */
    private Long id;
    private String bareMetal2ChassisOfferingUuid;
    private String vmUuid;
    private String vmName;
    private String state;
    private Timestamp lastOpDate;
    private Timestamp createDate;
    private String accountUuid;
    private long dateInLong;
    /**
     * Copies one field at a time through the setters; a null vo throws on the first getter.
     */
    protected BareMetal2UsageInventory(BareMetal2UsageVO vo) {
        this.setId(vo.getId());
        this.setBareMetal2ChassisOfferingUuid(vo.getBareMetal2ChassisOfferingUuid());
        this.setVmUuid(vo.getVmUuid());
        this.setVmName(vo.getVmName());
        this.setState(vo.getState());
        this.setLastOpDate(vo.getLastOpDate());
        this.setCreateDate(vo.getCreateDate());
        this.setAccountUuid(vo.getAccountUuid());
        this.setDateInLong(vo.getDateInLong());
    }

    public static BareMetal2UsageInventory valueOf(BareMetal2UsageVO vo) {
        return new BareMetal2UsageInventory(vo);
    }

    /**
     * Presizes the list to vos.size() and keeps the collection's iteration order; an empty
     * collection gives an empty list and a null one throws.
     */
    public static List<BareMetal2UsageInventory> valueOf1(Collection<BareMetal2UsageVO> vos) {
        List<BareMetal2UsageInventory> invs = new ArrayList<BareMetal2UsageInventory>(vos.size());
        for (BareMetal2UsageVO vo : vos) {
            invs.add(BareMetal2UsageInventory.valueOf(vo));
        }
        return invs;
    }

    public BareMetal2UsageInventory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBareMetal2ChassisOfferingUuid() {
        return bareMetal2ChassisOfferingUuid;
    }

    public void setBareMetal2ChassisOfferingUuid(String bareMetal2ChassisOfferingUuid) {
        this.bareMetal2ChassisOfferingUuid = bareMetal2ChassisOfferingUuid;
    }

    public String getVmUuid() {
        return vmUuid;
    }

    public void setVmUuid(String vmUuid) {
        this.vmUuid = vmUuid;
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public long getDateInLong() {
        return dateInLong;
    }

    public void setDateInLong(long dateInLong) {
        this.dateInLong = dateInLong;
    }
}
