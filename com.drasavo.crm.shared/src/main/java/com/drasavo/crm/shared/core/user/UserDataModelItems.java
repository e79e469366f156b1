/*
 * Data model entities and attributes for users. USER_ENTITIES lists the two user entities, and
 * UserDomainSupport registers every attribute class declared here under each of them. It also
 * registers EmployeeUserEntity as a child of each employee entity. The attribute classes carry no
 * code, so each is told apart by its class alone.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class UserDataModelItems {
  /**
   * The entities with user parts (a user's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> USER_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      UserEntity.class, EmployeeUserEntity.class);

  public static class UserEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return UserKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // getAttribute looks up the UserKeyAttribute registered on this entity. UserDomainSupport
      // adds that attribute for each entity in USER_ENTITIES, so the result depends on that
      // registration.
      return getAttribute(UserKeyAttribute.class);
    }
  }

  public abstract static class AbstractChildUserEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    /**
     * Child entities pass the user key descriptor and the key attribute class up to the base, so
     * they are keyed like UserEntity without overriding anything.
     */
    protected AbstractChildUserEntity() {
      super(UserKey.DESCRIPTOR, UserKeyAttribute.class);
    }
  }

  public static class UserKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class UserRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class UserUsernameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class UserDepartmentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class UserActiveAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class UserLockedAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class UserValidUntilAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class UserTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * UserDomainSupport registers this class under each employee entity and, through USER_ENTITIES,
   * also attaches all user attributes to it.
   */
  public static class EmployeeUserEntity extends AbstractChildUserEntity {
    private static final long serialVersionUID = 1L;
  }
}
