/*
 * Base for a server domain that wraps a shared domain. On initialize it runs the superclass
 * initialization and then a fixed sequence of registration hooks, from row-level permission checks
 * to item summary handlers, each empty by default for subclasses to override. It also offers
 * helpers that register a row-level permission evaluator with ServerDomainRegistry for a
 * permission class, pairing each named bean property with the access type to check. The evaluator
 * first reads the partition access level, then checks every key returned by those property getters
 * against ServerDomainRegistry.checkDomainKeyAccess. It returns false, true, or null when no
 * property supplies a key.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.domain.AbstractDomainSupportWrapper;
import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.lang.reflect.Method;

import org.eclipse.scout.commons.beans.FastBeanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext;

public abstract class AbstractServerDomain extends AbstractDomainSupportWrapper implements IServerDomain {
  protected AbstractServerDomain(IDomain sharedDomain) {
    super(sharedDomain);
  }

  @Override
  public void initialize() {
    // The shared domain is initialized before any server-side registration hook runs.
    super.initialize();
    initializeRowLevelPermissionChecks();
    initializeJPAEntities();
    initializeQueryBuilder();
    initializeInterfacesProcessor();
    initializeJobs();
    initializeJobFactories();
    initializeReportVariableExtensions();
    initializeItemSummary();
  }

  /**
   * register row level permission checks for each module
   */
  protected void initializeRowLevelPermissionChecks() {
  }

  /**
   * register jpa entities for each module
   */
  protected void initializeJPAEntities() {
  }

  /**
   * register query builder adapters for each module
   */
  protected void initializeQueryBuilder() {
  }

  /**
   * register interfaces processors for each module
   */
  protected void initializeInterfacesProcessor() {

  }

  /**
   * register jobs for each server module
   */
  protected void initializeJobs() {
  }

  /**
   * register job factories to the module initialization
   */
  protected void initializeJobFactories() {
  }

  /**
   * register report variable extensions for each server project
   */
  protected void initializeReportVariableExtensions() {
  }

  /**
   * register item summary server handlers for each module
   */
  protected void initializeItemSummary() {
  }

  @Override
  public void configureJPA(IHibernateSetupContext hibContext) {

  }

  @Override
  public void installDatabaseItems() {

  }

  /**
   * @deprecated see {@link #easyRegisterRowLevelPermissionCheck(Class, RowLevelAccessType, String...)}
   */
  @Deprecated
  protected <P extends ICoreRowLevelPermission> void easyRegisterRowLevelPermissionCheck(RowLevelAccessType accessType, Class<P> clazz, String... propertyNames) {
    // Only swaps the argument order and delegates to the overload that takes the class first.
    easyRegisterRowLevelPermissionCheck(clazz, accessType, propertyNames);
  }

  protected <P extends ICoreRowLevelPermission> void easyRegisterRowLevelPermissionCheck(Class<P> clazz, RowLevelAccessType accessType, String... propertyNames) {
    // At least one property name is required. Every name is paired with the same access type.
    if (propertyNames == null || propertyNames.length == 0) {
      throw new IllegalArgumentException("propertyNames array is empty");
    }

    PropertyAccessTypePair[] pairs = new PropertyAccessTypePair[propertyNames.length];
    for (int i = 0; i < propertyNames.length; i++) {
      pairs[i] = tie(propertyNames[i], accessType);
    }
    registerRowLevelPermissionWithVaryingAccessTypes(clazz, pairs);
  }

  protected <P extends ICoreRowLevelPermission> void registerRowLevelPermissionWithVaryingAccessTypes(Class<P> clazz, PropertyAccessTypePair... pairs) {
    // Getters are resolved and validated once here, so a bad property name or return type fails at
    // registration rather than at each evaluation.
    if (pairs == null || pairs.length == 0) {
      throw new IllegalArgumentException("arg array is empty");
    }

    // analyze mapping
    final Method[] getters = new Method[pairs.length];
    final RowLevelAccessType[] accessTypes = new RowLevelAccessType[pairs.length];
    for (int i = 0; i < getters.length; i++) {
      try {
        // Property "parentKey" resolves to a public no-argument method "getParentKey", which may
        // be inherited. A missing method is rethrown as IllegalArgumentException.
        getters[i] = clazz.getMethod("get" + FastBeanUtility.capitalize(pairs[i].getProperty()));
      }
      catch (Exception e) {
        throw new IllegalArgumentException("cannot access getter for " + pairs[i].getProperty() + ": " + clazz, e);
      }
      Class<?> retType = getters[i].getReturnType();
      // For an array getter, its component type is what must implement IDomainKey.
      if (retType.isArray()) {
        retType = retType.getComponentType();
      }
      if (!IDomainKey.class.isAssignableFrom(retType)) {
        throw new IllegalArgumentException("return type of " + pairs[i].getProperty() + " is not IDomainKey or array of IDomainKey: " + getters[i].getReturnType());
      }
      if (pairs[i].getAccessType() == null) {
        throw new IllegalArgumentException("no access type specified for " + pairs[i].getProperty() + " while registering " + clazz);
      }
      accessTypes[i] = pairs[i].getAccessType();
    }// end for

    // register
    ServerDomainRegistry.registerRowLevelPermissionCheck(clazz, new IRowLevelPermissionEvaluator<P>() {
      @Override
      public Boolean evaluate(P permission) throws ProcessingException {
        // The level is read for the permission's runtime class in the current partition. Level 0
        // denies without checking any key.
        int level = CoreAccess.getLevel(permission.getClass(), PartitionUid.get()).getValue();
        // check partition access level only
        if (level == 0) {
          return false;
        }
        // Counts properties that supply no key to check: a null single key, a null array, or an
        // array whose entries are all null.
        int nullCount = 0;
        for (int i = 0; i < getters.length; i++) {
          final Method getter = getters[i];
          final RowLevelAccessType accessType = accessTypes[i];
          try {
            if (getter.getReturnType().isArray()) {
              IDomainKey[] keyArray = (IDomainKey[]) getter.invoke(permission);
              if (keyArray == null) {
                nullCount++;
                continue;
              }
              int nullCountArray = 0;
              for (IDomainKey key : keyArray) {
                if (key == null) {
                  nullCountArray++;
                }
                else if (Boolean.FALSE.equals(ServerDomainRegistry.checkDomainKeyAccess(accessType, key))) {
                  return false;
                }
              }
              // An array that is empty or holds only nulls counts as a null property.
              if (nullCountArray >= keyArray.length) {
                nullCount++;
              }
            }
            else {
              IDomainKey key = (IDomainKey) getter.invoke(permission);
              if (key == null) {
                nullCount++;
                continue;
              }
              if (Boolean.FALSE.equals(ServerDomainRegistry.checkDomainKeyAccess(accessType, key))) {
                return false;
              }
            }
          }
          catch (Exception e) {
            // Any failure while invoking a getter or casting its result is wrapped in a
            // ProcessingException.
            throw new ProcessingException("cannot access method " + getter.getName() + " on " + getter.getDeclaringClass(), e);
          }
        }// end for
        // Null means no property supplied a key. For example, with two getters, one returning null
        // and the other returning [null], nullCount is 2 and the result is null. If either
        // supplied a key that was not denied, the result is true.
        if (nullCount >= getters.length) {
          return null;
        }
        else {
          return true;
        }
      }
    });
  }

  /**
   * Immutable value pairing a property name with an access type. equals and hashCode accept null
   * in either field.
   */
  public static class PropertyAccessTypePair {
    private final String m_property;
    private final RowLevelAccessType m_accessType;

    protected PropertyAccessTypePair(String property, RowLevelAccessType accessType) {
      m_property = property;
      m_accessType = accessType;
    }

    public String getProperty() {
      return m_property;
    }

    public RowLevelAccessType getAccessType() {
      return m_accessType;
    }

    @Override
    public int hashCode() {
      int propertyHash = m_property != null ? m_property.hashCode() : 0;
      int typeHash = m_accessType != null ? m_accessType.hashCode() : 0;
      // Combines both field hashes, so pairs that differ only in access type usually hash
      // differently.
      return 37 * propertyHash + typeHash;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof PropertyAccessTypePair) {
        PropertyAccessTypePair other = (PropertyAccessTypePair) obj;
        if ((m_property != null && m_property.equals(other.getProperty()) || m_property == null && other.getProperty() == null) && (m_accessType != null && m_accessType.equals(other.getAccessType()) || (m_accessType == null && other.getAccessType() == null))) {
          return true;
        }
      }
      return false;
    }

    @Override
    public String toString() {
      return "(" + m_property + ", " + m_accessType + ")";
    }
  }

  /**
   * Short factory used to build the pairs passed to
   * registerRowLevelPermissionWithVaryingAccessTypes.
   */
  protected static PropertyAccessTypePair tie(String property, RowLevelAccessType accessType) {
    return new PropertyAccessTypePair(property, accessType);
  }

}
