/*
 * Per-domain contract for one key type PK. It loads a key's change history as beans, day groups or
 * table rows, removes it, and creates entries. Implementations provide singleCreateImpl for one
 * entry, and AbstractTimemachineServerDomainAdapter's multiCreateImpl calls it once per key in a
 * batch.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.timemachine.ITimemachineDomainKeyAdapter;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITimemachineServerDomainAdapter<PK extends IDomainKey> extends ITimemachineDomainKeyAdapter<PK> {

	/* Load And Related Methods */
	List<TimemachineBean> loadFlat(PK key) throws ProcessingException;

	/**
	 * Rows come back as untyped Object arrays, so callers must know the column order the
	 * implementation uses.
	 */
	Object[][] loadGroupedByDay(PK key) throws ProcessingException;

	void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, PK key) throws ProcessingException;

	/**
	 * Returns an int result for the removal of a key's entries.
	 */
	int remove(PK key) throws ProcessingException;

	/* Generic Create Methods */
	/* Implement in subclass */
	void singleCreateImpl(final PK pk, final Uid changeUid, final byte[] serFormData) throws ProcessingException;

	/* Implement in subclass */
	IDomainRootKey getDomainKey(final AbstractFormData formData) throws ProcessingException;

	/* Generic Batch Create */
	void multiCreateImpl(final PK[] pks, final Uid changeUid, final byte[][] serFormDatas) throws ProcessingException;
}
