/*
 * Manages attribute codes on the server: each is a generic code plus a BsiUcAttribute row that
 * holds its field settings, and it may also have a physical column in the table of its domain
 * entity. Create and store first let ICodeBaseService handle the generic code with its code-type
 * reload turned off, then storeImpl adds the column if needed and writes the attribute row.
 * Removal goes depth-first through child codes, dropping columns, listbox values, link rows,
 * attribute rows and finally the codes. Each affected code type is then reloaded once. Table names
 * come from Hibernate metadata for the entity registered under the domain key class.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.ycolumn.YColumnUtility;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeFormData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeFormParam;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.DeleteCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;

public class AttributeCodeBaseService extends AbstractService implements IAttributeCodeBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AttributeCodeBaseService.class);

  /**
   * The base service fills the generic code fields first. A new attribute then defaults to
   * editable, takes its field type from the param, and gets its sort code from the param order
   * cast to Integer.
   */
  @Override
  public void prepareCreate(AttributeCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    AttributeCodeFormData formData = (AttributeCodeFormData) abstractFormData;
    ICodeBaseService svc = SERVICES.getService(ICodeBaseService.class);
    svc.prepareCreate(param, formData);
    formData.getEditable().setValue(true);
    formData.getValueUidSmart().setValue(param.getFieldType());
    formData.getSortcode().setValue(TypeCastUtility.castValue(param.getOrder(), Integer.class));
    formData.setContainerFieldId(param.getContainerFieldId());
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    AttributeCodeFormData formData = (AttributeCodeFormData) abstractFormData;
    ICodeBaseService svc = SERVICES.getService(ICodeBaseService.class);

    // The base reload is turned off so the code type is reloaded only once, below, after storeImpl
    // has written the attribute row and any new column.
    svc.create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, Boolean.FALSE));

    storeImpl(formData);

    CODES.reloadCodeType(formData.getCodeTypeClass());

  }

  /**
   * Loads the generic code through the base service, then copies every attribute setting from the
   * BsiUcAttribute row if one exists. When no row exists those fields keep whatever the base load
   * left.
   */
  @Override
  public void load(AttributeCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    AttributeCodeFormData formData = (AttributeCodeFormData) abstractFormData;

    ICodeBaseService svc = SERVICES.getService(ICodeBaseService.class);
    svc.load(param, formData);

    BsiUcAttribute ucAttribute = JPA.get(BsiUcAttribute.class, formData.getCodeUid());

    if (ucAttribute != null) {
      formData.getMappingId().setValue(ucAttribute.getAttributeMappingKey());
      formData.getEditable().setValue(ucAttribute.isEditable());
      formData.getMandatory().setValue(ucAttribute.isMandatory());
      formData.getSpelling().setValue(ucAttribute.isSpellCheckEnabled());
      formData.getUnique().setValue(ucAttribute.isUniqueValue());
      formData.setContainerFieldId(ucAttribute.getContainerFieldId());

      formData.getDoubleRangeFrom().setValue(ucAttribute.getValueDoubleMin());
      formData.getDoubleRangeTo().setValue(ucAttribute.getValueDoubleMax());
      formData.getLongRangeFrom().setValue(ucAttribute.getValueLongMin());
      formData.getLongRangeTo().setValue(ucAttribute.getValueLongMax());
      formData.getStringLengthFrom().setValue(ucAttribute.getValueStringLengthMin());
      formData.getStringLengthTo().setValue(ucAttribute.getValueStringLengthMax());
      formData.getStringRegEx().setValue(ucAttribute.getValueStringRegex());
      formData.getStringRegExErrorMessage().setValue(ucAttribute.getErrorMessageUid());

      formData.getAttributeName().setValue(ucAttribute.getAttributeNameSql());

      formData.getDateOffsetReference().setValue(ucAttribute.getDateOffsetAttributeUid());
      formData.getDateOffsetRule().setValue(ucAttribute.getDateOffsetRuleUid());
      formData.getDateOffsetValue().setValue(ucAttribute.getDateOffsetValue());

      formData.getReadPermission().setValue(ucAttribute.getReadPermissionUid());
      formData.getWritePermission().setValue(ucAttribute.getUpdatePermissionUid());

      formData.getGridH().setValue(ucAttribute.getGridH());
      formData.getGridW().setValue(ucAttribute.getGridW());
    }

    // The form's code type class must resolve to an IAttributeCodeType, otherwise the cast fails.
    IAttributeCodeType attributeCodeType = (IAttributeCodeType) CODES.getCodeType(formData.getCodeTypeClass());

    // Marks the attribute name valid only when a column of that name really exists in the domain
    // table, so a stored name without a column shows as invalid.
    formData.getAttributeName().setValid(attributeExistsPhysically(attributeCodeType.getDomainKeyDescriptor(), formData.getAttributeName().getValue()));
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    AttributeCodeFormData formData = (AttributeCodeFormData) abstractFormData;
    ICodeBaseService svc = SERVICES.getService(ICodeBaseService.class);
    svc.store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, Boolean.FALSE));
    storeImpl(formData);
  }

  /**
   * Runs after the base create or store, in three steps: it may add a column, it creates or
   * updates the attribute row keyed by the code uid, and it sets the parent uid on the BsiUc row.
   */
  protected void storeImpl(AttributeCodeFormData formData) throws ProcessingException {

    if (!StringUtility.isNullOrEmpty(formData.getAttributeName().getValue())) {
      // create the column only if the name is a valid column name and the attribute has no SQL name yet
      IAttributeCodeType codeType = (IAttributeCodeType) CODES.getCodeType(formData.getCodeTypeClass());
      CoreBinds binds = new CoreBinds();
      // The query counts one BsiDual row only when the database function bsiadm_isValidColumnName
      // returns 1 for this table and name, and no attribute row with this key already has an
      // attributeNameSql. For example, if the code already stored a name, the count is 0 and no
      // column is added, even when the name was changed.
      Long countValidColumnName = binds.applyQueryParameters(JPA.createSQL92Query(Long.class,
          new StringBuilder("SELECT  count(*) FROM    BsiDual WHERE   1=bsiadm_isValidColumnName(")
              .append(binds.setString(getPhysicalTableName(codeType.getDomainKeyDescriptor()))).append(", ")
              .append(binds.setString(formData.getAttributeName())).append(")")

              .append("AND     NOT EXISTS( ")
              .append("        SELECT 1 ")
              .append("        FROM   ").append("BsiUcAttribute").append(" ")
              .append("        WHERE  ").append("key").append(" = ").append(binds.setUid(formData.getCodeUid())).append(" ")
              .append("        AND    ").append("attributeNameSql").append(" IS NOT NULL) ").toString()))
          .uniqueResult();

      // Any result other than exactly 1 skips column creation. The attribute row is still written
      // below.
      if (countValidColumnName.longValue() == 1) {

        String tableName = getPhysicalTableName(codeType.getDomainKeyDescriptor());
        String columnName = formData.getAttributeName().getValue();
        Uid valueUid = formData.getValueUidSmart().getValue();
        // Without a value type the column type cannot be chosen. Only a warning is logged, and the
        // rest of the store goes on.
        if (valueUid == null) {
          LOG.warn(new StringBuilder("Cannot create Y_ column for attribute because valueUid is null. AttributeUid: ").append(formData.getCodeUid()).toString());
        }
        else {
          YColumnUtility.addColumn(tableName, columnName, valueUid);
        }
      }

    }

    // This is an upsert. A missing row is created, keyed by the code uid, and persisted, and the
    // setters below then apply to both new and loaded rows.
    BsiUcAttribute ucAttribute = JPA.get(BsiUcAttribute.class, formData.getCodeUid());
    if (ucAttribute == null) {
      ucAttribute = ServerDomainRegistry.newJPAEntity(BsiUcAttribute.class);
      ucAttribute.setKey(formData.getCodeUid());
      JPA.persist(ucAttribute);
    }

    ucAttribute.setAttributeMappingKey(formData.getMappingId().getValue());

    // nvl turns an unset checkbox value (null) into false, so these flags are never stored as
    // null.
    ucAttribute.setEditable(BooleanUtility.nvl(formData.getEditable().getValue()));
    ucAttribute.setMandatory(BooleanUtility.nvl(formData.getMandatory().getValue()));
    ucAttribute.setSpellCheckEnabled(BooleanUtility.nvl(formData.getSpelling().getValue()));
    ucAttribute.setUniqueValue(BooleanUtility.nvl(formData.getUnique().getValue()));
    ucAttribute.setContainerFieldId(formData.getContainerFieldId());

    ucAttribute.setValueDoubleMin(formData.getDoubleRangeFrom().getValue());
    ucAttribute.setValueDoubleMax(formData.getDoubleRangeTo().getValue());
    ucAttribute.setValueLongMin(formData.getLongRangeFrom().getValue());
    ucAttribute.setValueLongMax(formData.getLongRangeTo().getValue());
    ucAttribute.setValueStringLengthMin(formData.getStringLengthFrom().getValue());
    ucAttribute.setValueStringLengthMax(formData.getStringLengthTo().getValue());
    ucAttribute.setValueStringRegex(formData.getStringRegEx().getValue());
    ucAttribute.setErrorMessageUid(formData.getStringRegExErrorMessage().getValue());

    // The SQL name is written only after the column check, so the NOT EXISTS subquery above still
    // sees the value stored before this call.
    ucAttribute.setAttributeNameSql(formData.getAttributeName().getValue());

    ucAttribute.setDateOffsetAttributeUid(formData.getDateOffsetReference().getValue());
    ucAttribute.setDateOffsetRuleUid(formData.getDateOffsetRule().getValue());
    ucAttribute.setDateOffsetValue(formData.getDateOffsetValue().getValue());

    ucAttribute.setReadPermissionUid(formData.getReadPermission().getValue());
    ucAttribute.setUpdatePermissionUid(formData.getWritePermission().getValue());

    ucAttribute.setGridH(formData.getGridH().getValue());
    ucAttribute.setGridW(formData.getGridW().getValue());

    // The BsiUc row must already exist. Both create and store run the base service before this
    // point.
    BsiUc uc = JPA.get(BsiUc.class, formData.getCodeUid());
    // update parent uid
    uc.setParentUid(formData.getParentUid());

  }

  /**
   * Returns how many codes were removed, children included. A null or empty array returns 0. A uid
   * is skipped without notice if delete permission is denied or its code type is not an attribute
   * code type. Code type ids go into a set so each type is reloaded once. For example, removing
   * two attributes of the same type, one of them with a single child, returns 3 and triggers one
   * reload.
   */
  @Override
  public int remove(Uid... attributeUids) throws ProcessingException {
    if (attributeUids == null || attributeUids.length == 0) {
      return 0;
    }

    int retVal = 0;

    // code types whose codes were removed and need to be reloaded
    Set<Long> codeTypeIdSet = new HashSet<Long>();

    for (Uid uid : attributeUids) {

      if (CoreAccess.check(new DeleteCodePermission(uid))) {
        IAttributeCodeType attributeCodeType = getAttributeCodeType(uid);

        if (attributeCodeType != null) {
          int c = removeImpl(attributeCodeType, uid);
          if (c > 0) {
            codeTypeIdSet.add(attributeCodeType.getId());
            retVal += c;
          }
        }

      }

    }
    if (!codeTypeIdSet.isEmpty()) {
      ICodeBaseService svc = SERVICES.getService(ICodeBaseService.class);
      svc.reloadCodeTypes(codeTypeIdSet.toArray(new Long[codeTypeIdSet.size()]));
    }

    return retVal;
  }

  /**
   * Removes children before the parent and adds up their counts with this one. A parent with two
   * children that have none themselves returns 3.
   */
  protected int removeImpl(IAttributeCodeType codeType, Uid attributeUid) throws ProcessingException {
    int retVal = 0;

    // remove children first
    IAttributeCode attribute = codeType.getCode(attributeUid);
    for (IAttributeCode childCode : attribute.getChildCodes(false)) {
      retVal += removeImpl(codeType, childCode.getId());
    }

    // The column is dropped only if it exists in the table. Attributes that never got a column
    // skip this step.
    boolean attributeExists = attributeExistsPhysically(codeType.getDomainKeyDescriptor(), attribute.getAttributeDefinition().getSqlAttributeName());

    if (attributeExists) {
      // next remove the database column
      YColumnUtility.dropColumn(getPhysicalTableName(codeType.getDomainKeyDescriptor()), attribute.getAttributeDefinition().getSqlAttributeName());
    }

    // Listbox attributes also have values kept by the domain adapter, and these are removed by
    // attribute uid.
    if (attribute.getAttributeDefinition().getFieldTypeUid() == AttributeFieldTypeCodeType.ListboxCode.UID) {
      @SuppressWarnings({"rawtypes", "unchecked"})
      IAttributeServerDomainAdapter<?, ?> adapter = AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class, codeType);
      adapter.remove(null, attributeUid);
    }

    CoreBinds binds = new CoreBinds();
    String bind = binds.setUid(attributeUid);
    // Deletes every BsiUcUc link where this attribute is on either side, or where the mapping key
    // is built from the attribute uid.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiUcUc")
            .where(QL.or(
                QL.eq("uc1Uid", bind),
                QL.eq("uc2Uid", bind),
                QL.eq("attributeMappingKey", binds.setAttributeMappingKey(AttributeMappingKey.create(attributeUid.unwrap())))
                )).toString()))
        .executeUpdate();

    // The attribute row is deleted before the base code removal.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom("BsiUcAttribute")
            .where(QL.eq("key", bind)).toString()))
        .executeUpdate();

    // remove the code itself
    SERVICES.getService(ICodeBaseService.class).remove(attributeUid);

    retVal++;

    return retVal;
  }

  @Override
  public boolean attributeExistsPhysically(IDomainKeyDescriptor descriptor, String attributeName) {
    return YColumnUtility.existsColumn(getPhysicalTableName(descriptor), attributeName);
  }

  /**
   * Adds up the filled-value counts for each given uid. A uid whose code type is not an attribute
   * code type adds nothing.
   */
  @Override
  public int getStoredAttributeCount(Uid... attributeUids) throws ProcessingException {
    int resultCount = 0;

    for (Uid uid : attributeUids) {
      IAttributeCodeType attributeCodeType = getAttributeCodeType(uid);
      if (attributeCodeType != null) {
        resultCount += getStoredAttributeCountImpl(attributeCodeType.getCode(uid).getAttributeDefinition());
      }
    }

    return resultCount;
  }

  /**
   * Tab boxes and group boxes hold no values of their own, so their count is the sum over their
   * child attributes, recursively. Any other field type is counted by the code type's domain
   * adapter.
   */
  protected int getStoredAttributeCountImpl(AttributeDefinition attributeDefinition) throws ProcessingException {
    Uid fieldTypeUid = attributeDefinition.getFieldTypeUid();

    if (fieldTypeUid == AttributeFieldTypeCodeType.TabBoxCode.UID || fieldTypeUid == AttributeFieldTypeCodeType.GroupBoxCode.UID) {
      int resultCount = 0;
      for (AttributeDefinition childAttribute : attributeDefinition.getChildAttributes()) {
        resultCount += getStoredAttributeCountImpl(childAttribute);
      }
      return resultCount;
    }
    else {
      @SuppressWarnings({"rawtypes", "unchecked"})
      IAttributeCodeType act = (IAttributeCodeType) attributeDefinition.getCodeType();
      int resultCount = AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class, act).countFilledAttributes(attributeDefinition);
      return resultCount;
    }

  }

  /**
   * Needs a BsiUc row for the uid. Returns null when the registry knows no class for the stored
   * code type, or when that type is not an attribute code type.
   */
  protected IAttributeCodeType getAttributeCodeType(Uid uid) {
    BsiUc uc = JPA.get(BsiUc.class, uid);
    Class<? extends ICodeType<?>> codeTypeClass = DomainRegistry.getCodeTypeClass(uc.getCodeType());
    ICodeType<?> codeType = codeTypeClass != null ? CODES.getCodeType(codeTypeClass) : null;
    if (codeType instanceof IAttributeCodeType) {
      return (IAttributeCodeType) codeType;
    }
    return null;
  }

  /**
   * Maps the descriptor's key class to its registered JPA entity, then reads the table name from
   * the Hibernate persister. Column checks, additions and drops therefore target the table that
   * entity is mapped to. The cast assumes the persister is an AbstractEntityPersister.
   */
  protected String getPhysicalTableName(IDomainKeyDescriptor desc) {
    Class<?> entityType = ServerDomainRegistry.getJPAEntityRegistrationByKey(desc.getKeyClass()).getEntityType();
    ClassMetadata classMetadata = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getClassMetadata(entityType);
    return ((AbstractEntityPersister) classMetadata).getTableName();
  }

}
