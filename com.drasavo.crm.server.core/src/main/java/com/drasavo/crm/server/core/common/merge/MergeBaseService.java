/*
 * Merges the data of one domain key into another directly in the database. merge first removes the
 * time machine and attribute data held for the old key, then passes both key values to
 * mergeNativeInternal. That method gathers, from the MergeEntityModel, every table column that
 * references the key's domain and rewrites it with native SQL built by the three create methods.
 * initializeService must run before merge, because it builds the model from the Hibernate session
 * factory.
 */
package com.drasavo.crm.server.core.common.merge;

import com.drasavo.crm.server.core.configuration.attribute.IAttributeServerDomainAdapter;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.HashSet;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.SQLQuery;
import org.hibernate.SessionFactory;
import org.osgi.framework.ServiceRegistration;

public class MergeBaseService extends AbstractService implements IMergeBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(MergeBaseService.class);

  private MergeEntityModel m_mergeEntityModel;

  @Override
  public void initializeService(ServiceRegistration serviceRegistration) {
    super.initializeService(serviceRegistration);

    SessionFactory sessionFactory = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor();
    // The model is built once per service registration and reused by every later merge.
    m_mergeEntityModel = new MergeEntityModel(sessionFactory);
  }

  protected MergeEntityModel getMergeEntityModel() {
    return m_mergeEntityModel;
  }

  @Override
  public <T extends IDomainRootKey> void merge(T oldDomainKey, T newDomainKey) throws ProcessingException {
    if (oldDomainKey == null) {
      throw new IllegalArgumentException("The old domain key is missing");
    }

    // Only single-value keys can be turned into the one long value that all of the generated SQL
    // binds.
    if (oldDomainKey.getDescriptor().cardinality() != 1) {
      // only domain keys with a single key value are supported
      throw new ProcessingException("Unable to process the domain with the domainId=" + oldDomainKey.getDescriptor().getDomainId() + " because this domain key is not supported");
    }

    // Adapters registered for the old key's descriptor drop what they store for the old key. Null
    // entries in the returned list are skipped.
    for (ITimemachineServerDomainAdapter<T> timemachineServerDomainAdapter : DomainRegistry.getKeyAdapters(ITimemachineServerDomainAdapter.class, oldDomainKey.getDescriptor())) {
      if (timemachineServerDomainAdapter != null) {
        timemachineServerDomainAdapter.remove(oldDomainKey);
      }
    }

    IAttributeServerDomainAdapter<T, ?> attributeServerDomainAdapter = AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class,
        oldDomainKey.getDescriptor());
    if (attributeServerDomainAdapter != null) {
      attributeServerDomainAdapter.remove(oldDomainKey);
    }

    long oldKeyValue = DomainUtility.valueOf(oldDomainKey);
    long newKeyValue = DomainUtility.valueOf(newDomainKey);

    // Person, user and employee keys are merged across all three descriptors with the same numeric
    // values, so columns referencing any of these domains are rewritten.
    if (oldDomainKey instanceof PersonKey || oldDomainKey instanceof UserKey || oldDomainKey instanceof EmployeeKey) {
      mergeNativeInternal(oldKeyValue, newKeyValue, PersonKey.DESCRIPTOR, UserKey.DESCRIPTOR, EmployeeKey.DESCRIPTOR);
      return;
    }
    else {
      mergeNativeInternal(oldKeyValue, newKeyValue, oldDomainKey.getDescriptor());
    }
  }

  protected void mergeNativeInternal(long oldKey, long newKey, IDomainKeyDescriptor... keyDescriptors) {
    // A HashSet is used so that an entity reached through several descriptors is updated only
    // once, as decided by MergeEntity.equals.
    HashSet<MergeEntity> result = new HashSet<MergeEntity>();
    for (IDomainKeyDescriptor desc : keyDescriptors) {
      result.addAll(m_mergeEntityModel.getMergeEntities(desc));
    }

    CoreBinds binds = new CoreBinds();
    // Both bind names are registered once, and the same binds are applied to every query below.
    String oldKeyBind = binds.setLong(oldKey);
    String newKeyBind = binds.setLong(newKey);

    // First pass: the key column is not part of the primary key, so a plain update cannot collide
    // with existing rows.
    for (MergeEntity m : result) {
      if (m.isFilterInPrimaryKey()) {
        continue;
      }
      String sql = createNativeUpdateForNonIdColumn(m, oldKeyBind, newKeyBind);
      try {
        SQLQuery query = JPA.createNativeSQLQuery(sql);
        // Declares the table that the native statement touches, so Hibernate can invalidate data
        // it has cached for that table.
        query.addSynchronizedQuerySpace(m.getTable());
        int updateCount = binds.applyQueryParameters(query).executeUpdate();

        LOG.info("update non-id property: " + m + ": update=" + updateCount);
      }
      catch (RuntimeException e) {
        LOG.error("executing createNativeUpdateForNonIdColumn failed: " + sql, e);
        // The exception is rethrown after the SQL is logged, so no further statements of this
        // merge run.
        throw e;
      }
    }

    // Second pass: the key column is part of the primary key. Example with primary key (key, x)
    // and rows (old,1), (old,2) and (new,1): the update moves (old,2) to (new,2) but leaves
    // (old,1), because (new,1) already exists. The delete then removes (old,1).
    for (MergeEntity m : result) {
      if (!m.isFilterInPrimaryKey()) {
        continue;
      }

      String sql = null;
      int updateCount = 0, deleteCount = 0;
      // With a new key of 0, no rows are moved, and the delete below removes every old-key row of
      // this entity.
      if (newKey != 0) {
        sql = createNativeUpdateForIdColumn(m, oldKeyBind, newKeyBind);
        try {
          SQLQuery query = JPA.createNativeSQLQuery(sql);
          query.addSynchronizedQuerySpace(m.getTable());
          updateCount = binds.applyQueryParameters(query).executeUpdate();
        }
        catch (RuntimeException e) {
          LOG.error("executing createNativeUpdateForIdColumn failed: " + sql, e);
          throw e;
        }
      }

      sql = createNativeDeleteForIdColumnsThatRemain(m, oldKeyBind, newKeyBind);
      try {
        SQLQuery query = JPA.createNativeSQLQuery(sql);
        query.addSynchronizedQuerySpace(m.getTable());
        deleteCount = binds.applyQueryParameters(query).executeUpdate();
      }
      catch (RuntimeException e) {
        LOG.error("executing createNativeDeleteForIdColumnsThatRemain failed: " + sql, e);
        throw e;
      }

      LOG.info("update id property: " + m + ": update=" + updateCount + ", delete=" + deleteCount);
    }
  }

  protected String createNativeUpdateForNonIdColumn(MergeEntity m, String oldKeyBind, String newKeyBind) {
    MergeEntity_aliased alias = m.newAlias(null);
    // Sets the key column from the old value to the new one. When the type value is "0", the type
    // condition is passed as null and only the key is compared.
    return QL.update(alias.TABLE)
        .set(alias.filterKeyColumn, newKeyBind)
        .where(
            QL.eq(alias.filterKeyColumn, oldKeyBind),
            alias.filterTypeValue.equals("0") ? null : QL.eq(alias.filterTypeColumn, alias.filterTypeValue))
        .toString().trim();
  }

  protected String createNativeUpdateForIdColumn(MergeEntity m, String oldKeyBind, String newKeyBind) {
    MergeEntity_aliased a = m.newAlias("a");
    MergeEntity_aliased b = m.newAlias("b");
    // Builds, for each primary key column of b, the condition that b holds the primary key row
    // that a would have after the update. The key column must equal the new key, the type column
    // must equal the type value, and every other column must equal a's matching column.
    QL.ICondition[] pkMatch = new QL.ICondition[a.primaryColumns.size()];
    for (int i = 0; i < pkMatch.length; i++) {
      if (b.primaryColumns.get(i).equals(b.filterKeyColumn)) {
        pkMatch[i] = QL.eq(b.primaryColumns.get(i), newKeyBind);
      }
      else if (b.primaryColumns.get(i).equals(b.filterTypeColumn)) {
        pkMatch[i] = QL.eq(b.primaryColumns.get(i), b.filterTypeValue);
      }
      else {
        pkMatch[i] = QL.eq(b.primaryColumns.get(i), a.primaryColumns.get(i));
      }
    }

    // only update rows whose new identifier does not exist yet
    return QL.update(a.TABLE)
        .set(a.filterKeyColumn, newKeyBind)
        .where(
            QL.eq(a.filterKeyColumn, oldKeyBind),
            a.filterTypeValue.equals("0") ? null : QL.eq(a.filterTypeColumn, a.filterTypeValue),
            QL.notExistsInTable(b.TABLE)
                .where(pkMatch))
        .toString().trim();
  }

  protected String createNativeDeleteForIdColumnsThatRemain(MergeEntity m, String oldKeyBind, String newKeyBind) {
    MergeEntity_aliased alias = m.newAlias(null);
    // Removes the rows that still carry the old key, using the same key and type filter as the
    // updates.
    return QL.deleteFrom(alias.TABLE)
        .where(
            QL.eq(alias.filterKeyColumn, oldKeyBind),
            alias.filterTypeValue.equals("0") ? null : QL.eq(alias.filterTypeColumn, alias.filterTypeValue))
        .toString().trim();
  }

}
