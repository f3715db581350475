/*
 * Persists one Usage through the manager's dbf and then calls chain.next(), with no aspect hooks
 * in either the constructor or run.
 */
package org.fenlario.billing;

import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$39 extends ChainTask {

	final BillingManagerImpl billingManager;

	BillingManagerImpl$39(BillingManagerImpl impl, AsyncBackup backup,
			AsyncBackup[] backups, final Integer syncLevel, final Usage usage) {
		super(backup, backups);
		this.billingManager = impl;
		this.syncLevel = syncLevel;
		this.usage = usage;
	}

	public String getSyncSignature() {
		return "persist-resource-UsageVO";
	}

	/**
	 * Unboxes the stored Integer, so a null syncLevel given to the constructor throws
	 * NullPointerException here.
	 */
	protected int getSyncLevel() {
		return this.syncLevel.intValue();
	}

	private final Integer syncLevel;

	public void run(SyncTaskChain chain) {
		this.billingManager.dbf.persist(this.usage);
		chain.next();
	}

	public String getName() {
		return "persist-resource-UsageVO";
	}

	private final Usage usage;
}
