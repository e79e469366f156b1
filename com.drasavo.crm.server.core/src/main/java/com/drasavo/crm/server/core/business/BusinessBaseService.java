/*
 * Serves business records on the server: it prepares, validates, creates, loads and stores
 * BusinessFormData against the BsiBusiness entity and its related rows. create and storeFlat both
 * run check first. check fills a missing price type, exchange date and business number, and vetoes
 * duplicate subjects, duplicate numbers and role-table problems. Both methods then copy fields
 * through fromFormDataToEntityBean and rewrite the sales manager, project manager and customer
 * roles. The product, delivery, role and winner tables are loaded and stored by their own methods,
 * mostly by handing each row to another base service between begin/endSkipTimemachineEntries.
 * Generated numbers are "yy-" plus a 0-9/A-Z counter, and variants append a -V suffix to their
 * main business number.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory_aliased;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanInfluence;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanRedFlag;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanRedFlag_aliased;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery_aliased;
import com.drasavo.crm.server.core.business.delivery.IDeliveryBaseService;
import com.drasavo.crm.server.core.business.product.BsiBusinessProduct_aliased;
import com.drasavo.crm.server.core.business.product.IBusinessProductBaseService;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.business.role.IBusinessRoleBaseService;
import com.drasavo.crm.server.core.common.merge.IMergeBaseService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.company.installedbase.BsiInstalledBase_aliased;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.activity.IImportProjectActivityBaseService;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.ycolumn.YColumnUtility;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.timemachine.TimemachineStatus;
import com.drasavo.crm.server.core.user.BsiUserRead_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.IProcessingInstructionKey;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructionFactory;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessFormData.DeliveryTable;
import com.drasavo.crm.shared.core.business.BusinessFormData.DeliveryTable.DeliveryTableRowData;
import com.drasavo.crm.shared.core.business.BusinessFormData.ProductTable;
import com.drasavo.crm.shared.core.business.BusinessFormData.ProductTable.ProductTableRowData;
import com.drasavo.crm.shared.core.business.BusinessFormData.RoleTable;
import com.drasavo.crm.shared.core.business.BusinessFormData.RoleTable.RoleTableRowData;
import com.drasavo.crm.shared.core.business.BusinessFormData.WinnerTable;
import com.drasavo.crm.shared.core.business.BusinessFormData.WinnerTable.WinnerTableRowData;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessStatusKey;
import com.drasavo.crm.shared.core.business.DefaultTaxParameter;
import com.drasavo.crm.shared.core.business.DefaultTicketClassificationSchemaParameter;
import com.drasavo.crm.shared.core.business.DefaultTicketPhaseSchemaParameter;
import com.drasavo.crm.shared.core.business.IBusinessProcessService;
import com.drasavo.crm.shared.core.business.captureplan.BusinessCompanyCategoryCodeType;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanBusinessAttributeCodeLookupCall;
import com.drasavo.crm.shared.core.business.code.BusinessConfigurationCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessEndDateCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessManagementCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessReasonLostCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCode;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormData;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormParam;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.business.delivery.IDeliveryObjectFacade;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormData;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormParam;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.business.product.ReadBusinessProductPermission;
import com.drasavo.crm.shared.core.business.product.facade.IBusinessProductObjectFacade;
import com.drasavo.crm.shared.core.business.role.BusinessCompanyKey;
import com.drasavo.crm.shared.core.business.role.BusinessPersonKey;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCode;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormParam;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTypeCodeType;
import com.drasavo.crm.shared.core.business.role.CompanyRatingBean;
import com.drasavo.crm.shared.core.business.role.IBusinessRoleObjectFacade;
import com.drasavo.crm.shared.core.business.role.IBusinessRoleRatingItemFacade;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.AttributeDependentCode;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCode;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.IImportProjectActivityObjectFacade;
import com.drasavo.crm.shared.core.employee.activity.ImportProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.ImportProjectActivityFormParam;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.ConfigProperty;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.ServiceRegistration;

public class BusinessBaseService extends AbstractService implements IBusinessBaseService {

  /**
   * Processing instruction read by check(BusinessFormData, ProcessingInstructions). When the
   * instruction is absent it defaults to TRUE, so the duplicate-subject query runs unless a caller
   * explicitly passes false.
   */
  protected static final IProcessingInstructionKey<Boolean> CHECK_UNIQUE_SUBJECT = ProcessingInstructionFactory.createPrimitiveBoolean("checkSubject");

  /**
   * Shared query alias "b" on the business table, reused by ensureUniqueBusinessShortName and
   * check to build their duplicate-name queries.
   */
  private final BsiBusiness_aliased aliasBusiness = new BsiBusiness_aliased("b");

  /**
   * Upper bound for generated display names. ensureUniqueBusinessShortName cuts the subject to
   * this length, and it shortens the base name again when appending a numeric suffix would go past
   * it.
   */
  private static final int MAX_LENGTH_BUSINESS_DISPLAY_NAME = 60;

  /**
   * Number of counter characters after "yy-" in generated business numbers. getNewBusinessNo uses
   * it for the minimum matching length and for the zero-padded start value. It is filled once in
   * initializeService.
   */
  private int m_digitsBusinessNumber;

  @Override
  public void initializeService(ServiceRegistration registration) {
    // Copies the configured digit count into the field, so subclasses change the width by
    // overriding getConfiguredDigitsBusinessNumber rather than by calling the setter.
    setDigitsBusinessNumber(getConfiguredDigitsBusinessNumber());
    super.initializeService(registration);
  }

  /**
   * Fills a fresh form from the param, then gives each still-empty field a default. The follow-up
   * date becomes today plus 14 days, the sales manager the session user and the currency the
   * session currency. The price type comes from the type code, the tax from DefaultTaxParameter,
   * and the exchange date is the newest rate date of the currency. When a main business is given,
   * its currency, date, tax, subject, probabilities, prices and notes override those defaults and
   * a variant number is derived. Finally the role table is loaded, which adds empty rows for
   * mandatory roles.
   */
  @Override
  public void prepareCreate(BusinessFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    CoreBinds binds = new CoreBinds();

    formData.setBusinessKey(param.getBusinessKey());
    formData.getBusinessType().setValue(param.getBusinessTypeUid());
    formData.getStatus().setValue(param.getStatusUid());
    formData.getFollowUpDate().setValue(param.getFollowUpDate());
    formData.getSalesManager().setValue(param.getSalesManagerKey());
    formData.getCurrency().setValue(param.getCurrencyUid());
    formData.getMainBusiness().setValue(param.getMainBusinessKey());
    formData.getCustomer().setValue(param.getCustomerKey());

    // The param must carry a known business type, because bc is dereferenced below to read the
    // price type.
    BusinessTypeCode bc = CODES.getCodeType(BusinessTypeCodeType.class).getCode(formData.getBusinessType().getValue());

    if (formData.getStatus().getValue() == null) {
      // set a default for concrete status
      Uid[] yellowStatusUids = BusinessStatusReportColorCodeType.getStatusUidsForYellow(formData.getBusinessType().getValue());
      if (yellowStatusUids != null && yellowStatusUids.length > 1) {
        // The first uid in the yellow-status list for this business type becomes the default
        // status.
        formData.getStatus().setValue(yellowStatusUids[0]);
      }
    }

    if (formData.getFollowUpDate().getValue() == null) {
      // Example: a form prepared on the 1st of a month gets a follow-up date on the 15th.
      formData.getFollowUpDate().setValue(DateUtility.addDays(new Date(), 14));
    }

    if (formData.getSalesManager().getValue() == null) {
      formData.getSalesManager().setValue(AbstractCoreServerSession.get().getUserKey());
    }

    if (formData.getCurrency().getValue() == null) {
      formData.getCurrency().setValue(AbstractCoreServerSession.get().getCurrencyUid());
    }
    formData.getPriceType().setValue(bc.getPriceUid());
    formData.getTax().setValue(PARAMETERS.getValue(DefaultTaxParameter.class));

    BsiUcCurrency_aliased ucCurrency = new BsiUcCurrency_aliased("c");
    binds.clear();
    // Selects the largest currencyDate for the chosen currency, that is the newest exchange-rate
    // row. Currency uid and date together form the UcCurrencyKey that the price conversions look
    // up. The result is null when the currency has no rates.
    Date exchangeDate =
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                java.sql.Date.class,
                QL.select(
                    QL.max(ucCurrency.currencyDate))
                    .from(ucCurrency.TABLE)
                    .where(
                        QL.eq(
                            ucCurrency.currencyUid,
                            binds.setUid(formData.getCurrency().getValue()))))
            ).uniqueResult();
    formData.getExchangeDate().setValue(exchangeDate);

    // A main business turns the new record into a variant of it. Its values replace the defaults
    // above, including the currency, so the exchange date found by the query is overwritten with
    // the main business's own date.
    if (formData.getMainBusiness().getValue() != null) {
      BsiBusiness business = JPA.get(BsiBusiness.class, formData.getMainBusiness().getValue());
      formData.getCurrency().setValue(business.getCurrencyUid());
      formData.getExchangeDate().setValue(business.getCurrencyDate());
      formData.getTax().setValue(business.getTax());
      formData.getSubject().setValue(business.getDisplayName());
      formData.getProbabilityOwn().setValue(business.getWinProbabilityUid());
      formData.getProbabilityRealisation().setValue(business.getLaunchProbabilityUid());

      // The entity stores prices multiplied by the exchange rate (see fromFormDataToEntityBean),
      // so dividing by the rate recovers the form currency.
      BsiUcCurrency currency = JPA.get(BsiUcCurrency.class, UcCurrencyKey.createEx(formData.getCurrency().getValue(), formData.getExchangeDate().getValue()));
      formData.getNetPrice().setValue(DECIMAL.div(business.getNetPrice(), currency.getExchangeRate()));
      // Worked example: stored net 200, tax 0.08 and rate 2 give a net price of 100 and a gross
      // price of 200 × (1.08 / 2) = 108.
      formData.getGrossPrice().setValue(DECIMAL.mul(business.getNetPrice(), DECIMAL.div(DECIMAL.add(DECIMAL.ONE, business.getTax()), currency.getExchangeRate())));
      formData.getNotes().setValue(business.getTextLob());

      // Goes through the service registry instead of calling this directly, so whichever
      // IBusinessBaseService is registered computes the variant suffix.
      formData.getBusinessNo().setValue(SERVICES.getService(IBusinessBaseService.class).getMainBusinessVariantNo(formData.getMainBusiness().getValue()));
    }

    // Also copies the param's business key into the form when the param has one, and appends rows
    // for mandatory roles of the chosen type that are still missing.
    loadRoleTable(param, formData);
  }

  /**
   * Default width of the generated counter. It is read once at service initialization.
   */
  @ConfigProperty(ConfigProperty.INTEGER)
  @Order(10)
  protected int getConfiguredDigitsBusinessNumber() {
    return 2;
  }

  public int getDigitsBusinessNumber() {
    return m_digitsBusinessNumber;
  }

  public void setDigitsBusinessNumber(int digitsBusinessNumber) {
    m_digitsBusinessNumber = digitsBusinessNumber;
  }

  /**
   * Increments a number string like an odometer over 0-9 then A-Z, working from the rightmost
   * character with a carry. The input is uppercased first, and null or empty input returns null.
   * Examples: "09" becomes "0A", "0Z" becomes "10", and "ZZ" becomes "100". Characters outside 0-9
   * and A-Z are simply moved to the next character code.
   */
  String increaseBusinessNumber(String businessNumber) {
    if (StringUtility.isNullOrEmpty(businessNumber)) {
      return null;
    }
    char digit;
    businessNumber = StringUtility.uppercase(businessNumber);
    String newBusinessNumber = "";
    boolean carry = true;
    // Once the carry is cleared, the remaining characters to the left are copied unchanged.
    for (int i = businessNumber.length() - 1; i >= 0; i--) {
      if (carry) {
        carry = false;
        switch (businessNumber.charAt(i)) {
          case '9':
            digit = 'A';
            break;

          // Z wraps to 0 and carries into the next position to the left, like 9 wrapping in
          // decimal.
          case 'Z':
            digit = '0';
            carry = true;
            break;
          // end case
          default:
            // Any other character steps to the next code point, for example '3' to '4' or 'A' to
            // 'B'.
            digit = (char) (businessNumber.charAt(i) + 1);
            break;
          // end default
        } // end switch
      }
      else {
        digit = businessNumber.charAt(i);
      }
      newBusinessNumber = digit + newBusinessNumber;
    } // end for
    // A carry left after the leftmost character makes the result one character longer, as in "ZZ"
    // becoming "100".
    if (carry) {
      newBusinessNumber = '1' + newBusinessNumber;
    }
    return newBusinessNumber;
  }

  /**
   * Calls the notification service for each pair of business and linked person who is an active
   * user, skipping businesses whose status falls in the blue, red or gray report color. It returns
   * at once when no key is non-null. There is no DISTINCT, so a user holding several roles on one
   * business yields one row per role and gets one call per row.
   */
  @Override
  public void setNotifications(BusinessKey... businessKeys) throws ProcessingException {
    if (!ArrayUtility.containsAnyNonNullElement(businessKeys)) {
      return;
    }

    Uid[] statusUidsForColor = BusinessStatusReportColorCodeType.getStatusUidsForColor(
        BusinessStatusReportColorCodeType.BlueCode.UID,
        BusinessStatusReportColorCodeType.RedCode.UID,
        BusinessStatusReportColorCodeType.GrayCode.UID);
    BsiBusiness_aliased business = new BsiBusiness_aliased("b");
    BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("bp");
    BsiUser_aliased user = new BsiUser_aliased("u");
    CoreBinds binds = new CoreBinds();
    // The join matches user keys against business-person person keys, so only persons who are also
    // users produce notifications.
    for (Object[] notification : binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            QL.select(
                business.key,
                user.key)
                .from(business.TABLE)
                .joinImplicit(business.joinBusinessPersons, businessPerson.ALIAS)
                .join(user.TABLE,
                    QL.eq(
                        user.key,
                        businessPerson.personKey))
                .where(
                    QL.in(
                        business.key,
                        binds.setList(businessKeys)),
                    QL.not(
                        QL.in(
                            business.statusUid,
                            binds.setList(statusUidsForColor, Uid.class))),
                    QL.eq(
                        user.active,
                        1L)))).list()) {
      SERVICES.getService(INotificationBaseService.class).setNotifications((BusinessKey) notification[0], (UserKey) notification[1]);
    }
  }

  /**
   * Normalizes a free-text subject into a business display name that no stored business uses yet.
   * Blank input is rejected, surrounding whitespace is trimmed and the text is cut to
   * MAX_LENGTH_BUSINESS_DISPLAY_NAME before the counter-based overload runs with counter 0.
   */
  @Override
  public String ensureUniqueBusinessShortName(String subject) throws ProcessingException {
    if (!StringUtility.hasText(subject)) {
      throw new IllegalArgumentException("businessShortName must not be null, empty nor consist of whitespaces only");
    }

    String displayName = subject.trim();
    if (displayName.length() > MAX_LENGTH_BUSINESS_DISPLAY_NAME) {
      displayName = displayName.substring(0, MAX_LENGTH_BUSINESS_DISPLAY_NAME);
    }

    return ensureUniqueBusinessShortName(displayName, 0);
  }

  /**
   * Returns the candidate name (plain when postFixCounter is 0, otherwise with " counter"
   * appended) if no business has it. If the name is taken, it reads every stored name starting
   * with the plain name, takes the largest numeric suffix in the exact form "name N", and returns
   * "name N+1". Example: with "Alpha", "Alpha 2" and "Alpha 5" stored, "Alpha" yields "Alpha 6".
   */
  protected String ensureUniqueBusinessShortName(String plainDisplayName, int postFixCounter) throws ProcessingException {
    String displayName = plainDisplayName;
    if (postFixCounter > 0) {
      displayName = new StringBuilder(displayName)
          .append(" ").append(postFixCounter)
          .toString();
    }

    CoreBinds binds = new CoreBinds();
    // The stored name is trimmed and uppercased and compared with the uppercased candidate, so a
    // stored "alpha " already blocks "ALPHA". The superuser query also sees businesses the current
    // user cannot read.
    if (binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            QL.select("1")
                .from(aliasBusiness.TABLE)
                .where(
                    QL.eq(
                        QL.trim(
                            QL.upper(
                                aliasBusiness.displayName)),
                        binds.setString(displayName.toUpperCase())
                    )
                )
            )
        ).uniqueResult() == null) {
      return displayName;
    }

    int counter = 0;
    // Pattern.quote keeps regex characters in the name literal. The regex match is case-sensitive,
    // while the ilike query below is not, so a stored name differing only in case contributes no
    // suffix.
    Pattern pattern = Pattern.compile(Pattern.quote(plainDisplayName) + " (\\d+)");
    binds.clear();
    List<String> existingProjectNamesWithSamePrefix =
        binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(
                String.class,
                QL.select(
                    aliasBusiness.displayName)
                    .from(aliasBusiness.TABLE)
                    .where(
                        QL.ilike(
                            aliasBusiness.displayName,
                            binds.setString(
                                QueryBuilderUtility.toLikePattern(plainDisplayName + "%")))))).list();

    for (String existingName : existingProjectNamesWithSamePrefix) {
      Matcher matcher = pattern.matcher(existingName);
      if (matcher.matches()) {
        // Suffixes are compared as integers, so "Alpha 10" outranks "Alpha 9".
        counter = Math.max(counter, TypeCastUtility.castValue(matcher.group(1), int.class));
      }
    }
    String uniqueName = plainDisplayName + " " + (counter + 1);
    // When the suffixed name is too long, the base loses at least one character (to at most 58)
    // and the recursion retries with the suffix counter+1. Example: a 60-character base gives
    // "base 1" at 62 characters, which becomes the first 58 characters plus " 1", exactly 60.
    if (uniqueName.length() > MAX_LENGTH_BUSINESS_DISPLAY_NAME) {
      uniqueName = ensureUniqueBusinessShortName(
          plainDisplayName.substring(0, Math.min(plainDisplayName.length() - 1, MAX_LENGTH_BUSINESS_DISPLAY_NAME - 2)),
          counter + 1);
    }
    return uniqueName;
  }

  /**
   * Non-forced removal; see the overload for what is deleted.
   */
  @Override
  public void remove(BusinessKey... businessKeys) throws ProcessingException {
    remove(false, businessKeys);
  }

  /**
   * Removes data attached to the given businesses and returns at once when no key is non-null. For
   * each key it first runs the review-status cleanup and merge(key, null). It then deletes
   * documents, business changes and user-read markers whose itemKey is one of the keys, cleans up
   * notifications and removes each key's attributes. The force flag goes to removeExecuted and to
   * each delete as its row-level-constraint switch.
   */
  @Override
  public void remove(boolean force, BusinessKey... businessKeys) throws ProcessingException {
    if (!ArrayUtility.containsAnyNonNullElement(businessKeys)) {
      return;
    }

    for (BusinessKey businessKey : businessKeys) {
      SERVICES.getService(IReviewStatusSupportService.class).removeExecuted(force, businessKey);
      SERVICES.getService(IMergeBaseService.class).merge(businessKey, null);
    }

    BsiDocument_aliased document = new BsiDocument_aliased();
    BsiBusinessChange_aliased businessChange = new BsiBusinessChange_aliased();
    BsiUserRead_aliased userRead = new BsiUserRead_aliased();
    CoreBinds binds = new CoreBinds();
    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(document.TABLE)
                .where(
                    QL.in(
                        document.itemKey,
                        binds.setList(businessKeys))))
        ).enableRowLevelConstraints(force).executeUpdate();

    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(businessChange.TABLE)
                .where(
                    QL.in(
                        businessChange.itemKey,
                        binds.setList(businessKeys))))
        ).enableRowLevelConstraints(force).executeUpdate();

    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(userRead.TABLE)
                .where(
                    QL.in(
                        userRead.itemKey,
                        binds.setList(businessKeys))))
        ).enableRowLevelConstraints(force).executeUpdate();

    SERVICES.getService(INotificationBaseService.class).cleanupNotifications();

    IAttributeBaseService attributeSvc = SERVICES.getService(IAttributeBaseService.class);
    for (BusinessKey businessKey : businessKeys) {
      attributeSvc.remove(businessKey);
    }
  }

  /**
   * Creates a business from form data. check validates the form and may fill the number, price
   * type and exchange date. The ticket schemas are chosen, a new entity is persisted and its key
   * is written back into the form before any dependent row is stored. It then records the first
   * status history row, imports project activities for fixed-managed types, stores the winner,
   * product, role and delivery tables, documents and custom attributes, sends notifications and
   * finally registers a timemachine entry.
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    check(formData);

    BusinessTypeCode btCode = CODES.getCodeType(BusinessTypeCodeType.class).getCode(formData.getBusinessType().getValue());
    Uid ticketClassificationSchema = null;
    Uid ticketPhaseSchema = null;
    // Ticket schemas are chosen in this order: a variant inherits them from its main business;
    // otherwise a type with variable ticket management takes the default schema parameters, and
    // one with fixed management takes the schemas from its type code. Any other type leaves both
    // null.
    if (formData.getMainBusiness().getValue() != null) {
      BsiBusiness business = JPA.get(BsiBusiness.class, formData.getMainBusiness().getValue());
      ticketPhaseSchema = business.getRootTicketPhaseUid();
      ticketClassificationSchema = business.getRootTicketClassificationUid();
    }
    else if (CompareUtility.equals(btCode.getTicketManagementUid(), BusinessManagementCodeType.VariableCode.UID)) {
      ticketPhaseSchema = PARAMETERS.getValue(DefaultTicketPhaseSchemaParameter.class);
      ticketClassificationSchema = PARAMETERS.getValue(DefaultTicketClassificationSchemaParameter.class);
    }
    else if (CompareUtility.equals(btCode.getTicketManagementUid(), BusinessManagementCodeType.FixedCode.UID)) {
      ticketPhaseSchema = btCode.getTicketPhaseSchemaUid();
      ticketClassificationSchema = btCode.getTicketClassificationSchemaUid();
    }

    // The key must exist before the store calls below, because every one of them reads
    // formData.getBusinessKey().
    BsiBusiness business = JPA.persistOrOverwrite(ServerDomainRegistry.<BsiBusiness> newJPAEntity(BsiBusiness.class));
    BusinessKey businessKey = business.getKey();
    formData.setBusinessKey(businessKey);

    fromFormDataToEntityBean(formData, business);
    business.setPartitionUid(PartitionUid.get());
    business.setRootTicketClassificationUid(ticketClassificationSchema);
    business.setRootTicketPhaseUid(ticketPhaseSchema);
    // Fails with a veto if no sales manager is set. storeCustomer below likewise requires a
    // customer, while a missing project manager only clears that role.
    storeSalesManager(formData.getBusinessKey(), formData.getSalesManager().getValue());

    storeProjectManager(formData);

    storeCustomer(formData);

    // Writes the first row of the status history; storeFlat adds further rows only when the status
    // actually changes.
    BsiBusinessStatus status = JPA.persistOrOverwrite(ServerDomainRegistry.<BsiBusinessStatus> newJPAEntity(BsiBusinessStatus.class));
    status.setBusinessKey(formData.getBusinessKey());
    status.setStatusUid(formData.getStatus().getValue());
    status.setUserKey(AbstractCoreServerSession.get().getUserKey());
    status.setEvtCreate(new Date());

    // Decided by the type's business-management setting, which is a different attribute from the
    // ticket management used above for the schemas.
    if (BusinessManagementCodeType.FixedCode.UID.equals(btCode.getBusinessManagementUid())) {
      IImportProjectActivityBaseService activitySvc = SERVICES.getService(IImportProjectActivityBaseService.class);
      ImportProjectActivityFormParam param = DomainRegistry.newFormParam(ImportProjectActivityFormParam.class, PartitionUid.get());
      param.setBusinessKey(formData.getBusinessKey());
      AbstractFormData activityData = DomainRegistry.newFormData(ImportProjectActivityFormData.class);

      // The facade wraps activityData, so setting the group uid on it changes the same form data
      // that create then persists.
      IImportProjectActivityObjectFacade facade = DomainRegistry.newObjectFacade(IImportProjectActivityObjectFacade.class, activityData);
      activitySvc.prepareCreate(param, activityData);
      facade.setActivityGroupUid(btCode.getProjectActivityGroupUid());
      activitySvc.create(activityData);
    }

    storeWinnerTable(formData);

    storeProductTable(formData);

    storeRoleTable(formData);

    storeDeliveryTable(formData);

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getBusinessKey());

    storeCustomFormFieldData(formData);

    // Runs after the roles have been stored, since its query reads the business-person rows
    // written above.
    setNotifications(formData.getBusinessKey());

    // Registered last, after all sub-table stores that were made with timemachine entries
    // suppressed.
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(formData.getBusinessKey());
  }

  /**
   * Appends one row per delivery of the business, each filled by the delivery service's load. It
   * does nothing when neither param nor form carries a key, the type is unknown, or the type
   * allows no deliveries. For a type allowing only one delivery, it stops after the first row.
   */
  @Override
  public void loadDeliveryTable(BusinessFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    BusinessTypeCode btCode = CODES.getCodeType(BusinessTypeCodeType.class).getCode(formData.getBusinessType().getValue());
    if ((param.getBusinessKey() == null && formData.getBusinessKey() == null) ||
        btCode == null ||
        !CompareUtility.isOneOf(
            btCode.getDeliveryCountUid(),
            BusinessConfigurationCodeType.OneCode.UID,
            BusinessConfigurationCodeType.ManyCode.UID)) {
      return;
    }

    if (param.getBusinessKey() != null) {
      formData.setBusinessKey(param.getBusinessKey());
    }

    BsiDelivery_aliased deliveryAlias = new BsiDelivery_aliased("d");
    CoreBinds binds = new CoreBinds();
    List<DeliveryKey> deliveries =
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                DeliveryKey.class,
                QL.select(
                    deliveryAlias.key)
                    .from(deliveryAlias.TABLE)
                    .where(
                        QL.eq(
                            deliveryAlias.businessKey,
                            binds.setBusinessKey(formData.getBusinessKey()))))).list();
    for (DeliveryKey delivery : deliveries) {
      DeliveryFormParam deliveryFormParam = DomainRegistry.newFormParam(DeliveryFormParam.class, param.getPartitionUid());
      deliveryFormParam.setDeliveryKey(delivery);
      AbstractFormData deliveryFormData = DomainRegistry.newFormData(DeliveryFormData.class);
      SERVICES.getService(IDeliveryBaseService.class).load(deliveryFormParam, deliveryFormData);
      DeliveryTableRowData row = formData.getDeliveryTable().addRow();
      row.setDeliveryFormData(deliveryFormData);
      // There is just one delivery, so just the first can be processed
      if (CompareUtility.equals(btCode.getDeliveryCountUid(), BusinessConfigurationCodeType.OneCode.UID)) {
        break;
      }
    } // end for
  }

  /**
   * Stores or removes each delivery row through the delivery service: row states 1 and 2 are
   * stored, 3 is removed and 0 is skipped. A missing business key on the delivery is taken from
   * the form, which matters during create when the key is brand new. Processing stops at the first
   * row with no delivery data, so later rows are not looked at.
   */
  @Override
  public void storeDeliveryTable(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    for (DeliveryTableRowData row : formData.getDeliveryTable().getRows()) {
      AbstractFormData dfd = row.getDeliveryFormData();
      if (dfd == null) {
        // stop at the first row without delivery data
        break;
      }
      IDeliveryObjectFacade facade = DomainRegistry.newObjectFacade(IDeliveryObjectFacade.class, dfd);
      if (facade.getBusinessKey() == null) {
        facade.setBusinessKey(formData.getBusinessKey());
      }

      try {
        // The finally block always ends the skip that was begun, even when store or remove throws,
        // so the timemachine suppression cannot leak into later work.
        TimemachineStatus.beginSkipTimemachineEntries();

        // row states: 1 inserted, 2 updated, 3 deleted
        if (CompareUtility.isOneOf(row.getRowState(), 1, 2)) {
          SERVICES.getService(IDeliveryBaseService.class).store(dfd);
        }
        else if (CompareUtility.equals(row.getRowState(), 3)) {
          SERVICES.getService(IDeliveryBaseService.class).remove(facade.getDeliveryKey());
        }
      }
      finally {
        TimemachineStatus.endSkipTimemachineEntries();
      }
    }
  }

  /**
   * Switches the form to param's business type in memory only, adjusting dependent values. It
   * vetoes if the new type has no business management while project activities with resources
   * exist, or no ticket management while tickets exist. It then drops values the new type does not
   * allow: status, reason lost, role rows, an incompatible customer, surplus product and delivery
   * rows, and the main-business link. The type's price type is set as well. storeNewType persists
   * the side effects.
   */
  @Override
  public void loadNewType(BusinessFormParam param, AbstractFormData abstractFormData) throws VetoException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    BusinessTypeCodeType btCodeType = CODES.getCodeType(BusinessTypeCodeType.class);
    BusinessTypeCode oldBusinessTypeCode = btCodeType.getCode(formData.getBusinessType().getValue());
    BusinessTypeCode newBusinessTypeCode = btCodeType.getCode(param.getBusinessTypeUid());

    if (BusinessManagementCodeType.NoneCode.UID == newBusinessTypeCode.getBusinessManagementUid()) {
      BsiResource_aliased resource = new BsiResource_aliased("r");
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased("ba");

      CoreBinds binds = new CoreBinds();
      // Any project activity of the business joined to at least one resource blocks the change.
      Object projectActivityExists =
          binds.applyQueryParameters(
              JPA.createSQL92Query(
                  Object.class,
                  QL.select(
                      "1")
                      .from(projectActivity.TABLE)
                      .joinImplicit(projectActivity.joinResources, resource.ALIAS)
                      .where(
                          QL.eq(projectActivity.businessKey, binds.setBusinessKey(param.getBusinessKey()))))
              )
              .uniqueResult();
      if (projectActivityExists != null) {
        throw new VetoException(TEXTS.get("TypeChangeNotAllowedByResources"));
      }
    }
    if (BusinessManagementCodeType.NoneCode.UID == newBusinessTypeCode.getTicketManagementUid()) {
      BsiTicket_aliased ticket = new BsiTicket_aliased();
      CoreBinds binds = new CoreBinds();
      Object projectActivityExists =
          binds.applyQueryParameters(
              JPA.createSQL92Query(
                  Object.class,
                  QL.select(
                      "1")
                      .from(ticket.TABLE)
                      .where(
                          QL.eq(ticket.businessKey, binds.setBusinessKey(param.getBusinessKey())))))
              .uniqueResult();
      if (projectActivityExists != null) {
        throw new VetoException(TEXTS.get("TypeChangeNotAllowedByTickets"));
      }
    }

    Uid newBusinessTypeUid = newBusinessTypeCode.getId();
    formData.getBusinessType().setValue(newBusinessTypeUid);

    // A type without a visible end date must not keep one, so the period end is cleared.
    if (BusinessEndDateCodeType.InvisibleCode.UID == newBusinessTypeCode.getEndDateUid()) {
      formData.getPeriodOfSaleTo().setValue(null);
    }

    Uid statusUid = formData.getStatus().getValue();
    if (statusUid != null) {
      IDependentCode statusCode = CODES.getCodeType(BusinessStatusCodeType.class).getCode(statusUid);
      // Dependent codes declare which business types they belong to; a status not allowed for the
      // new type is cleared and must be chosen again.
      if (!statusCode.implies(newBusinessTypeUid)) {
        formData.getStatus().setValue(null);
      }
    }
    Uid reasonLostUid = formData.getReasonLost().getValue();
    if (reasonLostUid != null) {
      IDependentCode reasonLostCode = CODES.getCodeType(BusinessReasonLostCodeType.class).getCode(reasonLostUid);
      if (!reasonLostCode.implies(newBusinessTypeUid)) {
        formData.getReasonLost().setValue(null);
      }
    }

    BusinessRoleCodeType roleCodeType = CODES.getCodeType(BusinessRoleCodeType.class);
    RoleTable roleTable = formData.getRoleTable();
    for (RoleTableRowData row : roleTable.getRows()) {
      if (!roleCodeType.getCode(row.getRole()).implies(newBusinessTypeUid)) {
        // Marks the row deleted rather than removing it, so storeRoleTable still sees the old
        // customer and role and deletes the stored row.
        row.setRowState(3);
      }
    }

    Uid newTypeCustomerUid = newBusinessTypeCode.getCustomerUid();
    Uid oldTypeCustomerUid = oldBusinessTypeCode.getCustomerUid();
    // Clears the customer only when its kind no longer fits. Example: moving from a type allowing
    // persons to one requiring companies clears a PersonKey customer but keeps a CompanyKey. The
    // else-branch does the opposite for a person-only type.
    if (BusinessRoleTypeCodeType.CompanyCode.UID == newTypeCustomerUid
        && CompareUtility.isOneOf(oldTypeCustomerUid,
            BusinessRoleTypeCodeType.UserCode.UID, BusinessRoleTypeCodeType.PersonCode.UID, BusinessRoleTypeCodeType.AllCode.UID)
        && formData.getCustomer().getValue() instanceof PersonKey) {
      formData.getCustomer().setValue(null);
    }
    else if (CompareUtility.isOneOf(newTypeCustomerUid,
        BusinessRoleTypeCodeType.PersonCode.UID, BusinessRoleTypeCodeType.UserCode.UID)
        && CompareUtility.isOneOf(oldTypeCustomerUid,
            BusinessRoleTypeCodeType.CompanyCode.UID, BusinessRoleTypeCodeType.AllCode.UID)
        && formData.getCustomer().getValue() instanceof CompanyKey) {
      formData.getCustomer().setValue(null);
    }

    Uid newTypePriceUid = newBusinessTypeCode.getPriceUid();
    formData.getPriceType().setValue(newTypePriceUid);

    Uid newTypeProductUid = newBusinessTypeCode.getProductCountUid();
    Uid oldTypeProductUid = oldBusinessTypeCode.getProductCountUid();
    // retainCount means how many product rows survive: MAX_VALUE keeps all. Switching to "none"
    // from any other setting gives 0, and switching from "many" to "one" gives 1.
    int retainCount = Integer.MAX_VALUE;
    Uid noneUid = BusinessConfigurationCodeType.NoneCode.UID;
    Uid oneUid = BusinessConfigurationCodeType.OneCode.UID;
    Uid manyUid = BusinessConfigurationCodeType.ManyCode.UID;

    if (noneUid == newTypeProductUid && noneUid != oldTypeProductUid) {
      retainCount = 0;
    }
    else if (oneUid == newTypeProductUid && manyUid == oldTypeProductUid) {
      retainCount = 1;
    }
    if (retainCount <= 1) {
      ProductTable productTable = formData.getProductTable();
      int kept = 0;
      for (ProductTableRowData row : productTable.getRows()) {
        // kept++ runs for every row, so with retainCount 1 and three rows the first stays and the
        // second and third are marked deleted. With 0, every row is marked.
        if ((kept++ > 0) || (retainCount == 0)) {
          row.setRowState(3);
        }
      }
    }

    // The same retention rule is applied to the delivery rows.
    retainCount = Integer.MAX_VALUE;
    Uid newTypeDeliveryUid = newBusinessTypeCode.getDeliveryCountUid();
    Uid oldTypeDeliveryUid = oldBusinessTypeCode.getDeliveryCountUid();
    if (noneUid == newTypeDeliveryUid && noneUid != oldTypeDeliveryUid) {
      retainCount = 0;
    }
    else if (oneUid == newTypeDeliveryUid && manyUid == oldTypeDeliveryUid) {
      retainCount = 1;
    }
    if (retainCount <= 1) {
      DeliveryTable deliveryTable = formData.getDeliveryTable();
      int kept = 0;
      for (DeliveryTableRowData row : deliveryTable.getRows()) {
        if ((kept++ > 0) || (retainCount == 0)) {
          row.setRowState(3);
        }
      }
    }

    // Clearing the number as well lets check generate a fresh independent number when the form is
    // stored.
    if (oldBusinessTypeCode.getLinkingUid() != null && formData.getMainBusiness().getValue() != null) {
      formData.getMainBusiness().setValue(null);
      formData.getBusinessNo().setValue(null);
    }
  }

  /**
   * Persists the side effects of a type change. Every variant of this business is loaded without a
   * lock, unlinked and stored again, which gives it a new number via check. The stored type is
   * then compared with the form's type; if their activity groups differ, only used activities are
   * kept and the new group's activities are imported. The old type is read from the database, so
   * this must run before the entity's type is overwritten, or both groups compare equal.
   */
  @Override
  public void storeNewType(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    CoreBinds binds = new CoreBinds();
    BsiBusiness_aliased business = new BsiBusiness_aliased("b");
    List<BsiBusiness> varBusinesses =
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                BsiBusiness.class,
                QL.select(
                    business.ALIAS)
                    .from(business.TABLE)
                    .where(
                        QL.eq(
                            business.variantBusinessKey,
                            binds.setBusinessKey(formData.getBusinessKey())))))
            .list();
    IBusinessProcessService processService = SERVICES.getService(IBusinessProcessService.class);
    for (BsiBusiness vb : varBusinesses) {
      BusinessFormParam param = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
      param.setBusinessKey(vb.getKey());
      param.setAcquireLock(false);
      // Goes through the full process service, so each variant passes the usual load and store
      // path, including check.
      BusinessFormData vbFormData = (BusinessFormData) processService.load(param);
      vbFormData.getMainBusiness().setValue(null);
      vbFormData.getBusinessNo().setValue(null);
      processService.store(vbFormData);
    }

    Uid oldTypeUid = getBusinessTypeUid(formData.getBusinessKey());
    Uid newTypeUid = formData.getBusinessType().getValue();
    BusinessTypeCodeType btCodeType = CODES.getCodeType(BusinessTypeCodeType.class);
    BusinessTypeCode oldTypeCode = btCodeType.getCode(oldTypeUid);
    BusinessTypeCode newTypeCode = btCodeType.getCode(newTypeUid);
    Uid oldActivityGroupUid = oldTypeCode.getProjectActivityGroupUid();
    Uid newActivityGroupUid = newTypeCode.getProjectActivityGroupUid();

    if (!CompareUtility.equals(newActivityGroupUid, oldActivityGroupUid)) {
      IImportProjectActivityBaseService activitySvc = SERVICES.getService(IImportProjectActivityBaseService.class);
      activitySvc.retainUsedActivities(formData.getBusinessKey());
      if (newActivityGroupUid != null) {
        ImportProjectActivityFormParam param = DomainRegistry.newFormParam(ImportProjectActivityFormParam.class, PartitionUid.get());
        AbstractFormData impFormData = DomainRegistry.newFormData(ImportProjectActivityFormData.class);
        IImportProjectActivityObjectFacade facade = DomainRegistry.newObjectFacade(IImportProjectActivityObjectFacade.class, impFormData);

        param.setBusinessKey(formData.getBusinessKey());
        activitySvc.prepareCreate(param, impFormData);

        facade.setActivityGroupUid(newActivityGroupUid);
        activitySvc.create(impFormData);
      }
    }
  }

  /**
   * Appends one row per product of the business, each filled by the product service's load. It
   * returns silently with no rows when the form has no key, the type is unknown, the type allows
   * no products, or the user lacks ReadBusinessProductPermission for the partition. For a
   * one-product type, it stops after the first row.
   */
  @Override
  public void loadProductTable(BusinessFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    BusinessTypeCode btCode = CODES.getCodeType(BusinessTypeCodeType.class).getCode(formData.getBusinessType().getValue());
    if (formData.getBusinessKey() == null ||
        btCode == null ||
        !CompareUtility.isOneOf(
            btCode.getProductCountUid(),
            BusinessConfigurationCodeType.OneCode.UID,
            BusinessConfigurationCodeType.ManyCode.UID)) {
      return;
    }

    if (!CoreAccess.quickCheck(ReadBusinessProductPermission.class,
        PartitionUid.get())) {
      return;
    }

    BsiBusinessProduct_aliased businessProduct = new BsiBusinessProduct_aliased("bp");
    CoreBinds binds = new CoreBinds();
    List<BusinessProductKey> products =
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                BusinessProductKey.class,
                QL.select(
                    businessProduct.compositeKey)
                    .from(businessProduct.TABLE)
                    .where(
                        QL.eq(businessProduct.businessKey, binds.setBusinessKey(formData.getBusinessKey()))))
            ).list();
    for (BusinessProductKey productKey : products) {
      BusinessProductFormParam bpFormParam = DomainRegistry.newFormParam(BusinessProductFormParam.class, param.getPartitionUid());
      bpFormParam.setBusinessProductKey(productKey);

      AbstractFormData bpFormData = DomainRegistry.newFormData(BusinessProductFormData.class);
      SERVICES.getService(IBusinessProductBaseService.class).load(bpFormParam, bpFormData);
      ProductTableRowData row = formData.getProductTable().addRow();
      row.setBusinessProductFormData(bpFormData);
      // There is just one product, so just the first can be processed
      if (CompareUtility.equals(btCode.getProductCountUid(), BusinessConfigurationCodeType.OneCode.UID)) {
        break;
      }
    } // end for
  }

  /**
   * Runs two passes over the product rows. The first removes stored products for rows marked
   * deleted whose data carries both a business key and a product uid. The second stores inserted
   * and updated rows that have a product uid, filling in a missing business key. Because removals
   * come first, a deleted row and a new row for the same product end with the stored one. For
   * one-product types, the second pass stops after the first row that has a product.
   */
  @Override
  public void storeProductTable(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    BusinessTypeCode btCode = CODES.getCodeType(BusinessTypeCodeType.class).getCode(formData.getBusinessType().getValue());
    IBusinessProductBaseService baseSvc = SERVICES.getService(IBusinessProductBaseService.class);
    for (ProductTableRowData row : formData.getProductTable().getRows()) {
      if (CompareUtility.equals(row.getRowState(), 3)
          && row.getBusinessProductFormData() != null) {
        IBusinessProductObjectFacade facade =
            DomainRegistry.newObjectFacade(IBusinessProductObjectFacade.class, row.getBusinessProductFormData());

        if (facade.getBusinessKey() != null && facade.getProductUid() != null) {
          try {
            TimemachineStatus.beginSkipTimemachineEntries();
            baseSvc.remove(BusinessProductKey.createEx(
                facade.getBusinessKey(), facade.getProductUid()));

          }
          finally {
            TimemachineStatus.endSkipTimemachineEntries();
          }
        }
      }
    }

    for (ProductTableRowData row : formData.getProductTable().getRows()) {
      if (row.getBusinessProductFormData() == null) {
        continue;
      }
      IBusinessProductObjectFacade facade =
          DomainRegistry.newObjectFacade(IBusinessProductObjectFacade.class, row.getBusinessProductFormData());
      if (facade.getProductUid() == null) {
        continue;
      }
      facade =
          DomainRegistry.newObjectFacade(IBusinessProductObjectFacade.class, row.getBusinessProductFormData());
      if (facade.getBusinessKey() == null) {
        facade.setBusinessKey(formData.getBusinessKey());
      }

      if (CompareUtility.isOneOf(row.getRowState(), 1, 2)) {
        try {
          TimemachineStatus.beginSkipTimemachineEntries();
          baseSvc.store(row.getBusinessProductFormData());

        }
        finally {
          TimemachineStatus.endSkipTimemachineEntries();
        }
      }

      if (CompareUtility.equals(btCode.getProductCountUid(), BusinessConfigurationCodeType.OneCode.UID)) {
        break;
      }
    } // end for
  }

  /**
   * Loads only the business's own columns into the form; the tables and attributes come from the
   * separate load methods. The param's key wins over the form's, and a veto is raised when neither
   * is set or no entity exists.
   */
  @Override
  public AbstractFormData loadFlat(BusinessFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    if (param.getBusinessKey() == null && formData.getBusinessKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    //read
    BsiBusiness business = JPA.get(
        BsiBusiness.class,
        param.getBusinessKey() != null ? param.getBusinessKey() : formData.getBusinessKey());
    // check
    if (business == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Business")));
    }
    // set
    fromEntityBeanToFormData(business, formData);

    return formData;
  }

  /**
   * Saves the business's own fields and dependent values in a fixed order. Validations come first.
   * Then the installed-base insert and the status history run, both comparing the stored status
   * with the new one before the entity is overwritten. After that come field copy, role rows,
   * renumbering of descendants when the number changed, and closing red flags whose attribute
   * condition now holds.
   */
  @Override
  public AbstractFormData storeFlat(AbstractFormData abstractFormData) throws ProcessingException {

    BusinessFormData formData = (BusinessFormData) abstractFormData;
    CoreBinds binds = new CoreBinds();

    // Called only for its veto when the chosen main business is already a descendant of this
    // business; its result is not used here.
    getDescendantBusinesses(formData.getBusinessKey(), formData.getMainBusiness().getValue()); // check circle references
    check(formData);
    // Refuses a switch into a blue status while the business has open tickets.
    checkTicket(formData.getBusinessKey(), formData.getStatus().getValue());

    if (formData.getCustomer().getValue() instanceof CompanyKey) {
      CompanyKey companyKey = (CompanyKey) formData.getCustomer().getValue();

      // On a green status with a company customer, inserts one installed-base row per product of
      // the business. The insert happens only when the stored status differs from the new one, so
      // it fires on the transition only, and only for products the company does not already have.
      // The start date is the period-of-sale end, falling back to its start.
      if (CompareUtility.isOneOf(formData.getStatus().getValue(), BusinessStatusReportColorCodeType.getStatusUidsForGreen())) {
        BsiInstalledBase_aliased installedBaseX = new BsiInstalledBase_aliased("ibX");
        BsiBusiness_aliased b = new BsiBusiness_aliased("b");
        BsiBusinessProduct_aliased bp = new BsiBusinessProduct_aliased("bp");

        binds.clear();
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                QL.insertInto("BsiInstalledBase")
                    .columns(
                        "companyKey", "productUid", "supplierCompanyKey", "businessKey", "currencyUid", "currencyDate", "netPrice", "quantity", "evtStart")
                    .select(
                        binds.setCompanyKey(companyKey),
                        bp.productUid,
                        QL.NULL_KEY,
                        bp.businessKey,
                        binds.setUid(formData.getCurrency().getValue()),
                        binds.setDate(formData.getExchangeDate().getValue()),
                        bp.netPrice,
                        bp.quantity,
                        binds.setDate(NumberUtility.nvl(formData.getPeriodOfSaleTo().getValue(), formData.getPeriodOfSaleFrom().getValue())))
                    .from(b.TABLE)
                    .joinImplicit(b.joinBusinessProducts, bp.ALIAS)
                    .where(
                        QL.eq(
                            b.key,
                            binds.setBusinessKey(formData.getBusinessKey())),
                        QL.ne(
                            b.statusUid,
                            QL.coalesce(binds.setUid(formData.getStatus().getValue()), QL.NULL_KEY)), // only if the stored status differs
                        QL.notExistsInTable(installedBaseX.TABLE).where(
                            QL.eq(installedBaseX.productUid, bp.productUid),
                            QL.eq(installedBaseX.companyKey,
                                binds.setCompanyKey(companyKey)))))).executeUpdate();
      }
    }

    BsiBusiness business = JPA.get(BsiBusiness.class, formData.getBusinessKey());
    // The old number is kept before the entity is overwritten, because descendants are renumbered
    // by replacing it.
    String oldBusinessNo = business.getBusinessNo();

    // Only a status that the form actually carries and that differs from the stored one adds a
    // history row.
    if (formData.getStatus().isValueSet() && !CompareUtility.equals(business.getStatusUid(), formData.getStatus().getValue())) {
      BsiBusinessStatus status = JPA.persistOrOverwrite(ServerDomainRegistry.<BsiBusinessStatus> newJPAEntity(BsiBusinessStatus.class));
      status.setBusinessKey(formData.getBusinessKey());
      status.setStatusUid(formData.getStatus().getValue());
      status.setUserKey(AbstractCoreServerSession.get().getUserKey());
      status.setEvtCreate(new Date());
    }

    fromFormDataToEntityBean(formData, business);

    storeSalesManager(formData.getBusinessKey(), formData.getSalesManager().getValue());

    storeProjectManager(formData);

    storeCustomer(formData);

    // A case-only change, such as "24-0a" to "24-0A", does not trigger renumbering.
    if (StringUtility.compareIgnoreCase(oldBusinessNo, formData.getBusinessNo().getValue()) != 0) {
      Set<BusinessKey> businessesToAdjust = getDescendantBusinesses(formData.getBusinessKey(), formData.getMainBusiness().getValue());
      // The business itself is dropped in case the descendant walk led back to it.
      businessesToAdjust.remove(formData.getBusinessKey());
      if (businessesToAdjust.size() > 0) {
        BsiBusiness_aliased b = new BsiBusiness_aliased("b");
        binds.clear();
        for (BsiBusiness bsnss : binds.applyQueryParameters(
            JPA.createSQL92Query(
                BsiBusiness.class,
                QL.select(
                    b.ALIAS)
                    .from(b.TABLE)
                    .where(
                        QL.in(
                            b.key,
                            binds.setList(businessesToAdjust))))).list()) {
          // carry the new number over to the descendant's number
          bsnss.setBusinessNo(bsnss.getBusinessNo().replace(oldBusinessNo, formData.getBusinessNo().getValue()));
        }
      }
    }

    // update evt end of red flags
    BsiCapturePlanRedFlag_aliased capturePlanRedFlag = new BsiCapturePlanRedFlag_aliased("cpc");
    binds.clear();
    // Read once from the database clock, so every flag closed in this call gets the same end time.
    Date date = JPA.databaseTimestamp();
    for (BsiCapturePlanRedFlag redFlag : binds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiCapturePlanRedFlag.class,
            QL.select(
                capturePlanRedFlag.ALIAS)
                .from(capturePlanRedFlag.TABLE)
                .where(
                    QL.eq(
                        capturePlanRedFlag.businessKey,
                        binds.setBusinessKey(formData.getBusinessKey())),
                    QL.ne(
                        capturePlanRedFlag.attributeUid,
                        QL.NULL_KEY),
                    QL.isNull(capturePlanRedFlag.evtEnd)))).list()) {
      CoreBinds innerBinds = new CoreBinds();
      // A fresh binds object per flag, because the condition registers its bind values there and
      // the probe query below must apply exactly those values.
      ICondition hasSwotCondition = createHasSWOTAttributeSqlConstraint(innerBinds, redFlag.getAttributeUid(), redFlag.getAttributeValueKey(), formData.getBusinessType().getValue(), formData.getBusinessKey());

      // A null condition, for example an unknown attribute, a group or tab box, or a type the
      // attribute does not apply to, leaves the flag open. Otherwise the flag closes when the
      // condition is true against a one-row table.
      if (hasSwotCondition != null &&
          innerBinds
              .applyQueryParameters(
                  JPA.createSQL92Query(
                      QL.select("1")
                          .from("BsiDual")
                          .where(hasSwotCondition)))
              .setProperties(formData)
              .uniqueResult() !=
                  null) {
        redFlag.setEvtEnd(date);
      }
    }
    return formData;
  }

  /**
   * Takes the business key and sales manager from the form and delegates to the key-based variant,
   * which vetoes when either is null.
   */
  @Override
  public void storeSalesManager(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    // validate arguments
    BusinessKey businessKey = formData.getBusinessKey();
    UserKey userKey = formData.getSalesManager().getValue();

    storeSalesManager(businessKey, userKey);
  }

  /**
   * Writes the project manager on the entity and replaces the project-manager role row. A null
   * user clears that role; a null business key raises a veto.
   */
  @Override
  public void storeProjectManager(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    // validate arguments
    BusinessKey businessKey = formData.getBusinessKey();
    UserKey userKey = formData.getProjectManager().getValue();

    if (businessKey == null) {
      throw new VetoException("businessNr may not be null");
    }

    // update Project Manager
    BsiBusiness business = JPA.get(BsiBusiness.class, businessKey);
    business.setBusinessManagerUserKey(userKey);
    // update BusinessPerson
    storePersonRoleImpl(businessKey, userKey != null ? userKey.toPersonKey() : null, BusinessRoleCodeType.ProjectManagerCode.UID);
  }

  /**
   * Both arguments are required. The user becomes the entity's sales manager and the only
   * sales-manager role row, stored under the user's person key.
   */
  protected void storeSalesManager(BusinessKey businessKey, UserKey userKey) throws ProcessingException {
    // validate arguments
    if (businessKey == null || userKey == null) {
      throw new VetoException("businessNr or salesManagerNr may not be null");
    }

    // update SalesManager
    BsiBusiness business = JPA.get(BsiBusiness.class, businessKey);
    business.setSalesManagerUserKey(userKey);
    // update BusinessPerson
    storePersonRoleImpl(businessKey, userKey.toPersonKey(), BusinessRoleCodeType.SalesManagerCode.UID);
  }

  /**
   * Replaces whatever fills roleUid on the business, whether person or company rows, with at most
   * one person row. A null personKey simply leaves the role empty.
   */
  protected void storePersonRoleImpl(BusinessKey businessKey, PersonKey personKey, Uid roleUid) throws ProcessingException {
    clearRoleImpl(businessKey, roleUid);
    if (personKey != null) {
      BsiBusinessPerson person = ServerDomainRegistry.newJPAEntity(BsiBusinessPerson.class);
      person.setCompositeKey(BusinessPersonKey.createEx(businessKey, personKey, roleUid));
      JPA.persist(person);
    }
  }

  /**
   * Company counterpart of storePersonRoleImpl. Clearing the role first also removes a person who
   * held it before.
   */
  protected void storeCompanyRoleImpl(BusinessKey businessKey, CompanyKey companyKey, Uid roleUid) throws ProcessingException {
    clearRoleImpl(businessKey, roleUid);
    if (companyKey != null) {
      BsiBusinessCompany company = ServerDomainRegistry.newJPAEntity(BsiBusinessCompany.class);
      company.setCompositeKey(BusinessCompanyKey.createEx(businessKey, companyKey, roleUid));
      JPA.persistOrOverwrite(company);
    }
  }

  /**
   * Deletes all person and company rows that the find methods return for this business and role,
   * so the store helpers start from an empty role.
   */
  protected void clearRoleImpl(BusinessKey businessKey, Uid roleUid) {
    for (BsiBusinessPerson person : BsiBusinessPerson.find(businessKey, null, roleUid)) {
      JPA.delete(person);
    }

    for (BsiBusinessCompany company : BsiBusinessCompany.find(businessKey, null, roleUid)) {
      JPA.delete(company);
    }
  }

  /**
   * Both the business key and the customer are required. Person-convertible keys such as users and
   * persons are stored as a person customer role, and company keys as a company customer role.
   * Either path clears the role first, so switching from a person customer to a company removes
   * the old person row.
   */
  @Override
  public void storeCustomer(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    // validate arguments
    BusinessKey businessKey = formData.getBusinessKey();
    ILegalEntityKey customerKey = formData.getCustomer().getValue();

    if (businessKey == null || customerKey == null) {
      throw new VetoException("businessKey or customer may not be null");
    }

    // update Customer
    BsiBusiness business = JPA.get(BsiBusiness.class, businessKey);
    business.setCustomerKey(customerKey);
    // update BusinessPerson
    if (customerKey instanceof IConvertibleToPersonKey) {
      storePersonRoleImpl(businessKey, ((IConvertibleToPersonKey) customerKey).toPersonKey(), BusinessRoleCodeType.CustomerCode.UID);
    }
    else if (customerKey instanceof CompanyKey) {
      storeCompanyRoleImpl(businessKey, (CompanyKey) customerKey, BusinessRoleCodeType.CustomerCode.UID);
    }
  }

  /**
   * Builds the next number for the current year as "yy-" plus the increased counter. The superuser
   * query considers every business numbered with this year's prefix, at least 3 + digits long, and
   * with no hyphen in the counter part, which leaves out variant numbers such as "24-0A-V". With
   * no match, the counter starts at zeros. Example with 2 digits: none stored gives "24-01", and a
   * highest "24-0Z" gives "24-10".
   */
  protected String getNewBusinessNo() throws ProcessingException {
    String year = DateUtility.format(new Date(), "yy");
    int minLength = 3 + getDigitsBusinessNumber();
    int startPos = 4;

    CoreBinds binds = new CoreBinds();
    // Each candidate is compared as "length-counter", so a longer counter outranks a shorter one:
    // "6-100" beats "5-ZZ", where plain string order would rank "ZZ" above "100". Position 4 is
    // the first counter character after the "yy-" prefix.
    String businessNo = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            String.class,
            QL.select(
                QL.max(
                    binds.printf(
                        "%s-%s", QL.castString(QL.length("businessNo")), QL.substring("businessNo", binds.setInteger(startPos)))))
                .from("BsiBusiness")
                .where(
                    QL.like(
                        "businessNo",
                        binds.setString(year + "%")),
                    QL.ge(
                        QL.length(
                            "businessNo"),
                        binds.setInteger(minLength)),
                    QL.eq(
                        QL.locate(
                            "'-'",
                            QL.substring(
                                "businessNo",
                                binds.setInteger(startPos))),
                        "0"))))
        .uniqueResult();
    // Drops the length prefix added for the comparison, leaving only the counter.
    if (!StringUtility.isNullOrEmpty(businessNo) && businessNo.indexOf("-") != -1) {
      businessNo = businessNo.substring(businessNo.indexOf("-") + 1);
    }
    if (StringUtility.isNullOrEmpty(businessNo)) {
      // Example: with 2 digits the start value is "00", which the increment below turns into "01".
      businessNo = StringUtility.lpad("0", "0", getDigitsBusinessNumber());
    }
    businessNo = increaseBusinessNumber(businessNo);
    businessNo = year + "-" + businessNo;
    return businessNo;
  }

  /**
   * Derives a number for a new variant from the main business's number. A null main returns just
   * "V". Existing variants whose number begins with the main number are scanned for a -V or
   * -V<digit> ending. Results: no match gives "-V", only a plain "-V" gives "-V2", and a highest
   * "-V3" gives "-V4". The pattern accepts only one trailing digit, so longer endings such as -V12
   * are not counted.
   */
  @Override
  public String getMainBusinessVariantNo(BusinessKey mainBusinessKey) throws ProcessingException {

    if (mainBusinessKey == null) {
      return "V";
    }

    String mainBusinessNoString = JPA.get(BsiBusiness.class, mainBusinessKey).getBusinessNo();
    BsiBusiness_aliased b = new BsiBusiness_aliased("b");

    int maximumChildBusinessIndex = -1;

    CoreBinds binds = new CoreBinds();

    for (String currentBusinessNo : binds.applyQueryParameters(
        JPA.createSQL92Query(
            String.class,
            QL.select(
                b.businessNo)
                .from(b.TABLE)
                .where(
                    QL.eq(
                        b.variantBusinessKey,
                        binds.setBusinessKey(mainBusinessKey)),
                    QL.like(
                        b.businessNo,
                        binds.setString(mainBusinessNoString.toUpperCase() + "%")),
                    QL.ne(
                        b.key,
                        binds.setBusinessKey(mainBusinessKey)))))
        .list()) {
      if (currentBusinessNo == null) {
        currentBusinessNo = "";
      }
      Pattern followUpPattern = Pattern.compile(".+?-[vV](\\d)?");
      Matcher matcher = followUpPattern.matcher(currentBusinessNo);

      if (matcher.matches()) {
        int childBusinessIndex = 0;
        // A plain "-V" has no digit and counts as index 0, which the suffix step below treats like
        // 1.
        if (matcher.groupCount() > 0 && matcher.group(1) != null) {
          try {
            childBusinessIndex = Integer.parseInt(matcher.group(1));
          }
          catch (NumberFormatException e) {
            childBusinessIndex = -1;
          }
        }
        maximumChildBusinessIndex = Math.max(maximumChildBusinessIndex, childBusinessIndex);
      }
    }

    String childBusinessPrefix = "-V";
    if (maximumChildBusinessIndex > -1) {
      if (maximumChildBusinessIndex == 0) {
        maximumChildBusinessIndex = 1;
      }
      maximumChildBusinessIndex++;
      childBusinessPrefix += maximumChildBusinessIndex;
    }

    return mainBusinessNoString + childBusinessPrefix;
  }

  /**
   * Walks the variant links breadth-first from businessKey and collects every business whose main
   * business chain leads back to it. result.add refuses keys already seen, so a cycle cannot loop
   * forever. A null key returns an empty set without any check. If mainBusinessKey is among the
   * descendants, making it the main would close a loop, so a veto is raised. Example: A is main of
   * B and B of C; choosing C as A's main vetoes.
   */
  @Override
  public Set<BusinessKey> getDescendantBusinesses(BusinessKey businessKey, BusinessKey mainBusinessKey) throws ProcessingException {
    if (businessKey == null) {
      return Collections.emptySet();
    }

    Set<BusinessKey> result = new HashSet<BusinessKey>();
    Set<BusinessKey> toCheck = new HashSet<BusinessKey>();
    toCheck.add(businessKey);

    BsiBusiness_aliased b = new BsiBusiness_aliased("b");
    CoreBinds binds = new CoreBinds();
    while (!toCheck.isEmpty()) {
      Collection<BusinessKey> businesses =
          binds.applyQueryParameters(JPA.createSQL92Query(
              BusinessKey.class,
              QL.select(
                  b.key)
                  .from(b.TABLE)
                  .where(
                      QL.in(
                          b.variantBusinessKey,
                          binds.setList(toCheck.toArray(new BusinessKey[0])))))).list();
      toCheck.clear();

      for (BusinessKey newBusinessKey : businesses) {
        if (result.add(newBusinessKey)) {
          toCheck.add(newBusinessKey);
        }
      }
    }

    if (result.contains(mainBusinessKey)) {
      throw new VetoException(TEXTS.get("MainBusinessWouldResultInCircle"));
    }
    return result;
  }

  /**
   * Validates the form and also fills it in: a missing price type is taken from the type and the
   * exchange date is ensured. An empty business number is generated; a given one must not be used
   * by another business. Subject uniqueness is tested unless the instruction disables it, and the
   * subject must then be non-null. Role problems are collected and raised together as one veto.
   */
  protected void check(BusinessFormData formData, ProcessingInstructions pi) throws ProcessingException {
    // check type
    if (formData.getBusinessType().getValue() == null) {
      throw new VetoException(TEXTS.get("InvalidValue", TEXTS.get("BusinessType")));
    }

    //check unique subject
    if (pi.get(CHECK_UNIQUE_SUBJECT, Boolean.TRUE)) {
      CoreBinds binds = new CoreBinds();
      // Same trimmed, uppercased comparison as ensureUniqueBusinessShortName. For an existing
      // business the record itself is excluded; for a new one no exclusion condition is passed.
      if (binds
          .applyQueryParameters(
              JPA.createSuperUserSQL92Query(
                  QL.select("1")
                      .from(aliasBusiness.TABLE)
                      .where(
                          QL.eq(
                              QL.trim(
                                  QL.upper(
                                      aliasBusiness.displayName)),
                              binds.setString(formData.getSubject().getValue().trim().toUpperCase())),
                          formData.getBusinessKey() == null ? null : QL.ne(aliasBusiness.key, binds.setBusinessKey(formData.getBusinessKey())) // ignore the business itself
                  )))
          .uniqueResult() != null) {
        throw new VetoException(TEXTS.get("ABusinessWithThisCodeNameAlreadyExists"));
      }
    }
    // ensure PriceType
    if (formData.getPriceType().getValue() == null) {
      BusinessTypeCode btCode = CODES.getCodeType(BusinessTypeCodeType.class).getCode(formData.getBusinessType().getValue());
      formData.getPriceType().setValue(btCode.getPriceUid());
    }
    // ensure date
    SERVICES.getService(IExchangeRateBaseService.class).ensureExchangeDate(formData.getCurrency(), formData.getExchangeDate());
    // ensure businessNo
    if (StringUtility.isNullOrEmpty(formData.getBusinessNo().getValue())) {
      formData.getBusinessNo().setValue(getNewBusinessNo());
    }
    else {
      //unique
      CoreBinds businessNoExistsBinds = new CoreBinds();
      List<ICondition> conditions = new ArrayList<>();
      BsiBusiness_aliased b = new BsiBusiness_aliased("B");
      // Stored numbers are uppercase (fromFormDataToEntityBean uppercases them), so the bound
      // value is uppercased before comparing.
      conditions.add(
          QL.eq(
              b.businessNo,
              QL.upper(businessNoExistsBinds.setString(formData.getBusinessNo()))));
      if (formData.getBusinessKey() != null) {
        conditions.add(
            QL.ne(
                b.key,
                businessNoExistsBinds.setBusinessKey(formData.getBusinessKey())));
      }
      // With a main business, the query also requires the other business's main business key to
      // differ from this form's main business.
      if (formData.getMainBusiness().getValue() != null) {
        conditions.add(
            QL.ne(
                b.variantBusinessKey,
                businessNoExistsBinds.setBusinessKey(formData.getMainBusiness())));
      }
      if (businessNoExistsBinds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(
              QL.select("1")
                  .from(b.TABLE)
                  .where(conditions.toArray(new ICondition[0]))
              )).uniqueResult() != null) {
        throw new VetoException(TEXTS.get("AnotherBusinessWithTheSameNumberAlreadyExise7f"));
      }
    }

    // ensure mandatory
    String mandatoryRoles = null;
    String uniqueRoles = null;
    RoleTable roleTable = formData.getRoleTable();
    // A mandatory role applies only when its code implies the business type, and it counts as
    // present only in a row not marked deleted. Sales manager, project manager and customer are
    // exempt, because they are stored from their own fields rather than from role rows. A unique
    // role is flagged once, whatever the type, when it appears in two or more live rows.
    for (BusinessRoleCode code : CODES.getCodeType(BusinessRoleCodeType.class).getCodes()) {
      if (code.implies(formData.getBusinessType().getValue())) {
        if (code.isMandatory()) {
          boolean found = false;
          for (int j = roleTable.getRowCount() - 1; j >= 0; j--) {
            RoleTableRowData row = roleTable.getRows()[j];
            if (row.getRowState() != 3) {
              if (CompareUtility.equals(row.getRole(), code.getId())) {
                found = true;
                break;
              }
            }
          }
          if (!found) {
            if (CompareUtility.isOneOf(code.getId(), BusinessRoleCodeType.SalesManagerCode.UID, BusinessRoleCodeType.ProjectManagerCode.UID, BusinessRoleCodeType.CustomerCode.UID)) {
              // do nothing
            }
            else {
              // Missing role texts are joined with ", ", so several missing roles produce one
              // message naming them all.
              mandatoryRoles = StringUtility.join(", ", mandatoryRoles, code.getText());
            }
          }
        }
      }
      if (code.isUnique()) {
        boolean found = false;
        for (int j = roleTable.getRowCount() - 1; j >= 0; j--) {
          RoleTableRowData row = roleTable.getRows()[j];
          if (row.getRowState() != 3) {
            if (CompareUtility.equals(row.getRole(), code.getId())) {
              if (found) {
                uniqueRoles = StringUtility.join(", ", uniqueRoles, code.getText());
                break;
              }
              found = true;
            }
          }
        }
      }
    }
    // exit
    if (mandatoryRoles == null && uniqueRoles == null) {
      return;
    }
    String exc = null;
    if (mandatoryRoles != null) {
      exc = TEXTS.get("Role0IsMandatory", mandatoryRoles);
    }
    if (uniqueRoles != null) {
      // When both kinds of problem exist, the two messages are joined with a newline into a single
      // veto.
      exc = StringUtility.join("\n",
          exc,
          TEXTS.get("Role0IsMustBeUnique",
              uniqueRoles));
    }
    throw new VetoException(exc);

  }

  /**
   * Uses empty processing instructions, so the subject uniqueness check runs.
   */
  @Override
  public void check(AbstractFormData abstractFormData) throws ProcessingException {
    check((BusinessFormData) abstractFormData, new ProcessingInstructions());
  }

  /**
   * Only a target status in the blue list is checked: the change is vetoed while any ticket of the
   * business has no end date. Other statuses pass without a query.
   */
  @Override
  public void checkTicket(BusinessKey businessKey, Uid statusUid) throws ProcessingException {
    //check no ticket is open

    if (CompareUtility.isOneOf(statusUid, BusinessStatusReportColorCodeType.getStatusUidsForBlue())) {
      BsiTicket_aliased t = new BsiTicket_aliased("t");
      CoreBinds binds = new CoreBinds();
      if (binds
          .applyQueryParameters(
              JPA.createSQL92Query(
                  QL.select("1")
                      .from(t.TABLE)
                      .where(
                          QL.eq(
                              t.businessKey,
                              binds.setBusinessKey(businessKey)),
                          QL.isNull(t.evtEnd)
                      ))).uniqueResult() != null) {
        throw new VetoException(TEXTS.get("BusinessInStatusDelivery"));
      }
    }
  }

  /**
   * Custom attribute values are keyed by the business key, so the form must already carry it.
   */
  @Override
  public void loadCustomFormFieldData(BusinessFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    SERVICES.getService(IAttributeBaseService.class).loadAttributeBean(formData.getBusinessKey(), formData);
  }

  /**
   * Called by create after the key exists, so the attributes are stored under the new business.
   */
  @Override
  public void storeCustomFormFieldData(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    SERVICES.getService(IAttributeBaseService.class).storeAttributeBeanValues(formData.getBusinessKey(), formData);
  }

  /**
   * Appends one row per competitor company role of the business, carrying the stored winner flag.
   */
  @Override
  public void loadWinnerTable(BusinessFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    WinnerTable winners = formData.getWinnerTable();

    CoreBinds binds = new CoreBinds();
    BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("bc");
    for (BsiBusinessCompany company : binds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiBusinessCompany.class,
            QL.select(
                businessCompany.ALIAS)
                .from(businessCompany.TABLE)
                .where(
                    QL.eq(
                        businessCompany.businessKey,
                        binds.setBusinessKey(formData.getBusinessKey())),
                    QL.eq(
                        businessCompany.roleUid,
                        binds.setUid(BusinessRoleCodeType.CompetitorCode.UID)))))
        .list()) {
      WinnerTableRowData row = winners.addRow();
      row.setCompetitor(company.getCompanyKey());
      row.setWinner(company.isWinner());
    }
  }

  /**
   * Stores competitor rows and a single winner. The winner is the first live row flagged as
   * winner, so a second flagged row is not stored as winner. Deleted rows remove their company
   * row. Inserted or updated rows are created if needed, and only the chosen competitor gets
   * winner true. Unchanged rows are skipped. An empty table returns before the red-status reset
   * below.
   */
  @Override
  public void storeWinnerTable(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    if (formData.getWinnerTable().getRowCount() == 0) {
      return;
    }
    CompanyKey winnerCompanyKey = null;
    for (WinnerTableRowData row : formData.getWinnerTable().getRows()) {
      if (BooleanUtility.nvl(row.getWinner()) && row.getRowState() != 3) {
        winnerCompanyKey = row.getCompetitor();
        break;
      }
    }
    for (WinnerTableRowData row : formData.getWinnerTable().getRows()) {
      BusinessCompanyKey key = BusinessCompanyKey.createEx(formData.getBusinessKey(), row.getCompetitor(), BusinessRoleCodeType.CompetitorCode.UID);
      if (row.getRowState() == 0) {
        continue;
      }
      else if (row.getRowState() == 3) {
        BsiBusinessCompany company = JPA.get(BsiBusinessCompany.class, key);
        JPA.delete(company);
      }
      else {
        BsiBusinessCompany company = JPA.get(BsiBusinessCompany.class, key);
        if (company == null) {
          company = ServerDomainRegistry.newJPAEntity(BsiBusinessCompany.class);
          company.setCompositeKey(key);
          JPA.persist(company);
        }
        company.setWinner(CompareUtility.equals(winnerCompanyKey, row.getCompetitor()));
      } // end else
    } // end for
    // For a business in a red status, every winner flag on its company rows is reset to null
    // afterwards, so no competitor stays marked as winner.
    if (CompareUtility.isOneOf(formData.getStatus().getValue(), BusinessStatusReportColorCodeType.getStatusUidsForRed())) {
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.update("BsiBusinessCompany")
                  .set("winner", QL.NULL_KEY)
                  .where(QL.eq(
                      "businessKey",
                      binds.setBusinessKey(formData.getBusinessKey())),
                      QL.eq("winner", 1L))))
          .executeUpdate();
    }
  }

  /**
   * Resets the rating and influence maps and takes the key from the param when present. For an
   * existing business it loads person and company roles, excluding the three roles kept in
   * dedicated fields, and copies each customer and role into the old values so storeRoleTable can
   * locate the stored row later. It also loads person ratings and influences and per-company
   * category ratings. Last, it appends an empty row for each mandatory role of the type that is
   * still missing, even for new businesses.
   */
  @Override
  public void loadRoleTable(BusinessFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    CoreBinds binds = new CoreBinds();
    RoleTable tbl = formData.getRoleTable();
    tbl.setPersonRating(new HashMap<>());
    tbl.setPersonInfluence(new HashMap<>());
    tbl.setCompanyRating(new HashMap<>());
    if (param.getBusinessKey() != null) {
      formData.setBusinessKey(param.getBusinessKey());
    }

    if (formData.getBusinessKey() != null) {
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("pp");
      for (Object[] data : binds.applyQueryParameters(
          JPA.createSQL92Query(
              Object[].class,
              QL.select(
                  businessPerson.personKey,
                  businessPerson.roleUid)
                  .from(businessPerson.TABLE)
                  .where(
                      QL.not(
                          QL.in(
                              businessPerson.roleUid,
                              binds.setList(new Uid[]{BusinessRoleCodeType.SalesManagerCode.UID,
                                  BusinessRoleCodeType.ProjectManagerCode.UID,
                                  BusinessRoleCodeType.CustomerCode.UID}))),
                      QL.eq(
                          businessPerson.businessKey,
                          binds.setBusinessKey(formData.getBusinessKey())))))
          .list()) {
        RoleTableRowData row = tbl.addRow();
        row.setCustomer((ILegalEntityKey) data[0]);
        row.setRole((Uid) data[1]);
        // The old values identify the stored row; without them storeRoleTable would skip deletes
        // and could not tell an update from an insert.
        row.setOldCustomer(row.getCustomer());
        row.setOldRole(row.getRole());
      }
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("bc");
      binds.clear();
      for (BsiBusinessCompany company : binds.applyQueryParameters(
          JPA.createSQL92Query(
              BsiBusinessCompany.class,
              QL.select(
                  businessCompany.ALIAS)
                  .from(businessCompany.TABLE)
                  .where(
                      QL.not(
                          QL.in(
                              businessCompany.roleUid,
                              binds.setList(new Uid[]{BusinessRoleCodeType.SalesManagerCode.UID,
                                  BusinessRoleCodeType.ProjectManagerCode.UID,
                                  BusinessRoleCodeType.CustomerCode.UID}))),
                      QL.eq(
                          businessCompany.businessKey,
                          binds.setBusinessKey(formData.getBusinessKey())))))
          .list()) {
        RoleTableRowData row = tbl.addRow();
        row.setCustomer(company.getCompanyKey());
        row.setRole(company.getRoleUid());
        row.setOldCustomer(row.getCustomer());
        row.setOldRole(row.getRole());
      }
      // Influence rows fill two maps keyed by person, and only non-null ratings and influences are
      // entered.
      for (BsiCapturePlanInfluence influence : BsiCapturePlanInfluence.find(formData.getBusinessKey(), null)) {
        if (influence.getRatingUid() != null) {
          tbl.getPersonRating().put(influence.getPersonKey(), influence.getRatingUid());
        }
        if (influence.getInfluenceUid() != null) {
          tbl.getPersonInfluence().put(influence.getPersonKey(), influence.getInfluenceUid());
        }
      }

      BsiCapturePlanCategory_aliased capturePlanCategory = new BsiCapturePlanCategory_aliased("cpc");
      binds.clear();
      for (BsiCapturePlanCategory category : binds.applyQueryParameters(
          JPA.createSQL92Query(
              BsiCapturePlanCategory.class,
              QL.select(
                  capturePlanCategory.ALIAS)
                  .from(capturePlanCategory.TABLE)
                  .where(
                      QL.eq(
                          capturePlanCategory.businessKey,
                          binds.setBusinessKey(formData.getBusinessKey())))
                  .orderBy(capturePlanCategory.companyKey)))
          .list()) {
        // The first category row seen for a company creates one bean per category code, in code
        // order, each holding its category uid. Matching rows then set the rating. Example: with
        // three category codes and one rating stored for the second, the array holds three beans
        // and only the second has a rating.
        CompanyRatingBean[] ratingTable = tbl.getCompanyRating().get(category.getCompanyKey());
        if (ratingTable == null) {
          ICode[] codes = CODES.getCodeType(BusinessCompanyCategoryCodeType.class).getCodes();

          ratingTable = new CompanyRatingBean[codes.length];
          tbl.getCompanyRating().put(category.getCompanyKey(), ratingTable);

          for (int i = 0; i < codes.length; i++) {
            ratingTable[i] = new CompanyRatingBean();
            ratingTable[i].setCategoryUid((Uid) codes[i].getId());
          }
        }

        for (CompanyRatingBean bean : ratingTable) {
          if (CompareUtility.equals(bean.getCategoryUid(), category.getCategoryUid())) {
            bean.setRatingUid(category.getRatingUid());
          }
        }
      }
    }
    for (BusinessRoleCode code : CODES.getCodeType(BusinessRoleCodeType.class).getCodes()) {
      if (code.implies(formData.getBusinessType().getValue()) &&
          code.isMandatory() &&
          !CompareUtility.isOneOf(code.getId(), BusinessRoleCodeType.SalesManagerCode.UID,
              BusinessRoleCodeType.ProjectManagerCode.UID,
              BusinessRoleCodeType.CustomerCode.UID)) {
        boolean found = false;
        // Unlike check, this search does not look at row state, so any row with the role, even one
        // marked deleted, counts as present.
        for (int j = tbl.getRowCount() - 1; j >= 0; j--) {
          RoleTableRowData row = tbl.rowAt(j);
          if (CompareUtility.equals(row.getRole(), code.getId())) {
            found = true;
            break;
          }
        }
        if (!found) {
          RoleTableRowData row = tbl.addRow();
          row.setRole(code.getId());
        }
      }
    }
  }

  /**
   * Deletes, then saves the role rows through the role service with timemachine entries
   * suppressed. Deleted rows with old customer and role are removed in one batch. A row that never
   * existed in storage has no old values and is skipped. Each inserted or updated row becomes a
   * BusinessRoleFormData carrying both new and old keys, so the service can move an existing
   * assignment. Person rows take rating and influence from the maps; company rows get one rating
   * item per category bean.
   */
  @Override
  public void storeRoleTable(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    RoleTable tbl = formData.getRoleTable();
    IBusinessRoleBaseService roleSvc = SERVICES.getService(IBusinessRoleBaseService.class);

    // remove deleted
    List<BusinessRoleFormParam> deleteBusinessRoleKeys = new ArrayList<BusinessRoleFormParam>(tbl.getRowCount());
    for (RoleTableRowData row : tbl.getRows()) {
      if (row.getRowState() == 3 && row.getOldCustomer() != null && row.getOldRole() != null) {
        BusinessRoleFormParam param = DomainRegistry.newFormParam(BusinessRoleFormParam.class, PartitionUid.get());
        param.setBusinessKey(formData.getBusinessKey());
        param.setCustomerKey(row.getOldCustomer());
        param.setRoleUid(row.getOldRole());
        deleteBusinessRoleKeys.add(param);
      }
    }
    if (deleteBusinessRoleKeys.size() > 0) {
      try {
        TimemachineStatus.beginSkipTimemachineEntries();
        roleSvc.remove(deleteBusinessRoleKeys.toArray(new BusinessRoleFormParam[deleteBusinessRoleKeys.size()]));
      }
      finally {
        TimemachineStatus.endSkipTimemachineEntries();
      }
    }

    // all inserted or updated
    for (RoleTableRowData row : tbl.getRows()) {
      if (row.getRowState() == 3 || row.getRowState() == 0) {
        continue;
      }
      AbstractFormData fd = DomainRegistry.newFormData(BusinessRoleFormData.class);
      IBusinessRoleObjectFacade roleFacade = DomainRegistry.newObjectFacade(IBusinessRoleObjectFacade.class, fd);
      roleFacade.setBusinessKey(formData.getBusinessKey());
      roleFacade.setOldBusinessKey(formData.getBusinessKey());
      ILegalEntityKey customerKey = row.getCustomer();
      roleFacade.setCustomerKey(customerKey);
      roleFacade.setOldCustomerKey(row.getOldCustomer());
      roleFacade.setRoleUid(row.getRole());
      roleFacade.setOldRoleUid(row.getOldRole());
      if (customerKey instanceof IConvertibleToPersonKey) {
        PersonKey personKey = ((IConvertibleToPersonKey) customerKey).toPersonKey();
        // The rating maps are keyed by person key, so a user customer is converted before the
        // lookup.
        roleFacade.setRatingUid(tbl.getPersonRating().get(personKey));
        roleFacade.setInfluenceUid(tbl.getPersonInfluence().get(personKey));
      }
      else if (customerKey instanceof CompanyKey) {
        CompanyRatingBean[] rt = tbl.getCompanyRating().get(customerKey);
        if (rt != null) {
          for (CompanyRatingBean bean : rt) {
            IBusinessRoleRatingItemFacade ratingItem = roleFacade.getRatingItems().addItem();
            ratingItem.setCategoryUid(bean.getCategoryUid());
            ratingItem.setRatingUid(bean.getRatingUid());
          }
        }
      }
      try {
        TimemachineStatus.beginSkipTimemachineEntries();
        roleSvc.store(fd);
      }
      finally {
        TimemachineStatus.endSkipTimemachineEntries();
      }
    }
  }

  /**
   * Copies entity columns into the form and converts prices back to the form currency. The rate
   * comes from the currency row for the stored currency and date and falls back to 1 when that row
   * or rate is missing. Example: stored net 150, tax 0.2 and rate 1.5 give net 100 and gross 150 ×
   * 1.2 / 1.5 = 120. The reason lost and its notes are loaded only for red statuses.
   */
  protected void fromEntityBeanToFormData(BsiBusiness bean, BusinessFormData formData) {
    BsiUcCurrency currency = JPA.get(BsiUcCurrency.class,
        UcCurrencyKey.createEx(bean.getCurrencyUid(), bean.getCurrencyDate()));
    BigDecimal rate = NumberUtility.nvl(
        currency != null ? currency.getExchangeRate() : null,
        DECIMAL.ONE);

    formData.setBusinessKey(bean.getKey());
    formData.getBusinessType().setValue(bean.getTypeUid());
    formData.getStatus().setValue(bean.getStatusUid());
    formData.getProbabilityRealisation().setValue(bean.getLaunchProbabilityUid());
    formData.getProbabilityOwn().setValue(bean.getWinProbabilityUid());
    formData.getSalesManager().setValue(bean.getSalesManagerUserKey());
    formData.getProjectManager().setValue(bean.getBusinessManagerUserKey());
    formData.getCustomer().setValue(bean.getCustomerKey());
    formData.getMainBusiness().setValue(bean.getVariantBusinessKey());
    formData.setActionKey(bean.getActionKey());
    formData.getCurrency().setValue(bean.getCurrencyUid());
    formData.getExchangeDate().setValue(bean.getCurrencyDate());
    formData.getPeriodOfSaleFrom().setValue(bean.getEvtStart());
    formData.getPeriodOfSaleTo().setValue(bean.getEvtEnd());
    formData.getFollowUpDate().setValue(bean.getEvtFollowup());
    formData.getTax().setValue(bean.getTax());
    formData.getNetPrice().setValue(DECIMAL.div(bean.getNetPrice(), rate));
    formData.getGrossPrice().setValue(DECIMAL.div(DECIMAL.mul(bean.getNetPrice(), DECIMAL.add(DECIMAL.ONE, bean.getTax())), rate));
    formData.getBusinessNo().setValue(bean.getBusinessNo().toUpperCase());
    formData.getSubject().setValue(bean.getDisplayName());
    formData.getNotes().setValue(bean.getTextLob());
    formData.getPriceType().setValue(bean.getPriceUid());
    if (CompareUtility.isOneOf(bean.getStatusUid(), BusinessStatusReportColorCodeType.getStatusUidsForRed())) {
      formData.getReasonLost().setValue(bean.getLostUid());
      formData.getNotesLost().setValue(bean.getTextLostLob());
    }
  }

  /**
   * Copies only form fields marked value-set, so partial form data leaves other columns untouched.
   * The net price is stored multiplied by the rate for the form's currency and date (rate 1 when
   * missing): form 100 at rate 1.5 stores 150. The gross price is not stored but recomputed on
   * load. The sales and project managers are written by their own store methods, not here.
   */
  protected void fromFormDataToEntityBean(BusinessFormData formData, BsiBusiness bean) {
    BsiUcCurrency currency = JPA.get(BsiUcCurrency.class,
        UcCurrencyKey.createEx(formData.getCurrency().getValue(), formData.getExchangeDate().getValue()));
    BigDecimal rate = NumberUtility.nvl(
        currency != null ? currency.getExchangeRate() : null,
        DECIMAL.ONE);

    if (formData.getBusinessType().isValueSet()) {
      bean.setTypeUid(formData.getBusinessType().getValue());
    }
    if (formData.getStatus().isValueSet()) {
      bean.setStatusUid(formData.getStatus().getValue());
    }
    if (formData.getProbabilityRealisation().isValueSet()) {
      bean.setLaunchProbabilityUid(formData.getProbabilityRealisation().getValue());
    }
    if (formData.getProbabilityOwn().isValueSet()) {
      bean.setWinProbabilityUid(formData.getProbabilityOwn().getValue());
    }
    if (formData.getCustomer().isValueSet()) {
      bean.setCustomerKey(formData.getCustomer().getValue());
    }
    if (formData.getMainBusiness().isValueSet()) {
      bean.setVariantBusinessKey(formData.getMainBusiness().getValue());
    }
    if (formData.getActionKeyProperty().isValueSet()) {
      bean.setActionKey(formData.getActionKey());
    }
    if (formData.getCurrency().isValueSet()) {
      bean.setCurrencyUid(formData.getCurrency().getValue());
    }
    if (formData.getExchangeDate().isValueSet()) {
      bean.setCurrencyDate(formData.getExchangeDate().getValue());
    }
    if (formData.getPeriodOfSaleFrom().isValueSet()) {
      bean.setEvtStart(formData.getPeriodOfSaleFrom().getValue());
    }
    if (formData.getPeriodOfSaleTo().isValueSet()) {
      bean.setEvtEnd(formData.getPeriodOfSaleTo().getValue());
    }
    if (formData.getFollowUpDate().isValueSet()) {
      bean.setEvtFollowup(formData.getFollowUpDate().getValue());
    }
    if (formData.getTax().isValueSet()) {
      bean.setTax(formData.getTax().getValue());
    }
    if (formData.getNetPrice().isValueSet()) {
      bean.setNetPrice(DECIMAL.mul(formData.getNetPrice().getValue(), rate));
    }
    if (formData.getPriceType().isValueSet()) {
      bean.setPriceUid(formData.getPriceType().getValue());
    }
    if (formData.getBusinessNo().isValueSet()) {
      bean.setBusinessNo(formData.getBusinessNo().getValue().toUpperCase());
    }
    if (formData.getSubject().isValueSet()) {
      bean.setDisplayName(formData.getSubject().getValue());
    }
    if (formData.getNotes().isValueSet()) {
      bean.setTextLob(formData.getNotes().getValue());
    }
    // The lost-reason fields are kept only for red statuses; any other status clears both, whether
    // or not the form carries them.
    if (CompareUtility.isOneOf(formData.getStatus().getValue(), BusinessStatusReportColorCodeType.getStatusUidsForRed())) {
      if (formData.getReasonLost().isValueSet()) {
        bean.setLostUid(formData.getReasonLost().getValue());
      }
      if (formData.getNotesLost().isValueSet()) {
        bean.setTextLostLob(formData.getNotesLost().getValue());
      }
    }
    else {
      bean.setTextLostLob(null);
      bean.setLostUid(null);
    }
  }

  /**
   * Builds a subselect of business keys linked to the session user's person. The link must either
   * have the given role uid or belong to a person who is an active, unlocked user. Aliases come
   * from builder.newAlias so they cannot clash with the enclosing query, and the person key is
   * bound through the builder's own binds so it travels with the outer statement.
   */
  @Override
  public ISelectStatement getSubselectBusinessForUserNr(IQueryBuilder builder) {
    BsiBusinessPerson_aliased p = new BsiBusinessPerson_aliased(builder.newAlias("p"));
    BsiUser_aliased u = new BsiUser_aliased(builder.newAlias("u"));

    ISelectStatement statement = QL.select(p.businessKey)
        .from(p.TABLE)
        .where(
            QL.eq(
                p.personKey,
                builder.getBinds().setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
            QL.or(
                QL.eq(
                    p.roleUid,
                    101369L),
                QL.existsInTable(u.toString())
                    .where(
                        QL.eq(
                            u.key,
                            p.personKey),
                        QL.eq(
                            u.active,
                            1L),
                        QL.eq(
                            u.accountLocked,
                            0L))));
    return statement;
  }

  /**
   * Superuser read, so the type is returned regardless of the caller's row access. It returns null
   * for an unknown key, and storeNewType relies on it to read the stored type.
   */
  @Override
  public Uid getBusinessTypeUid(BusinessKey businessKey) {

    BsiBusiness business = JPA.getSuperUser(BsiBusiness.class, businessKey);
    return (business != null) ? business.getTypeUid() : null;
  }

  /**
   * Resolves a status history row to its business with a superuser read, returning null when the
   * row does not exist.
   */
  @Override
  public BusinessKey getBusinessKey(BusinessStatusKey businessStatusKey) {

    BsiBusinessStatus businessStatus = JPA.getSuperUser(BsiBusinessStatus.class, businessStatusKey);
    return (businessStatus != null) ? businessStatus.getBusinessKey() : null;
  }

  /**
   * Returns an EXISTS condition on the business's value for a capture-plan attribute, or null when
   * the attribute is unknown, is a group or tab box, does not apply to the business type, or has
   * no SQL column. Bind values are registered in the caller's binds, which must then be applied to
   * the query using the condition, as storeFlat does.
   */
  @Override
  public ICondition createHasSWOTAttributeSqlConstraint(CoreBinds binds, Uid attributeUid, AttributeValueKey attributeValueKey, Uid businessTypeUid, BusinessKey businessKey) {
    AttributeDependentCode dependentCode = CapturePlanBusinessAttributeCodeLookupCall.getCode(attributeUid);

    if (dependentCode != null &&
        dependentCode.getAttributeDefinition() != null &&
        !AttributeFieldTypeCodeType.GroupBoxCode.UID.equals(dependentCode.getAttributeDefinition().getFieldTypeUid()) &&
        !AttributeFieldTypeCodeType.TabBoxCode.UID.equals(dependentCode.getAttributeDefinition().getFieldTypeUid()) &&
        dependentCode.implies(businessTypeUid)) {
      BsiUcAttribute_aliased attributeAlias = new BsiUcAttribute_aliased("swot_a");
      BsiBusinessList_aliased businessListAlias = new BsiBusinessList_aliased("swot_bl");
      BsiBusiness_aliased swotBusiness = new BsiBusiness_aliased("swot_b");

      // List-box values live in the business list table. Without a value key the condition is true
      // when any entry for the attribute exists; with one, it needs that exact value.
      if (AttributeFieldTypeCodeType.ListboxCode.UID.equals(dependentCode.getAttributeDefinition().getFieldTypeUid())) {
        if (attributeValueKey == null) {
          return QL.existsInTable(attributeAlias.TABLE)
              .join(businessListAlias.TABLE, QL.eq(businessListAlias.attributeUid, attributeAlias.key))
              .where(
                  QL.eq(attributeAlias.key, binds.setUid(attributeUid)),
                  QL.eq(businessListAlias.itemKey, binds.setBusinessKey(businessKey)));
        }
        else {
          return QL.existsInTable(businessListAlias.TABLE).where(
              QL.eq(
                  businessListAlias.itemKey,
                  binds.setBusinessKey(businessKey)),
              QL.eq(
                  businessListAlias.attributeUid,
                  binds.setUid(attributeUid)),
              QL.eq(
                  businessListAlias.attributeValueKey,
                  binds.setAttributeValueKey(attributeValueKey)));
        }
      }

      if (StringUtility.isNullOrEmpty(dependentCode.getAttributeDefinition().getSqlAttributeName())) {
        return null;
      }

      // Without a value key, a smartfield or checkbox column must equal 0 and any other column
      // must be null. With a value key, the column must equal the bound value.
      if (attributeValueKey == null) {
        if (AttributeFieldTypeCodeType.SmartfieldCode.UID.equals(dependentCode.getAttributeDefinition().getFieldTypeUid())
            ||
            AttributeFieldTypeCodeType.CheckboxCode.UID.equals(dependentCode.getAttributeDefinition().getFieldTypeUid())) {
          return QL.existsInTable(swotBusiness.TABLE)
              .where(
                  QL.eq(
                      swotBusiness.key,
                      binds.setBusinessKey(businessKey)),
                  QL.eq(
                      YColumnUtility.hql(
                          swotBusiness.key,
                          dependentCode.getAttributeDefinition()),
                      "0"));
        }
        else {
          return QL.existsInTable(swotBusiness.TABLE)
              .where(
                  QL.eq(
                      swotBusiness.key,
                      binds.setBusinessKey(businessKey)),
                  QL.isNull(
                      YColumnUtility.hql(
                          swotBusiness.key,
                          dependentCode.getAttributeDefinition())));
        }
      }
      else {
        return QL.existsInTable(swotBusiness.TABLE)
            .where(
                QL.eq(
                    swotBusiness.key,
                    binds.setBusinessKey(businessKey)),
                QL.eq(
                    YColumnUtility.hql(
                        swotBusiness.key,
                        dependentCode.getAttributeDefinition()),
                    binds.setAttributeValueKey(attributeValueKey)));
      }
    }
    return null;
  }
}
