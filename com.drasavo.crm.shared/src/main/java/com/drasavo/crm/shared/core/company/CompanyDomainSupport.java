/*
 * Implements the company domain hooks. getId returns the fixed ID, initialize fills
 * DomainRegistry, getDisplayName resolves key text through lookup calls, and three name methods
 * join name parts. initialize registers key descriptors, then code types, then permissions, then
 * data model entities and attributes. It attaches company entities beneath the entity lists of the
 * legal entity, payment, ticket, communication, task, business and person domains and beneath this
 * domain's own COMPANY_ENTITIES. Each name method ends in the private join, which varies only by
 * separator, and no instance state is kept.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems;
import com.drasavo.crm.shared.core.company.advisor.ReadCompanyAdvisorPermission;
import com.drasavo.crm.shared.core.company.advisor.UpdateCompanyAdvisorPermission;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.company.installedbase.CreateInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.DeleteInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.ReadInstalledBasePermission;
import com.drasavo.crm.shared.core.company.installedbase.UpdateInstalledBasePermission;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.company.person.ReadCompanyPersonRolePermission;
import com.drasavo.crm.shared.core.company.person.UpdateCompanyPersonRolePermission;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyListKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationAttributeCodeType;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationCodeType;
import com.drasavo.crm.shared.core.company.relation.ReadCompanyCompanyRelationPermission;
import com.drasavo.crm.shared.core.company.relation.UpdateCompanyCompanyRelationPermission;
import com.drasavo.crm.shared.core.company.targetplan.CreateTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.DeleteTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanCodePermission;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanAnalysisKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCompanyAttributeCodeType;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCompetitorKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanLookupCall;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanMatrixCodeType;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanPersonKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.company.targetplan.UcTargetPlanNextStepKey;
import com.drasavo.crm.shared.core.company.targetplan.UpdateTargetPlanCodePermission;
import com.drasavo.crm.shared.core.company.targetplan.UpdateTargetPlanPermission;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.task.TaskDataModelItems;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems;
import com.drasavo.crm.shared.services.code.MissingTargetAttributeCodeType;
import com.drasavo.crm.shared.services.code.TargetingAnalysisCodeType;
import com.drasavo.crm.shared.services.code.TargetingPersonRatingCodeType;
import com.drasavo.crm.shared.services.code.TargetingPersonRoleCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the company domain: registers its keys, code types and permissions; builds company names.
 */
