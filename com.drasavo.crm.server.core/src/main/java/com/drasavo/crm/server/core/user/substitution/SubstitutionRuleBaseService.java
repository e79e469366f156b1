/*
 * Implements the substitution-rule base service on top of JPA entities of user substitutes.
 * Loading reads both directions of a user's substitutions into two tables of a box: the users they
 * substitute and the users substituting them. Storing compares each table with the stored rows,
 * then deletes and persists entities. Users whose substitution set changed get their
 * access-control cache cleared by username and receive a client notification naming the edited
 * user. All lookups go through findUserSubstitute, which can raise the SQL session to super-user
 * mode for the query alone.
 */
package com.drasavo.crm.server.core.user.substitution;

import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUserSubstitute;
import com.drasavo.crm.shared.core.user.SubstitutionChangedClientNotification;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserSubstituteKey;
import com.drasavo.crm.shared.core.user.substitution.AbstractSubstitutionBoxData;
import com.drasavo.crm.shared.core.user.substitution.AbstractSubstitutionBoxData.SubstitutedByTable.SubstitutedByTableRowData;
import com.drasavo.crm.shared.core.user.substitution.AbstractSubstitutionBoxData.SubstitutesTable.SubstitutesTableRowData;
import com.drasavo.crm.shared.core.user.substitution.SubstitutionRuleFormData;
import com.drasavo.crm.shared.core.user.substitution.SubstitutionRuleFormParam;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.security.IAccessControlService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SubstitutionRuleBaseService extends AbstractService implements ISubstitutionRuleBaseService {

  @Override
  public void loadFlat(SubstitutionRuleFormParam formParam, AbstractFormData formData) throws ProcessingException {
    // The cast means callers must pass a SubstitutionRuleFormData; any other form data fails with
    // a ClassCastException.
    SubstitutionRuleFormData substitutionRuleForm = (SubstitutionRuleFormData) formData;

    BsiPerson person = JPA.get(BsiPerson.class, formParam.getUserKey().toPersonKey());
    // Without a matching person, the person name stays as it was in the form data.
    if (person != null) {
      substitutionRuleForm.setPersonName(StringUtility.join(", ", person.getLastName(), person.getFirstName()));
    }

  }

  @Override
  public void loadSubstitutions(UserKey userKey, AbstractFormFieldData field, boolean useSuperUserMode) throws ProcessingException {
    AbstractSubstitutionBoxData substitutionBox = (AbstractSubstitutionBoxData) field;
    // The edited user is passed as substituteUserKey with userKey null; the second query swaps
    // these roles to fill the substituted-by table.
    List<BsiUserSubstitute> userSubstitutes = findUserSubstitute(null, userKey, useSuperUserMode);

    for (BsiUserSubstitute us : userSubstitutes) {
      SubstitutesTableRowData row = substitutionBox.getSubstitutesTable().addRow();
      row.setSubsitutedUser(us.getUserKey());
    }

    userSubstitutes = findUserSubstitute(userKey, null, useSuperUserMode);
    for (BsiUserSubstitute us : userSubstitutes) {
      SubstitutedByTableRowData row = substitutionBox.getSubstitutedByTable().addRow();
      row.setSubstitutedBy(us.getSubstituteUserKey());
    }
  }

  @Override
  public void storeSubstitutions(UserKey userKey, AbstractFormFieldData field, boolean useSuperUserMode) throws ProcessingException {
    AbstractSubstitutionBoxData substitutionBox = (AbstractSubstitutionBoxData) field;

    Set<UserKey> permissionAffectedUsers = new HashSet<UserKey>();

    // Holds the keys the table wants; each stored entity found here is removed, so afterwards the
    // set holds only keys still to be persisted. Example: stored {A,B} and table rows {B,C}: B is
    // removed and kept, A is deleted and C is persisted.
    Set<UserSubstituteKey> substitutionKeys = new HashSet<UserSubstituteKey>();

    // row state 3: row was deleted in the table
    for (SubstitutesTableRowData row : substitutionBox.getSubstitutesTable().getRows()) {
      if (row.getRowState() != 3) {
        // In the substitutes table the row user is the substituted one and the edited user is the
        // substitute.
        substitutionKeys.add(UserSubstituteKey.createEx(row.getSubsitutedUser(), userKey));
      }
    }

    for (BsiUserSubstitute sub : findUserSubstitute(null, userKey, useSuperUserMode)) {
      if (!substitutionKeys.remove(sub.getCompositeKey())) {
        JPA.delete(sub);
        // The edited user is the substitute in these rows, so it is the one whose permissions
        // changed.
        permissionAffectedUsers.add(userKey);
      }
    }

    for (UserSubstituteKey key : substitutionKeys) {
      BsiUserSubstitute sub = ServerDomainRegistry.newJPAEntity(BsiUserSubstitute.class);
      sub.setCompositeKey(key);

      JPA.persist(sub);

      permissionAffectedUsers.add(userKey);
    }

    // A fresh set for the substituted-by table, where the edited user is the substituted one and
    // each row holds its substitute.
    substitutionKeys = new HashSet<UserSubstituteKey>();
    for (SubstitutedByTableRowData row : substitutionBox.getSubstitutedByTable().getRows()) {
      if (row.getRowState() != 3) {
        substitutionKeys.add(UserSubstituteKey.createEx(userKey, row.getSubstitutedBy()));
      }
    }

    for (BsiUserSubstitute sub : findUserSubstitute(userKey, null, useSuperUserMode)) {
      if (!substitutionKeys.remove(sub.getCompositeKey())) {
        JPA.delete(sub);
        // Here the affected user is the removed substitute rather than the edited user.
        permissionAffectedUsers.add(sub.getSubstituteUserKey());
      }
    }

    for (UserSubstituteKey key : substitutionKeys) {
      BsiUserSubstitute sub = ServerDomainRegistry.newJPAEntity(BsiUserSubstitute.class);
      sub.setCompositeKey(key);

      JPA.persist(sub);

      permissionAffectedUsers.add(key.getSubstituteUserKey());
    }

    // Nothing was deleted or persisted, so there is no cache to clear and no one to notify.
    if (permissionAffectedUsers.isEmpty()) {
      return;
    }

    CoreBinds binds = new CoreBinds();

    // Maps the affected user keys to usernames because the access-control cache is cleared by user
    // id strings.
    List<String> affUsernames = binds.applyQueryParameters(
        JPA.createSQL92Query(String.class, QL.select("username").from("BsiUser").where(QL.in("key", binds.setList(permissionAffectedUsers))))
    ).list();
    if (!affUsernames.isEmpty()) {
      IAccessControlService acs = SERVICES.getService(IAccessControlService.class);
      acs.clearCacheOfUserIds(affUsernames.toArray(new String[affUsernames.size()]));
    }

    // Each affected user is told that the edited user's substitutions changed; this includes the
    // edited user when it is in the set.
    for (UserKey key : permissionAffectedUsers) {
      sendClientNotification(key, userKey);
    }
  }

  /**
   * Only the query runs in super-user mode; the deletes and persists in storeSubstitutions run in
   * whatever mode the session already had.
   */
  protected List<BsiUserSubstitute> findUserSubstitute(UserKey userKey, UserKey substituteUserKey, boolean useSuperUserMode) {
    if (!useSuperUserMode) {
      return BsiUserSubstitute.find(userKey, substituteUserKey);
    }

    boolean oldIsSuperUserMode = JPA.currentSql92Session().isSuperUserMode();
    try {
      JPA.currentSql92Session().setSuperUserMode(true);
      return BsiUserSubstitute.find(userKey, substituteUserKey);
    }
    finally {
      // Restores the earlier flag in finally, so a failing query does not leave the session in
      // super-user mode.
      JPA.currentSql92Session().setSuperUserMode(oldIsSuperUserMode);
    }
  }

  protected void sendClientNotification(UserKey toUserKey, UserKey modifiedUserKey) throws ProcessingException {
    // Returns without notifying when either key is missing or no notification service is
    // registered, so neither case stops the store.
    if (toUserKey == null || modifiedUserKey == null) {
      return;
    }

    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    if (notifyService == null) {
      return;
    }
    notifyService.putNotification(new SubstitutionChangedClientNotification(toUserKey, modifiedUserKey), new UserKeyClientNotificationFilter(toUserKey, 60000L));
  }
}
