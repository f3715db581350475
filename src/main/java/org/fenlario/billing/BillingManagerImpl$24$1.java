/*
 * Logs the error details of a failed enable-billing reply and ignores a successful one. Unlike
 * $23$1, it runs its body directly, with no thread-context or async-backup advice.
 */
package org.fenlario.billing;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$24$1 extends CloudBusCallBack {


    final BillingManagerImpl$24 outer;

	BillingManagerImpl$24$1(final BillingManagerImpl$24 outer, AsyncBackup backup, AsyncBackup... backups) {
		super(backup, backups);
		this.outer = outer;
	}

	@Override
	public void run(MessageReply reply) {
        if (!reply.isSuccess()) {
            BillingManagerImpl.logger.error(String.format("enable billing failed, %s", reply.getError().getDetails()));
        }
	}
}
