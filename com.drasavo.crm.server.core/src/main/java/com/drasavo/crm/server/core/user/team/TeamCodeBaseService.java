/*
 * Handles a team code's data in two layers. The code fields go to the generic code service, and
 * the membership table is read from and written to BsiTeamUser rows. Loading adds one table row
 * per partition of the already loaded partition table and fills each with the role and user pairs
 * found for that code and partition. Storing collects the wanted keys from every row not marked
 * deleted, diffs them against all stored rows of the code, deletes and inserts to match, and then
 * runs category and bookmark cleanup for the affected users. Each method casts to
 * TeamCodeFormData, so other form data fails with ClassCastException.
 */
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.server.core.common.bookmark.ICoreBookmarkBaseService;
import com.drasavo.crm.server.core.common.category.ICategoryBaseService;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamCodeFormData;
import com.drasavo.crm.shared.core.user.team.TeamUserBean;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TeamCodeBaseService extends AbstractService implements ITeamCodeBaseService {

	@Override
	public void prepareCreate(CodeFormParam param, AbstractFormData formData) throws ProcessingException {
		TeamCodeFormData data = (TeamCodeFormData) formData;
		SERVICES.getService(ICodeBaseService.class).prepareCreate(param, data);
	}

	@Override
	public void create(AbstractFormData formData) throws ProcessingException {
		TeamCodeFormData data = (TeamCodeFormData) formData;
		// Create asks the code service to reload the code type, while store below passes false for
		// the same instruction.
		SERVICES.getService(ICodeBaseService.class).create(data, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
	}

	@Override
	public void load(CodeFormParam param, AbstractFormData formData) throws ProcessingException {
		TeamCodeFormData data = (TeamCodeFormData) formData;
		SERVICES.getService(ICodeBaseService.class).load(param, data);
	}

	@Override
	public void store(AbstractFormData formData) throws ProcessingException {
		TeamCodeFormData data = (TeamCodeFormData) formData;
		SERVICES.getService(ICodeBaseService.class).store(data, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
	}

	@Override
	public void loadTeamTable(AbstractFormData formData) throws ProcessingException {
		TeamCodeFormData data = (TeamCodeFormData) formData;
		// One row per partition of the code's partition table, which the code's load filled.
		for (PartitionTableRowData partitionRow : data.getPartitionBox().getPartitionTable().getRows()) {
			data.getTeamPartitionBox().getTeamPartitionTable().addRow().setPartition(partitionRow.getPartition());
		}
		// This loop walks every row the team partition table now holds, including any rows it held
		// before this call.
		for (TeamCodeFormData.TeamPartitionBox.TeamPartitionTable.TeamPartitionTableRowData row : data.getTeamPartitionBox().getTeamPartitionTable().getRows()) {
			List<TeamUserBean> beanList = new ArrayList<>();
			// The code's UID serves as the team and the row's partition narrows the search. Role
			// and user key are passed as null, and each match becomes a bean carrying only role
			// and user key.
			for (BsiTeamUser user : BsiTeamUser.find(data.getCodeUid(), row.getPartition(), null, null)) {
				TeamUserBean bean = new TeamUserBean();
				bean.setRoleUid(user.getRoleUid());
				bean.setUserKey(user.getUserKey());
				beanList.add(bean);
			}
			row.setTeamUserBean(beanList.toArray(new TeamUserBean[beanList.size()]));
		}
	}

	@Override
	public void storeTeamTable(AbstractFormData formData) throws ProcessingException {
		TeamCodeFormData data = (TeamCodeFormData) formData;
		// This fetches stored rows for the team across all partitions. A stored partition absent
		// from the form therefore contributes nothing to newTeamUsers, and its rows are deleted by
		// the diff.
		List<BsiTeamUser> existingTeamUsers = BsiTeamUser.find(data.getCodeUid(), null, null, null);
		Set<TeamUserKey> newTeamUsers = new HashSet<>();
		for (TeamCodeFormData.TeamPartitionBox.TeamPartitionTable.TeamPartitionTableRowData row : data.getTeamPartitionBox().getTeamPartitionTable().getRows()) {
			// Deleted rows and rows without beans add no keys, so their current members are
			// removed rather than kept.
			if (row.getRowState() != TeamCodeFormData.TeamPartitionBox.TeamPartitionTable.TeamPartitionTableRowData.STATUS_DELETED && row.getTeamUserBean() != null) {
				for (TeamUserBean teamUserBean : row.getTeamUserBean()) {
					newTeamUsers.add(TeamUserKey.createEx(data.getCodeUid(), row.getPartition(), teamUserBean.getRoleUid(), teamUserBean.getUserKey()));
				}
			}
		}
		Set<UserKey> changedTeamUsers = storeTeamUsers(existingTeamUsers, newTeamUsers);
		// Skips both cleanups when nothing was inserted or deleted.
		if (changedTeamUsers.isEmpty()) {
			return;
		}
		UserKey[] changedUserKeyArray = changedTeamUsers.toArray(new UserKey[changedTeamUsers.size()]);
		SERVICES.getService(ICategoryBaseService.class).cleanupCategoryDataForUsersAfterSharingChange(changedUserKeyArray);
		SERVICES.getService(ICoreBookmarkBaseService.class).cleanupBookmarkDataForUsersAfterSharingChange(changedUserKeyArray);
	}

	@Override
	public Set<UserKey> storeTeamUsers(List<BsiTeamUser> existingTeamUsers, Set<TeamUserKey> newTeamUsers) throws ProcessingException {
		Set<UserKey> changedTeamUsers = new HashSet<>();
		// Works on a copy so the caller's set stays untouched, and a null set means every existing
		// row is deleted. Example: existing {A, B}, wanted {B, C}: A is deleted, B is removed from
		// the copy and kept, C is inserted, and the users of A and C are returned.
		Set<TeamUserKey> teamUsersToInsert = (newTeamUsers == null) ? new HashSet<>() : new HashSet<>(newTeamUsers);
		for (BsiTeamUser currentObject : existingTeamUsers) {
			TeamUserKey key = currentObject.getCompositeKey();
			// remove returns true only for a stored key that is still wanted, so a match is
			// consumed and the second loop does not insert it again.
			if (!teamUsersToInsert.remove(key)) {
				JPA.delete(currentObject);
				changedTeamUsers.add(currentObject.getUserKey());
			}
		}

		for (TeamUserKey item : teamUsersToInsert) {
			// Null keys in the wanted set are ignored instead of persisted.
			if (item == null) {
				continue;
			}
			// The new entity gets only its composite key, and the user key reported below is read
			// back from that key mapping.
			BsiTeamUser team = ServerDomainRegistry.newJPAEntity(BsiTeamUser.class);
			team.setCompositeKey(item);
			JPA.persist(team);
			changedTeamUsers.add(team.getUserKey());
		}
		return changedTeamUsers;
	}
}
