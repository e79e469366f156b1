/*
 * Server service contract for users. It answers whether a person is an active user and which
 * UserKey belongs to a PersonKey, fills and saves user form data through prepareCreate, create,
 * load and store, maintains user ACLs either for all users or for named users, and returns the
 * user partition Uids.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserFormParam;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IUserBaseService extends IServerService {

  boolean isActiveUser(PersonKey personKey);

  UserKey resolveUserKey(PersonKey personKey);

  void prepareCreate(UserFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  void load(UserFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void initializeUserAcl() throws ProcessingException;

  /**
   * Updates the user acl for the given users.
   *
   * @param userName
   *          users to update
   * @throws ProcessingException
   */
  void updateUserAcl(String... userName) throws ProcessingException;

  Uid[] getUserPartitionUids();

}
