/*
 * Sets up the server-side code domain: lookups of code type classes, codes by global key and
 * template data are forwarded to an ICodeDomain support object given at construction. The
 * initialize overrides register the code tables as JPA entities with their partition property,
 * row-level checks for the code and attribute configuration permissions, a code transfer adapter
 * with one transfer handler per code type class, and query builder parts. Each of these overrides
 * except initializeQueryBuilder calls its superclass version before adding its own registrations,
 * so the superclass registrations come first.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.common.semaphore.SemaphoreBuilderParts;
import com.drasavo.crm.server.core.configuration.attribute.AttributeCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.attribute.AttributeDependentCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.attribute.ConfigurationFieldAttributePart;
import com.drasavo.crm.server.core.configuration.country.CountryCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.currency.CurrencyCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.customcolumn.CustomColumnCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.customtable.CustomTableCodeTransferHandler;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.report.TemplateCodeTransferHandler;
import com.drasavo.crm.server.core.timemachine.TimemachineBuilderParts;
import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeDependentCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.DeleteAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.attribute.ReadAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.attribute.UpdateAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CodeDomainSupport;
import com.drasavo.crm.shared.core.configuration.code.DeleteCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ICodeDomain;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreRelationCodeType;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.MergeCodePermission;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.TemplateHelper;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyCodeType;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeType;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.report.DocumentTemplateCodeType;

import java.net.URL;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public class CodeServerDomain extends AbstractServerDomain implements ICodeServerDomain {

  /**
   * Uses CodeDomainSupport by default; the protected constructor lets a subclass supply another
   * ICodeDomain.
   */
  public CodeServerDomain() {
    this(new CodeDomainSupport());
  }

  protected CodeServerDomain(ICodeDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * The cast relies on both constructors handing an ICodeDomain to the superclass.
   */
  @Override
  protected ICodeDomain getDomainSupport() {
    return (ICodeDomain) super.getDomainSupport();
  }

  @Override
  public Class<? extends ICodeType<?>> getCodeTypeClass(URL url) throws ProcessingException {
    return getDomainSupport().getCodeTypeClass(url);
  }

  @Override
  public Class<? extends ICodeType<?>> getCodeTypeClass(String clazzName) throws ProcessingException {
    return getDomainSupport().getCodeTypeClass(clazzName);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ICoreCode> T findCodeByGlobalKey(Class<? extends ICoreCodeType> codeTypeClass, String globalKey) throws ProcessingException {
    // The unchecked cast means the element type T chosen by the caller is not verified here; a
    // mismatch shows up as a ClassCastException where the caller assigns the result.
    return (T) getDomainSupport().findCodeByGlobalKey(codeTypeClass, globalKey);
  }

  @Override
  public String getTemplateDocumentDisplayName(Uid templateUid, Uid templateLanguageUid, Uid languageUid) {
    return getDomainSupport().getTemplateDocumentDisplayName(templateUid, templateLanguageUid, languageUid);
  }

  @Override
  public TemplateHelper getTemplateHelper() {
    return getDomainSupport().getTemplateHelper();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Only this base code table is registered with accessCheckDefault. Each registration names the
    // property holding the uid used for partitioning, and none of them adds a row-level
    // constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUc.class).accessCheckDefault().partitionByUidProperty("key").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCommercial.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcAttribute.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCustomColumn.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCountry.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    // Tables that hang off another code are partitioned by the uid of that code, here the target
    // country, rather than by their own key.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCountryNameRule.class).partitionByUidProperty("toCountryUid").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCurrency.class).partitionByUidProperty("currencyUid").noRowLevelConstraint().build());
    // Partition rows are partitioned by the uid of the code they belong to.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcPartition.class).partitionByUidProperty("ucUid").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCustomTable.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    // Source mappings are partitioned by their system uid.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiSourceMapping.class).partitionByUidProperty("systemUid").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcSystem.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcTemplate.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    // All four template child tables are partitioned through templateUid, so they follow the
    // partition of their template.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcTemplateLanguage.class).partitionByUidProperty("templateUid").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcTemplateRtTemplate.class).partitionByUidProperty("templateUid").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcTemplateTemplate.class).partitionByUidProperty("templateUid").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcTemplateProcess.class).partitionByUidProperty("templateUid").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcText.class).partitionByUidProperty("ucUid").noRowLevelConstraint().build());
    // Code-to-code links are partitioned by the second code uid only.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcUc.class).partitionByUidProperty("uc2Uid").noRowLevelConstraint().build());

  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Each check ties a permission class to an access type and to the "codeUid" property; merging
    // is treated as an UPDATE access.
    easyRegisterRowLevelPermissionCheck(MergeCodePermission.class, RowLevelAccessType.UPDATE, "codeUid");
    easyRegisterRowLevelPermissionCheck(ReadCodePermission.class, RowLevelAccessType.SELECT, "codeUid");
    easyRegisterRowLevelPermissionCheck(UpdateCodePermission.class, RowLevelAccessType.UPDATE, "codeUid");
    easyRegisterRowLevelPermissionCheck(DeleteCodePermission.class, RowLevelAccessType.DELETE, "codeUid");
    // The attribute configuration permissions are checked against the same "codeUid" property as
    // the plain code permissions.
    easyRegisterRowLevelPermissionCheck(ReadAttributeConfigurationPermission.class, RowLevelAccessType.SELECT, "codeUid");
    easyRegisterRowLevelPermissionCheck(UpdateAttributeConfigurationPermission.class, RowLevelAccessType.UPDATE, "codeUid");
    easyRegisterRowLevelPermissionCheck(DeleteAttributeConfigurationPermission.class, RowLevelAccessType.DELETE, "codeUid");
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    // The adapter is registered by class, before the transfer handlers below.
    DomainRegistry.registerAdapter(CodeTransferServerDomainAdapter.class);

    // Handlers are keyed by code type class, and the keys mix abstract base types, an interface
    // and concrete types, so one code type can match more than one key.
    ServerDomainRegistry.registerCodeTransferHandler(AbstractAttributeCodeType.class, AttributeCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(AbstractAttributeDependentCodeType.class, AttributeDependentCodeTransferHandler.class);
    // SQL-based code types get the default transfer handler unless a more specific key applies.
    ServerDomainRegistry.registerCodeTransferHandler(AbstractSqlCodeType.class, DefaultCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(CountryCodeType.class, CountryCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(CurrencyCodeType.class, CurrencyCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(CustomColumnCodeType.class, CustomColumnCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(CustomTableCodeType.class, CustomTableCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(DocumentTemplateCodeType.class, TemplateCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(ICoreRelationCodeType.class, CoreRelationCodeTransferHandler.class);
    // Language and partition code types share one handler class, registered once for each type.
    ServerDomainRegistry.registerCodeTransferHandler(LanguageCodeType.class, LanguageAndPartitionTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(PartitionCodeType.class, LanguageAndPartitionTransferHandler.class);
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerColumnPart(ConfigurationFieldAttributePart.class);
    // getDeclaredClasses returns every member class declared in the holder class, so a nested
    // class added to CodeBuilderParts is registered here without further changes.
    ServerDomainRegistry.registerBuilderParts(CodeBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(SemaphoreBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(TimemachineBuilderParts.class.getDeclaredClasses());
  }
}
