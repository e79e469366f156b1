/*
 * Creates, loads, stores and deletes configurable code entries. Each entry is a BsiUc row, with
 * names per language in BsiUcText rows and partition activation in BsiUcPartition rows.
 * prepareCreate and load fill the form data; create and store validate it, map it onto entities,
 * persist the names and then write partition activation through storePartitionTable. Code types
 * that implement ICoreRelationCodeType get a second child BsiUc row, keyed by childUid, with its
 * own names map. Activation is stored sparsely: the master partition's flag lives on the code row
 * itself, and a partition row exists only where a partition differs from its parent. When
 * RELOAD_CODE_TYPE is set, the cached code type is reloaded after writing.
 */
package com.drasavo.crm.server.core.configuration.code;

import static com.drasavo.crm.server.core.persistence.JPA.createSQL92Query;
import static org.eclipse.scout.commons.BooleanUtility.nvl;
import static org.eclipse.scout.ql.QL.deleteFrom;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.AbstractCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData.PartitionTable;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration.CalcValueType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration.ConfigurationType;
import com.drasavo.crm.shared.core.configuration.code.ICoreRelationCodeType;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.PartitionCode;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcPartitionKey;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CodeBaseService extends AbstractService implements ICodeBaseService {
	/**
	 * Two ways to start a new code. With a template uid, the form is filled by load from the
	 * template code and keeps everything but the uids. Without one, the form starts empty and
	 * takes its key, code type class, parent, value uid and calc value from the param.
	 */
	@Override
	public void prepareCreate(CodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		CodeFormData formData = (CodeFormData) abstractFormData;

		if (param.getTemplateCodeUid() != null) {
			CodeFormParam loadParam = DomainRegistry.newFormParam(CodeFormParam.class, param.getPartitionUid());
			loadParam.setKey(param.getTemplateCodeUid());

			load(loadParam, formData);

			// Clearing both uids makes create draw fresh sequence values; keeping them would make
			// checkUniqueUid reject the template's existing rows.
			formData.setCodeUid(null);
			formData.setChildUid(null);
		}
		else {
			if (param.getKey() != null) {
				formData.setCodeUid(param.getKey());
			}

			if (param.getCodeTypeClass() != null) {
				Class<? extends ICoreCodeTypeWithConfiguration> codeTypeClass = (Class<? extends ICoreCodeTypeWithConfiguration>) param.getCodeTypeClass();
				formData.setCodeTypeClass(codeTypeClass);
			}

			// The code type comes from the form's class after the optional override, so a param
			// without a class relies on a class already set on the form data.
			ICoreCodeTypeWithConfiguration codeType = CODES.getCodeType(formData.getCodeTypeClass());

			formData.setNames(new HashMap<Uid, String>());
			formData.setNamesRelation(new HashMap<Uid, String>());

			loadLanguages(param, formData);

			// GLOBAL types show only the master partition row, and all other types show the whole
			// partition tree; fillPartitionTable marks every row active.
			fillPartitionTable(formData.getPartitionBox().getPartitionTable(), codeType.getConfigurationType() == ConfigurationType.GLOBAL);

			Uid defaultPartitionUid;
			// Both global configuration types default their owner to the master partition; every
			// other type defaults to the partition returned by PartitionUid.get().
			switch (codeType.getConfigurationType()) {
				case GLOBAL:
				case GLOBAL_WITH_PARTITION_SPECIFIC_ACTIVATION:
					defaultPartitionUid = PartitionCodeType.MasterPartitionCode.UID;
					break;

				default:
					defaultPartitionUid = PartitionUid.get();
					break;
			}

			formData.getOwner().setValue(defaultPartitionUid);
			formData.getValueUidSmart().setValue(param.getValueUid());
			formData.setParentUid(param.getParentUid());
			// The param's calc value is written into whichever field matches the type's calc value
			// type and lookup flag.
			setCalcValueDecimal(codeType.getCalcValueType(), codeType.isCalcValueLookupCall(), param.getCalcValue(), formData);
		}
	}

	/**
	 * The steps run in a fixed order: validate, assign or check uids, persist the code row and its
	 * names, then the optional child row and its names, then type-specific additions, then
	 * partition activation. storePartitionTable reads the code row back with JPA.get, so that row
	 * must be persisted before it runs.
	 */
	@Override
	public void create(AbstractFormData abstractFormData, ProcessingInstructions instructions) throws ProcessingException {
		CodeFormData formData = (CodeFormData) abstractFormData;

		boolean reloadCodeType = instructions.get(ICodeBaseService.RELOAD_CODE_TYPE);

		// First: validate form data
		validate(formData);

		// Second: check code uid have to create or create new code uid
		if (formData.getCodeUid() == null) {
			// A missing uid is built from the next value of the sequence together with the code
			// type class.
			formData.setCodeUid(Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), formData.getCodeTypeClass()));
		}
		else {
			// A uid supplied by the caller is refused with a ProcessingException if a BsiUc row
			// with that key already exists.
			checkUniqueUid(formData.getCodeUid());
		}

		// Third: check child uid have to create or create new child uid
		if (hasChildRelation(formData.getCodeTypeClass())) {
			if (formData.getChildUid() == null) {
				formData.setChildUid(Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), formData.getCodeTypeClass()));
			}
			else {
				checkUniqueUid(formData.getChildUid());
			}
		}

		// create all parent relation elements
		BsiUc uc = ServerDomainRegistry.newJPAEntity(BsiUc.class);
		fromFormDataToEntityBean(formData, uc);
		// A global key is assigned only here, at creation; store leaves the key already on the row
		// unchanged.
		uc.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());

		// persist
		JPA.persist(uc);

		// fromNamesMapToUcTextList skips null languages and blank texts, so only names that have
		// content become rows.
		for (BsiUcText ucText : fromNamesMapToUcTextList(formData.getNames(), formData.getCodeUid())) {
			JPA.persist(ucText);
		}

		if (hasChildRelation(formData.getCodeTypeClass())) {
			// create child relation elements
			BsiUc relationUc = ServerDomainRegistry.newJPAEntity(BsiUc.class);
			// The child row takes the code type id and owner from the form, has the new code as
			// its parent, and is always stored inactive.
			fromFormDataToEntityBeanRelation(formData, relationUc);
			relationUc.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());

			JPA.persist(relationUc);

			for (BsiUcText ucText : fromNamesMapToUcTextList(formData.getNamesRelation(), formData.getChildUid())) {
				JPA.persist(ucText);
			}
		}

		// make codetype specific additions
		switch ((int) getCodeTypeId(formData)) {
			// For the code type whose id is 341910, an extra BsiUcSystem row keyed by the new code
			// uid is persisted.
			case 341910:
				BsiUcSystem us = ServerDomainRegistry.newJPAEntity(BsiUcSystem.class);
				us.setKey(formData.getCodeUid());

				JPA.persist(us);
				break;

			// For the code type whose id is 71088, the new code becomes its parent's value uid.
			// This happens only if the parent row exists and has no value uid yet, so an existing
			// link is never replaced.
			case 71088:
				if (formData.getParentUid() != null) {
					BsiUc parentUc = JPA.get(BsiUc.class, formData.getParentUid());

					if (parentUc != null) {
						if (parentUc.getValueUid() == null) {
							parentUc.setValueUid(formData.getCodeUid());
						}
					}
				}
				break;

			default:
				break;
		}

		// make partition activation specific additions
		storePartitionTable(formData.getPartitionBox().getPartitionTable(), formData.getCodeUid());

		// The reload runs after every write above, so the cache picks up the new code together
		// with its names and partition activation.
		if (reloadCodeType) {
			CODES.reloadCodeType(formData.getCodeTypeClass());
		}
	}

	/**
	 * Fills the form from the stored code row and throws a VetoException when no row exists for
	 * the key. The languages are resolved before that check.
	 */
	@Override
	public void load(CodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		CodeFormData formData = (CodeFormData) abstractFormData;

		if (param.getKey() != null) {
			formData.setCodeUid(param.getKey());
		}

		loadLanguages(param, formData);

		BsiUc uc = JPA.get(BsiUc.class, param.getKey());
		if (uc == null) {
			throw new VetoException("CodeProcessService: invalid codeKey: " + param.getKey());
		}

		Class<? extends ICoreCodeTypeWithConfiguration> codeTypeClass = DomainRegistry.getCodeTypeClass(uc.getCodeType());
		formData.setCodeTypeClass(codeTypeClass);
		formData.setParentUid(uc.getParentUid());
		formData.setProtectedCode(uc.isBuiltin());
		// A code row with no partition uid is shown as owned by the master partition.
		formData.getOwner().setValue(uc.getPartitionUid() == null ? PartitionCodeType.MasterPartitionCode.UID : uc.getPartitionUid());
		formData.getSortcode().setValue(uc.getSortcode());
		formData.getShortcut().setValue(uc.getShortcut());
		formData.getExtKey().setValue(uc.getExtKey());
		formData.getDescription().setValue(uc.getText());
		formData.getValueUidSmart().setValue(uc.getValueUid());

		ICoreCodeTypeWithConfiguration codeType = CODES.getCodeType(codeTypeClass);
		// The stored decimal is unpacked into the field that fits the code type, the reverse of
		// getCalcValueDecimal.
		setCalcValueDecimal(codeType.getCalcValueType(), codeType.isCalcValueLookupCall(), uc.getValueDecimal(), formData);

		formData.setNames(loadNamesMap(uc.getKey()));

		// load partition table
		loadPartitionTable(formData.getPartitionBox().getPartitionTable(), formData.getCodeUid());

		if (hasChildRelation(formData.getCodeTypeClass())) {
			CoreBinds binds = new CoreBinds();

			// The child is the BsiUc row whose parent is this code and whose code type is the
			// same; uniqueResult expects at most one such row.
			Uid childUid = binds.applyQueryParameters(createSQL92Query(Uid.class, select("key").from("BsiUc").where(eq("parentUid", binds.setUid(param.getKey())), eq("codeType", binds.setLong(uc.getCodeType()))))).uniqueResult();

			formData.setChildUid(childUid);
			formData.setNamesRelation(loadNamesMap(childUid));
		}
	}

	/**
	 * Rebuilds the rows for the code's type, then resolves each row's flag from the sparse
	 * storage. For example, the master is active and only partition A has a row, set inactive.
	 * Child B of A then resolves to false through A, while a sibling C with no row resolves to
	 * true through the master.
	 */
	@Override
	public void loadPartitionTable(AbstractFormFieldData fieldData, Uid codeUid) throws ProcessingException {
		PartitionTable partitionTable = (PartitionTable) fieldData;

		BsiUc uc = JPA.get(BsiUc.class, codeUid);

		fillPartitionTable(partitionTable, isMasterPartitionOnly(uc.getCodeType()));

		Map<Uid, Boolean> map = new HashMap<Uid, Boolean>();

		List<BsiUcPartition> ucPartitions = BsiUcPartition.find(codeUid, null);
		for (BsiUcPartition ucPartition : ucPartitions) {
			map.put(ucPartition.getPartitionUid(), ucPartition.isActive());
		}

		// The master's flag is taken from the code row itself, and this put runs after the loop,
		// so it wins over any partition row keyed by the master. It is also the root where the
		// walk in isActive stops.
		map.put(PartitionCodeType.MasterPartitionCode.UID, uc.isActive());

		PartitionCodeType partitionCodeType = CODES.getCodeType(PartitionCodeType.class);
		for (PartitionTableRowData row : partitionTable.getRows()) {
			boolean active = isActive(partitionCodeType.getCode(row.getPartition()), map);
			row.setActive(active);
		}
	}

	/**
	 * Returns true only for GLOBAL; GLOBAL_WITH_PARTITION_SPECIFIC_ACTIVATION and all other types
	 * return false. An id not registered in DomainRegistry throws an IllegalStateException.
	 */
	protected boolean isMasterPartitionOnly(long codeTypeId) {
		Class<? extends ICoreCodeTypeWithConfiguration> codeTypeClass = DomainRegistry.getCodeTypeClass(codeTypeId);
		if (codeTypeClass == null) {
			throw new IllegalStateException("code type with id '" + codeTypeId + "' is not available on " + DomainRegistry.class.getSimpleName());
		}

		ICoreCodeTypeWithConfiguration codeType = CODES.getCodeType(codeTypeClass);

		if (codeType.getConfigurationType() == ConfigurationType.GLOBAL) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Walks up the parent codes until one has an entry in the map. The walk ends because
	 * loadPartitionTable always puts the master uid into the map before calling it.
	 */
	protected boolean isActive(PartitionCode code, Map<Uid, Boolean> map) {
		if (map.containsKey(code.getId())) {
			return map.get(code.getId());
		}
		else {
			return isActive(code.getParentCode(), map);
		}
	}

	/**
	 * Updates an existing code and keeps its names in step with the form. Each non-blank name is
	 * persisted or overwritten, and each stored text not matched by a submitted name is deleted.
	 */
	@Override
	public void store(AbstractFormData abstractFormData, ProcessingInstructions instructions) throws ProcessingException {
		CodeFormData formData = (CodeFormData) abstractFormData;

		boolean reloadCodeType = instructions.get(ICodeBaseService.RELOAD_CODE_TYPE);

		// First: validate form data
		validate(formData);

		// Second: create all parent relation elements
		BsiUc uc = JPA.get(BsiUc.class, formData.getCodeUid());
		fromFormDataToEntityBean(formData, uc);

		// Snapshot of the stored texts. A text that remains in this list after the loop below no
		// longer appears in the form and is deleted.
		List<BsiUcText> existingUcTexts = BsiUcText.find(formData.getCodeUid(), null);

		for (BsiUcText ucText : fromNamesMapToUcTextList(formData.getNames(), formData.getCodeUid())) {
			// Matching a freshly built text to a loaded one depends on how BsiUcText defines
			// equality.
			existingUcTexts.remove(ucText);
			JPA.persistOrOverwrite(ucText);
		}

		for (BsiUcText ucText : existingUcTexts) {
			JPA.delete(ucText);
		}

		if (hasChildRelation(formData.getCodeTypeClass())) {
			// Third: create relation elements
			if (formData.getChildUid() == null) {
				// A relation code stored without a child gets one now, and the child row is
				// created below with a new global key if it is missing.
				formData.setChildUid(Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), formData.getCodeTypeClass()));
			}

			BsiUc relationUc = JPA.get(BsiUc.class, formData.getChildUid());

			if (relationUc == null) {
				relationUc = ServerDomainRegistry.newJPAEntity(BsiUc.class);
				relationUc.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
			}

			fromFormDataToEntityBeanRelation(formData, relationUc);
			JPA.persistOrOverwrite(relationUc);

			existingUcTexts = BsiUcText.find(formData.getChildUid(), null);

			for (BsiUcText ucText : fromNamesMapToUcTextList(formData.getNamesRelation(), formData.getChildUid())) {
				existingUcTexts.remove(ucText);
				ucText = JPA.persistOrOverwrite(ucText);

				// The child uid is set again from each persisted text, so the form carries the uid
				// of the row that was actually written.
				formData.setChildUid(ucText.getUcUid());
			}

			for (BsiUcText ucText : existingUcTexts) {
				JPA.delete(ucText);
			}
		}

		// make partition activation specific additions
		storePartitionTable(formData.getPartitionBox().getPartitionTable(), formData.getCodeUid());

		if (reloadCodeType) {
			CODES.reloadCodeType(formData.getCodeTypeClass());
		}
	}

	/**
	 * Saves activation flags from the table. Rows for partitions outside the owner's sub
	 * partitions are forced to false, and the master flag goes onto the code row. For non-GLOBAL
	 * types, only partitions whose flag differs from their parent's get a row; stale rows are
	 * deleted. For GLOBAL types, every existing partition row is deleted.
	 */
	@Override
	public void storePartitionTable(AbstractFormFieldData fieldData, Uid codeUid) throws ProcessingException {
		PartitionTable partitionTable = (PartitionTable) fieldData;

		BsiUc uc = JPA.get(BsiUc.class, codeUid);
		Uid ownerPartitionUid = uc.getPartitionUid();

		List<Uid> ownerSubPartitionUids = Arrays.asList(CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(ownerPartitionUid, true, false));

		Map<Uid, Boolean> activeMap = new HashMap<>();
		for (PartitionTableRowData row : partitionTable.getRows()) {
			Uid partition = row.getPartition();
			Boolean active = row.getActive();

			// For example, if the owner is partition A and the row for sibling partition B is
			// ticked active, B is still stored as false.
			if (!ownerSubPartitionUids.contains(partition)) {
				active = false;
			}

			activeMap.put(partition, active);
		}

		// nvl turns a missing or null master entry into false.
		uc.setActive(nvl(activeMap.get(PartitionCodeType.MasterPartitionCode.UID)));

		// Rows rebuilt equal to existing ones are removed from this set, so they are kept, and
		// what remains is deleted; this depends on how BsiUcPartition defines equality.
		Set<BsiUcPartition> existingUcPartitions = new HashSet<BsiUcPartition>(BsiUcPartition.find(codeUid, null));

		if (!isMasterPartitionOnly(uc.getCodeType())) {
			PartitionCode masterPartitionCode = CODES.getCodeType(PartitionCodeType.class).getCode(PartitionCodeType.MasterPartitionCode.UID);

			List<BsiUcPartition> newUcPartitions = new ArrayList<>();
			for (PartitionCode childPartitionCode : masterPartitionCode.getChildCodes(false)) {
				collectUcPartitions(codeUid, childPartitionCode, activeMap, newUcPartitions);
			}
			for (BsiUcPartition ucPartition : newUcPartitions) {
				JPA.persistOrOverwrite(ucPartition);
			}
			existingUcPartitions.removeAll(newUcPartitions);
		}

		for (BsiUcPartition ucPartition : existingUcPartitions) {
			JPA.delete(ucPartition);
		}
	}

	/**
	 * Depth-first walk that adds a row only where a partition's flag differs from its parent's,
	 * with missing flags read as false. For example, with master true, A false, A1 false and A2
	 * true, rows are made for A (false) and A2 (true). A1 gets no row because it matches its
	 * parent A.
	 */
	protected void collectUcPartitions(Uid codeUid, PartitionCode partitionCode, Map<Uid, Boolean> activeMap, List<BsiUcPartition> newUcPartitions) {
		boolean isParentActive = nvl(activeMap.get(partitionCode.getParentCode().getId()));
		boolean isCodeActive = nvl(activeMap.get(partitionCode.getId()));

		if (isParentActive != isCodeActive) {
			BsiUcPartition ucPartition = ServerDomainRegistry.newJPAEntity(BsiUcPartition.class);
			ucPartition.setCompositeKey(UcPartitionKey.createEx(codeUid, partitionCode.getId()));
			ucPartition.setActive(isCodeActive);

			newUcPartitions.add(ucPartition);
		}

		for (PartitionCode childPartitionCode : partitionCode.getChildCodes(false)) {
			collectUcPartitions(codeUid, childPartitionCode, activeMap, newUcPartitions);
		}
	}

	/**
	 * A null array is ignored and null entries are skipped. For each uid, one bind is shared by
	 * three bulk delete statements, which remove the code row, its texts and its partition rows.
	 */
	@Override
	public void remove(Uid... codeUids) throws ProcessingException {
		if (codeUids == null) {
			return;
		}

		for (Uid uid : codeUids) {
			if (uid != null) {
				CoreBinds binds = new CoreBinds();
				String uidBind = binds.setUid(uid);

				binds.applyQueryParameters(createSQL92Query(deleteFrom("BsiUc").where(eq("key", uidBind)))).executeUpdate();
				binds.applyQueryParameters(createSQL92Query(deleteFrom("BsiUcText").where(eq("ucUid", uidBind)))).executeUpdate();
				binds.applyQueryParameters(createSQL92Query(deleteFrom("BsiUcPartition").where(eq("ucUid", uidBind)))).executeUpdate();
			}
		}
	}

	/**
	 * Ids that have no registered code type class are skipped without error.
	 */
	@Override
	public void reloadCodeTypes(Long... codeTypeIds) {
		if (codeTypeIds == null || codeTypeIds.length == 0) {
			return;
		}

		for (Long codeTypeId : codeTypeIds) {
			Class<? extends ICodeType<?>> codeTypeClass = DomainRegistry.getCodeTypeClass(codeTypeId);

			if (codeTypeClass != null) {
				CODES.reloadCodeType(codeTypeClass);
			}
		}
	}

	/**
	 * With no language uids in the param, the application languages from the default language
	 * parameter are used, dropping any with a null id.
	 */
	protected void loadLanguages(AbstractCodeFormParam param, CodeFormData formData) throws ProcessingException {
		// set default languages
		if (param.getLanguageUids() == null || param.getLanguageUids().length == 0) {
			List<Uid> languages = new ArrayList<>();

			for (ILanguageCode c : CoreUtility.getApplicationLanguages(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class))) {
				Uid language = (Uid) c.getId();

				if (language != null) {
					languages.add(language);
				}
			}

			formData.setLanguages(languages.toArray(new Uid[languages.size()]));
		}
		else {
			formData.setLanguages(param.getLanguageUids());
		}
	}

	/**
	 * Replaces all rows, either with only the master partition or with the master's whole
	 * partition tree from CoreUtility. Every row starts active.
	 */
	@Override
	public void fillPartitionTable(AbstractFormFieldData fieldData, boolean masterPartitionOnly) throws ProcessingException {
		PartitionTable partitionTable = (PartitionTable) fieldData;

		partitionTable.clearRows();

		Collection<Uid> allPartitionUids;
		if (masterPartitionOnly) {
			allPartitionUids = Collections.singleton(PartitionCodeType.MasterPartitionCode.UID);
		}
		else {
			allPartitionUids = CoreUtility.getChildCodeUids(PartitionCodeType.class, PartitionCodeType.MasterPartitionCode.UID, true, true, true);
		}

		for (Uid partitionUid : allPartitionUids) {
			PartitionTableRowData rowData = partitionTable.addRow();
			rowData.setPartition(partitionUid);
			rowData.setActive(true);
		}
	}

	/**
	 * Passes when the key is null or when no BsiUc row has that key.
	 */
	protected void checkUniqueUid(Uid key) throws ProcessingException {
		BsiUc uc = JPA.get(BsiUc.class, key);

		if (key != null && uc != null) {
			throw new ProcessingException("codeUid is already in use");
		}
	}

	/**
	 * A null class counts as having no child relation.
	 */
	protected boolean hasChildRelation(Class<? extends ICodeType<?>> codeTypeClass) {
		if (codeTypeClass != null && ICoreRelationCodeType.class.isAssignableFrom(codeTypeClass)) {
			return true;
		}
		else {
			return false;
		}
	}

	protected long getCodeTypeId(CodeFormData formData) throws ProcessingException {
		return CoreUtility.getCodeTypeId(formData.getCodeTypeClass());
	}

	/**
	 * The names map must be non-empty and must hold text for the first application language. That
	 * language is the first entry returned for the default language parameter, and either failure
	 * raises the same NameMissing veto.
	 */
	protected void validate(CodeFormData formData) throws ProcessingException {
		if (formData == null) {
			throw new VetoException("CodeProcessService: CodeData is null");
		}

		if (formData.getNames() == null || formData.getNames().isEmpty()) {
			throw new VetoException(TEXTS.get("NameMissing"), null, 1);
		}

		Uid defaultLanguageUid = (Uid) CoreUtility.getApplicationLanguages(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class))[0].getId();
		if (!StringUtility.hasText(formData.getNames().get(defaultLanguageUid))) {
			throw new VetoException(TEXTS.get("NameMissing"), null, 1);
		}
	}

	/**
	 * Copies every editable field onto the row. The calc value is packed into one decimal
	 * according to the code type, so load can unpack it the same way.
	 */
	protected void fromFormDataToEntityBean(CodeFormData formData, BsiUc uc) throws ProcessingException {
		uc.setKey(formData.getCodeUid());
		uc.setCodeType(getCodeTypeId(formData));
		uc.setParentUid(formData.getParentUid());
		uc.setPartitionUid(formData.getOwner().getValue());
		uc.setSortcode(formData.getSortcode().getValue());
		uc.setShortcut(formData.getShortcut().getValue());
		uc.setText(formData.getDescription().getValue());
		uc.setExtKey(formData.getExtKey().getValue());
		uc.setValueUid(formData.getValueUidSmart().getValue());

		ICoreCodeTypeWithConfiguration codeType = CODES.getCodeType(formData.getCodeTypeClass());

		BigDecimal calcValueDecimal = getCalcValueDecimal(codeType.getCalcValueType(), codeType.isCalcValueLookupCall(), formData);
		uc.setValueDecimal(calcValueDecimal);
	}

	/**
	 * Writes only the key, code type, parent, owner and an inactive flag. Other fields already on
	 * an existing child row are left as they are.
	 */
	protected void fromFormDataToEntityBeanRelation(CodeFormData formData, BsiUc uc) throws ProcessingException {
		uc.setKey(formData.getChildUid());
		uc.setCodeType(getCodeTypeId(formData));
		uc.setParentUid(formData.getCodeUid());
		uc.setPartitionUid(formData.getOwner().getValue());
		uc.setActive(false);
	}

	/**
	 * Builds new, unpersisted text entities keyed by code uid and language; the callers decide
	 * whether to persist, overwrite or compare them.
	 */
	protected List<BsiUcText> fromNamesMapToUcTextList(Map<Uid, String> namesMap, Uid codeUid) {
		List<BsiUcText> relationUcTexts = new ArrayList<BsiUcText>();

		for (Entry<Uid, String> entry : namesMap.entrySet()) {
			if (entry.getKey() != null && StringUtility.hasText(entry.getValue())) {
				BsiUcText ucText = ServerDomainRegistry.newJPAEntity(BsiUcText.class);
				ucText.setCompositeKey(UcTextKey.createEx(codeUid, entry.getKey()));
				ucText.setText(entry.getValue());

				relationUcTexts.add(ucText);
			}
		}

		return relationUcTexts;
	}

	/**
	 * Maps language to text for the code's stored rows. An empty map results when there are none,
	 * and a language that appears twice keeps the last row's text.
	 */
	protected HashMap<Uid, String> loadNamesMap(Uid uid) {
		HashMap<Uid, String> namesMap = new HashMap<Uid, String>();
		List<BsiUcText> ucTexts = BsiUcText.find(uid, null);

		for (BsiUcText ucText : ucTexts) {
			namesMap.put(ucText.getLanguageUid(), ucText.getText());
		}

		return namesMap;
	}

	/**
	 * With a lookup, the smart field's number is used whatever the value type is. Otherwise DOUBLE
	 * is taken as is, LONG is wrapped, and BOOLEAN is cast with TypeCastUtility; any other type
	 * gives null.
	 */
	protected BigDecimal getCalcValueDecimal(CalcValueType calcValueType, boolean withLookup, CodeFormData codeBoxData) {
		if (withLookup) {
			return DECIMAL.create(codeBoxData.getValueNumberSmart().getValue());
		}
		else {
			switch (calcValueType) {
				case DOUBLE:
					return codeBoxData.getCalcValue().getValue();

				case LONG:
					return DECIMAL.create(codeBoxData.getCalcValueNumber().getValue());

				case BOOLEAN:
					return TypeCastUtility.castValue(codeBoxData.getCalcValueCheckBox().getValue(), BigDecimal.class);
			}
		}

		return null;
	}

	/**
	 * The reverse of getCalcValueDecimal. With a lookup, only DOUBLE and LONG are written to the
	 * smart field. Without one, a null or uncastable boolean value leaves the checkbox false
	 * through nvl.
	 */
	protected void setCalcValueDecimal(CalcValueType calcValueType, boolean withLookup, BigDecimal calcValue, CodeFormData codeBoxData) {
		if (withLookup) {
			switch (calcValueType) {
				case DOUBLE:
					codeBoxData.getValueNumberSmart().setValue(calcValue);
					break;

				case LONG:
					codeBoxData.getValueNumberSmart().setValue(TypeCastUtility.castValue(calcValue, Long.class));
					break;
			}
		}
		else {
			switch (calcValueType) {
				case DOUBLE:
					codeBoxData.getCalcValue().setValue(calcValue);
					break;

				case LONG:
					codeBoxData.getCalcValueNumber().setValue(TypeCastUtility.castValue(calcValue, Long.class));
					break;

				case BOOLEAN:
					codeBoxData.getCalcValueCheckBox().setValue(nvl(TypeCastUtility.castValue(calcValue, Boolean.class)));
					break;
			}
		}
	}
}
