/*
 * Reads, writes, counts and checks the uniqueness of attribute values that belong to owners
 * identified by one kind of domain key. Single-value attributes are columns on the owner entity.
 * Those methods get the entity's identifier property from Hibernate metadata, derive the column
 * expression with YColumnUtility.hql, and run a QL statement whose parameters are gathered in a
 * fresh CoreBinds and applied to the query. List box values are rows of a separate multi-value
 * entity keyed by owner key, attribute uid and value key, and subclasses build that key in
 * createMultiValueKey. getHibernateType picks how a bound value is typed from the attribute's
 * field type.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.htypes.DomainRootKeyHibernateType;
import com.drasavo.crm.server.core.persistence.htypes.UidHibernateType;
import com.drasavo.crm.server.core.persistence.ycolumn.YColumnUtility;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUserDefinedCodesCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainKeyAdapterWithGenerics;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByCodeType;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByDomainKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByRootCode;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IListKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.hibernate.exception.SQLGrammarException;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.type.CustomType;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;
import org.hibernate.usertype.UserType;

/**
 * K is the owner's domain key type and LK the key type of one multi-value row built from it.
 */
public abstract class AbstractAttributeServerDomainAdapter<K extends IDomainKey, LK extends IListKey<K>> extends AbstractDomainKeyAdapterWithGenerics<K> implements IAttributeServerDomainAdapter<K, LK> {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractAttributeServerDomainAdapter.class);

  protected AbstractAttributeServerDomainAdapter() {
    super(0);
  }

  /**
   * Returns true when some owner row already holds value in this attribute's column. No query
   * runs, and the result is false, for a null value, a null definition, tab box or group box
   * fields, or attributes not marked unique. A non-null myKey excludes that owner's own row, so
   * re-saving an unchanged value does not conflict with itself.
   */
  @Override
  public boolean isUniquenessViolated(AttributeDefinition attributeDefinition, K myKey, Object value) throws ProcessingException {
    if (value == null || attributeDefinition == null || AttributeFieldTypeCodeType.TabBoxCode.UID == attributeDefinition.getFieldTypeUid() || AttributeFieldTypeCodeType.GroupBoxCode.UID == attributeDefinition.getFieldTypeUid() || !attributeDefinition.isUnique()) {
      return false;
    }
    // The owner entity's identifier property is prefixed with "t." to match the alias t used in
    // the from clause below.
    AbstractEntityPersister entityPersister = (AbstractEntityPersister) ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getClassMetadata(getOwnerEntity());
    final String idProperty = new StringBuilder("t.").append(entityPersister.getIdentifierPropertyName()).toString();
    final String hql = YColumnUtility.hql(idProperty, attributeDefinition);
    CoreBinds binds = new CoreBinds();
    // The id exclusion is built only when myKey is given; otherwise only the value comparison is a
    // real condition.
    QL.ICondition[] where = new QL.ICondition[]{
        myKey != null ? QL.ne(idProperty, binds.setObject(myKey, getDomainKeyDescriptor().getKeyClass())) : null,
        QL.eq(hql, binds.setObjectH(value, getHibernateType(attributeDefinition)))};
    Object result = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            QL.select(
                QL.col(idProperty)
                )
            .from(QL.as(getOwnerEntity().getSimpleName(), "t"))
            .where(where)
            )
        )
        .uniqueResult();
    if (result != null) {
      return true;
    }
    return false;
  }

  /**
   * Reads every requested attribute column of one owner row in a single select and writes each
   * value into its bean. An empty list returns before building a select with no columns. If no row
   * matches key, the beans keep their current values.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void loadSingleValueAttributeBeans(List<AttributeBean> beans, K key) throws ProcessingException {
    if (beans.isEmpty()) {
      return;
    }

    AbstractEntityPersister entityPersister = (AbstractEntityPersister) ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getClassMetadata(getOwnerEntity());
    final String idProperty = new StringBuilder("t.").append(entityPersister.getIdentifierPropertyName()).toString();

    CoreBinds binds = new CoreBinds();
    CharSequence[] selects = new CharSequence[beans.size()];
    for (int i = 0; i < selects.length; i++) {
      AttributeBean bean = beans.get(i);
      AttributeDefinition attributeDefinition = bean.getAttributeDefinition();
      final String hql = YColumnUtility.hql(idProperty, attributeDefinition);
      // Aliases value0, value1 and so on keep the columns distinct, and position i in selects,
      // result and beans always refers to the same attribute. With two beans, result[1] is the
      // value1 column and goes to beans.get(1).
      selects[i] = QL.col(QL.as(hql, "value" + i));
    }

    Object[] result = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(
                selects
                )
            .from(QL.as(getOwnerEntity().getSimpleName(), "t"))
            .where(
                QL.eq(idProperty, binds.setObject(key, getDomainKeyDescriptor().getKeyClass())
                    )
                )
            )
        )
        .uniqueResult();

    if (result != null) {
      for (int i = 0; i < result.length; i++) {
        beans.get(i).setValue(result[i]);
      }
    }
  }

  /**
   * Writes the bean's value into its column on the owner row identified by key. Attributes whose
   * SQL name does not start with "Y_" are skipped without any update.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void storeSingleValueAttributeBean(AttributeBean attributeBean, K key) throws ProcessingException {
    if (!attributeBean.getAttributeDefinition().getSqlAttributeName().startsWith("Y_")) {
      return;
    }
    AbstractEntityPersister entityPersister = (AbstractEntityPersister) ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getClassMetadata(getOwnerEntity());
    // No "t." prefix here, and null is passed to hql, because the update statement names the
    // entity without an alias.
    final String idProperty = entityPersister.getIdentifierPropertyName();
    final String property = YColumnUtility.hql(null, attributeBean.getAttributeDefinition());
    try {
      CoreBinds binds = new CoreBinds();
      int rowCount = binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.update(entityPersister.getMappedClass().getSimpleName())
              .set(property, binds.setObjectH(attributeBean.getValue(), getHibernateType(attributeBean.getAttributeDefinition())))
              .where(
                  QL.eq(idProperty, binds.setObject(key, getDomainKeyDescriptor().getKeyClass())
                      )
                  )
              )
          )
          .executeUpdate();

      // A row count other than 1, including 0 when no owner row has the key, is only logged and is
      // not turned into an exception.
      if (rowCount != 1) {
        LOG.warn("Expected update on 1 row but got updates on " + rowCount + " rows. " + attributeBean);
      }
    }
    catch (SQLGrammarException e) {
      // The grammar error is logged and swallowed, so a caller storing several beans goes on with
      // the rest.
      LOG.warn("Failed updating attribute, possibly the attribute has been deleted in the meantime: " + attributeBean);
    }
  }

  /**
   * Counts how many stored values an attribute has. Group and tab boxes count as 0. For list boxes
   * it counts rows of the multi-value entity carrying the attribute uid. For every other field
   * type it counts owner rows whose column is not null.
   */
  @Override
  public int countFilledAttributes(AttributeDefinition definition) throws ProcessingException {
    if (definition.getFieldTypeUid() == AttributeFieldTypeCodeType.GroupBoxCode.UID || definition.getFieldTypeUid() == AttributeFieldTypeCodeType.TabBoxCode.UID) {
      return 0;
    }

    if (definition.getFieldTypeUid() == AttributeFieldTypeCodeType.ListboxCode.UID) {
      IBsiList_aliased itemList = new IBsiList_aliased(getMultiValueEntity().getSimpleName(), "el");
      CoreBinds binds = new CoreBinds();
      Long result = binds.applyQueryParameters(
          JPA.createSQL92Query(Long.class,
              QL.select(QL.count("1")).from(itemList.TABLE)
              .where(
                  QL.eq(itemList.attributeUid, binds.setUid(definition.getAttributeUid()))
                  )
              )
          )
          .setMaxResults(1)
          .uniqueResult();

      // The Long count is cast to Integer, and a null result becomes 0.
      return NumberUtility.nvl(TypeCastUtility.castValue(result, Integer.class), 0);
    }

    AbstractEntityPersister entityPersister = (AbstractEntityPersister) ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getClassMetadata(getOwnerEntity());
    final String idProperty = new StringBuilder("t.").append(entityPersister.getIdentifierPropertyName()).toString();
    final String hql = YColumnUtility.hql(idProperty, definition);
    CoreBinds binds = new CoreBinds();
    // For check boxes and smart fields a stored 0 is also excluded, so only non-zero values count
    // as filled.
    boolean checkboxOrSmartfield = definition.getFieldTypeUid() == AttributeFieldTypeCodeType.CheckboxCode.UID || definition.getFieldTypeUid() == AttributeFieldTypeCodeType.SmartfieldCode.UID;
    QL.ICondition[] where = new QL.ICondition[]{
        QL.isNotNull(hql),
        checkboxOrSmartfield ? QL.ne(hql, 0L) : null
        };
    Long result = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(Long.class,
            QL.select(QL.col(QL.count("1")))
            .from(QL.as(getOwnerEntity().getSimpleName(), "t"))
            .where(where)
            )
        )
        .uniqueResult();
    // A missing count result is reported as 0 rather than failing on unboxing.
    if (result == null) {
      return 0;
    }

    return result.intValue();
  }

  /**
   * Builds the composite key of one multi-value row from the owner key, the attribute uid and one
   * value key; storeMultiValueAttributeBean uses it for each stored value.
   */
  protected abstract LK createMultiValueKey(K key, Uid attributeUid, AttributeValueKey attributeValueKey);

  /**
   * Selects the value keys of all multi-value rows matching both the owner key and the attribute
   * uid. Each key is turned back into a Uid through the attribute's mapping definition. No
   * matching rows yield an empty array.
   */
  @Override
  public Uid[] loadMultiValueAttributeBean(AttributeDefinition attributeDefinition, K key) throws ProcessingException {
    IBsiList_aliased entityList = new IBsiList_aliased(getMultiValueEntity().getSimpleName(), "el");
    CoreBinds binds = new CoreBinds();
    List<AttributeValueKey> keys = binds.applyQueryParameters(
        JPA.createSQL92Query(AttributeValueKey.class,
            QL.select(entityList.attributeValueKey).from(entityList.TABLE)
            .where(
                QL.eq(entityList.itemKey, binds.setObject(key, getDomainKeyDescriptor().getKeyClass())),
                QL.eq(entityList.attributeUid, binds.setUid(attributeDefinition.getAttributeUid()))
                )
            )
        )
        .list();
    List<Uid> result = new ArrayList<Uid>();
    for (AttributeValueKey attributeValueKey : keys) {
      // The cast requires the mapping definition to create a Uid; any other key type throws
      // ClassCastException.
      result.add((Uid) attributeDefinition.getAttributeMappingDefinition().createDomainKey(attributeValueKey));
    }
    return result.toArray(new Uid[result.size()]);
  }

  /**
   * Persists one new multi-value entity per value through JPA.persistOrOverwrite. Rows for values
   * not in the array are not deleted here; remove does that. An empty array stores nothing.
   */
  @Override
  public void storeMultiValueAttributeBean(Uid attributeUid, Uid[] values, K key) throws ProcessingException {
    for (Uid value : values) {
      IBsiList<K, ? extends IPersistenceEntity<K>, LK> listBean = null;
      try {
        // Any failure to instantiate the multi-value entity is wrapped in a ProcessingException,
        // so callers see only the declared exception type.
        listBean = (IBsiList) ServerDomainRegistry.newJPAEntity(getMultiValueEntity());
      }
      catch (Exception e) {
        throw new ProcessingException("Failed to create listBean", e);
      }
      // The value's unwrapped content becomes the AttributeValueKey part of the composite key.
      listBean.setCompositeKey(createMultiValueKey(key, attributeUid, AttributeValueKey.create(value.unwrap())));
      JPA.persistOrOverwrite(listBean);
    }
  }

  /**
   * Remove values of listboxes by owner key and/or attribute uids
   */
  @Override
  public int remove(K key, Uid... attributeUids) throws ProcessingException {
    // With neither filter given, nothing is deleted and 0 is returned, so a call without arguments
    // cannot empty the whole multi-value table.
    if (key == null && (attributeUids == null || attributeUids.length == 0)) {
      return 0;
    }
    IBsiList_aliased entityList = new IBsiList_aliased(getMultiValueEntity().getSimpleName(), "el");
    CoreBinds binds = new CoreBinds();
    // Returns the number of deleted rows. Each filter is built only when its argument is given: a
    // key alone removes all list values of that owner, and uids alone remove those attributes'
    // values for every owner.
    return binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(entityList.TABLE)
        .where(
            key != null ? QL.eq(entityList.itemKey, binds.setObject(key, getDomainKeyDescriptor().getKeyClass())) : null,
            attributeUids != null && attributeUids.length > 0 ? QL.in(entityList.attributeUid, binds.setList(attributeUids)) : null
            )
        )).executeUpdate();
  }

  /**
   * Maps the int value of the field type uid to the Hibernate type used to bind attribute values.
   * For case 103286 the type depends on the mapping definition: a code type class, the
   * user-defined codes code type for root-code mappings, or the domain key descriptor for
   * domain-key mappings.
   */
  private Type getHibernateType(AttributeDefinition attributeDefinition) {
    // field type ids of AttributeFieldTypeCodeType
    switch (Uid.intValue(attributeDefinition.getFieldTypeUid())) {
      case 103279:
      case 103283:
        return StandardBasicTypes.LONG;
      case 103280:
        return StandardBasicTypes.DATE;
      case 103281:
        return StandardBasicTypes.TIMESTAMP;
      case 103282:
        return StandardBasicTypes.BIG_DECIMAL;
      case 103286:
        if (attributeDefinition.getAttributeMappingDefinition() instanceof AttributeMappingDefinitionByCodeType) {
          UidHibernateType uidHibernateType = new UidHibernateType(((AttributeMappingDefinitionByCodeType) attributeDefinition.getAttributeMappingDefinition()).getCodeTypeClass());
          return new CustomType(uidHibernateType);
        }
        else if (attributeDefinition.getAttributeMappingDefinition() instanceof AttributeMappingDefinitionByRootCode) {
          UidHibernateType uidHibernateType = new UidHibernateType(AttributeUserDefinedCodesCodeType.class);
          return new CustomType(uidHibernateType);
        }
        else if (attributeDefinition.getAttributeMappingDefinition() instanceof AttributeMappingDefinitionByDomainKey) {
          DomainRootKeyHibernateType<?> uidHibernateType = new DomainRootKeyHibernateType<>(((AttributeMappingDefinitionByDomainKey) attributeDefinition.getAttributeMappingDefinition()).getDomainKeyDesc());
          return new CustomType((UserType) uidHibernateType);
        }
        // An unrecognised mapping definition falls through to the IllegalArgumentException below,
        // just like an unlisted field type.
        break; // NOPMD
      case 103288:
      case 103289:
        return StandardBasicTypes.STRING;
      default:
        break;
    }
    throw new IllegalArgumentException("No mapping for fieldType " + attributeDefinition.getFieldTypeUid());
  }

}
