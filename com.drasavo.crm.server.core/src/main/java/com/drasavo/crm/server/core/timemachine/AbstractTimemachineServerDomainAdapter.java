/*
 * Base class for server-side adapters that handle the stored change history of one domain key
 * type. It turns change records into beans or rows of a changes table, and it creates entries in
 * batches. Subclasses supply singleCreateImpl, and multiCreateImpl calls it once per key while
 * flushing the persistence context along the way. The helpers read changes only through
 * IBsiChange, and the class keeps no state of its own.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainKeyAdapterWithGenerics;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public abstract class AbstractTimemachineServerDomainAdapter<PK extends IDomainRootKey>
		extends AbstractDomainKeyAdapterWithGenerics<PK>
		implements ITimemachineServerDomainAdapter<PK> {

	protected AbstractTimemachineServerDomainAdapter() {
		super(0);
	}

	/**
	 * The key class of the domain key descriptor.
	 */
	@SuppressWarnings("unchecked")
	protected Class<PK> getKeyClass() {
		// The unchecked cast relies on the descriptor's key class being the PK this adapter was
		// declared with; a mismatch only shows up later, where the class is used.
		return (Class<PK>) getDomainKeyDescriptor().getKeyClass();
	}

	/**
	 * Copies key, time, type uid, serialized form data and completeness flag from one change. The
	 * display name is set only when a change person is present, otherwise the bean keeps its
	 * default.
	 */
	protected TimemachineBean createTimemachineBeanFromChange(IBsiChange<PK> change) {

		TimemachineBean bean = new TimemachineBean();
		bean.setChangeKey(change.getKey());
		bean.setEvtChange(change.getEvtChange());
		bean.setTypeUid(change.getChangeUid());

		if (change.getBsiChangePerson() != null) {
			bean.setDisplayName(change.getBsiChangePerson().getDisplayName());
		}
		bean.setFormDataSer(change.getFormdataSer());
		bean.setIsCompleteFormData(change.isCompleteFormdata());
		return bean;
	}

	/**
	 * Produces one bean per change, in list order; an empty list gives an empty list.
	 */
	protected List<TimemachineBean> createTimemachineBeansFromChanges(List<? extends IBsiChange<PK>> changes) {
		ArrayList<TimemachineBean> beans = new ArrayList<>();
		for (IBsiChange<PK> change : changes) {
			beans.add(createTimemachineBeanFromChange(change));
		}
		return beans;
	}

	/**
	 * Adds one row per change, in list order. For example, changes A(incomplete) then B(complete)
	 * give row A marked complete and row B marked incomplete, so the first row is always complete
	 * and the last change's own flag is never shown.
	 */
	protected void loadChangesTableFromChanges(AbstractTimemachineTableBoxData.ChangesTable changesTable, List<? extends IBsiChange<PK>> changes) {

		IBsiChange<PK> prevChange = null;
		for (IBsiChange<PK> change : changes) {
			AbstractTimemachineTableBoxData.ChangesTable.ChangesTableRowData row = changesTable.addRow();

			row.setChangeKey(change.getKey());
			// the completeness flag is taken from the preceding change
			row.setIsCompleteFormData((prevChange != null) ? prevChange.isCompleteFormdata() : true);
			row.setType(change.getChangeUid());
			row.setModifiedBy(change.getChangeUserKey());
			row.setModifiedOn(change.getEvtChange());

			prevChange = change;
		}
	}

	/**
	 * Subclasses override this to derive the domain key from the form data.
	 **/
	@Override
	public IDomainRootKey getDomainKey(AbstractFormData formData) throws ProcessingException {
		// Subclasses that do not override this method throw for every call.
		throw new ProcessingException(this.getClass().getName() + ": getDomainKey unimplemented");
	}

	/* Generic Batch Create Implementation */
	@Override
	public void multiCreateImpl(final PK[] keys, Uid changeUid, final byte[][] serDiffDatas) throws ProcessingException {
		// With serDiffDatas null every entry is created with null data; otherwise the array needs
		// at least keys.length elements.
		for (int i = 0; i < keys.length; i++) {
			singleCreateImpl(keys[i], changeUid,
					serDiffDatas != null ? serDiffDatas[i] : null);

			// flush periodically while creating many entries
			if (i % 100 == 0) {
				// i % 100 == 0 flushes after entries 0, 100, 200 and so on, so the first entry is
				// flushed at once and entries after the last multiple of 100 are not flushed here.
				JPA.flush();
			}
		}
	}
}
