/*
 * Serves the attribute configuration form on the server. Create, load and store check a permission
 * first, vetoing with a translated message if it fails, and then hand the form data to
 * IAttributeCodeBaseService. After a create or store, the attribute code type is reloaded in
 * CODES, and the caller gets back a new form data that holds only the code uid. handleFieldChange
 * checks a proposed attribute column name against the chosen field type, the database's column
 * name rule and the physical table. loadAttributeCodeRows joins code rows with their
 * BsiUcAttribute records and builds an AttributeDefinition for each row.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.db.bsiadm_;
import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute;
import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeFormData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeFormParam;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeRow;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.CreateAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.attribute.DeleteAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.ReadAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByDomainKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;

public class AttributeCodeProcessService extends AbstractService implements IAttributeCodeProcessService {

  /**
   * Checks the create permission for the partition given in formParam, then lets the base service
   * fill a new form data from the registry.
   */
  public AbstractFormData prepareCreate(AttributeCodeFormParam formParam) throws ProcessingException {
    if (!CoreAccess.check(new CreateAttributeConfigurationPermission(formParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    AttributeCodeFormData formData = DomainRegistry.newFormData(AttributeCodeFormData.class);
    SERVICES.getService(IAttributeCodeBaseService.class).prepareCreate(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    AttributeCodeFormData attributeFormData = (AttributeCodeFormData) formData;

    // The permission is checked against the partition held in the form's Owner field, not the
    // current session partition.
    if (!CoreAccess.check(new CreateAttributeConfigurationPermission(attributeFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IAttributeCodeBaseService.class).create(attributeFormData);
    // The reload makes CODES serve the new code to later lookups; it is only reached if the base
    // create returned without an exception.
    CODES.reloadCodeTypes(attributeFormData.getCodeTypeClass());

    // return fresh attribute form data
    AttributeCodeFormData newFormData = DomainRegistry.newFormData(AttributeCodeFormData.class);
    // Only the code uid is copied over, so a caller that needs the saved state must call load with
    // that uid.
    newFormData.setCodeUid(attributeFormData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(AttributeCodeFormParam formParam) throws ProcessingException {
    // The read permission is built from the requested key, so each attribute code is checked on
    // its own.
    if (!CoreAccess.check(new ReadAttributeConfigurationPermission(formParam.getKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AttributeCodeFormData formData = DomainRegistry.newFormData(AttributeCodeFormData.class);
    SERVICES.getService(IAttributeCodeBaseService.class).load(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    AttributeCodeFormData attributeFormData = (AttributeCodeFormData) formData;

    // Store is guarded by the generic code update permission on the code uid, not by an attribute
    // configuration permission.
    if (!CoreAccess.check(new UpdateCodePermission(attributeFormData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IAttributeCodeBaseService.class).store(attributeFormData);
    CODES.reloadCodeTypes(attributeFormData.getCodeTypeClass());
    // return fresh attribute form data
    AttributeCodeFormData newFormData = DomainRegistry.newFormData(AttributeCodeFormData.class);
    newFormData.setCodeUid(attributeFormData.getCodeUid());
    return newFormData;
  }

  /**
   * Validates the form field given by changedField and returns the same form data instance with
   * the field's valid flag set; any other field passes through unchanged.
   */
  @SuppressWarnings("unchecked")
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    AttributeCodeFormData attributeFormData = (AttributeCodeFormData) formData;
    if (AttributeCodeFormData.AttributeName.class.isAssignableFrom(changedField)) {
      // check the name against the field type, then whether it is a valid and not yet existing column
      BooleanHolder isValid = new BooleanHolder(true);
      IAttributeCodeType attributeCodeType = CODES.getCodeType((Class<? extends IAttributeCodeType>) attributeFormData.getCodeTypeClass());

      // The field type the user picked (date, smartfield, and so on) decides which name suffix or
      // prefix is allowed.
      Uid codeId = attributeFormData.getValueUidSmart().getValue();
      String attributeName = attributeFormData.getAttributeName().getValue();
      // A null name skips the naming rules but still reaches the database checks below.
      if (attributeName != null) {
        boolean temporalAttribute = attributeName.startsWith("Y_EVT_");
        boolean smartattributeAttribute = attributeName.endsWith("_NR");

        boolean codeOrGroupAttribute = attributeName.endsWith("_UID");
        // For example, the name "Y_EVT_START" with the date field type gives codeType true and
        // temporalAttribute true, so it passes; the same name with the long field type fails
        // because the two flags differ.
        boolean codeType = CompareUtility.isOneOf(codeId, new Object[]{AttributeFieldTypeCodeType.DateCode.UID, AttributeFieldTypeCodeType.DateTimeCode.UID});
        if (codeType != temporalAttribute) {
          // invalid attribute name
          isValid.setValue(false);
        }
        else if (codeId == AttributeFieldTypeCodeType.SmartfieldCode.UID) {
          // For a smartfield, the mapping chosen in the form decides the suffix: a mapping by
          // domain key needs "_NR", and any other mapping needs "_UID".
          IAttributeMappingDefinition mapping = AttributeMappingDefinitionFactory.create(attributeFormData.getMappingId().getValue());
          if (mapping instanceof AttributeMappingDefinitionByDomainKey) {
            if (!smartattributeAttribute) {
              isValid.setValue(false);
            }
          }
          else if (!codeOrGroupAttribute) {
            isValid.setValue(false);
          }
        }
        else if (smartattributeAttribute || codeOrGroupAttribute) {
          // Field types other than date, date-time and smartfield may not use either suffix; for
          // example, "CUSTOMER_UID" with the long field type is rejected here.
          isValid.setValue(false);
        }
      }

      // The database round trips run only when the naming rules passed.
      if (isValid.getValue()) {
        CoreBinds binds = new CoreBinds();
        BsiDual_aliased daliased = new BsiDual_aliased("d");

        // Asks the database function isValidColumnName whether the name is acceptable for the
        // physical table of the code type's domain, selecting the constant 1 from a one-row table
        // so that a single value comes back.
        Long validName = binds.applyQueryParameters(JPA.createSQL92Query(
            Long.class, QL.select("1")
                .from(daliased.TABLE).
                where(QL.eq(
                    bsiadm_.isValidColumnName(
                        binds.setString(getPhysicalTableName(attributeCodeType.getDomainKeyDescriptor())),
                        binds.setString(attributeFormData.getAttributeName())),
                    "1")))).uniqueResult();
        // A result that casts to false marks the name invalid, and the existence check is then
        // skipped.
        if (!TypeCastUtility.castValue(validName, boolean.class)) {
          isValid.setValue(false);

        }
        else {
          // A name that is already a physical column of the domain table is rejected, so a new
          // attribute cannot reuse an existing column.
          if (SERVICES.getService(IAttributeCodeBaseService.class).attributeExistsPhysically(
              attributeCodeType.getDomainKeyDescriptor(), attributeFormData.getAttributeName().getValue())) {
            isValid.setValue(false);
          }
        }
      }
      // The result is written to the field, not thrown, so the form gets a valid flag back.
      attributeFormData.getAttributeName().setValid(isValid.getValue());
    }
    return attributeFormData;
  }

  /**
   * Delegates directly, with no permission check at this level.
   */
  public int getStoredAttributeCount(Uid... attributeCodeIds) throws ProcessingException {
    return SERVICES.getService(IAttributeCodeBaseService.class).getStoredAttributeCount(attributeCodeIds);
  }

  public int remove(Uid... attributeCodeIdsWithValues) throws ProcessingException {
    // The coarse check is against the session partition and vetoes the whole call; ids that fail
    // the finer check below are then skipped silently.
    if (!CoreAccess.quickCheck(DeleteAttributeConfigurationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    // A null or empty argument returns 0 without contacting the base service.
    if (attributeCodeIdsWithValues == null || attributeCodeIdsWithValues.length == 0) {
      return 0;
    }
    Set<Uid> deleteAttributeCodes = new HashSet<>();
    // The set drops duplicate ids, so each code is passed to the base service once, and the
    // returned count comes from the base service.
    for (Uid codeId : attributeCodeIdsWithValues) {
      if (CoreAccess.check(new DeleteAttributeConfigurationPermission(codeId))) {
        deleteAttributeCodes.add(codeId);
      }
    }

    if (!deleteAttributeCodes.isEmpty()) {
      return SERVICES.getService(IAttributeCodeBaseService.class).remove(deleteAttributeCodes.toArray(new Uid[deleteAttributeCodes.size()]));
    }
    return 0;
  }

  /**
   * Resolves the domain key class to its registered JPA entity, then asks Hibernate's metadata for
   * that entity's table; the cast assumes the persister is an AbstractEntityPersister.
   */
  protected String getPhysicalTableName(IDomainKeyDescriptor domainKeyDescriptor) {
    Class<?> entityType = ServerDomainRegistry.getJPAEntityRegistrationByKey(domainKeyDescriptor.getKeyClass()).getEntityType();
    ClassMetadata classMetadata = ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getClassMetadata(entityType);
    return ((AbstractEntityPersister) classMetadata).getTableName();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends AttributeCodeRow> List<T> loadAttributeCodeRows(long codeTypeId, Class<T> type) throws ProcessingException {
    // Fails fast with IllegalArgumentException for unknown ids or code types that do not implement
    // IAttributeCodeType, before any data is loaded.
    Class<? extends ICodeType<?>> codeTypeClass = DomainRegistry.getCodeTypeClass(codeTypeId);
    if (codeTypeClass == null) {
      throw new IllegalArgumentException("No code type exists with given codeTypeId: " + codeTypeId);
    }
    if (!IAttributeCodeType.class.isAssignableFrom(codeTypeClass)) {
      throw new IllegalArgumentException("code type does not extend " + IAttributeCodeType.class.getSimpleName() + ". codeTypeId: " + codeTypeId);
    }
    //fetch attribute codes
    List<T> loadCodeDataByCodeTypeId = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(codeTypeId, type);
    // An empty or null result is returned as is, and the attribute query is skipped.
    if(loadCodeDataByCodeTypeId == null || loadCodeDataByCodeTypeId.isEmpty()){
      return loadCodeDataByCodeTypeId;
    }
    //fetch ucattributes
    BsiUcAttribute_aliased UA = new BsiUcAttribute_aliased("UA");
    // Selects every BsiUcAttribute whose joined code belongs to this code type, in one query for
    // all rows rather than one per row.
    BsiUc_aliased U = new BsiUc_aliased("U");

    List<BsiUcAttribute> selectInto = JPA.createSQL92Query(BsiUcAttribute.class,
        QL.select(UA.ALIAS).from(UA.TABLE).

            joinImplicit(UA.joinUc, U.ALIAS).

            where(QL.eq(U.codeType, codeTypeId))
            ).list();
    // Indexes the attributes by their key; if two share a key, the later one in the list wins.
    Map<Uid, BsiUcAttribute> ucAttributesByUid = new HashMap<>();
    for(BsiUcAttribute att : selectInto){
      ucAttributesByUid.put(att.getKey(), att);
    }
    //combine into AttributeDefintions
    for(T row :loadCodeDataByCodeTypeId){
      // A row with no matching attribute record gets null here and so becomes a plain group box
      // definition.
      AttributeDefinition attributeDefinition = createAttributeDefinition(row, ucAttributesByUid.get(row.getKey()));
      row.setAttributeDefinition(attributeDefinition);
    }
    return loadCodeDataByCodeTypeId;
  }
  /**
   * Picks a definition factory by the numeric value uid of the row's field type; a missing ua
   * record or an unlisted type falls back to a group box.
   */
  protected AttributeDefinition createAttributeDefinition(CoreCodeRow row, BsiUcAttribute ua) throws ProcessingException {
    if (ua == null) {
      // Without attribute data, the group box uses true in the slot that the fallback below fills
      // with ua.isEditable(), and it leaves the remaining fields null.
      return AttributeDefinition.createGroupBoxDefinition(row.getKey(), row.getGlobalKey(), true, null, null, null, null, null);
    }

    // Length limits and offset days are narrowed to Integer with intValue, and null stays null so
    // that "no limit" is kept.
    Integer min = ua.getValueStringLengthMin() == null ? null : ua.getValueStringLengthMin().intValue();
    Integer max = ua.getValueStringLengthMax() == null ? null : ua.getValueStringLengthMax().intValue();

    Integer offsetDays = ua.getDateOffsetValue() == null ? null : ua.getDateOffsetValue().intValue();
    switch (Uid.intValue(row.getValueUid())) {
      case 103280: // date
        return AttributeDefinition.createDateDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isMandatory(), ua.isUniqueValue(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), ua.getDateOffsetAttributeUid(), ua.getDateOffsetRuleUid(), offsetDays, ua.getReadPermissionUid(), ua.getUpdatePermissionUid());

      case 103281: // timestamp
        return AttributeDefinition.createDateTimeDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isMandatory(), ua.isUniqueValue(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), ua.getDateOffsetAttributeUid(), ua.getDateOffsetRuleUid(), offsetDays, ua.getReadPermissionUid(), ua.getUpdatePermissionUid());

      case 103284: //listbox
        // mappingDefinition is declared in this case but scoped to the whole switch block, so the
        // smartfield case below reuses it without redeclaring; moving or removing this case would
        // break that reuse.
        IAttributeMappingDefinition mappingDefinition = AttributeMappingDefinitionFactory.create(ua.getAttributeMappingKey());
        return AttributeDefinition.createListboxDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isMandatory(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), mappingDefinition,
            ua.getReadPermissionUid(), ua.getUpdatePermissionUid(),
            ua.getGridH(), ua.getGridW());

      case 103286: //smartfield
        mappingDefinition = AttributeMappingDefinitionFactory.create(ua.getAttributeMappingKey());
        return AttributeDefinition.createSmartfieldDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isMandatory(), ua.isUniqueValue(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), mappingDefinition,
            ua.getReadPermissionUid(), ua.getUpdatePermissionUid(),
            ua.getGridH(), ua.getGridW());

      case 103289: // stringMulti
        return AttributeDefinition.createStringMultiLineDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isMandatory(), ua.isUniqueValue(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), min, max,
            ua.getValueStringRegex(), ua.getErrorMessageUid(), ua.isSpellCheckEnabled(),
            ua.getReadPermissionUid(), ua.getUpdatePermissionUid(),
            ua.getGridH(), ua.getGridW());
      case 103288: // stringSingle
        return AttributeDefinition.createStringSingleLineDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isMandatory(), ua.isUniqueValue(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), min, max,
            ua.getValueStringRegex(), ua.getErrorMessageUid(), ua.isSpellCheckEnabled(),
            ua.getReadPermissionUid(), ua.getUpdatePermissionUid(),
            ua.getGridH(), ua.getGridW());

      // Tab boxes, like checkboxes below, take no SQL attribute name and no mandatory flag.
      case 112076: // tab box
        return AttributeDefinition.createTabBoxDefinition(
            row.getKey(), row.getGlobalKey(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), ua.getReadPermissionUid(), ua.getUpdatePermissionUid());
      case 103283: // long
        return AttributeDefinition.createLongDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isMandatory(), ua.isUniqueValue(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), ua.getValueLongMin(), ua.getValueLongMax(),
            ua.getReadPermissionUid(), ua.getUpdatePermissionUid());
      case 103282: // double
        return AttributeDefinition.createDecimalDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isMandatory(), ua.isUniqueValue(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), ua.getValueDoubleMin(), ua.getValueDoubleMax(),
            ua.getReadPermissionUid(), ua.getUpdatePermissionUid());

      case 103279: // boolean
        return AttributeDefinition.createCheckBoxDefinition(
            ua.getAttributeNameSql(), row.getKey(), row.getGlobalKey(),
            ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), ua.getReadPermissionUid(), ua.getUpdatePermissionUid());
    }
    // Reached for any value uid not listed above.
    return AttributeDefinition.createGroupBoxDefinition(
        row.getKey(), row.getGlobalKey(), ua.isEditable(), row.getSortNo(), ua.getContainerFieldId(), row.getDescription(), ua.getReadPermissionUid(), ua.getUpdatePermissionUid());
  }
}
