/*
 * Builds an IJPAEntityRegistration that describes how one persistence entity is registered for the
 * domain being initialized: its entity and key types, extra registration types, row-level
 * constraint, key access check and partition evaluator. One of the two constructors seeds the
 * state, from the entity class or from an existing registration; the fluent setters then fill in
 * the strategies, and build() returns a registration that reads the builder's fields each time it
 * is asked. Most partition strategies are closures that run a superuser SQL92 query built with QL,
 * binding the requested key. The advisor-based strategies also bind the current session's user
 * key. Several strategies and the default access check depend on getIdProperty(), which lazily
 * resolves the entity's primary-key property name from its @Id-annotated accessor.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiUcAdvisor_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserAcl_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Id;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

/**
 * Unchecked warnings are suppressed for the whole class because build() casts the wildcard-typed
 * fields and Class<?> values to the registration's ENTITY and KEY type parameters.
 */
@SuppressWarnings("unchecked")
public class JPAEntityRegistrationBuilder<ENTITY> {

  /**
   * The whole method name must match, and group 2 is the property part with its original
   * capitalisation; for example "getContactNr" yields "ContactNr" and "isActive" yields "Active".
   */
  private static final Pattern PROPERTY_METHOD_PAT = Pattern.compile("(get|set|is)(\\w+)");

  public static final String CALLING_USER_BIND = ":callingUser.userNr";
  /**
   * Evaluator for entities that belong to no partition: it returns null for every key.
   */
  public static final IDomainKeyToPartitionEvaluator<?> NO_PARTITION = new IDomainKeyToPartitionEvaluator<Object>() {
    @Override
    public Uid getPartitionUid(Object key) throws ProcessingException {
      return null;
    }
  };

  /**
   * Both methods return the condition 1 = 1, which is true for every row, so the constraint
   * filters nothing.
   */
  public static final IRowLevelConstraint NO_ROW_LEVEL = new IRowLevelConstraint() {
    @Override
    public QL.ICondition createConstraintOnForeignKey(RowLevelAccessType rowLevelAccessType, CharSequence foreignKeyColumn, CharSequence partitionColumn, CharSequence partitionPermissionPropertyName) {
      return QL.eq(1L, 1L);
    }

    @Override
    public QL.ICondition createConstraintOnPrimaryKey(RowLevelAccessType rowLevelAccessType, String tableAlias, CharSequence partitionColumn, CharSequence partitionPermissionPropertyName) {
      return QL.eq(1L, 1L);
    }
  };

  /**
   * Read once at construction, so a builder must be created while
   * DomainRegistry.initializingDomainId holds the domain that should own the registration.
   */
  private final int m_ownerDomainId;
  /**
   * A set, so adding the same class twice keeps one entry; the first constructor always adds the
   * entity type itself.
   */
  private final HashSet<Class<?>> m_registrationTypes = new HashSet<Class<?>>();
  private final Class<?> m_entityType;
  /**
   * Key type taken from the IPersistenceEntity type argument, for example Long for an entity
   * declared as IPersistenceEntity<Long>.
   */
  private final Class<?> m_idClass;
  /**
   * This field and the two strategy fields below stay null until a setter assigns them (or the
   * template constructor copies them), and build() hands out null in that case.
   */
  private IRowLevelConstraint m_rowLevelConstraint;
  /**
   * Cache filled by getIdProperty(); the template constructor does not copy it, so it is resolved
   * again from the entity class when first needed.
   */
  private String m_idProperty;
  private IDomainKeyAccessCheck<?> m_accessCheck;
  private IDomainKeyToPartitionEvaluator<?> m_partitionEvaluator;

  public JPAEntityRegistrationBuilder(Class<ENTITY> entityType) {
    m_ownerDomainId = DomainRegistry.initializingDomainId;
    m_entityType = entityType;
    // A null result means the key type argument could not be resolved from the class, and
    // construction is rejected.
    m_idClass = TypeCastUtility.getGenericsParameterClass(entityType, IPersistenceEntity.class);
    if (m_idClass == null) {
      throw new IllegalArgumentException("missing type parameter for primary key");
    }
    addRegistrationType(m_entityType);
  }

