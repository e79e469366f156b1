/*
 * Server service contract for the change history of any domain item keyed by IDomainKey. Callers
 * read that history as a flat bean list or into a changes table. They record new entries from old
 * and new form data, from a merge, from registration, or from one or more changed fields across
 * many keys. They can also remove all entries for a key.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Every method declares ProcessingException, so callers handle one checked failure type across
 * loading, creating and removing.
 */
public interface ITimemachineBaseService extends IServerService {

	<T extends IDomainKey> List<TimemachineBean> loadFlat(T key) throws ProcessingException;

	<T extends AbstractFormData> T computeDifferencesWithoutExcludedFields(T oldData, T newData) throws ProcessingException;

	<T extends IDomainKey> void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, T key) throws ProcessingException;

	/* Create Methods */

	void createRegisteredEntry(IDomainKey key) throws ProcessingException;

	/**
	 * Takes both form datas of a merge plus the key of the item they belong to.
	 */
	void createMergeEntry(AbstractFormData freshData, AbstractFormData toMergeToFreshData, IDomainKey key) throws ProcessingException;

	/**
	 * The three-argument form leaves the completeness flag to the implementation; the
	 * four-argument form below passes it explicitly.
	 */
	void createChangedEntry(AbstractFormData oldData, AbstractFormData newData, IDomainKey key) throws ProcessingException;

	/**
	 * isCompleteFormData is the same notion as IBsiChange.isCompleteFormdata, which the adapter's
	 * changes table reads from the preceding change.
	 */
	void createChangedEntry(AbstractFormData oldData, AbstractFormData newData, IDomainKey key, boolean isCompleteFormData) throws ProcessingException;

	/**
	 * Batch form takes arrays of old and new form data and a key descriptor instead of a single
	 * key.
	 */
	void createChangedEntries(AbstractFormData oldFormDatas[], AbstractFormData newFormDatas[], IDomainKeyDescriptor helper) throws ProcessingException;

	/**
	 * Registers entries for many form datas at once, with keys described by the given descriptor.
	 */
	void createRegisteredEntries(AbstractFormData formDatas[], IDomainKeyDescriptor helper) throws ProcessingException;

	<T> void createSingleFieldChangedEntries(Class<? extends AbstractFormData> domainFormDataClazz, Class<? extends AbstractValueFieldData<T>> fieldDataClass, T clone, IDomainKey... domainKeys) throws ProcessingException;

	/**
	 * domainKeys is varargs, so any number of keys may be given, including none.
	 */
	void createMultiFieldsChangedEntries(AbstractFormData clone, Set<Class<? extends AbstractFormFieldData>> fieldsClazz, IDomainKey... domainKeys) throws ProcessingException;

	/* Remove */
	<T extends IDomainKey> int remove(T key) throws ProcessingException;
}
