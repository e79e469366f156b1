/*
 * Checks permissions and validates input for requests to create, read and update users, then hands
 * the actual work to IUserBaseService. For create and store, the user type in the form picks
 * between the internal-user and external-user permissions. validateInput first confirms that this
 * type matches whether the person resolves to an employee. prepareCreate and load return a new
 * UserFormData filled by the base service, create returns only the user key, and store returns an
 * empty form. Usernames may contain only lowercase letters, digits, dots and underscores, and no
 * other person may already hold the same one.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.employee.IEmployeeBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.CreateUserPermission;
import com.drasavo.crm.shared.core.user.IUserProcessService;
import com.drasavo.crm.shared.core.user.ReadUserPermission;
import com.drasavo.crm.shared.core.user.UpdateUserPermission;
import com.drasavo.crm.shared.core.user.UserFormData;
import com.drasavo.crm.shared.core.user.UserFormParam;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.external.CreateExternalUserPermission;
import com.drasavo.crm.shared.core.user.external.UpdateExternalUserPermission;
import com.drasavo.crm.shared.core.user.role.UserTypeCodeType;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Every method looks up IUserBaseService from the service registry on each call instead of keeping
 * a reference.
 */
public class UserProcessService extends AbstractService implements IUserProcessService {

  @Override
  public AbstractFormData prepareCreate(UserFormParam formData) throws ProcessingException {
    // The Uid is compared by reference, and any value other than the internal UID falls to the
    // external-user permission.
    if (formData.getUserTypeUid() == UserTypeCodeType.InternalCode.UID) {
      // quickCheck tests only the permission class within the current partition, since no
      // department is known yet; create later repeats the check against the chosen department.
      if (!CoreAccess.quickCheck(CreateUserPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(CreateExternalUserPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
    }
    AbstractFormData formData2 = DomainRegistry.newFormData(UserFormData.class);
    SERVICES.getService(IUserBaseService.class).prepareCreate(formData, formData2);
    return formData2;
  }

  @Override
  public AbstractFormData create(AbstractFormData input) throws ProcessingException {
    UserFormData formData = (UserFormData) input;
    // Validation runs before the permission check, so a user type that contradicts the person's
    // employee status is rejected as InvalidValue before any permission is chosen.
    validateInput(formData);
    if (formData.getUserType().getValue() == UserTypeCodeType.InternalCode.UID) {
      // Unlike prepareCreate, this check is scoped to the department chosen in the form.
      if (!CoreAccess.check(new CreateUserPermission(formData.getDepartment().getValue()))) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
    }
    else {
      if (!CoreAccess.check(new CreateExternalUserPermission(formData.getDepartment().getValue()))) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
    }
    SERVICES.getService(IUserBaseService.class).create(formData);
    // The caller gets a new form carrying only the user key read from the submitted form after the
    // base create, not the whole stored record.
    UserFormData formData2 = DomainRegistry.newFormData(UserFormData.class);
    formData2.setUserKey(formData.getUserKey());
    return formData2;
  }

  @Override
  public AbstractFormData load(UserFormParam formData) throws ProcessingException {
    // The read permission is built before the null-key test, so the permission check sees the key
    // even when it is null; only a request that passes it is then rejected as InvalidValue.
    if (!CoreAccess.check(new ReadUserPermission(formData.getUserKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (formData.getUserKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    AbstractFormData formData2 = DomainRegistry.newFormData(UserFormData.class);
    SERVICES.getService(IUserBaseService.class).load(formData, formData2);
    return formData2;
  }

  @Override
  public AbstractFormData store(AbstractFormData input) throws ProcessingException {
    UserFormData formData = (UserFormData) input;
    validateInput(formData);
    // Same internal/external split as create, but the update permission is scoped by the user key
    // instead of the department.
    if (formData.getUserType().getValue() == UserTypeCodeType.InternalCode.UID) {
      if (!CoreAccess.check(new UpdateUserPermission(formData.getUserKey()))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    else {
      if (!CoreAccess.check(new UpdateExternalUserPermission(formData.getUserKey()))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    SERVICES.getService(IUserBaseService.class).store(formData);
    // The caller receives an empty form, not the stored values.
    return DomainRegistry.newFormData(UserFormData.class);
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData input, Class<? extends AbstractFormFieldData> fieldType) throws ProcessingException {
    UserFormData input2 = (UserFormData) input;
    // isAssignableFrom also accepts subclasses of the UserId field data; a blank username skips
    // the check entirely.
    if (UserFormData.UserId.class.isAssignableFrom(fieldType)) {
      if (StringUtility.hasText(input2.getUserId().getValue())) {
        handleUserIdFieldChange(input2);
      }
    }
    return input2;
  }

  protected void handleUserIdFieldChange(UserFormData input2) throws VetoException {
    String username = input2.getUserId().getValue();
    // matches tests the whole string: "john.doe_1" passes, while "John" fails because of the
    // uppercase letter.
    if (!username.matches("[a-z0-9._]*")) {
      throw new VetoException(TEXTS.get("ValidUsernameCharacters"));
    }
    // CoreBinds records the values bound by setString and setPersonKey, and applyQueryParameters
    // applies them to the query.
    CoreBinds b = new CoreBinds();
    // counts other persons already using this username
    Long userCount = b.applyQueryParameters(
        JPA.createSQL92Query(Long.class,
            QL
                .select(QL.count("1"))
                .from("BsiUser")
                .where(QL.eq("username", b.setString(input2.getUserId().getValue())),
                    QL.ne("key", b.setPersonKey(input2.getPerson().getValue())))
            )
        )
        .uniqueResult();
    // The Long count is cast to int, so one matching row belonging to another person, for example,
    // gives 1 and the username is vetoed.
    if (TypeCastUtility.castValue(userCount, Integer.TYPE) != 0) {
      throw new VetoException(TEXTS.get("UsernameAlreadyExists"));
    }
  }

  protected void validateInput(UserFormData input) throws ProcessingException {
    // The expected type is internal when the person resolves to an employee key, and external
    // otherwise.
    Uid userType = UserTypeCodeType.InternalCode.UID;
    if (SERVICES.getService(IEmployeeBaseService.class).resolveEmployeeKey(input.getPerson().getValue()) == null) {
      userType = UserTypeCodeType.ExternalCode.UID;
    }
    if (input.getUserType().getValue() != userType) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    // CompareUtility treats two nulls as equal, so leaving both password fields empty passes.
    if (!CompareUtility.equals(input.getPassword().getValue(), input.getConfirmPassword().getValue())) {
      throw new VetoException(TEXTS.get("PasswordsDoNotMatch"));
    }
    // As on a change of the UserId field: a new or changed username is checked, an unchanged one
    // (such as the built-in ORS) is stored as it is.
    BsiUser oldBean = input.getUserKey() != null ? JPA.get(BsiUser.class, input.getUserKey()) : null;
    // For a new user there is no stored bean, so any non-blank username is checked; for an
    // existing user stored as "abc", submitting "abc" skips the check and "abd" runs it.
    if (StringUtility.hasText(input.getUserId().getValue()) && (oldBean == null || !CompareUtility.equals(input.getUserId().getValue(), oldBean.getUsername()))) {
      handleUserIdFieldChange(input);
    }
  }

  /**
   * This method and the three that follow only forward to IUserBaseService and do no permission
   * check of their own.
   */
  @Override
  public UserKey resolveUserKey(PersonKey personKey) {
    return SERVICES.getService(IUserBaseService.class).resolveUserKey(personKey);
  }

  @Override
  public boolean isActiveUser(PersonKey personKey) {
    return SERVICES.getService(IUserBaseService.class).isActiveUser(personKey);
  }

  @Override
  public void initializeUserAcl() throws ProcessingException {
    SERVICES.getService(IUserBaseService.class).initializeUserAcl();
  }

  @Override
  public Uid[] getUserPartitionUids() throws ProcessingException {
    return SERVICES.getService(IUserBaseService.class).getUserPartitionUids();
  }
}