  /**
   * Takes the strategies over from an existing registration as the same object references, so the
   * new builder shares them instead of copying them; the owner domain still comes from the domain
   * currently being initialized, not from the template.
   */
  public <KEY> JPAEntityRegistrationBuilder(IJPAEntityRegistration<ENTITY, KEY> template) {
    m_ownerDomainId = DomainRegistry.initializingDomainId;
    // copy declared properties
    m_registrationTypes.addAll(template.getRegistrationTypes());
    m_entityType = template.getEntityType();
    m_idClass = template.getKeyType();
    m_rowLevelConstraint = template.getRowLevelConstraint();
    m_accessCheck = template.getAccessCheck();
    m_partitionEvaluator = template.getPartitionEvaluator();
  }

  protected Class<?> getEntityType() {
    return m_entityType;
  }

  protected Class<?> getIdClass() {
    return m_idClass;
  }

  protected String getIdProperty() {
    if (m_idProperty == null) {
      String id = null;
      for (Method m : m_entityType.getMethods()) {
        if (m.getAnnotation(Id.class) != null) {
          Matcher mat = PROPERTY_METHOD_PAT.matcher(m.getName());
          if (mat.matches()) {
            id = mat.group(2);
            // Only the first character is lowercased: "ContactNr" becomes "contactNr", and "X"
            // from "getX" becomes "x".
            id = Character.toLowerCase(id.charAt(0)) + id.substring(1);
            break;
          }
        }
      }
      m_idProperty = id;
    }
    return m_idProperty;
  }

  /**
   * Registration types are exposed by the built registration through getRegistrationTypes(), as a
   * copy.
   */
  public JPAEntityRegistrationBuilder<ENTITY> addRegistrationType(Class<?> entityRegType) {
    m_registrationTypes.add(entityRegType);
    return this;
  }

  /**
   * Unlike leaving the constraint unset (null), this installs the 1 = 1 constraint, so rows are
   * never filtered.
   */
  public JPAEntityRegistrationBuilder<ENTITY> noRowLevelConstraint() {
    m_rowLevelConstraint = NO_ROW_LEVEL;
    return this;
  }

  public JPAEntityRegistrationBuilder<ENTITY> rowLevelConstraint(IRowLevelConstraint rowLevelConstraint) {
    m_rowLevelConstraint = rowLevelConstraint;
    return this;
  }

  public JPAEntityRegistrationBuilder<ENTITY> accessCheckDefault() {
    m_accessCheck = new DefaultDomainKeyAccessCheck(m_entityType, getIdProperty());
    return this;
  }

  /**
   * Any non-null access check here also makes the built registration report isKeyOwner() as true.
   */
  public JPAEntityRegistrationBuilder<ENTITY> customAccessCheck(IDomainKeyAccessCheck<?> accessCheck) {
    m_accessCheck = accessCheck;
    return this;
  }

  /**
   * Sets an evaluator that returns a null partition; partitionUndefined() by contrast leaves the
   * evaluator as it was.
   */
  public JPAEntityRegistrationBuilder<ENTITY> noPartition() {
    m_partitionEvaluator = NO_PARTITION;
    return this;
  }

  public JPAEntityRegistrationBuilder<ENTITY> partition(IDomainKeyToPartitionEvaluator<?> partitionEvaluator) {
    m_partitionEvaluator = partitionEvaluator;
    return this;
  }

