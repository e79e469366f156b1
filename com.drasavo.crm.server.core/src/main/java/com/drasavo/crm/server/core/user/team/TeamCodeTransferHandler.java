/*
 * Connects team codes to configuration export and import by routing each step through the team
 * code process service, so that service's permission checks, team table handling and notifications
 * also apply here. Export loads a code by UID in the current partition. Import create and import
 * store both mark the team members as inserted on the data before passing it on.
 */
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.team.ITeamCodeObjectFacade;
import com.drasavo.crm.shared.core.user.team.ITeamCodeProcessService;
import com.drasavo.crm.shared.core.user.team.TeamCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class TeamCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

	@Override
	protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid uid) throws ProcessingException {
		// The form param is bound to the current partition, and the UID being exported becomes its
		// key.
		TeamCodeFormParam param = DomainRegistry.newFormParam(TeamCodeFormParam.class, PartitionUid.get());
		param.setKey(uid);
		return SERVICES.getService(ITeamCodeProcessService.class).load(param);
	}

	@Override
	protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
		// The members are marked on the same data object that is then passed to create, so the
		// marked state is part of what gets saved.
		DomainRegistry.newObjectFacade(ITeamCodeObjectFacade.class, data).markTeamMembersInserted();
		SERVICES.getService(ITeamCodeProcessService.class).create(data);
	}

	@Override
	protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
		// Store marks the members exactly as create does before saving, so both import paths hand
		// the team members over in the same state.
		DomainRegistry.newObjectFacade(ITeamCodeObjectFacade.class, data).markTeamMembersInserted();
		SERVICES.getService(ITeamCodeProcessService.class).store(data);
	}

}
