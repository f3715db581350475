/*
 * Adds the VM's uuid and name to a usage sample; UsageSample.copy() clones these fields too,
 * because clone copies the whole object.
 */
package org.fenlario.billing.spendingcalculator.vm;

import org.fenlario.billing.UsageSample;

/**
 * A usage sample of one VM.
 */
public class VmUsageSample extends UsageSample {
    private String vmUuid;
    private String vmName;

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
}