  /**
   * Changes nothing, so the evaluator stays whatever was set before or copied from a template, and
   * stays null otherwise.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionUndefined() {
    return this;
  }

  /**
   * The query reads column t.<partitionUidProperty> from the entity itself (its simple class name
   * aliased as t) for the row whose id property equals the key. The key is bound with its runtime
   * class, so a null key fails at key.getClass(). uniqueResult() expects at most one matching row.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByProperty(final String partitionUidProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        // A fresh bind container per call, so bind values from one evaluation never carry over
        // into the next.
        CoreBinds binds = new CoreBinds();
        return binds.applyQueryParameters(JPA.<Uid> createSuperUserSQL92Query(Uid.class, QL.select("t." + partitionUidProperty).from(QL.as(m_entityType.getSimpleName(), "t")).where(
            QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * The uid stored in t.<uidProperty> is joined to the uc table on its key, and the partition uid
   * recorded on that uc row is returned.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByUidProperty(final String uidProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        BsiUc_aliased uc = new BsiUc_aliased("u");
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(JPA.<Uid> createSuperUserSQL92Query(Uid.class, QL.select(uc.partitionUid).from(QL.as(m_entityType.getSimpleName(), "t")).join(uc.TABLE, QL.eq(uc.key, "t." + uidProperty)).where(QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * Goes from the entity's person key to the person's advisors, keeps only advisors whose uc role
   * has accessCheckRole set, and returns the advising user's default partition. That partition is
   * returned only if the current session's user has an ACL row for it. The result therefore
   * depends on which user calls it, and AbstractCoreServerSession.get() must return the active
   * session.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByPersonKey(final String personKeyProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
        BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("upa");
        BsiUser_aliased user = new BsiUser_aliased("u");
        BsiUserAcl_aliased userAcl = new BsiUserAcl_aliased("a");
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(
                JPA.<Uid> createSuperUserSQL92Query(Uid.class, QL.select(user.defaultPartitionUid).from(QL.as(m_entityType.getSimpleName(), "t"))
                    .join(personAdvisor.TABLE, QL.eq(personAdvisor.personKey, "t." + personKeyProperty))
                    .joinImplicit(personAdvisor.joinUcAdvisor, ucAdvisor.ALIAS, QL.eq(ucAdvisor.accessCheckRole, QL.TRUE))
                    .joinImplicit(personAdvisor.joinAdvisorUser, user.ALIAS)
                    .where(
                        QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())),
                        QL.existsInTable(userAcl.TABLE)
                            .where(
                                QL.eq(userAcl.partitionUid, user.defaultPartitionUid),
                                QL.eq(userAcl.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * The same legalEntityKeyProperty value is matched against person advisor keys and company
   * advisor keys. Candidate users are those in the UNION ALL of both advisor sets (each limited to
   * accessCheckRole advisors). Each user in the cross join is kept only if they are such an
   * advisor and the calling user has an ACL row for that user's default partition.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByLegalEntityKey(final String legalEntityKeyProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
        BsiUcAdvisor_aliased ucPersonAdvisor = new BsiUcAdvisor_aliased("upa");
        BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased("ca");
        BsiUcAdvisor_aliased ucCompanyAdvisor = new BsiUcAdvisor_aliased("uca");
        BsiUser_aliased user = new BsiUser_aliased("u");
        BsiUserAcl_aliased userAcl = new BsiUserAcl_aliased("a");
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(
                JPA.<Uid> createSuperUserSQL92Query(Uid.class,
                    QL.select(user.defaultPartitionUid).from(QL.as(m_entityType.getSimpleName(), "t"))
                        .crossJoin(user.TABLE)
                        .where(
                            QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())),
                            QL.existsInTable(userAcl.TABLE)
                                .where(
                                    QL.eq(userAcl.partitionUid, user.defaultPartitionUid),
                                    QL.eq(userAcl.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))),
                            QL.in(user.key,
                                QL.select(personAdvisor.advisorUserKey).from(personAdvisor.TABLE)
                                    .joinImplicit(personAdvisor.joinUcAdvisor, ucPersonAdvisor.ALIAS, QL.eq(ucPersonAdvisor.accessCheckRole, QL.TRUE))
                                    .where(QL.eq(personAdvisor.personKey, "t." + legalEntityKeyProperty))
                                    .unionAllSelect(companyAdvisor.advisorUserKey).from(companyAdvisor.TABLE)
                                    .joinImplicit(companyAdvisor.joinUcAdvisor, ucCompanyAdvisor.ALIAS, QL.eq(ucCompanyAdvisor.accessCheckRole, QL.TRUE))
                                    .where(QL.eq(companyAdvisor.companyKey, "t." + legalEntityKeyProperty))))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * Like partitionByPersonKey, except the person key is read from the entity reached through
   * joinProperty (alias j) rather than from the entity itself.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByManyToOneAndPersonKey(final String joinProperty, final String personKeyProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
        BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("upa");
        BsiUser_aliased user = new BsiUser_aliased("u");
        BsiUserAcl_aliased userAcl = new BsiUserAcl_aliased("a");
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(
                JPA.<Uid> createSuperUserSQL92Query(Uid.class, QL.select(user.defaultPartitionUid).from(QL.as(m_entityType.getSimpleName(), "t"))
                    .joinImplicit("t." + joinProperty, "j")
                    .join(personAdvisor.TABLE, QL.eq(personAdvisor.personKey, "j." + personKeyProperty))
                    .joinImplicit(personAdvisor.joinUcAdvisor, ucAdvisor.ALIAS, QL.eq(ucAdvisor.accessCheckRole, QL.TRUE))
                    .joinImplicit(personAdvisor.joinAdvisorUser, user.ALIAS)
                    .where(
                        QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())),
                        QL.existsInTable(userAcl.TABLE)
                            .where(
                                QL.eq(userAcl.partitionUid, user.defaultPartitionUid),
                                QL.eq(userAcl.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * Company counterpart of partitionByPersonKey: advisors come from the company advisor table
   * matched on t.<companyKeyProperty>, and the same accessCheckRole and calling-user ACL
   * conditions apply.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByCompanyKey(final String companyKeyProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased("ca");
        BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("uca");
        BsiUser_aliased user = new BsiUser_aliased("u");
        BsiUserAcl_aliased userAcl = new BsiUserAcl_aliased("a");
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(
                JPA.<Uid> createSuperUserSQL92Query(Uid.class, QL.select(user.defaultPartitionUid).from(QL.as(m_entityType.getSimpleName(), "t"))
                    .join(companyAdvisor.TABLE, QL.eq(companyAdvisor.companyKey, "t." + companyKeyProperty))
                    .joinImplicit(companyAdvisor.joinUcAdvisor, ucAdvisor.ALIAS, QL.eq(ucAdvisor.accessCheckRole, QL.TRUE))
                    .joinImplicit(companyAdvisor.joinAdvisorUser, user.ALIAS)
                    .where(
                        QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())),
                        QL.existsInTable(userAcl.TABLE)
                            .where(
                                QL.eq(userAcl.partitionUid, user.defaultPartitionUid),
                                QL.eq(userAcl.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * Like partitionByCompanyKey, but the company key is read from the entity reached through
   * joinProperty (alias j).
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByManyToOneAndCompanyKey(final String joinProperty, final String companyKeyProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased("ca");
        BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("uca");
        BsiUser_aliased user = new BsiUser_aliased("u");
        BsiUserAcl_aliased userAcl = new BsiUserAcl_aliased("a");
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(
                JPA.<Uid> createSuperUserSQL92Query(Uid.class, QL.select(user.defaultPartitionUid).from(QL.as(m_entityType.getSimpleName(), "t"))
                    .joinImplicit("t." + joinProperty, "j")
                    .join(companyAdvisor.TABLE, QL.eq(companyAdvisor.companyKey, "j." + companyKeyProperty))
                    .joinImplicit(companyAdvisor.joinUcAdvisor, ucAdvisor.ALIAS, QL.eq(ucAdvisor.accessCheckRole, QL.TRUE))
                    .joinImplicit(companyAdvisor.joinAdvisorUser, user.ALIAS)
                    .where(
                        QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())),
                        QL.existsInTable(userAcl.TABLE)
                            .where(
                                QL.eq(userAcl.partitionUid, user.defaultPartitionUid),
                                QL.eq(userAcl.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * Follows one relation from the entity, t.<joinProperty> aliased r, and returns
   * r.<partitionUidProperty>; for example joinProperty "company" with partitionUidProperty
   * "partitionUid" selects r.partitionUid.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByManyToOne(final String joinProperty, final String partitionUidProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(
                JPA.<Uid> createSuperUserSQL92Query(Uid.class, QL.select("r." + partitionUidProperty).from(QL.as(m_entityType.getSimpleName(), "t"))
                    .joinImplicit("t." + joinProperty, "r")
                    .where(
                        QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * Two hops: t.<joinProperty1> as r1, then r1.<joinProperty2> as r2, and the partition is read
   * from r2.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByManyToOneAndManyToOne(final String joinProperty1, final String joinProperty2, final String partitionUidProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(
                JPA.<Uid> createSuperUserSQL92Query(Uid.class, QL.select("r2." + partitionUidProperty).from(QL.as(m_entityType.getSimpleName(), "t"))
                    .joinImplicit("t." + joinProperty1, "r1")
                    .joinImplicit("r1." + joinProperty2, "r2")
                    .where(
                        QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * Combines the relation path of partitionByManyToOne with the uid path of partitionByUidProperty
   * by UNION ALL. Each branch has its own where clause, so the key is bound twice. uniqueResult()
   * is then applied over the combined rows of both branches.
   */
  public JPAEntityRegistrationBuilder<ENTITY> partitionByManyToOneOrUid(final String joinProperty, final String partitionUidProperty, final String uidProperty) {
    m_partitionEvaluator = new IDomainKeyToPartitionEvaluator<Object>() {
      @Override
      public Uid getPartitionUid(Object key) throws ProcessingException {
        BsiUc_aliased uc = new BsiUc_aliased("u");
        CoreBinds binds = new CoreBinds();
        return binds
            .applyQueryParameters(
                JPA
                    .<Uid> createSuperUserSQL92Query(Uid.class,
                        QL.select("r." + partitionUidProperty).from(QL.as(m_entityType.getSimpleName(), "t"))
                            .joinImplicit("t." + joinProperty, "r")
                            .where(
                                QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())))
                            .unionAllSelect(uc.partitionUid).from(QL.as(m_entityType.getSimpleName(), "t"))
                            .join(uc.TABLE, QL.eq(uc.key, "t." + uidProperty))
                            .where(
                                QL.eq("t." + getIdProperty(), binds.setObject(key, key.getClass())))))
            .uniqueResult();
      }
    };
    return this;
  }

  /**
   * "hiding" is suppressed because the method's own ENTITY type parameter shadows the class's
   * ENTITY.
   */
  @SuppressWarnings("hiding")
  public <ENTITY extends IPersistenceEntity<KEY>, KEY> IJPAEntityRegistration<ENTITY, KEY> build() {
    // The anonymous registration keeps a reference to this builder and reads its fields on every
    // call, so setters invoked after build() also change registrations already built.
    return new IJPAEntityRegistration<ENTITY, KEY>() {

      @Override
      public int getOwnerDomainId() {
        return m_ownerDomainId;
      }

      @Override
      public Collection<Class<?>> getRegistrationTypes() {
        // A new copy on every call, so callers cannot alter the builder's set through the returned
        // collection.
        return new HashSet<Class<?>>(m_registrationTypes);
      }

      @Override
      public Class<ENTITY> getEntityType() {
        // Unchecked cast from Class<?>. The caller's choice of ENTITY and KEY is not checked
        // against the actual classes here.
        return (Class<ENTITY>) JPAEntityRegistrationBuilder.this.getEntityType();
      }

      @Override
      public Class<KEY> getKeyType() {
        return (Class<KEY>) JPAEntityRegistrationBuilder.this.getIdClass();
      }

      @Override
      public boolean isKeyOwner() {
        // True exactly when an access check has been set or copied, whichever kind it is.
        if (m_accessCheck != null) return true;
        return false;
      }

      @Override
      public IRowLevelConstraint getRowLevelConstraint() {
        return m_rowLevelConstraint;
      }

      @Override
      public IDomainKeyAccessCheck<KEY> getAccessCheck() {
        // Cast from the wildcard field; this returns null if no access check was configured.
        return (IDomainKeyAccessCheck<KEY>) m_accessCheck;
      }

      @Override
      public IDomainKeyToPartitionEvaluator<KEY> getPartitionEvaluator() {
        // Returns null when neither a partition strategy nor noPartition() was applied; the two
        // are distinct, since NO_PARTITION is a non-null evaluator that yields null.
        return (IDomainKeyToPartitionEvaluator<KEY>) m_partitionEvaluator;
      }
    };
  }
}
