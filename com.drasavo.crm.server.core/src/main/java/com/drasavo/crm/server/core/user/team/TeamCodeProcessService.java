/*
 * Guards team code operations with permission checks, delegates the data work to the team code
 * base service, and afterwards reloads code types and notifies team members. Create writes the
 * code and its membership table, then sends a TeamChangedClientNotification to each member
 * returned by the team page service. Load requires team or code read permission and fills both the
 * code fields and the team table. Store splits rights: update-code permission writes the code
 * fields and reloads the code type, update-team permission writes the membership table, and either
 * one is enough to proceed.
 */
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.ITeamCodeProcessService;
import com.drasavo.crm.shared.core.user.team.ITeamPageService;
import com.drasavo.crm.shared.core.user.team.ReadTeamPermission;
import com.drasavo.crm.shared.core.user.team.TeamChangedClientNotification;
import com.drasavo.crm.shared.core.user.team.TeamCodeFormData;
import com.drasavo.crm.shared.core.user.team.TeamCodeFormParam;
import com.drasavo.crm.shared.core.user.team.UpdateTeamPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TeamCodeProcessService extends AbstractService implements ITeamCodeProcessService {

	public AbstractFormData prepareCreate(TeamCodeFormParam param) throws ProcessingException {
		if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}
		TeamCodeFormData data = DomainRegistry.newFormData(TeamCodeFormData.class);
		// A template is copied by loading it through load, which applies its read check and also
		// loads its team table. The key, code UID and child UID are then cleared so the data is
		// saved as a new code.
		if (param.getTemplateCodeUid() != null) {
			param.setKey(param.getTemplateCodeUid());
			data = (TeamCodeFormData) load(param);
			param.setKey(null);
			data.setCodeUid(null);
			data.setChildUid(null);
		}
		else {
			SERVICES.getService(ITeamCodeBaseService.class).prepareCreate(param, data);
		}
		return data;
	}

	@Override
	public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
		TeamCodeFormData data = (TeamCodeFormData) formData;
		// The create right is checked against the owner field of the submitted data, not against
		// the param used in prepareCreate.
		if (!CoreAccess.check(new CreateCodePermission(data.getOwner().getValue()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}
		SERVICES.getService(ITeamCodeBaseService.class).create(data);
		SERVICES.getService(ITeamCodeBaseService.class).storeTeamTable(data);
		Uid teamUid = data.getCodeUid();
		// Members are looked up only after storeTeamTable has written the new membership.
		UserKey[] teamMemberKeys = SERVICES.getService(ITeamPageService.class).getTeamMemberKeys(teamUid);
		if (teamMemberKeys != null) {
			for (UserKey teamMemberKey : teamMemberKeys) {
				sendClientNotification(teamMemberKey, teamUid);
			}
		}
		CODES.reloadCodeTypes(new Class[] { data.getCodeTypeClass() });
		return data;
	}

	@Override
	public AbstractFormData load(TeamCodeFormParam param) throws ProcessingException {
		Uid key = param.getKey();
		// Either team read or code read permission suffices.
		if (!CoreAccess.check(new ReadTeamPermission(key)) && !CoreAccess.check(new ReadCodePermission(key))) {
			throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
		}
		TeamCodeFormData data = DomainRegistry.newFormData(TeamCodeFormData.class);
		SERVICES.getService(ITeamCodeBaseService.class).load(param, data);
		SERVICES.getService(ITeamCodeBaseService.class).loadTeamTable(data);
		return data;
	}

	@Override
	public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
		TeamCodeFormData data = (TeamCodeFormData) formData;
		boolean updateTeam = CoreAccess.check(new UpdateTeamPermission(data.getCodeUid()));
		// Falls back to a quick class-level check in the current partition when the per-code check
		// fails.
		boolean updateCode = CoreAccess.check(new UpdateCodePermission(data.getCodeUid()))
				|| CoreAccess.quickCheck(UpdateCodePermission.class, PartitionUid.get());
		if (!updateCode && !updateTeam) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		if (updateCode) {
			SERVICES.getService(ITeamCodeBaseService.class).store(data);
		}
		if (updateTeam) {
			SERVICES.getService(ITeamCodeBaseService.class).storeTeamTable(data);
		}
		// The code type is reloaded only when the code fields were written, and only after the
		// team table step.
		if (updateCode) {
			CODES.reloadCodeTypes(new Class[] { data.getCodeTypeClass() });
		}
		// Members are notified whenever store passes the permission check, whichever of the two
		// parts was written.
		UserKey[] teamMemberKeys = SERVICES.getService(ITeamPageService.class).getTeamMemberKeys(data.getCodeUid());
		if (teamMemberKeys != null) {
			for (UserKey teamMemberKey : teamMemberKeys) {
				sendClientNotification(teamMemberKey, data.getCodeUid());
			}
		}
		return data;
	}

	protected void sendClientNotification(UserKey userKey, Uid teamUid) throws ProcessingException {
		// A missing user or team UID ends the call without any notification.
		if (userKey == null) {
			return;
		}
		if (teamUid == null) {
			return;
		}
		ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
		if (notifyService != null) {
			// If no notification service is registered, the change is stored silently with no
			// notification.
			notifyService.putNotification(new TeamChangedClientNotification(userKey, teamUid), new UserKeyClientNotificationFilter(userKey, 60000L));
		}
	}
}
