/*
 * Loads and stores the ticket setup of a business or of a ticket phase schema: the chosen
 * classification and phase schemas and, for each phase, its follow-up phases and its assignable
 * and responsible role groups. Phase definitions live in BsiBusinessPhase rows, scoped by business
 * key or, when that is null, by the schema's root phase uid. Per phase there is one header row
 * holding the two group keys, which the queries find with previousPhaseUid 0, plus one row per
 * follow-up phase. A group key points at its role uids in BsiBusinessPhaseGroupRole. The business
 * form methods and the ticket phase code methods both go through loadPhaseDefinitionTableData and
 * storePhaseDefinitionTableData; the code methods pass a null business key so they edit the
 * schema-level definitions.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.BsiBusinessPhase;
import com.drasavo.crm.server.core.business.BsiBusinessPhaseGroupRole;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcUc;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupRoleKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseKey;
import com.drasavo.crm.shared.core.business.IBusinessProcessService;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ICodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.UcUcKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.IPhaseDefinitionObjectFacade;
import com.drasavo.crm.shared.core.ticket.PhaseDefinitionFormData;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormData;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormData.TicketPhaseTable;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormData.TicketPhaseTable.TicketPhaseTableRowData;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeFormData;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeFormParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@SuppressWarnings("JpaQueryApiInspection")
public class TicketManagementBaseService extends AbstractService implements ITicketManagementBaseService {

	/**
	 * Fills the phase table with one row per child code of the selected phase schema. Each row
	 * gets its own PhaseDefinitionFormData, filled through a facade. A missing or unknown schema
	 * leaves the table empty.
	 */
	@Override
	public void loadPhaseDefinitionTableData(TicketManagementFormParam param, AbstractFormData formData) throws ProcessingException {

		TicketManagementFormData fd = (TicketManagementFormData) formData;

		TicketPhaseTable table = fd.getTicketPhaseTable();
		if (fd.getTicketPhaseSchema().getValue() == null) {
			table.clearRows();
			return;
		}

		// The schema value is looked up as a code of TicketPhaseCodeType, and that code's child
		// codes are the phases listed in the table.
		ICoreCode phaseSchemaCode = CODES.getCodeType(TicketPhaseCodeType.class).getCode(fd.getTicketPhaseSchema().getValue());
		if (phaseSchemaCode == null) {
			table.clearRows();
			return;
		}

		ICoreCode[] phaseCodes;

		// The parameter flag decides which child-code call supplies the phases.
		if (param.isLoadActiveAndInactive()) {
			phaseCodes = phaseSchemaCode.getChildCodes(false);
		}
		else {
			phaseCodes = phaseSchemaCode.getChildCodes();
		}

		for (ICoreCode phaseCode : phaseCodes) {
			AbstractFormData pdFd = DomainRegistry.newFormData(PhaseDefinitionFormData.class);
			IPhaseDefinitionObjectFacade facade = DomainRegistry.newObjectFacade(IPhaseDefinitionObjectFacade.class, pdFd);
			// The facade writes into pdFd, and pdFd is what the table row keeps at the end of the
			// loop.
			facade.setPhaseUid(phaseCode.getId());

			// load follow up and roles
			Set<Uid> phases = new HashSet<Uid>();
			{
				// The union has two branches. The first gives one row per follow-up of this phase,
				// using rows whose previousPhaseUid is this phase. The second gives the phase's
				// header row, with its phaseUid replaced by NULL_KEY. Grouping by phaseUid
				// collapses duplicate follow-ups, and MAX reduces the header rows to one group key
				// per column. Both branches use the business key if the form has one, otherwise
				// the schema uid, so business-level and schema-level definitions stay apart.
				CoreBinds binds = new CoreBinds();
				List<Object[]> result = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
						QL.select(
										QL.col("phaseUid", "phaseUid"),
										QL.col(QL.max("assignableGroupKey"), "assignableGroupKey", AggregationType.AGGREGATED),
										QL.col(QL.max("responsibleGroupKey"), "responsibleGroupKey", AggregationType.AGGREGATED)
						)
								.from(
										QL.select(
												QL.col("phaseUid", "phaseUid"),
												QL.col("assignableGroupKey", "assignableGroupKey"),
												QL.col("responsibleGroupKey", "responsibleGroupKey")
										)
												.from("BsiBusinessPhase")
												.where(
														fd.getBusinessKey() != null ?
																QL.eq("businessKey", binds.setBusinessKey((fd.getBusinessKey())))
																: QL.eq("rootTicketPhaseUid", binds.setUid(fd.getTicketPhaseSchema().getValue())),
														QL.eq("previousPhaseUid", binds.setUid(phaseCode.getId()))
												)
												.unionSelect(
														QL.col(QL.NULL_KEY, "phaseUid"),
														QL.col("assignableGroupKey", "assignableGroupKey"),
														QL.col("responsibleGroupKey", "responsibleGroupKey")
												)
												.from("BsiBusinessPhase")
												.where(
														fd.getBusinessKey() != null ?
																QL.eq("businessKey", binds.setBusinessKey((fd.getBusinessKey())))
																: QL.eq("rootTicketPhaseUid", binds.setUid(fd.getTicketPhaseSchema().getValue())),
														QL.eq("phaseUid", binds.setUid(phaseCode.getId())),
														QL.eq("previousPhaseUid", 0L)
												)
								)
								.groupBy("phaseUid")
				)).list();

				// Only the null-phase row carries group keys. Follow-up rows are written with null
				// group keys, so their aggregated keys are not read.
				for (Object[] row : result) {
					Uid phaseUid = (Uid) row[0];
					if (phaseUid != null) {
						phases.add(phaseUid);
					}
					else {
						BusinessPhaseGroupKey assignableGroupKey = (BusinessPhaseGroupKey) row[1];
						if (assignableGroupKey != null) {
							facade.setAssignableBusinessPhaseGroupKey(assignableGroupKey);
						}
						BusinessPhaseGroupKey responsibleGroupKey = (BusinessPhaseGroupKey) row[2];
						if (responsibleGroupKey != null) {
							facade.setResponsibleBusinessPhaseGroupKey(responsibleGroupKey);
						}
					}

				}
			}

			// follow up phases
			facade.setFollowupPhaseUids(phases.size() == 0 ? null : phases.toArray(new Uid[phases.size()]));

			// assignable function group roles
			facade.setAssignableUids(loadFunctionGroup(facade.getAssignableBusinessPhaseGroupKey()));

			// responsible function group roles
			facade.setResponsibleUids(loadFunctionGroup(facade.getResponsibleBusinessPhaseGroupKey()));

			// The text is built from the uid arrays just set on the facade, so it must come after
			// the three setters. With no header row and no follow-ups, all three arrays are null
			// and the text is "-".
			facade.setDefinitionText(getValueAsText(facade.getAssignableUids(),
					facade.getResponsibleUids(), facade.getFollowupPhaseUids()));

			// A row is added for every phase code, including phases with no stored definition.
			TicketPhaseTableRowData row = table.addRow();
			row.setPhase(phaseCode.getId());
			row.setPhaseDefinitionFormData(pdFd);
		}
	}

	/**
	 * Writes the phase table. When a business moves to a phase schema other than the one bizSvc
	 * reports, all of its role-group rows and phase rows are removed first, so definitions from
	 * the old schema cannot remain. Each updated row is then written.
	 */
	@Override
	public void storePhaseDefinitionTableData(AbstractFormData formData) throws ProcessingException {
		TicketManagementFormData fd = (TicketManagementFormData) formData;
		IBusinessProcessService bizSvc = SERVICES.getService(IBusinessProcessService.class);

		if (fd.getBusinessKey() != null && !CompareUtility.equals(fd.getTicketPhaseSchema().getValue(), bizSvc.getBusinessPhaseSchemaUid(fd.getBusinessKey()))) {
			// delete role
			CoreBinds binds = new CoreBinds();
			// Roles are deleted before the phase rows because the subselect finds the group keys
			// through those phase rows. Deleting the phase rows first would leave the role rows
			// unreachable.
			binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessPhaseGroupRole.class,
							QL.deleteFrom("BsiBusinessPhaseGroupRole")
									.where(QL.in(
													"groupKey",
													QL.select("assignableGroupKey")
															.from("BsiBusinessPhase")
															.where(QL.eq("businessKey", binds.setBusinessKey(fd.getBusinessKey())))
															.unionSelect("responsibleGroupKey")
															.from("BsiBusinessPhase")
															.where(QL.eq("businessKey", binds.setBusinessKey(fd.getBusinessKey())))
									))
					))
					.executeUpdate();

			// delete business phase
			binds.clear();
			binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessPhaseGroupRole.class,
					QL.deleteFrom("BsiBusinessPhase")
							.where(
									QL.eq("businessKey", binds.setBusinessKey(fd.getBusinessKey()))
							)))
					.executeUpdate();
		}

		for (TicketPhaseTableRowData row : fd.getTicketPhaseTable().getRows()) {
			// 2 = updated row
			if (row.getRowState() == 2) {
				// storeFunctionGroup may create, keep or drop a group key. The result is written
				// back into pdFd before storeBusinessPhase reads it, so the header row gets the
				// current keys.
				PhaseDefinitionFormData pdFd = (PhaseDefinitionFormData) row.getPhaseDefinitionFormData();

				// special roles
				pdFd.setAssignableGroupKey(
						storeFunctionGroup(
								pdFd.getAssignableGroupKey(),
								pdFd.getAssignable().getValue())
				);
				// A null result here clears the responsible key, and storeBusinessPhase then
				// writes the header with a null responsible group.
				pdFd.setResponsibleGroupKey(
						storeFunctionGroup(
								pdFd.getResponsibleGroupKey(),
								pdFd.getResponsible().getValue())
				);

				// follow up phase
				storeBusinessPhase(
						fd.getBusinessKey(),
						fd.getTicketPhaseSchema().getValue(),
						pdFd.getPhaseUid(),
						pdFd.getAssignableGroupKey(),
						pdFd.getResponsibleGroupKey(),
						pdFd.getFollowupPhase().getValue()
				);
			}
		}
	}

	/**
	 * Replaces one phase's definition in the given scope. The delete removes the phase's follow-up
	 * links (previousPhaseUid equals the phase and is non-zero) and its header row
	 * (previousPhaseUid 0 and phaseUid equals the phase), then the current state is inserted
	 * again. Calling it twice with the same arguments leaves the same rows.
	 */
	protected void storeBusinessPhase(BusinessKey businessKey,
	                                  Uid phaseSchemaUid,
	                                  Uid parentPhaseUid,
	                                  BusinessPhaseGroupKey assignableGroupKey,
	                                  BusinessPhaseGroupKey responsibleGroupKey,
	                                  Uid[] followupPhaseUids) throws ProcessingException {

		CoreBinds binds = new CoreBinds();
		// delete business phase
		binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessPhaseGroupRole.class,
				QL.deleteFrom("BsiBusinessPhase")
						.where(
								businessKey != null ?
										QL.eq("businessKey", binds.setBusinessKey((businessKey)))
										: QL.eq("rootTicketPhaseUid", binds.setUid(phaseSchemaUid)),
								QL.or(
										QL.and(
												QL.ne("previousPhaseUid", 0L),
												QL.eq("previousPhaseUid", binds.setUid(parentPhaseUid))
										),
										QL.and(
												QL.eq("previousPhaseUid", 0L),
												QL.eq("phaseUid", binds.setUid(parentPhaseUid))
										)
								)
						)))
				.executeUpdate();

		// A header row is written only when at least one group key exists. Without one, load finds
		// no null-phase row and leaves the facade's group keys unset.
		if (assignableGroupKey != null || responsibleGroupKey != null) {
			// insert header record
			BsiBusinessPhase bean = ServerDomainRegistry.newJPAEntity(BsiBusinessPhase.class);
			// The schema uid goes into the key only when there is no business key, matching the
			// scope used by the delete above and by the load query.
			bean.setCompositeKey(BusinessPhaseKey.createEx(businessKey, businessKey == null ? phaseSchemaUid : null, null, parentPhaseUid));
			bean.setAssignableGroupKey(assignableGroupKey);
			bean.setResponsibleGroupKey(responsibleGroupKey);
			JPA.persist(bean);
		}

		// With a null array, or one holding only nulls, no follow-up rows are written.
		if (ArrayUtility.containsAnyNonNullElement(followupPhaseUids)) {
			// insert follow up records
			for (Uid phaseUid : followupPhaseUids) {
				BsiBusinessPhase bean = ServerDomainRegistry.newJPAEntity(BsiBusinessPhase.class);
				// Each follow-up row uses the parent as its previous phase. Its group keys stay
				// null because only the header row carries them.
				bean.setCompositeKey(BusinessPhaseKey.createEx(businessKey, businessKey == null ? phaseSchemaUid : null, parentPhaseUid, phaseUid));
				bean.setAssignableGroupKey(null);
				bean.setResponsibleGroupKey(null);
				JPA.persist(bean);
			}
		}
	}

	/**
	 * Saves a role set under a group key and returns the key to keep. With no values, the group's
	 * role rows are deleted and null is returned so the caller drops the key. Otherwise an
	 * existing key is reused after its roles are cleared, or a new key is taken from BSI_SEQ.
	 * Example: a null key with roles [A, B] gives a new key K with rows (K, A) and (K, B), and K
	 * is returned.
	 */
	protected BusinessPhaseGroupKey storeFunctionGroup(BusinessPhaseGroupKey groupKey, Uid[] values) throws ProcessingException {
		if (values == null || values.length <= 0) {
			if (groupKey != null) {
				CoreBinds binds = new CoreBinds();
				binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessPhaseGroupRole.class,
						QL.deleteFrom("BsiBusinessPhaseGroupRole")
								.where(QL.eq("groupKey", binds.setBusinessPhaseGroupKey((groupKey))))
				))
						.executeUpdate();
			}
			return null;
		}

		if (groupKey != null) {
			// delete values
			CoreBinds binds = new CoreBinds();
			binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessPhaseGroupRole.class,
							QL.deleteFrom("BsiBusinessPhaseGroupRole")
									.where(QL.eq(("groupKey"), binds.setBusinessPhaseGroupKey(groupKey)))))
					.executeUpdate();
		}
		else {
			// The new key gets its role rows just below. The caller must store the returned key or
			// the rows cannot be found again.
			groupKey = BusinessPhaseGroupKey.create(JPA.generateSequenceNextValue("BSI_SEQ"));
		}

		// insert values
		for (Uid typeUid : values) {
			BsiBusinessPhaseGroupRole bean = ServerDomainRegistry.newJPAEntity(BsiBusinessPhaseGroupRole.class);
			bean.setCompositeKey(BusinessPhaseGroupRoleKey.createEx(groupKey, typeUid));
			JPA.persist(bean);
		}

		return groupKey;
	}

	/**
	 * Returns null for a missing key and otherwise the role uids of the group, which can be an
	 * empty array when the group has no rows.
	 */
	protected Uid[] loadFunctionGroup(BusinessPhaseGroupKey groupKey) throws ProcessingException {
		if (groupKey == null) {
			return null;
		}
		CoreBinds binds = new CoreBinds();
		List<Uid> result = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
						QL.select("roleUid")
								.from("BsiBusinessPhaseGroupRole")
								.where(QL.eq("groupKey", binds.setBusinessPhaseGroupKey(groupKey)))
		))
				.list();

		return result.toArray(new Uid[0]);
	}

	/**
	 * Builds the definition text shown in the table, with assignable roles, responsible roles and
	 * follow-up phases in that order. "-" is returned only when all three arrays are null. For
	 * example, an empty assignable array with the other two null gives an empty string.
	 */
	protected String getValueAsText(Uid[] assignableUids,
	                                Uid[] responsibleUids,
	                                Uid[] phaseUids) {
		if (assignableUids == null && responsibleUids == null && phaseUids == null) {
			return "-";
		}

		StringBuffer buf = new StringBuffer();

		getCodeTextList(BusinessRoleCodeType.class, assignableUids, buf);
		getCodeTextList(BusinessRoleCodeType.class, responsibleUids, buf);
		getCodeTextList(TicketPhaseCodeType.class, phaseUids, buf);

		return buf.toString();
	}

	/**
	 * Appends one section to buf. Texts are looked up per uid, empty texts are dropped, and the
	 * TreeSet sorts them and removes duplicates before ListUtility formats them. A newline is
	 * added only when buf already has content, so skipped sections leave no blank lines.
	 */
	protected void getCodeTextList(Class<? extends ICodeType<?>> codeType, Uid[] uids, StringBuffer buf) {
		if (uids == null || uids.length == 0)
			return;

		SortedSet<String> set = new TreeSet<String>();
		for (Uid id : uids) {
			String text = CoreUtility.getCodeText(id);
			if (!StringUtility.isNullOrEmpty(text)) {
				set.add(text);
			}
		}

		if (set.size() == 0) {
			return;
		}

		if (buf.length() != 0) {
			buf.append("\n");
		}

		buf.append(ListUtility.format(set));
	}

	/**
	 * Loads a business's ticket setup and requires a business key, vetoing otherwise. One query
	 * reads the business's classification schema, phase schema, ticket count and type uid. The
	 * phase table is then filled for that schema in business scope.
	 */
	@Override
	public void load(TicketManagementFormParam param, AbstractFormData formData) throws ProcessingException {
		TicketManagementFormData fd = (TicketManagementFormData) formData;

		if (param.getBusinessKey() == null) {
			throw new VetoException(TEXTS.get("InvalidValue"));
		}

		fd.setBusinessKey(param.getBusinessKey());

		BsiBusiness_aliased b = new BsiBusiness_aliased("b");
		BsiTicket_aliased t = new BsiTicket_aliased("t");

		CoreBinds binds = new CoreBinds();
		// The scalar subselect counts tickets whose businessKey matches this business and whose
		// key is not NULL_KEY. uniqueResult expects a single business row.
		Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
						QL.select(
										b.rootTicketClassificationUid,
										b.rootTicketPhaseUid,
										QL.select(QL.count("1"))
												.from(t.TABLE)
												.where(
														QL.eq(b.key, t.businessKey),
														QL.ne(t.key, QL.NULL_KEY)
												),
										b.typeUid
						)
								.from(b.TABLE)
								.where(QL.eq(b.key, binds.setBusinessKey(param.getBusinessKey()) + " "))
		))
				.uniqueResult();

		fd.getTicketClassificationSchema().setValue((Uid) data[0]);
		fd.getTicketPhaseSchema().setValue((Uid) data[1]);
		// The count is converted with TypeCastUtility so that whatever numeric type the query
		// returns becomes a Long.
		fd.setTicketCount(TypeCastUtility.<Long>castValue(data[2], Long.class));
		fd.setBusinessTypeUid((Uid) data[3]);

		loadPhaseDefinitionTableData(param, formData);
	}

	/**
	 * Writes both schema uids onto the business entity when it exists, then stores the phase
	 * table. The table is stored even when no entity is found for the key.
	 */
	@Override
	public void store(AbstractFormData formData) throws ProcessingException {
		TicketManagementFormData fd = (TicketManagementFormData) formData;

		BsiBusiness b = JPA.get(BsiBusiness.class, fd.getBusinessKey());
		if (b != null) {
			b.setRootTicketClassificationUid(fd.getTicketClassificationSchema().getValue());
			b.setRootTicketPhaseUid(fd.getTicketPhaseSchema().getValue());
		}

		storePhaseDefinitionTableData(fd);
	}

	/**
	 * Checks the code-creation permission for the partition before preparing the form, and vetoes
	 * if it is missing.
	 */
	@Override
	public void prepareCreateTicketPhaseCode(TicketPhaseCodeFormParam param, AbstractFormData formData) throws ProcessingException {
		if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}

		TicketPhaseCodeFormData fd = (TicketPhaseCodeFormData) formData;
		SERVICES.getService(ICodeBaseService.class).prepareCreate(param, fd);

		loadRoles(fd);
	}

	/**
	 * Creates the code, then saves its data. storeRoles acts only for a code without a parent and
	 * storePhaseDefinitionFormData only for a code with one, so exactly one of them writes
	 * anything.
	 */
	@Override
	public void createTicketPhaseCode(AbstractFormData formData) throws ProcessingException {
		TicketPhaseCodeFormData fd = (TicketPhaseCodeFormData) formData;
		formData = SERVICES.getService(ICodeProcessService.class).create(fd);

		storeRoles(fd);
		storePhaseDefinitionFormData(fd);
	}

	/**
	 * For a child phase code, the schema-level phase table of its parent schema is loaded, and the
	 * row for this code supplies the group keys, roles and follow-ups shown in the form. A code
	 * with no matching row keeps the values loaded by the code service.
	 */
	@Override
	public void loadTicketPhaseCode(TicketPhaseCodeFormParam param, AbstractFormData formData) throws ProcessingException {
		TicketPhaseCodeFormData fd = (TicketPhaseCodeFormData) formData;
		SERVICES.getService(ICodeBaseService.class).load(param, fd);

		loadRoles(fd);

		if (fd.getParentUid() != null) {
			// load parent phase definition
			TicketManagementFormData pfd = DomainRegistry.newFormData(TicketManagementFormData.class);
			// A null business key makes loadPhaseDefinitionTableData query by schema uid instead
			// of by business.
			pfd.getTicketPhaseSchema().setValue(getPhaseSchemaUid(fd.getCodeUid()));
			pfd.setBusinessKey(null);

			loadPhaseDefinitionTableData(DomainRegistry.newFormParam(TicketManagementFormParam.class, PartitionUid.get()), pfd);
			for (TicketPhaseTableRowData row : pfd.getTicketPhaseTable().getRows()) {
				PhaseDefinitionFormData pdfd = (PhaseDefinitionFormData) row.getPhaseDefinitionFormData();

				if (CompareUtility.equals(fd.getCodeUid(), pdfd.getPhaseUid())) {
					fd.setAssignableGroupKey(pdfd.getAssignableGroupKey());
					fd.setResponsibleGroupKey(pdfd.getResponsibleGroupKey());
					fd.getAssignable().setValue(pdfd.getAssignable().getValue());
					fd.getResponsible().setValue(pdfd.getResponsible().getValue());
					fd.getFollowupPhase().setValue(pdfd.getFollowupPhase().getValue());
					break;
				}
			}
		}
	}

	@Override
	public void storeTicketPhaseCode(AbstractFormData formData) throws ProcessingException {
		TicketPhaseCodeFormData fd = (TicketPhaseCodeFormData) formData;
		SERVICES.getService(ICodeProcessService.class).store(fd);
		storeRoles(fd);
		storePhaseDefinitionFormData(fd);
	}

	/**
	 * Returns the id of the phase code's parent, which is its schema. Returns null for an unknown
	 * code or a top-level code.
	 */
	protected Uid getPhaseSchemaUid(Uid phaseUid) {
		ICoreCode code = CODES.getCodeType(TicketPhaseCodeType.class).getCode(phaseUid);
		if (code != null && code.getParentCode() != null) {
			return code.getParentCode().getId();
		}

		return null;
	}

	/**
	 * Only top-level codes show roles. The query selects uc1Uid from BsiUcUc rows with attribute
	 * mapping 71098 and uc2Uid 0. It does not filter by the code, so every top-level code form
	 * gets the same list.
	 */
	protected void loadRoles(TicketPhaseCodeFormData fd) throws ProcessingException {
		if (fd.getParentUid() != null) {
			return;
		}

		List<Uid> roles = JPA.createSQL92Query(Uid.class,
						QL.select("uc1Uid")
								.from("BsiUcUc")
								.where(
										QL.eq("attributeMappingKey", 71098L),
										QL.eq("uc2Uid", 0L)
								)
		)
				.list();

		fd.getRole().setValue(roles.toArray(new Uid[0]));
	}

	/**
	 * Replaces every BsiUcUc row with attribute mapping 71098 by one row per selected role,
	 * written with a null second uid. A null role value deletes all of them. Child codes return
	 * before anything is touched.
	 */
	protected void storeRoles(TicketPhaseCodeFormData fd) throws ProcessingException {
		if (fd.getParentUid() != null) {
			return;
		}

		// delete existing roles
		for (BsiUcUc bean : BsiUcUc.find(null, null, AttributeMappingKey.create(71098L))) {
			JPA.delete(bean);
		}

		// add new records
		if (fd.getRole().getValue() != null) {
			for (Uid roleUid : fd.getRole().getValue()) {
				BsiUcUc uc = ServerDomainRegistry.newJPAEntity(BsiUcUc.class);
				uc.setCompositeKey(UcUcKey.createEx(roleUid, null, AttributeMappingKey.create(71098L)));
				JPA.persist(uc);
			}
		}
	}

	/**
	 * Saves a child phase code's definition through the table path. It builds a schema-level
	 * business form holding one updated row for this code. Because the business key is null, the
	 * schema-change cleanup in storePhaseDefinitionTableData is skipped and the rows are scoped by
	 * the parent schema uid.
	 */
	protected void storePhaseDefinitionFormData(TicketPhaseCodeFormData fd) throws ProcessingException {
		if (fd.getParentUid() == null) {
			return;
		}

		TicketManagementFormData businessFormData = DomainRegistry.newFormData(TicketManagementFormData.class);
		businessFormData.getTicketPhaseSchema().setValue(getPhaseSchemaUid(fd.getCodeUid()));
		businessFormData.setBusinessKey(null);

		AbstractFormData pfd = DomainRegistry.newFormData(PhaseDefinitionFormData.class);
		IPhaseDefinitionObjectFacade facade = DomainRegistry.newObjectFacade(IPhaseDefinitionObjectFacade.class, pfd);
		facade.setPhaseUid(fd.getCodeUid());
		facade.setAssignableBusinessPhaseGroupKey(fd.getAssignableGroupKey());
		facade.setResponsibleBusinessPhaseGroupKey(fd.getResponsibleGroupKey());
		facade.setAssignableUids(fd.getAssignable().getValue());
		facade.setResponsibleUids(fd.getResponsible().getValue());
		facade.setFollowupPhaseUids(fd.getFollowupPhase().getValue());

		// added as updated row (state 2) so that it gets stored
		TicketPhaseTableRowData row = businessFormData.getTicketPhaseTable().addRow(2);
		// The row phase and the facade's phase uid are both the code uid, and
		// storePhaseDefinitionTableData uses the latter as the parent phase.
		row.setPhase(fd.getCodeUid());
		row.setPhaseDefinitionFormData(pfd);

		storePhaseDefinitionTableData(businessFormData);
	}
}
