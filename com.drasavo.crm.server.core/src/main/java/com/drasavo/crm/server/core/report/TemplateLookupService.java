/*
 * Looks up report templates by building SQL over the template table joined to its code row, and
 * turns the fetched rows into lookup rows. One CoreBinds per query collects every placeholder
 * while the statement is built and is then applied to that same query, so building and execution
 * must share it.
 */
package com.drasavo.crm.server.core.report;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateProcess_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.ITemplateLookupService;
import com.drasavo.crm.shared.core.report.TemplateLookupCall;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class TemplateLookupService extends AbstractCoreLookupService implements ITemplateLookupService {

	private static final BsiUc_aliased UC_PARENT = new BsiUc_aliased("UC_PARENT");
	private static final BsiUc_aliased UC = new BsiUc_aliased("UC");
	private static final BsiUcTemplate_aliased TEMPLATE = new BsiUcTemplate_aliased("TEMPLATE");
	private static final BsiUcTemplateProcess_aliased TEMPLATE_WORKFLOW = new BsiUcTemplateProcess_aliased("TEMPLATE_WORKFLOW");
	
	/**
	 * Column 0 is the template key and column 1 the display text. Seven NULL_LONG columns fill
	 * positions 2 to 8, so UC.active lands at index 9.
	 */
	protected ISelectStatementAfterFrom getSelectFrom(CoreBinds binds) {
		return select(
				TEMPLATE.key,
				getSelectText(binds),
				NULL_LONG,
				NULL_LONG,
				NULL_LONG,
				NULL_LONG,
				NULL_LONG,
				NULL_LONG,
				NULL_LONG,
				UC.active)
			.from(TEMPLATE.TABLE) 
			  .join(UC.TABLE, eq(UC.key, TEMPLATE.key));
	}
	
	/**
	 * Yields the template's code text in the session language, followed by the text of the
	 * UC_PARENT row with the smallest key whose parentUid equals the template's code key in the
	 * same code type. That text is formatted as a bracketed suffix and passed through
	 * unlessEmptyString, with the bare text as its test. Each setUid call adds the language to
	 * binds again.
	 */
	protected String getSelectText(CoreBinds binds) {
		return binds.printf(
				"%s%s",
				bsiutl_.ucText(TEMPLATE.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
				unlessEmptyString(
						bsiutl_.ucText("(" + select(min(UC_PARENT.key)).from(UC_PARENT.TABLE).where(
								eq(UC_PARENT.parentUid, UC.key),
								eq(UC_PARENT.codeType, UC.codeType)).toString() + ")", binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
						binds.printf(
								" (%s)",
								bsiutl_.ucText("(" + select(min(UC_PARENT.key)).from(UC_PARENT.TABLE).where(
										eq(UC_PARENT.parentUid, UC.key),
										eq(UC_PARENT.codeType, UC.codeType)).toString() + ")", binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))));
	}
	
	/**
	 * Runs as super user and keeps at most one row. The key must be a Uid, or the cast throws
	 * ClassCastException.
	 */
	public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
		CoreBinds binds = new CoreBinds();
		List<Object[]> data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
				Object[].class,
				getSelectFrom(binds)
					.where(eq(TEMPLATE.key, binds.setUid((Uid) call.getKey())))
					.toString()))
				.setMaxResults(1)
				.list();
		return createLookupRowArray(data, call);
	}

	@Override
	public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
		CoreBinds binds = new CoreBinds();
		// Unlike getDataByKey, this uses the normal query, and the row limit comes from
		// getQueryMaxResults.
		List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(
				Object[].class,
				getSelectFrom(binds)
					.where(getConditions(call, binds))
					.toString()))
				.setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
				.list();
		sortData(data, 1);// 1 = text
		return createLookupRowArray(data, call);
	}

	@SuppressWarnings("deprecation")
	protected ICondition[] getConditions(LookupCall call, CoreBinds binds) {
		List<ICondition> conds = new ArrayList<ICondition>();

		// Upper-casing both sides makes the match case-insensitive. It compares against the same
		// expression that is displayed, so users match what they see.
		if (call.getText() != null) {
			conds.add(like(
					upper(getSelectText(binds)),
					upper(binds.setString(replaceWildcardCharacter(call.getText())))));
		}

		// Any LookupCall that is not a TemplateLookupCall fails here with ClassCastException. Each
		// non-null field below adds one condition, so a call with no filters yields an empty
		// array.
		TemplateLookupCall templateLookupCall = (TemplateLookupCall) call;
		if (templateLookupCall.getDomainKeyDescriptor() != null) {
			conds.add(eq(
					TEMPLATE.itemKeyDescriptor,
					binds.setDomainKeyDescriptor(templateLookupCall.getDomainKeyDescriptor())));
		}
		
		if (templateLookupCall.getTemplateSenderRecipientRequired() != null) {
			conds.add(eq(
					TEMPLATE.senderRecipientRequired,
					binds.setBoolean(templateLookupCall.getTemplateSenderRecipientRequired())));
		}
		
		if (templateLookupCall.getTemplateDocumentTypeUid() != null) {
			conds.add(eq(
					TEMPLATE.documentTypeUid,
					binds.setUid(templateLookupCall.getTemplateDocumentTypeUid())));
		}
		
		// Keeps templates that have a workflow row linking their code key to the given primary
		// process id.
		if (templateLookupCall.getPrimaryProcessId() != null) {
			conds.add(existsInTable(TEMPLATE_WORKFLOW.TABLE).where(
					eq(TEMPLATE_WORKFLOW.templateUid, UC.key),
					eq(TEMPLATE_WORKFLOW.primaryProcessId, binds.setString(templateLookupCall.getPrimaryProcessId()))));
		}

		return conds.toArray(new ICondition[conds.size()]);
	}

}