public class CompanyDomainSupport implements ICompanyDomain {
  /**
   * Used only to log a warning when a display-name lookup fails.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CompanyDomainSupport.class);
  public static final int ID = 35962;

  @Override
  public int getId() {
    return ID;
  }

  /**
   * Registers eighteen key descriptors, thirteen code types and twenty-five permissions, then
   * builds the entity and attribute tree through the loops that follow.
   */
  @Override
  public void initialize() {
    // The CompanyChangeKey descriptor registered here is the same constant its getDescriptor
    // returns.
    DomainRegistry.registerDomainKeyDescriptor(CompanyChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyFigureKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyImportKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyPartitionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanySegmentationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyPersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyCompanyKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(InstalledBaseKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CompanyCompanyListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TargetPlanAnalysisKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TargetPlanCompetitorKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TargetPlanKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TargetPlanPersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(TargetPlanRedFlagKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcTargetPlanNextStepKey.DESCRIPTOR);
    // Code types are registered by class. The last four come from the shared services code package
    // rather than the company packages.
    DomainRegistry.registerCodeType(CompanyAttributeCodeType.class);
    DomainRegistry.registerCodeType(CompanyRatingCodeType.class);
    DomainRegistry.registerCodeType(CompanySegmentationCodeType.class);
    DomainRegistry.registerCodeType(CompanyTypeCodeType.class);
    DomainRegistry.registerCodeType(CompanyPersonRoleCodeType.class);
    DomainRegistry.registerCodeType(CompanyCompanyRelationAttributeCodeType.class);
    DomainRegistry.registerCodeType(CompanyCompanyRelationCodeType.class);
    DomainRegistry.registerCodeType(TargetPlanCompanyAttributeCodeType.class);
    DomainRegistry.registerCodeType(TargetPlanMatrixCodeType.class);
    DomainRegistry.registerCodeType(MissingTargetAttributeCodeType.class);
    DomainRegistry.registerCodeType(TargetingAnalysisCodeType.class);
    DomainRegistry.registerCodeType(TargetingPersonRatingCodeType.class);
    DomainRegistry.registerCodeType(TargetingPersonRoleCodeType.class);
    // Registered by class even though each instance of this permission needs a UserKey, because
    // the registry receives only the type.
    DomainRegistry.registerPermission(ChooseCompanyMainAccountManagerPermission.class);
    DomainRegistry.registerPermission(CreateCompanyPartitionPermission.class);
    DomainRegistry.registerPermission(CreateCompanyPermission.class);
    DomainRegistry.registerPermission(ReadCompanyPermission.class);
    DomainRegistry.registerPermission(ReadFiguresPermission.class);
    DomainRegistry.registerPermission(UpdateCompanyMainAccountManagerPermission.class);
    DomainRegistry.registerPermission(UpdateCompanyPermission.class);
    DomainRegistry.registerPermission(UpdateFiguresPermission.class);
    DomainRegistry.registerPermission(UpdateMergeCompanyPermission.class);
    DomainRegistry.registerPermission(CreateInstalledBasePermission.class);
    DomainRegistry.registerPermission(DeleteInstalledBasePermission.class);
    DomainRegistry.registerPermission(ReadInstalledBasePermission.class);
    DomainRegistry.registerPermission(UpdateInstalledBasePermission.class);
    DomainRegistry.registerPermission(ReadCompanyPersonRolePermission.class);
    DomainRegistry.registerPermission(UpdateCompanyPersonRolePermission.class);
    DomainRegistry.registerPermission(ReadCompanyCompanyRelationPermission.class);
    DomainRegistry.registerPermission(UpdateCompanyCompanyRelationPermission.class);
    DomainRegistry.registerPermission(CreateTargetPlanPermission.class);
    DomainRegistry.registerPermission(DeleteTargetPlanPermission.class);
    DomainRegistry.registerPermission(ReadTargetPlanCodePermission.class);
    DomainRegistry.registerPermission(ReadTargetPlanPermission.class);
    DomainRegistry.registerPermission(UpdateTargetPlanCodePermission.class);
    DomainRegistry.registerPermission(UpdateTargetPlanPermission.class);
    DomainRegistry.registerPermission(ReadCompanyAdvisorPermission.class);
    DomainRegistry.registerPermission(UpdateCompanyAdvisorPermission.class);
    // CompanyEntity and CompanyInstalledBaseEntity are registered with a null parent, whereas each
    // loop below attaches an entity under every member of some list.
    DomainRegistry.registerDataModelEntity(null, CompanyDataModelItems.CompanyEntity.class);
    DomainRegistry.registerDataModelEntity(null, CompanyDataModelItems.CompanyInstalledBaseEntity.class);
    // Each loop walks another domain's entity list and registers one company child entity under
    // every member. With three legal entity entities, for example, LegalEntityCompanyEntity is
    // registered three times, once per parent.
    for (Class<? extends IDataModelEntity> legalEntityEntity : LegalEntityDataModelItems.LEGAL_ENTITY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(legalEntityEntity, CompanyDataModelItems.LegalEntityCompanyEntity.class);
    }
    for (Class<? extends IDataModelEntity> paymentEntity : PaymentDataModelItems.PAYMENT_ENTITIES) {
      DomainRegistry.registerDataModelEntity(paymentEntity, CompanyDataModelItems.PaymentCompanyEntity.class);
    }
    for (Class<? extends IDataModelEntity> ticketEntity : TicketDataModelItems.TICKET_ENTITIES) {
      DomainRegistry.registerDataModelEntity(ticketEntity, CompanyDataModelItems.TicketCompanyEntity.class);
    }
    for (Class<? extends IDataModelEntity> communicationEntity : CommunicationDataModelItems.COMMUNICATION_ENTITIES) {
      DomainRegistry.registerDataModelEntity(communicationEntity, CompanyDataModelItems.CommunicationCompanyEntity.class);
    }
    for (Class<? extends IDataModelEntity> taskEntity : TaskDataModelItems.TASK_ENTITIES) {
      DomainRegistry.registerDataModelEntity(taskEntity, CompanyDataModelItems.TaskCompanyEntity.class);
    }
    // Two company entities go under each business entity. The customer variant receives only the
    // shared company items, while BusinessCompanyEntity also gets the role and count attributes
    // registered after the loops.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, CompanyDataModelItems.BusinessCompanyCustomerEntity.class);
      DomainRegistry.registerDataModelEntity(businessEntity, CompanyDataModelItems.BusinessCompanyEntity.class);
    }
    // Runs over all twelve entries of COMPANY_ENTITIES and registers four child entities and
    // twenty-three attributes under each, 324 registrations in all. This loop is what gives every
    // child company entity its CompanyKeyAttribute.
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      // CompanyCompanyEntity is itself one of the twelve entries, so in one pass it is registered
      // as its own child.
      DomainRegistry.registerDataModelEntity(companyEntity, CompanyDataModelItems.CompanyCompanyEntity.class);
      DomainRegistry.registerDataModelEntity(companyEntity, CompanyDataModelItems.CompanyFinancialFiguresEntity.class);
      // CompanyInstalledBaseEntity was already registered with a null parent above, and here it is
      // attached under each company entity as well.
      DomainRegistry.registerDataModelEntity(companyEntity, CompanyDataModelItems.CompanyInstalledBaseEntity.class);
      DomainRegistry.registerDataModelEntity(companyEntity, CompanyDataModelItems.CompanyTurnoverEntity.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyRemarkAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanySegmentationAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyImportAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyAdvisorAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyAllowedChannelAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyPreferredChannelAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyNoInteractionsAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyActiveAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyName3Attribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyName2Attribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyName1Attribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyCompanyNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyRatingAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyLanguageAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyShortNameAttribute.class);
      // CompanyEntity.getPrimaryKeyAttribute depends on this registration to find its key
      // attribute among the entity's attributes.
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyKeyAttribute.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, CompanyDataModelItems.CompanyCategoryAttribute.class);
    }
    // PersonRoleToCompanyEntity is also in COMPANY_ENTITIES, so the loop above has already given
    // it the shared company items.
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, CompanyDataModelItems.PersonRoleToCompanyEntity.class);
    }
    // Attributes that belong to one child entity are registered only under that entity class.
    // BusinessCompanyCustomerEntity, for instance, receives none of these.
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.BusinessCompanyEntity.class, CompanyDataModelItems.BusinessCompanyRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.BusinessCompanyEntity.class, CompanyDataModelItems.BusinessCompanyCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyCompanyEntity.class, CompanyDataModelItems.CompanyCompanyParticipationPercentAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyCompanyEntity.class, CompanyDataModelItems.CompanyCompanyNotesAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyCompanyEntity.class, CompanyDataModelItems.CompanyCompanyTypeAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyCompanyEntity.class, CompanyDataModelItems.CompanyCompanyCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.PersonRoleToCompanyEntity.class, CompanyDataModelItems.PersonCompanyRoleCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.PersonRoleToCompanyEntity.class, CompanyDataModelItems.PersonCompanyRoleAttribute.class);
    // The financial figures, installed base and turnover entities take their own attributes here,
    // since they extend AbstractCoreDataModelEntity and carry no company key.
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyFinancialFiguresEntity.class, CompanyDataModelItems.CompanyFinancialFiguresCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyFinancialFiguresEntity.class, CompanyDataModelItems.CompanyFinancialFiguresYearAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyFinancialFiguresEntity.class, CompanyDataModelItems.CompanyFinancialFiguresBudgetAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyFinancialFiguresEntity.class, CompanyDataModelItems.CompanyFinancialFiguresPotentialAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyInstalledBaseEntity.class, CompanyDataModelItems.CompanyInstalledBasePriceAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyInstalledBaseEntity.class, CompanyDataModelItems.CompanyInstalledBaseSupplierAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyInstalledBaseEntity.class, CompanyDataModelItems.CompanyInstalledBaseProductAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyInstalledBaseEntity.class, CompanyDataModelItems.CompanyInstalledBaseQuantityAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyInstalledBaseEntity.class, CompanyDataModelItems.CompanyInstalledBaseStartOfOperationAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyTurnoverEntity.class, CompanyDataModelItems.CompanyTurnoverYearAttribute.class);
    DomainRegistry.registerDataModelAttribute(CompanyDataModelItems.CompanyTurnoverEntity.class, CompanyDataModelItems.CompanyTurnoverAttribute.class);
  }

  /**
   * Only CompanyKey and TargetPlanKey get text. Any other key, and null, fails both instanceof
   * tests and falls through to null without a lookup.
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    try {
      if (key instanceof CompanyKey) {
        return CoreUtility.getKeyLookupText(CompanyLookupCall.class, key);
      }
      if (key instanceof TargetPlanKey) {
        return CoreUtility.getKeyLookupText(TargetPlanLookupCall.class, key);
      }
    }
    catch (ProcessingException e) {
      // A failed lookup is logged as a warning with the key and the exception and is not rethrown,
      // so callers get the same null as for an unsupported key.
      LOG.warn("no text for " + key, e);
    }
    return null;
  }

  /**
   * @return the name parts on separate lines, trailing blanks removed; null if no part has text
   */
  @Override
  public String getCompanyNameMultiLined(String... names) {
    // For example, ("Acme", "Sales", "") first builds "Acme\nSales\n", and the trailing newline is
    // then trimmed, leaving "Acme\nSales".
    return join("\n", names);
  }

  /**
   * @return the name parts separated by a blank, trailing blanks removed; null if no part has text
   */
  @Override
  public String getCompanyNameSingleLined(String... names) {
    // Empty middle parts still contribute their separator: ("Acme", null, "AG") gives "Acme  AG"
    // with two blanks, because only trailing whitespace is removed.
    return join(" ", names);
  }

  @Override
  public String getCompanyNameSingleLined(AbstractCompanyNameBoxData companyNameBoxData) {
    // A null box gives null. Otherwise the values of name1, name2 and name3 are joined in that
    // order, separated by single blanks.
    if (companyNameBoxData == null) {
      return null;
    }
    return getCompanyNameSingleLined(companyNameBoxData.getName1().getValue(), companyNameBoxData.getName2().getValue(), companyNameBoxData.getName3().getValue());
  }

  /**
   * Appends the separator before each part after the first and appends a null part as empty text.
   * It then trims trailing Character.isWhitespace characters, which include both the blank and
   * newline separators. Leading and inner whitespace stay, so (null, "X") with a blank gives " X".
   */
  private static String join(String separator, String... names) {
    // Reached when a caller passes null itself as the varargs array. A zero-length array instead
    // runs through with an empty builder and also ends in null.
    if (names == null) {
      return null;
    }
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < names.length; i++) {
      if (i > 0) {
        b.append(separator);
      }
      b.append(names[i] != null ? names[i] : "");
    }
    // end starts at the full length and moves left past each trailing whitespace character, so
    // "Acme \n\n" is cut back to the four characters of "Acme".
    int end = b.length();
    while (end > 0 && Character.isWhitespace(b.charAt(end - 1))) {
      end--;
    }
    // An end of 0 means the text was empty or only whitespace, which is reported as null rather
    // than as an empty string.
    return end > 0 ? b.substring(0, end) : null;
  }
}
