import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressTableData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.ICityProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.advisor.AdvisedTypeCodeType;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeFormData;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeRow;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.advisor.IAdvisorCodeProcessService;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionFormData;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionFormParam;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.bankconnection.IBankConnectionProcessService;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessTypeReportTablePageData;
import com.drasavo.crm.shared.core.business.BusinessTypeReportTablePageParam;
import com.drasavo.crm.shared.core.business.IBusinessProcessService;
import com.drasavo.crm.shared.core.business.IBusinessReportPageService;
import com.drasavo.crm.shared.core.business.captureplan.AbstractCapturePlanTableData;
import com.drasavo.crm.shared.core.business.captureplan.BusinessCompanyCategoryCodeType;
import com.drasavo.crm.shared.core.business.captureplan.BusinessPersonInfluenceCodeType;
import com.drasavo.crm.shared.core.business.captureplan.BusinessRatingFormData;
import com.drasavo.crm.shared.core.business.captureplan.BusinessRatingFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeRoleTableFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanSwotCodeType;
import com.drasavo.crm.shared.core.business.captureplan.IBusinessRatingProcessService;
import com.drasavo.crm.shared.core.business.captureplan.ICapturePlanCodeProcessService;
import com.drasavo.crm.shared.core.business.captureplan.ICapturePlanProcessService;
import com.drasavo.crm.shared.core.business.code.BusinessManagementCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeFormData;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeFormData;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.business.code.IBusinessStatusCodeProcessService;
import com.drasavo.crm.shared.core.business.code.IBusinessTypeCodeProcessService;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormData;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormParam;
import com.drasavo.crm.shared.core.business.delivery.DeliveryTablePageParam;
import com.drasavo.crm.shared.core.business.delivery.IDeliveryPageService;
import com.drasavo.crm.shared.core.business.delivery.IDeliveryProcessService;
import com.drasavo.crm.shared.core.business.payment.AbstractPaymentTablePageData;
import com.drasavo.crm.shared.core.business.payment.BusinessPaymentTablePageParam;
import com.drasavo.crm.shared.core.business.payment.IPaymentPageService;
import com.drasavo.crm.shared.core.business.payment.IPaymentProcessService;
import com.drasavo.crm.shared.core.business.payment.PaymentFormData;
import com.drasavo.crm.shared.core.business.payment.PaymentFormParam;
import com.drasavo.crm.shared.core.business.payment.PaymentTypeCodeType;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormData;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormData;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormParam;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.business.product.IBusinessProductProcessService;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeFormData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormParam;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTablePageData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTablePageParam;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTypeCodeType;
import com.drasavo.crm.shared.core.business.role.CompanyRatingBean;
import com.drasavo.crm.shared.core.business.role.IBusinessRoleCodeProcessService;
import com.drasavo.crm.shared.core.business.role.IBusinessRolePageService;
import com.drasavo.crm.shared.core.business.role.IBusinessRoleProcessService;
import com.drasavo.crm.shared.core.chart.ChartDataGroupingTypeCodeType;
import com.drasavo.crm.shared.core.chart.ColumnChart;
import com.drasavo.crm.shared.core.chart.CustomChartDescriptor;
import com.drasavo.crm.shared.core.chart.LineChart;
import com.drasavo.crm.shared.core.cockpit.CockpitFormData;
import com.drasavo.crm.shared.core.cockpit.ICockpitProcessService;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.common.category.CategoryData;
import com.drasavo.crm.shared.core.common.category.CategoryFormData;
import com.drasavo.crm.shared.core.common.category.CategoryFormParam;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.category.CategoryLookupCall;
import com.drasavo.crm.shared.core.common.category.ICategoryLookupService;
import com.drasavo.crm.shared.core.common.category.ICategoryProcessService;
import com.drasavo.crm.shared.core.common.category.ICategoryTreeFieldProcessService;
import com.drasavo.crm.shared.core.common.option.IOptionProcessService;
import com.drasavo.crm.shared.core.common.option.OptionFormData;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobTablePageData;
import com.drasavo.crm.shared.core.common.monitoring.JobTablePageParam;
import com.drasavo.crm.shared.core.common.security.ICoreAccessControlService;
import com.drasavo.crm.shared.core.common.security.IPermissionInventoryService;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.common.security.PermissionDescriptor;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormData;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormParam;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.common.sharing.folder.IFolderProcessService;
import com.drasavo.crm.shared.core.communication.AssignReactionFormData;
import com.drasavo.crm.shared.core.communication.AssignReactionFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyManagementTranslationFormData;
import com.drasavo.crm.shared.core.company.CompanyReportTablePageData;
import com.drasavo.crm.shared.core.company.CompanyReportTablePageParam;
import com.drasavo.crm.shared.core.company.ICompanyProcessService;
import com.drasavo.crm.shared.core.company.ICompanyReportPageService;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeFormData;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.company.code.ICompanyTypeCodeProcessService;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationCodeType;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormData;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormParam;
import com.drasavo.crm.shared.core.company.relation.ICompanyCompanyRelationProcessService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeFormData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeRow;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.ConfigurationDataModelInjector;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.IBusinessProductCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.ICodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentUid;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.country.ICountryCodeProcessService;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormData;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormParam;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyCodeType;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormData;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormParam;
import com.drasavo.crm.shared.core.configuration.currency.IExchangeRateProcessService;
import com.drasavo.crm.shared.core.configuration.customcolumn.ICustomColumnCodeProcessService;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeFormData;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeType;
import com.drasavo.crm.shared.core.configuration.customtable.GlobalCustomTableDescriptor;
import com.drasavo.crm.shared.core.configuration.customtable.ICustomTableCodeProcessService;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterProcessService;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemCodeType;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormParam;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTypeCodeType;
import com.drasavo.crm.shared.core.configuration.text.IGlobalTextProcessService;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormData;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormParam;
import com.drasavo.crm.shared.core.csvimport.ICSVImportDataProcessService;
import com.drasavo.crm.shared.core.csvimport.ICSVImportProcessService;
import com.drasavo.crm.shared.core.csvimport.IImportPageService;
import com.drasavo.crm.shared.core.csvimport.ImportColumnCodeType;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataSearchFormData;
import com.drasavo.crm.shared.core.csvimport.ImportDataTablePageData;
import com.drasavo.crm.shared.core.csvimport.ImportDataTablePageParam;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.dwh.IDwhDataService;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormData;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormParam;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountLookupCall;
import com.drasavo.crm.shared.core.emailaccount.IEmailAccountLookupService;
import com.drasavo.crm.shared.core.emailaccount.IEmailAccountProcessService;
import com.drasavo.crm.shared.core.emailimport.AllEmailTablePageData;
import com.drasavo.crm.shared.core.emailimport.AllEmailTablePageParam;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData;
import com.drasavo.crm.shared.core.emailimport.IEmailImportPageService;
import com.drasavo.crm.shared.core.employee.EmployeeFormData;
import com.drasavo.crm.shared.core.employee.EmployeeFormParam;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.EmployeeSalaryCodeType;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData;
import com.drasavo.crm.shared.core.employee.EmployeeTablePageData;
import com.drasavo.crm.shared.core.employee.EmployeeTablePageParam;
import com.drasavo.crm.shared.core.employee.IEmployeeProcessService;
import com.drasavo.crm.shared.core.employee.IHumanResourcePageService;
import com.drasavo.crm.shared.core.employee.activity.IProjectActivityProcessService;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityFormData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityFormParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.course.AllCourseTablePageData;
import com.drasavo.crm.shared.core.employee.course.AllCourseTablePageParam;
import com.drasavo.crm.shared.core.employee.course.CourseFormData;
import com.drasavo.crm.shared.core.employee.course.CourseFormParam;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseSearchFormData;
import com.drasavo.crm.shared.core.employee.course.ICoursePageService;
import com.drasavo.crm.shared.core.employee.course.ICourseProcessService;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.month.IMonthlyTimesheetAdminProcessService;
import com.drasavo.crm.shared.core.employee.month.IMonthlyTimesheetPageService;
import com.drasavo.crm.shared.core.employee.month.IMonthlyTimesheetProcessService;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetAdminFormData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetAdminFormParam;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetUserTablePageData;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetUserTablePageParam;
import com.drasavo.crm.shared.core.employee.month.TimesheetReportData;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.planning.AbsencePlanningFormData;
import com.drasavo.crm.shared.core.employee.portfolio.planning.AbsencePlanningFormParam;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IAbsencePlanningProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPortfolioNeedsProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPortfolioPlanningProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PortfolioNeedsFormData;
import com.drasavo.crm.shared.core.employee.resource.IResourceProcessService;
import com.drasavo.crm.shared.core.employee.resource.ResourceFormData;
import com.drasavo.crm.shared.core.employee.resource.ResourceFormParam;
import com.drasavo.crm.shared.core.employee.resource.ResourceTypeCodeType;
import com.drasavo.crm.shared.core.interfaces.IInterfacesProcessService;
import com.drasavo.crm.shared.core.interfaces.InterfacesFormData;
import com.drasavo.crm.shared.core.interfaces.InterfacesFormParam;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryAdminProcessService;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryService;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormParam;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptorWithData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptorWithData.DataLoadAmount;
import com.drasavo.crm.shared.core.itemsummary.attribute.ItemSummaryAttributeFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.chart.ICustomChartSupportService;
import com.drasavo.crm.shared.core.itemsummary.table.ItemSummaryTableData;
import com.drasavo.crm.shared.core.itemsummary.table.ItemSummaryTableFieldDescriptor;
import com.drasavo.crm.shared.core.marketing.ActionAnalysisSearchFormData;
import com.drasavo.crm.shared.core.marketing.ControlOfSuccessTablePageParam;
import com.drasavo.crm.shared.core.marketing.IMarketingPageService;
import com.drasavo.crm.shared.core.marketing.action.ActionAddressSelectionSegment;
import com.drasavo.crm.shared.core.marketing.action.ActionAddressSelectionTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.IActionAssignProcessService;
import com.drasavo.crm.shared.core.marketing.action.IActionProcessService;
import com.drasavo.crm.shared.core.marketing.action.IActionReactionProcessService;
import com.drasavo.crm.shared.core.marketing.action.IActionTargetGroupTypeCodeProcessService;
import com.drasavo.crm.shared.core.marketing.action.IAssignReactionProcessService;
import com.drasavo.crm.shared.core.marketing.action.IExecuteActionProcessService;
import com.drasavo.crm.shared.core.marketing.action.IReactionCodeProcessService;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.AbstractReviewStatusTablePageData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.CurrentReviewStatusTablePageData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.CurrentReviewStatusTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusPageService;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusProcessService;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.AbstractCampaignTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.AllReactionLookupCall;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignStatusCodeType;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.IAllReactionLookupService;
import com.drasavo.crm.shared.core.marketing.campaign.ICampaignPageService;
import com.drasavo.crm.shared.core.marketing.campaign.ICampaignProcessService;
import com.drasavo.crm.shared.core.person.AllPersonTablePageData;
import com.drasavo.crm.shared.core.person.AllPersonTablePageParam;
import com.drasavo.crm.shared.core.person.IMergePersonProcessService;
import com.drasavo.crm.shared.core.person.IPersonPageService;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.IPersonSelectOnlyUserLookupService;
import com.drasavo.crm.shared.core.person.MergePersonFormData;
import com.drasavo.crm.shared.core.person.PersonAttributeCodeType;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSelectOnlyUserLookupCall;
import com.drasavo.crm.shared.core.person.interest.IInterestPageService;
import com.drasavo.crm.shared.core.person.interest.IMultiAssignmentOfInterestProcessService;
import com.drasavo.crm.shared.core.person.interest.IPersonInterestProcessService;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormData;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormParam;
import com.drasavo.crm.shared.core.person.interest.NotAssignedPersonInterestTablePageData;
import com.drasavo.crm.shared.core.person.interest.NotAssignedPersonInterestTablePageParam;
import com.drasavo.crm.shared.core.person.interest.PersonInterestCodeType;
import com.drasavo.crm.shared.core.person.relation.IRelationCodeProcessService;
import com.drasavo.crm.shared.core.person.relation.IRelationPageService;
import com.drasavo.crm.shared.core.person.relation.IRelationProcessService;
import com.drasavo.crm.shared.core.person.relation.PersonRelationTablePageData;
import com.drasavo.crm.shared.core.person.relation.PersonRelationTablePageParam;
import com.drasavo.crm.shared.core.person.relation.RelationCodeFormData;
import com.drasavo.crm.shared.core.person.relation.RelationCodeType;
import com.drasavo.crm.shared.core.person.relation.RelationFormData;
import com.drasavo.crm.shared.core.person.relation.RelationFormParam;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
import com.drasavo.crm.shared.core.person.relation.RelationPersonTypeCodeType;
import com.drasavo.crm.shared.core.person.relation.RelationSearchFormData;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseFormData;
import com.drasavo.crm.shared.core.process.CaseFormParam;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.HtmlContentStepData;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.process.IProcessPageService;
import com.drasavo.crm.shared.core.process.IProcessSearchPersonProcessService;
import com.drasavo.crm.shared.core.process.IProcessStepConfigurationSupportService;
import com.drasavo.crm.shared.core.process.IProcessStepDefinitionProcessService;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ISlaReportPageService;
import com.drasavo.crm.shared.core.process.ProcessDecideBySearch;
import com.drasavo.crm.shared.core.process.ProcessDecideBySearchSettings;
import com.drasavo.crm.shared.core.process.ProcessDecisionConfiguration;
import com.drasavo.crm.shared.core.process.ProcessDefinitionBean;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessDuplicateFormData;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonStepData;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSource;
import com.drasavo.crm.shared.core.process.ProcessTimeUnitCodeType;
import com.drasavo.crm.shared.core.process.SlaReportSearchFormData;
import com.drasavo.crm.shared.core.process.SlaReportTablePageData;
import com.drasavo.crm.shared.core.process.SlaReportTablePageParam;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeLookupService;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgePageService;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeProcessService;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeEmbeddedFormData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormParam;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeInvalidateBehaviourCodeType;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeLookupCall;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeTablePageData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.ExtendDeletionDeadlineFormData;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;
import com.drasavo.crm.shared.core.process.pcase.IExtendDeletionDeadlineProcessService;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFramePageService;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.report.AllBudgetTablePageData;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormData;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormParam;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.AllBudgetTablePageParam;
import com.drasavo.crm.shared.core.report.BudgetSearchFormData;
import com.drasavo.crm.shared.core.report.IBudgetPageService;
import com.drasavo.crm.shared.core.report.IDocumentSupportService;
import com.drasavo.crm.shared.core.scheduler.IJobPageService;
import com.drasavo.crm.shared.core.scheduler.ISchedulerService;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;
import com.drasavo.crm.shared.core.sms.ISMSService;
import com.drasavo.crm.shared.core.task.ITaskProcessService;
import com.drasavo.crm.shared.core.task.TaskAttributeCodeType;
import com.drasavo.crm.shared.core.task.TaskFormData;
import com.drasavo.crm.shared.core.task.TaskFormParam;
import com.drasavo.crm.shared.core.ticket.AbstractTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.BusinessTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.GroupedTopicReportTablePageData;
import com.drasavo.crm.shared.core.ticket.GroupedTopicReportTablePageParam;
import com.drasavo.crm.shared.core.ticket.IPhaseLookupService;
import com.drasavo.crm.shared.core.ticket.ITicketLookupService;
import com.drasavo.crm.shared.core.ticket.ITicketManagementProcessService;
import com.drasavo.crm.shared.core.ticket.ITicketPageService;
import com.drasavo.crm.shared.core.ticket.ITicketProcessService;
import com.drasavo.crm.shared.core.ticket.ITicketReportPageService;
import com.drasavo.crm.shared.core.ticket.ScrumStoryCardReportData;
import com.drasavo.crm.shared.core.ticket.TicketFormData;
import com.drasavo.crm.shared.core.ticket.TicketFormParam;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketLookupCall;
import com.drasavo.crm.shared.core.ticket.TicketMainPhasesCodeType;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormData;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeFormData;
import com.drasavo.crm.shared.core.ticket.PhaseLookupCall;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeFormParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;
import com.drasavo.crm.shared.core.ticket.testcase.ITicketTestcaseProcessService;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseFormData;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseFormParam;
import com.drasavo.crm.shared.core.ticket.testcycle.ITicketTestcycleProcessService;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleFormData;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleFormParam;
import com.drasavo.crm.shared.core.user.GeneralChangeFormData;
import com.drasavo.crm.shared.core.user.IGeneralChangeProcessService;
import com.drasavo.crm.shared.core.user.IUserLookupService;
import com.drasavo.crm.shared.core.user.IUserProcessService;
import com.drasavo.crm.shared.core.user.UserFormData;
import com.drasavo.crm.shared.core.user.UserFormParam;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.role.RoleCodeType;
import com.drasavo.crm.shared.core.user.role.UserTypeCodeType;
import com.drasavo.crm.shared.core.user.team.ITeamCodeProcessService;
import com.drasavo.crm.shared.core.user.team.ITeamPageService;
import com.drasavo.crm.shared.core.user.team.TeamCodeFormData;
import com.drasavo.crm.shared.core.user.team.TeamCodeFormParam;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;
import com.drasavo.crm.shared.core.user.team.TeamUserBean;

import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import stubs.ecall.ECallGateway;

/**
 * Starts the server as the README does (launch/start.sh on the layout the package phase made), then, as admin through
 * /process, runs the city (the example client's call), person, person relation, bank connection, company, task, business,
 * business product, payment, budget list, ticket, communication, campaign, marketing action, knowledge, employee, user
 * and own resource and person jobs, and asks the marketing portal servlets.
 */
public class ServerStartIT {
  private static final String BASE_URL = "http://127.0.0.1:8080";
  private static final String PROCESS_URL = BASE_URL + "/process";
  private static final Uid ENGLISH = LanguageCodeType.EnglishCode.UID;
  private static Process s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    File log = new File("target/server.log");
    s_server = new ProcessBuilder("sh", "start.sh").directory(new File(".")).redirectErrorStream(true).redirectOutput(log).start();
    waitForStart(log, 300);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.descendants().forEach(ProcessHandle::destroy);
    s_server.destroy();
    s_server.waitFor(30, TimeUnit.SECONDS);
  }

  @Test
  public void createsLoadsAndFindsACityThroughTheServiceTunnel() throws Exception {
    CityFormData loaded = ExampleClient.createAndLoad(PROCESS_URL, "admin", "admin", "8000", "Zurich");
    assertNotNull(loaded.getCityKey());
    assertEquals("8000", loaded.getZipCode().getValue());
    assertEquals("Zurich", loaded.getCity().getValue());
    // the exact search finds it again (no country: the column holds 0)
    Object found = ExampleClient.call(PROCESS_URL, "admin", "admin", ICityProcessService.class, "findCityKey", new Class<?>[]{String.class, String.class, String.class, Uid.class}, "8000", "Zurich", null, null);
    assertEquals(loaded.getCityKey(), found);
  }

  /**
   * Admin may run every job: each permission the server registers (its inventory) is granted to admin at level 100 (all).
   */
  @Test
  public void adminHoldsEveryRegisteredPermission() throws Exception {
    PermissionDescriptor[] registered = (PermissionDescriptor[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IPermissionInventoryService.class, "getAllPermissionDescriptors", new Class<?>[0]);
    assertTrue(registered.length > 0);
    List<String> notGranted = new ArrayList<String>();
    for (PermissionDescriptor permission : registered) {
      IPermissionLevel level = (IPermissionLevel) ExampleClient.call(PROCESS_URL, "admin", "admin", ICoreAccessControlService.class, "getPermissionLevel", new Class<?>[]{String.class, Uid.class}, permission.getPermissionKey(), null);
      if (level.getValue() != IPermissionLevel.ALL.getValue()) {
        notGranted.add(permission.getPermissionKey());
      }
    }
    assertEquals(new ArrayList<String>(), notGranted);
  }

  @Test
  public void createsAndLoadsAPerson() throws Exception {
    PersonFormData formData = new PersonFormData();
    formData.getName().setValue("Muster");
    formData.getFirstName().setValue("Hans");
    PersonFormData created = (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, formData);
    assertNotNull(created.getPersonKey());

    PersonFormParam param = new PersonFormParam();
    param.setPersonKey(created.getPersonKey());
    PersonFormData loaded = (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "load", new Class<?>[]{PersonFormParam.class}, param);
    assertEquals(created.getPersonKey(), loaded.getPersonKey());
    assertEquals("Muster", loaded.getName().getValue());
    assertEquals("Hans", loaded.getFirstName().getValue());
  }

  @Test
  public void createsAndLoadsACompanyOfANewCompanyType() throws Exception {
    Uid typeUid = createCompanyType("Customer");
    assertNotNull(typeUid);

    CompanyFormParam param = new CompanyFormParam();
    param.setCompanyTypeUid(typeUid);
    CompanyFormData company = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, param);
    company.getName().getName1().setValue("Acme AG");
    company.getShortName().setValue("ACME");
    // its default postal address, e-mail and phone
    CityFormData city = ExampleClient.createAndLoad(PROCESS_URL, "admin", "admin", "8001", "Zurich");
    PhysicalAddressBean postal = new PhysicalAddressBean();
    postal.setChannelUid(AddressChannelCodeType.AddressCode.UID);
    postal.setStreet("Limmatquai 1");
    postal.setCityKey(city.getCityKey());
    ElectronicAddressBean email = new ElectronicAddressBean();
    email.setChannelUid(AddressChannelCodeType.EmailCode.UID);
    email.setChannelValue("Info@Acme.example");
    ElectronicAddressBean phone = new ElectronicAddressBean();
    phone.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
    phone.setChannelValue("044 123 45 67");
    for (AbstractAddressBean address : new AbstractAddressBean[]{postal, email, phone}) {
      address.setDefaultAddress(true);
      company.getAddressesBox().getAddressTable().addRow().setAddressBean(address);
    }
    CompanyFormData created = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, company);
    assertNotNull(created.getCompanyKey());

    param = new CompanyFormParam();
    param.setCompanyKey(created.getCompanyKey());
    CompanyFormData loaded = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "load", new Class<?>[]{CompanyFormParam.class}, param);
    assertEquals(created.getCompanyKey(), loaded.getCompanyKey());
    assertEquals("Acme AG", loaded.getName().getName1().getValue());
    assertEquals("ACME", loaded.getShortName().getValue());
    assertEquals(typeUid, loaded.getCompanyType().getValue());
    assertEquals(Boolean.TRUE, loaded.getActive().getValue());
    // the three addresses are stored (default ones first, in the order given): the e-mail lower-cased, the phone as its digits
    AbstractAddressTableData.AbstractAddressTableRowData[] rows = loaded.getAddressesBox().getAddressTable().getRows();
    assertEquals(3, rows.length);
    assertEquals("Limmatquai 1", ((PhysicalAddressBean) rows[0].getAddressBean()).getStreet());
    assertEquals(city.getCityKey(), ((PhysicalAddressBean) rows[0].getAddressBean()).getCityKey());
    assertEquals("Zurich", ((PhysicalAddressBean) rows[0].getAddressBean()).getCity());
    assertEquals("info@acme.example", ((ElectronicAddressBean) rows[1].getAddressBean()).getChannelValue());
    assertEquals("0441234567", ((ElectronicAddressBean) rows[2].getAddressBean()).getChannelValue());

    // a person prepared for the company works there and takes over its postal address
    PersonFormParam personParam = new PersonFormParam();
    personParam.setCompanyKey(created.getCompanyKey());
    PersonFormData person = (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "prepareCreate", new Class<?>[]{PersonFormParam.class}, personParam);
    assertEquals(created.getCompanyKey(), person.getCompanyTable().getRows()[0].getCompany());
    assertEquals(1, person.getAddressesBox().getAddressTable().getRowCount());
    assertEquals("Limmatquai 1", ((PhysicalAddressBean) person.getAddressesBox().getAddressTable().getRows()[0].getAddressBean()).getStreet());
  }

  @Test
  public void loadsTheMarketingFlagOfAnAccountManagerRole() throws Exception {
    AdvisorCodeFormData code = new AdvisorCodeFormData();
    named(code, AdvisorCodeType.class, "Marketing adviser");
    code.getEntity().setValue(AdvisedTypeCodeType.PersonCode.UID);
    code.getApplicableForMarketing().setValue(true);
    Uid codeUid = ((AdvisorCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IAdvisorCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, code)).getCodeUid();
    List<?> rows = (List<?>) ExampleClient.call(PROCESS_URL, "admin", "admin", IAdvisorCodeProcessService.class, "loadAccountManagerRoleCodes", new Class<?>[]{Class.class}, AdvisorCodeRow.class);
    assertTrue(rows.stream().map(AdvisorCodeRow.class::cast).filter(r -> codeUid.equals(r.getKey())).findFirst().get().isApplicableForMarketing());
  }

  @Test
  public void createsAndLoadsATask() throws Exception {
    UserKey admin = UserKey.create(2L);
    TaskFormData task = (TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "prepareCreate", new Class<?>[]{TaskFormParam.class}, new TaskFormParam());
    // without a param's user, the calling user registers the task and is responsible for it
    assertEquals(admin, task.getResponsible().getValue());
    assertEquals(admin, task.getRegisteredBy().getValue());
    task.getSubject().setValue("Call back");
    task.getNotes().setValue("About the offer");
    task.getHighPriority().setValue(true);
    TaskFormData created = (TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, task);
    assertNotNull(created.getTaskKey());

    TaskFormParam param = new TaskFormParam();
    param.setTaskKey(created.getTaskKey());
    TaskFormData loaded = (TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "load", new Class<?>[]{TaskFormParam.class}, param);
    assertEquals(created.getTaskKey(), loaded.getTaskKey());
    assertEquals("Call back", loaded.getSubject().getValue());
    assertEquals("About the offer", loaded.getNotes().getValue());
    assertEquals(admin, loaded.getResponsible().getValue());
    assertEquals(admin, loaded.getRegisteredBy().getValue());
    assertEquals(Boolean.TRUE, loaded.getHighPriority().getValue());
  }

  @Test
  public void createsAndLoadsABusiness() throws Exception {
    PersonFormData customer = createPerson("Kunde", "Karl");

    Uid typeUid = createBusinessType("Sale", BusinessRoleTypeCodeType.PersonCode.UID);
    assertNotNull(typeUid);

    BusinessFormParam param = new BusinessFormParam();
    param.setBusinessTypeUid(typeUid);
    param.setCustomerKey(customer.getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    business.getSubject().setValue("Fleet renewal");
    // a decision maker in a person role, rated and with an influence, and a competitor in a company role, rated in a category
    PersonKey decider = createPerson("Entscheid", "Erna").getPersonKey();
    CompanyFormParam companyParam = new CompanyFormParam();
    companyParam.setCompanyTypeUid(createCompanyType("Competitor"));
    CompanyFormData competitor = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, companyParam);
    competitor.getName().getName1().setValue("Konkurrenz AG");
    competitor.getShortName().setValue("KONKURRENZ");
    CompanyKey competitorKey = ((CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, competitor)).getCompanyKey();
    // the two roles (for persons, for companies), the influence and the category are codes of their code types; a rating is a SWOT code
    BusinessRoleCodeFormData personRole = new BusinessRoleCodeFormData();
    personRole.getValueUidSmart().setValue(BusinessRoleTypeCodeType.PersonCode.UID);
    BusinessRoleCodeFormData companyRole = new BusinessRoleCodeFormData();
    companyRole.getValueUidSmart().setValue(BusinessRoleTypeCodeType.CompanyCode.UID);
    CodeFormData[] codes = {personRole, companyRole, new CodeFormData(), new CodeFormData()};
    List<Class<? extends ICoreCodeTypeWithConfiguration>> codeTypes = Arrays.asList(BusinessRoleCodeType.class, BusinessRoleCodeType.class, BusinessPersonInfluenceCodeType.class, BusinessCompanyCategoryCodeType.class);
    Uid[] codeUids = new Uid[codes.length];
    for (int i = 0; i < codes.length; i++) {
      named(codes[i], codeTypes.get(i), "Code " + i);
      codeUids[i] = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", i < 2 ? IBusinessRoleCodeProcessService.class : ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, codes[i])).getCodeUid();
    }
    BusinessFormData.RoleTable roles = business.getRoleTable();
    BusinessFormData.RoleTable.RoleTableRowData role = roles.addRow();
    role.setCustomer(decider);
    role.setRole(codeUids[0]);
    roles.getPersonRating().put(decider, CapturePlanSwotCodeType.StrengthsCode.UID);
    roles.getPersonInfluence().put(decider, codeUids[2]);
    role = roles.addRow();
    role.setCustomer(competitorKey);
    role.setRole(codeUids[1]);
    CompanyRatingBean rating = new CompanyRatingBean();
    rating.setCategoryUid(codeUids[3]);
    rating.setRatingUid(CapturePlanSwotCodeType.ThreatsCode.UID);
    roles.getCompanyRating().put(competitorKey, new CompanyRatingBean[]{rating});
    BusinessFormData created = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business);
    assertNotNull(created.getBusinessKey());

    param = new BusinessFormParam();
    param.setBusinessKey(created.getBusinessKey());
    BusinessFormData loaded = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "load", new Class<?>[]{BusinessFormParam.class}, param);
    assertEquals(created.getBusinessKey(), loaded.getBusinessKey());
    assertEquals("Fleet renewal", loaded.getSubject().getValue());
    assertEquals(typeUid, loaded.getBusinessType().getValue());
    assertEquals(customer.getPersonKey(), loaded.getCustomer().getValue());
    // the creating user, admin (user 2), is the sales manager; the business got a number of the year
    assertEquals(UserKey.create(2L), loaded.getSalesManager().getValue());
    assertNotNull(loaded.getBusinessNo().getValue());
    // the person's role with its rating and influence, the company's role with its rating in the category
    roles = loaded.getRoleTable();
    assertEquals(2, roles.getRowCount());
    assertEquals(decider, roles.getRows()[0].getCustomer());
    assertEquals(codeUids[0], roles.getRows()[0].getRole());
    assertEquals(CapturePlanSwotCodeType.StrengthsCode.UID, roles.getPersonRating().get(decider));
    assertEquals(codeUids[2], roles.getPersonInfluence().get(decider));
    assertEquals(competitorKey, roles.getRows()[1].getCustomer());
    assertEquals(codeUids[1], roles.getRows()[1].getRole());
    assertEquals(codeUids[3], roles.getCompanyRating().get(competitorKey)[0].getCategoryUid());
    assertEquals(CapturePlanSwotCodeType.ThreatsCode.UID, roles.getCompanyRating().get(competitorKey)[0].getRatingUid());
  }

  /**
   * A company's relation moved to another group with its share kept replaces the loaded relation, so its share counts
   * once: 60% stays within 100%.
   */
  @Test
  public void movesACompanyRelationToAnotherGroupWithItsShare() throws Exception {
    CompanyFormParam companyParam = new CompanyFormParam();
    companyParam.setCompanyTypeUid(createCompanyType("Holding"));
    CompanyKey[] keys = new CompanyKey[3];
    for (int i = 0; i < keys.length; i++) {
      CompanyFormData company = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, companyParam);
      company.getName().getName1().setValue("Holding " + i + " AG");
      company.getShortName().setValue("HOLDING" + i);
      keys[i] = ((CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, company)).getCompanyKey();
    }
    CompanyCompanyRelationFormParam param = new CompanyCompanyRelationFormParam();
    param.setCompanyKey(keys[0]);
    param.setGroupCompanyKey(keys[1]);
    param.setTypeUid(Uid.create(com.drasavo.crm.shared.services.code.CompanyCompanyRelationCodeType.GroupCode.ID, CompanyCompanyRelationCodeType.class));
    CompanyCompanyRelationFormData relation = (CompanyCompanyRelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyCompanyRelationProcessService.class, "prepareCreate", new Class<?>[]{CompanyCompanyRelationFormParam.class}, param);
    relation.getParticipationPercent().setValue(new BigDecimal("60"));
    param.setCompanyCompanyKey(((CompanyCompanyRelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyCompanyRelationProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, relation)).getKey());

    relation = (CompanyCompanyRelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyCompanyRelationProcessService.class, "load", new Class<?>[]{CompanyCompanyRelationFormParam.class}, param);
    relation.getGroup().setValue(keys[2]);
    CompanyCompanyRelationFormData moved = (CompanyCompanyRelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyCompanyRelationProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, relation);
    assertEquals(keys[2], moved.getKey().getGroupCompanyKey());
  }

  /**
   * The company report shows the contact person of the company's last done communication beside its responsible user.
   */
  @Test
  public void companyReportShowsTheLastContactPerson() throws Exception {
    CompanyFormParam companyParam = new CompanyFormParam();
    companyParam.setCompanyTypeUid(createCompanyType("Reported"));
    CompanyFormData company = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, companyParam);
    company.getName().getName1().setValue("Report AG");
    company.getShortName().setValue("REPORT");
    CompanyKey companyKey = ((CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, company)).getCompanyKey();
    PersonKey personKey = createPerson("Kontakt", "Karin").getPersonKey();
    CommunicationFormParam param = new CommunicationFormParam();
    param.setCompanyKey(companyKey);
    param.setPersonKey(personKey);
    param.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    param.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    param.setSubject("Talked about the report");
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, param);
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, communication);

    CompanyReportTablePageData report = (CompanyReportTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyReportPageService.class, "getCompanyReportTableData",
        new Class<?>[]{CompanyReportTablePageParam.class, AbstractFormData.class, List.class}, new CompanyReportTablePageParam(), null, new ArrayList<CustomColumnDescriptor>());
    CompanyReportTablePageData.CompanyReportTableRowData row = Arrays.stream(report.getRows()).filter(r -> companyKey.equals(r.getCompanyKey())).findFirst().get();
    assertEquals(UserKey.create(2L), row.getLastCommunicationUser());
    assertEquals(personKey, row.getLastCommunicationPerson());
  }

  @Test
  public void createsAndLoadsACommunication() throws Exception {
    PersonKey personKey = createPerson("Meier", "Anna").getPersonKey();

    CommunicationFormParam param = new CommunicationFormParam();
    param.setPersonKey(personKey);
    param.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    param.setSubject("Call about the offer");
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, param);
    communication.getNotes().setValue("Asked for a new offer");
    CommunicationFormData created = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, communication);
    assertNotNull(created.getCommunicationKey());

    param = new CommunicationFormParam();
    param.setCommunicationKey(created.getCommunicationKey());
    CommunicationFormData loaded = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "load", new Class<?>[]{CommunicationFormParam.class}, param);
    assertEquals(created.getCommunicationKey(), loaded.getCommunicationKey());
    assertEquals("Call about the offer", loaded.getSubject().getValue());
    assertEquals("Asked for a new offer", loaded.getNotes().getValue());
    assertEquals(MessageChannelCodeType.PhoneCode.UID, loaded.getChannel().getValue());
    assertEquals(personKey, loaded.getPerson().getValue());
    // the person is the contact, admin (the session user) the responsible participant
    assertEquals(CommunicationRoleCodeType.ContactPersonCode.UID, loaded.getParticipantTable().getParticipantForPersonKey(personKey).getRole());
    assertEquals(loaded.getResponsible().getValue().toPersonKey(), loaded.getParticipantTable().getParticipantForRoleUid(CommunicationRoleCodeType.ResponsibleCode.UID).getPerson());
    assertEquals(2, loaded.getParticipantTable().getRowCount());
  }

  @Test
  public void createsAndLoadsACampaign() throws Exception {
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    // a new campaign is active, admin (user 2) is responsible, it starts today and closes a month later
    assertEquals(UserKey.create(2L), campaign.getResponsible().getValue());
    assertEquals(CampaignStatusCodeType.ActiveCode.UID, campaign.getStatus().getValue());
    assertNotNull(campaign.getStartDate().getValue());
    assertTrue(campaign.getClosingDate().getValue().after(campaign.getStartDate().getValue()));
    campaign.getName().setValue("Spring mailing");
    campaign.getNotes().setValue("To all customers");
    CampaignFormData created = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign);
    assertNotNull(created.getCampaignKey());

    CampaignFormParam param = new CampaignFormParam();
    param.setCampaignKey(created.getCampaignKey());
    CampaignFormData loaded = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "load", new Class<?>[]{CampaignFormParam.class}, param);
    assertEquals(created.getCampaignKey(), loaded.getCampaignKey());
    assertEquals("Spring mailing", loaded.getName().getValue());
    assertEquals("To all customers", loaded.getNotes().getValue());
    assertEquals(UserKey.create(2L), loaded.getResponsible().getValue());
    assertEquals(CampaignStatusCodeType.ActiveCode.UID, loaded.getStatus().getValue());
    assertNotNull(loaded.getStartDate().getValue());
    assertNotNull(loaded.getClosingDate().getValue());
  }

  /**
   * The page of people not assigned to an interest lists a person without the interest and leaves out the person who
   * holds it.
   */
  @Test
  public void listsOnlyThePeopleWithoutAnInterestAsNotAssigned() throws Exception {
    CodeFormData group = new CodeFormData();
    named(group, PersonInterestCodeType.class, "Music");
    Uid groupUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, group)).getCodeUid();
    CodeFormData choir = new CodeFormData();
    named(choir, PersonInterestCodeType.class, "Choir");
    choir.setParentUid(groupUid);
    Uid choirUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, choir)).getCodeUid();
    PersonKey singer = createPerson("Singer", "Sara").getPersonKey();
    PersonKey listener = createPerson("Listener", "Lena").getPersonKey();
    assertEquals(1, ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonInterestProcessService.class, "assignInterest", new Class<?>[]{Uid.class, PersonKey[].class}, choirUid, new PersonKey[]{singer}));

    NotAssignedPersonInterestTablePageParam param = new NotAssignedPersonInterestTablePageParam();
    param.setInterestUid(choirUid);
    NotAssignedPersonInterestTablePageData page = (NotAssignedPersonInterestTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IInterestPageService.class, "getNotAssignedPersonInterestTableData",
        new Class<?>[]{NotAssignedPersonInterestTablePageParam.class, AbstractFormData.class, List.class}, param, null, new ArrayList<CustomColumnDescriptor>());
    List<PersonKey> listed = new ArrayList<PersonKey>();
    for (NotAssignedPersonInterestTablePageData.NotAssignedPersonInterestTableRowData row : page.getRows()) {
      listed.add(row.getPersonKey());
    }
    assertTrue(listed.contains(listener));
    assertFalse(listed.contains(singer));
  }

  /**
   * The course search by speaker finds the courses whose speaker is the person of that name.
   */
  @Test
  public void findsACourseByItsSpeaker() throws Exception {
    PersonKey speaker = createPerson("Vortragmann", "Viktor").getPersonKey();
    CourseFormData course = (CourseFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICourseProcessService.class, "prepareCreate", new Class<?>[]{CourseFormParam.class}, new CourseFormParam());
    course.getTitle().setValue("Negotiating");
    course.getOrganiser().setValue(CompanyKey.create(1L));
    course.getSpeaker().setValue(speaker);
    CourseKey courseKey = ((CourseFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICourseProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, course)).getCourseKey();

    CourseSearchFormData search = new CourseSearchFormData();
    search.getSpeaker().setValue("Vortragmann");
    AllCourseTablePageData list = (AllCourseTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICoursePageService.class, "getAllCourseTableData",
        new Class<?>[]{AllCourseTablePageParam.class, AbstractFormData.class, List.class}, new AllCourseTablePageParam(), search, new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, list.getRowCount());
    assertEquals(courseKey, list.getRows()[0].getCourseKey());
  }

  /**
   * A target group type code stored through its own code form keeps the code's changed fields, besides its address
   * selection priority.
   */
  @Test
  public void storesTheCodeFieldsOfAnActionTargetGroupType() throws Exception {
    CodeFormData code = new CodeFormData();
    named(code, ActionTargetGroupTypeCodeType.class, "Members");
    ActionTargetGroupTypeCodeFormParam param = new ActionTargetGroupTypeCodeFormParam();
    param.setKey(((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, code)).getCodeUid());
    ActionTargetGroupTypeCodeFormData form = (ActionTargetGroupTypeCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionTargetGroupTypeCodeProcessService.class, "load", new Class<?>[]{ActionTargetGroupTypeCodeFormParam.class}, param);
    form.getExtKey().setValue("members");
    ExampleClient.call(PROCESS_URL, "admin", "admin", IActionTargetGroupTypeCodeProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, form);

    form = (ActionTargetGroupTypeCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionTargetGroupTypeCodeProcessService.class, "load", new Class<?>[]{ActionTargetGroupTypeCodeFormParam.class}, param);
    assertEquals("members", form.getExtKey().getValue());
  }

  @Test
  public void createsAndLoadsAnEmployee() throws Exception {
    PersonFormData person = new PersonFormData();
    person.getName().setValue("Arbeiter");
    person.getFirstName().setValue("Eva");
    person.getActive().setValue(true);
    PersonKey personKey = ((PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person)).getPersonKey();

    // the prepared employee works full time for a monthly salary
    EmployeeFormData employee = (EmployeeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmployeeProcessService.class, "prepareCreate", new Class<?>[]{EmployeeFormParam.class}, new EmployeeFormParam());
    assertEquals(Long.valueOf(100L), employee.getParttime().getValue());
    employee.getPerson().setValue(personKey);
    employee.getDepartment().setValue(PartitionCodeType.MasterPartitionCode.UID);
    employee.getParttime().setValue(80L);
    employee.getNotes().setValue("Works in sales");
    EmployeeFormData created = (EmployeeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmployeeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, employee);
    // the employee shares the person's key
    assertEquals(EmployeeKey.create(personKey.unwrap()), created.getEmployeeKey());

    EmployeeFormParam param = new EmployeeFormParam();
    param.setEmployeeKey(created.getEmployeeKey());
    EmployeeFormData loaded = (EmployeeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmployeeProcessService.class, "load", new Class<?>[]{EmployeeFormParam.class}, param);
    assertEquals(created.getEmployeeKey(), loaded.getEmployeeKey());
    assertEquals(personKey, loaded.getPerson().getValue());
    assertEquals(PartitionCodeType.MasterPartitionCode.UID, loaded.getDepartment().getValue());
    assertEquals(Long.valueOf(80L), loaded.getParttime().getValue());
    assertEquals(EmployeeSalaryCodeType.MonthlyCode.UID, loaded.getSalaryType().getValue());
    assertEquals("Works in sales", loaded.getNotes().getValue());
    // an employee of an active person is active
    assertEquals(Boolean.TRUE, ExampleClient.call(PROCESS_URL, "admin", "admin", IEmployeeProcessService.class, "isActiveEmployee", new Class<?>[]{PersonKey.class}, personKey));
  }

  @Test
  public void createsAndLoadsAUser() throws Exception {
    PersonKey personKey = createPerson("Nutzer", "Nina").getPersonKey();

    // the person is no employee: its user is an external one
    UserFormParam param = new UserFormParam();
    param.setUserTypeUid(UserTypeCodeType.ExternalCode.UID);
    UserFormData user = (UserFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "prepareCreate", new Class<?>[]{UserFormParam.class}, param);
    assertEquals(UserTypeCodeType.ExternalCode.UID, user.getUserType().getValue());
    Uid adminRole = Uid.create(900001L, RoleCodeType.class);
    user.getPerson().setValue(personKey);
    user.getUserId().setValue("nnutzer");
    user.getDepartment().setValue(PartitionCodeType.MasterPartitionCode.UID);
    user.getLocked().setValue(false);
    UserFormData.RoleTable.RoleTableRowData role = user.getRoleTable().addRow();
    role.setRole(adminRole);
    role.setPartition(PartitionCodeType.MasterPartitionCode.UID);
    user.getPartitionTable().addRow().setPartition(PartitionCodeType.MasterPartitionCode.UID);
    UserKey userKey = ((UserFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, user)).getUserKey();
    // a user has the number of its person
    assertEquals(UserKey.create(personKey.unwrap()), userKey);

    param = new UserFormParam();
    param.setUserKey(userKey);
    param.setUserTypeUid(UserTypeCodeType.ExternalCode.UID);
    // the user's role reaches BSI_USER_ACL, where the row level checks read it, when initializeUserAcl rebuilds it
    ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "initializeUserAcl", new Class<?>[]{});
    UserFormData loaded = (UserFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "load", new Class<?>[]{UserFormParam.class}, param);
    assertEquals(personKey, loaded.getPerson().getValue());
    assertEquals("nnutzer", loaded.getUserId().getValue());
    assertEquals(PartitionCodeType.MasterPartitionCode.UID, loaded.getDepartment().getValue());
    assertEquals(Boolean.FALSE, loaded.getLocked().getValue());
    assertEquals(1, loaded.getRoleTable().getRowCount());
    assertEquals(adminRole, loaded.getRoleTable().getRows()[0].getRole());
    assertEquals(PartitionCodeType.MasterPartitionCode.UID, loaded.getRoleTable().getRows()[0].getPartition());
    assertEquals(1, loaded.getPartitionTable().getRowCount());
    assertEquals(PartitionCodeType.MasterPartitionCode.UID, loaded.getPartitionTable().getRows()[0].getPartition());
  }

  /**
   * Admin, an employee of the seed's own company, stores his own person with a new e-mail address: his user stays
   * active, so he still logs in, and the address loads back.
   */
  @Test
  public void adminStoresHisOwnPersonWithAnEmailAddressAndStillLogsIn() throws Exception {
    PersonFormParam param = new PersonFormParam();
    param.setPersonKey(PersonKey.create(2L));
    PersonFormData person = (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "load", new Class<?>[]{PersonFormParam.class}, param);
    ElectronicAddressBean email = new ElectronicAddressBean();
    email.setChannelUid(AddressChannelCodeType.EmailCode.UID);
    email.setChannelValue("admin@crm.example");
    email.setDefaultAddress(true);
    person.getAddressesBox().getAddressTable().addRow().setAddressBean(email);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, person);

    PersonFormData loaded = (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "load", new Class<?>[]{PersonFormParam.class}, param);
    assertEquals(1, loaded.getAddressesBox().getAddressTable().getRowCount());
    assertEquals("admin@crm.example", ((ElectronicAddressBean) loaded.getAddressesBox().getAddressTable().getRows()[0].getAddressBean()).getChannelValue());
  }

  /**
   * The reaction lookup lists the reaction of an action only for a text that the reaction's name matches.
   */
  @Test
  public void findsTheReactionOfAnActionOnlyByItsText() throws Exception {
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue("Fair invitation");
    ActionFormParam actionParam = new ActionFormParam();
    actionParam.setCampaignKey(((CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign)).getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, actionParam);
    action.getName().setValue("Fair call");
    action.getOutputType().setValue(new ActionOutputType(false, CommunicationKeyDescriptor.INSTANCE, MessageChannelCodeType.PhoneCode.UID));
    // a reaction of the action's own, named "Visits the fair"
    ActionReactionFormData reaction = (ActionReactionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionReactionProcessService.class, "prepareCreate", new Class<?>[]{ActionReactionFormParam.class}, new ActionReactionFormParam());
    reaction.getUsePredefinedReaction().setValue(false);
    reaction.getDataType().setValue(AttributeFieldTypeCodeType.CheckboxCode.UID);
    HashMap<Uid, String> names = new HashMap<Uid, String>();
    names.put(ENGLISH, "Visits the fair");
    reaction.setNames(names);
    action.getReactionsTable().addRow(AbstractTableRowData.STATUS_INSERTED).setFormData(reaction);
    AllReactionLookupCall call = new AllReactionLookupCall();
    call.setMaster(((ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action)).getActionKey());

    call.setText("Visits*");
    LookupRow[] rows = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IAllReactionLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertTrue(Arrays.stream(rows).anyMatch(r -> call.getMaster().equals(r.getParentKey())));
    call.setText("Declines*");
    rows = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IAllReactionLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertFalse(Arrays.stream(rows).anyMatch(r -> call.getMaster().equals(r.getParentKey())));
  }

  /**
   * A person called by two actions shows the later one as the last action of the phone channel, though the earlier
   * one's name sorts after it.
   */
  @Test
  public void createsAndLoadsATicket() throws Exception {
    // a ticket belongs to a business (its partition and read rights come from the business): a customer, a business type, a business
    PersonFormData customer = createPerson("Melder", "Maria");
    Uid typeUid = createBusinessType("Support", BusinessRoleTypeCodeType.PersonCode.UID);
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(typeUid);
    businessParam.setCustomerKey(customer.getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Printer support");
    BusinessFormData createdBusiness = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business);
    assertNotNull(createdBusiness.getBusinessKey());

    // without a param's reporter, the calling user's person (admin, person 2) reports the ticket
    TicketFormData ticket = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "prepareCreate", new Class<?>[]{TicketFormParam.class}, new TicketFormParam());
    PersonKey admin = PersonKey.create(2L);
    assertEquals(admin, ticket.getReportedBy().getValue());
    ticket.getBusiness().setValue(createdBusiness.getBusinessKey());
    // as a client does when the business field changes: the ticket takes the business's currency and its rate date
    ticket = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "handleFieldChange", new Class<?>[]{AbstractFormData.class, Class.class}, ticket, TicketFormData.Business.class);
    ticket.getCodeName().setValue("Printer jams");
    ticket.getDescription().setValue("The printer jams on every page");
    ticket.getInChargeOf().setValue(admin);
    TicketFormData created = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, ticket);
    assertNotNull(created.getTicketKey());
    assertNotNull(created.getTicketNo().getValue());

    TicketFormParam param = new TicketFormParam();
    param.setTicketKey(created.getTicketKey());
    TicketFormData loaded = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "load", new Class<?>[]{TicketFormParam.class}, param);
    assertEquals(created.getTicketKey(), loaded.getTicketKey());
    assertEquals(created.getTicketNo().getValue(), loaded.getTicketNo().getValue());
    assertEquals("Printer jams", loaded.getCodeName().getValue());
    assertEquals("The printer jams on every page", loaded.getDescription().getValue());
    assertEquals(createdBusiness.getBusinessKey(), loaded.getBusiness().getValue());
    assertEquals(admin, loaded.getInChargeOf().getValue());
    assertEquals(admin, loaded.getReportedBy().getValue());
    // the first history entry carries the description as its comment
    assertEquals(1, loaded.getHistoryTable().getRowCount());
    assertEquals("The printer jams on every page", loaded.getHistoryTable().getRows()[0].getComment());

    // the business's ticket list (amounts in the session's currency at the ticket's rate date) shows it
    BusinessTicketTablePageParam listParam = new BusinessTicketTablePageParam();
    listParam.setBusinessKey(createdBusiness.getBusinessKey());
    AbstractTablePageData tickets = (AbstractTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketPageService.class, "getBusinessTicketTableData",
        new Class<?>[]{BusinessTicketTablePageParam.class, AbstractFormData.class, List.class}, listParam, null, new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, tickets.getRowCount());
  }

  @Test
  public void createsAndLoadsARelation() throws Exception {
    PersonKey[] persons = new PersonKey[2];
    String[] firstNames = {"Paul", "Petra"};
    for (int i = 0; i < persons.length; i++) {
      PersonFormData person = new PersonFormData();
      person.getName().setValue("Familie");
      person.getFirstName().setValue(firstNames[i]);
      persons[i] = ((PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person)).getPersonKey();
    }

    // a relation type is a code of the relation code type, its roles are child codes of it
    Uid[] codeUids = new Uid[2];
    String[] codeNames = {"Family", "Member"};
    for (int i = 0; i < codeUids.length; i++) {
      RelationCodeFormData code = new RelationCodeFormData();
      named(code, RelationCodeType.class, codeNames[i]);
      if (i > 0) {
        code.setParentUid(codeUids[0]);
        code.getPersonSelection().setValue(RelationPersonTypeCodeType.AllPersonCode.UID);
      }
      codeUids[i] = ((RelationCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, code)).getCodeUid();
      assertNotNull(codeUids[i]);
    }
    Uid typeUid = codeUids[0];
    Uid memberUid = codeUids[1];

    // the prepared relation has one empty entry of the member role
    RelationFormParam param = new RelationFormParam();
    param.setTypeUid(typeUid);
    RelationFormData relation = (RelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationProcessService.class, "prepareCreate", new Class<?>[]{RelationFormParam.class}, param);
    assertEquals(typeUid, relation.getType().getValue());
    assertEquals(1, relation.getRoles().getRowCount());
    assertEquals(memberUid, relation.getRoles().getRows()[0].getRole());
    relation.getSubject().setValue("Family Familie");
    relation.getRoles().getRows()[0].setPerson(persons[0]);
    RelationFormData.Roles.RolesRowData second = relation.getRoles().addRow();
    second.setRole(memberUid);
    second.setPerson(persons[1]);
    RelationFormData created = (RelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, relation);
    assertNotNull(created.getRelationKey());

    param = new RelationFormParam();
    param.setRelationKey(created.getRelationKey());
    RelationFormData loaded = (RelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationProcessService.class, "load", new Class<?>[]{RelationFormParam.class}, param);
    assertEquals(created.getRelationKey(), loaded.getRelationKey());
    assertEquals("Family Familie", loaded.getSubject().getValue());
    assertEquals(typeUid, loaded.getType().getValue());
    assertEquals(2, loaded.getRoles().getRowCount());
    HashSet<PersonKey> members = new HashSet<PersonKey>();
    for (RelationFormData.Roles.RolesRowData row : loaded.getRoles().getRows()) {
      assertEquals(memberUid, row.getRole());
      // the role's settings come back from the relation code
      assertEquals(RelationPersonTypeCodeType.AllPersonCode.UID, row.getPersonType());
      members.add(row.getPerson());
    }
    assertEquals(new HashSet<PersonKey>(Arrays.asList(persons)), members);

    // the first member's relation list shows the relation under its row properties, with the other member
    PersonRelationTablePageParam listParam = new PersonRelationTablePageParam();
    listParam.setPersonKey(persons[0]);
    PersonRelationTablePageData list = (PersonRelationTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationPageService.class, "getPersonRelationTableData",
        new Class<?>[]{PersonRelationTablePageParam.class, AbstractFormData.class, List.class}, listParam, new RelationSearchFormData(), null);
    assertEquals(1, list.getRowCount());
    assertEquals(created.getRelationKey(), list.getRows()[0].getRelationKey());
    assertTrue(list.getRows()[0].getOtherMembers(), list.getRows()[0].getOtherMembers().contains("Petra"));
  }

  @Test
  public void createsAndLoadsAPayment() throws Exception {
    PersonFormData customer = createPerson("Zahler", "Paul");

    Uid typeUid = createBusinessType("Invoicing", BusinessRoleTypeCodeType.PersonCode.UID);
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(typeUid);
    businessParam.setCustomerKey(customer.getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Invoiced work");
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();

    // a payment of the business is a planned invoice to the business's customer, with the three dunning terms
    PaymentFormParam param = new PaymentFormParam();
    param.setBusinessKey(businessKey);
    PaymentFormData payment = (PaymentFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPaymentProcessService.class, "prepareCreate", new Class<?>[]{PaymentFormParam.class}, param);
    assertEquals(businessKey, payment.getBusiness().getValue());
    assertEquals(customer.getPersonKey(), payment.getCustomerPerson().getValue());
    assertEquals(PaymentTypeCodeType.PlannedInvoiceCode.UID, payment.getBillingType().getValue());
    assertEquals(3, payment.getRemindersTable().getRowCount());
    // the seeded currency and its rate of 2026-01-01
    Uid chf = Uid.create(900101L, CurrencyCodeType.class);
    payment.getCurrency().setValue(chf);
    payment.getExchangeDate().setValue(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01"));
    payment.getInvoiceAmount().setValue(new BigDecimal("1200.50"));
    payment.getRemark().setValue("First instalment");
    PaymentFormData created = (PaymentFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPaymentProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, payment);
    assertNotNull(created.getPaymentKey());

    param = new PaymentFormParam();
    param.setPaymentKey(created.getPaymentKey());
    PaymentFormData loaded = (PaymentFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPaymentProcessService.class, "load", new Class<?>[]{PaymentFormParam.class}, param);
    assertEquals(created.getPaymentKey(), loaded.getPaymentKey());
    assertEquals(businessKey, loaded.getBusiness().getValue());
    assertEquals(PaymentTypeCodeType.PlannedInvoiceCode.UID, loaded.getBillingType().getValue());
    assertEquals(0, new BigDecimal("1200.50").compareTo(loaded.getInvoiceAmount().getValue()));
    assertEquals("First instalment", loaded.getRemark().getValue());
    assertEquals(chf, loaded.getCurrency().getValue());
    assertEquals(customer.getPersonKey(), loaded.getCustomerPerson().getValue());
    assertEquals(3, loaded.getRemindersTable().getRowCount());

    // the business's payment list (an operation a client reaches through the page service's interface)
    BusinessPaymentTablePageParam listParam = new BusinessPaymentTablePageParam();
    listParam.setBusinessKey(businessKey);
    AbstractPaymentTablePageData payments = (AbstractPaymentTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPaymentPageService.class, "getBusinessPaymentTableData",
        new Class<?>[]{BusinessPaymentTablePageParam.class, AbstractFormData.class, List.class}, listParam, null, new ArrayList<CustomColumnDescriptor>());
    assertEquals(0, new BigDecimal("1200.50").compareTo(payments.getRows()[0].getInvoiceAmount()));
  }

  @Test
  public void listsTheBudgetsOfTheYear() throws Exception {
    // a company customer's business with an invoice of this year: 1100 with 10% tax
    CompanyFormParam companyParam = new CompanyFormParam();
    companyParam.setCompanyTypeUid(createCompanyType("Key account"));
    CompanyFormData company = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, companyParam);
    company.getName().getName1().setValue("Budget AG");
    company.getShortName().setValue("BUDGET");
    CompanyKey companyKey = ((CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, company)).getCompanyKey();
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(createBusinessType("Company sale", BusinessRoleTypeCodeType.CompanyCode.UID));
    businessParam.setCustomerKey(companyKey);
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Yearly service");
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();
    PaymentFormParam paymentParam = new PaymentFormParam();
    paymentParam.setBusinessKey(businessKey);
    PaymentFormData payment = (PaymentFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPaymentProcessService.class, "prepareCreate", new Class<?>[]{PaymentFormParam.class}, paymentParam);
    payment.getBillingType().setValue(PaymentTypeCodeType.InvoiceCode.UID);
    payment.getCurrency().setValue(Uid.create(900101L, CurrencyCodeType.class));
    payment.getExchangeDate().setValue(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01"));
    payment.getInvoiceDate().setValue(new Date());
    payment.getInvoiceAmount().setValue(new BigDecimal("1100"));
    payment.getTax().setValue(new BigDecimal("0.1"));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IPaymentProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, payment);

    // the budgets of this year list the company with the invoice's amount without tax as its turnover, then the total
    BudgetSearchFormData search = new BudgetSearchFormData();
    Calendar day = Calendar.getInstance();
    day.set(day.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
    search.getDateFrom().setValue(day.getTime());
    day.set(Calendar.MONTH, Calendar.DECEMBER);
    day.set(Calendar.DAY_OF_MONTH, 31);
    search.getDateTo().setValue(day.getTime());
    AllBudgetTablePageData budgets = (AllBudgetTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBudgetPageService.class, "getAllBudgetTableData",
        new Class<?>[]{AllBudgetTablePageParam.class, AbstractFormData.class, List.class}, new AllBudgetTablePageParam(), search, new ArrayList<CustomColumnDescriptor>());
    assertEquals(2, budgets.getRowCount());
    assertEquals(companyKey, budgets.getRows()[0].getCompanyKey());
    assertEquals(0, new BigDecimal("1000").compareTo(budgets.getRows()[0].getTurnover()));
    assertEquals(0, new BigDecimal("1000").compareTo(budgets.getRows()[1].getTurnover()));
  }

  @Test
  public void createsAndLoadsABankConnection() throws Exception {
    PersonKey personKey = createPerson("Konto", "Kurt").getPersonKey();
    CityFormData city = ExampleClient.createAndLoad(PROCESS_URL, "admin", "admin", "4051", "Basel");

    // the prepared bank connection belongs to the param's customer and is identified by SWIFT/BIC
    BankConnectionFormParam param = new BankConnectionFormParam();
    param.setCustomerKey(personKey);
    BankConnectionFormData bankConnection = (BankConnectionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBankConnectionProcessService.class, "prepareCreate", new Class<?>[]{BankConnectionFormParam.class}, param);
    assertEquals(personKey, bankConnection.getAccountHolder().getValue());
    assertEquals(IBankConnectionProcessService.BankConnectionType.SWIFT_BIC, bankConnection.getRadioButtonGroup().getValue());
    bankConnection.getIbanOrAccountNo().setValue("CH9300762011623852957");
    bankConnection.getSwiftBic().setValue("UBSWCHZH80A");
    bankConnection.getFinanceInstituteName().setValue("UBS");
    bankConnection.setCityKey(city.getCityKey());
    bankConnection.getNotes().setValue("Salary account");
    BankConnectionFormData created = (BankConnectionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBankConnectionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, bankConnection);
    assertNotNull(created.getBankConnectionKey());

    param = new BankConnectionFormParam();
    param.setBankConnectionKey(created.getBankConnectionKey());
    BankConnectionFormData loaded = (BankConnectionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBankConnectionProcessService.class, "load", new Class<?>[]{BankConnectionFormParam.class}, param);
    assertEquals(created.getBankConnectionKey(), loaded.getBankConnectionKey());
    assertEquals(personKey, loaded.getAccountHolder().getValue());
    assertEquals("CH9300762011623852957", loaded.getIbanOrAccountNo().getValue());
    assertEquals("UBSWCHZH80A", loaded.getSwiftBic().getValue());
    assertEquals("UBS", loaded.getFinanceInstituteName().getValue());
    assertEquals("Salary account", loaded.getNotes().getValue());
    assertEquals(IBankConnectionProcessService.BankConnectionType.SWIFT_BIC, loaded.getRadioButtonGroup().getValue());
    // the institute's location is read from its city; the create wrote the registered entry of the history
    assertEquals(city.getCityKey(), loaded.getCityKey());
    assertEquals("4051", loaded.getZipCode().getValue());
    assertEquals("Basel", loaded.getCity().getValue());
    assertEquals(1, loaded.getTimemachineBox().getChangesTable().getRowCount());
  }

  @Test
  public void createsAndLoadsABusinessProduct() throws Exception {
    PersonFormData customer = createPerson("Kaeufer", null);

    Uid typeUid = createBusinessType("Product sale", BusinessRoleTypeCodeType.PersonCode.UID);
    // the business is in the seeded currency (rate 1 of 2026-01-01), in which the product prices are shown
    Uid chf = Uid.create(900101L, CurrencyCodeType.class);
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(typeUid);
    businessParam.setCustomerKey(customer.getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Truck order");
    business.getCurrency().setValue(chf);
    business.getExchangeDate().setValue(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01"));
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();
    assertNotNull(businessKey);

    // the product is a code of the business product code type, with its base price
    BusinessProductCodeFormData code = new BusinessProductCodeFormData();
    named(code, BusinessProductCodeType.class, "Truck");
    code.getBasePrice().setValue(new BigDecimal("1000"));
    Uid productUid = ((BusinessProductCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProductCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, code)).getCodeUid();
    assertNotNull(productUid);

    // a new product line starts with quantity 1, no discount and the business's currency
    BusinessProductFormParam param = new BusinessProductFormParam();
    param.setBusinessKey(businessKey);
    BusinessProductFormData product = (BusinessProductFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProductProcessService.class, "prepareCreate", new Class<?>[]{BusinessProductFormParam.class}, param);
    assertEquals(businessKey, product.getBusinessKey());
    assertEquals(Integer.valueOf(1), product.getQuantity().getValue());
    assertEquals(chf, product.getCurrency().getValue());
    product.getProduct().setValue(productUid);
    product.getQuantity().setValue(3);
    product.getNetPrice().setValue(new BigDecimal("900"));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProductProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, product);

    param = new BusinessProductFormParam();
    param.setBusinessProductKey(BusinessProductKey.createEx(businessKey, productUid));
    BusinessProductFormData loaded = (BusinessProductFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProductProcessService.class, "load", new Class<?>[]{BusinessProductFormParam.class}, param);
    assertEquals(businessKey, loaded.getBusinessKey());
    assertEquals(productUid, loaded.getProduct().getValue());
    assertEquals(Integer.valueOf(3), loaded.getQuantity().getValue());
    assertEquals(0, new BigDecimal("900").compareTo(loaded.getNetPrice().getValue()));
    assertEquals(0, new BigDecimal("1000").compareTo(loaded.getBasePrice().getValue()));
    assertEquals(chf, loaded.getCurrency().getValue());
  }

  /**
   * The bank connection search by IBAN, a text with letters, finds the bank connection of that IBAN.
   */
  @Test
  public void findsABankConnectionByItsIban() throws Exception {
    BankConnectionFormParam param = new BankConnectionFormParam();
    param.setCustomerKey(createPerson("Iban", "Ida").getPersonKey());
    BankConnectionFormData bankConnection = (BankConnectionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBankConnectionProcessService.class, "prepareCreate", new Class<?>[]{BankConnectionFormParam.class}, param);
    bankConnection.getIbanOrAccountNo().setValue("DE89370400440532013000");
    bankConnection.getSwiftBic().setValue("COBADEFFXXX");
    BankConnectionKey bankConnectionKey = ((BankConnectionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBankConnectionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, bankConnection)).getBankConnectionKey();

    com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData search = new com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData();
    search.getFieldByClass(com.drasavo.crm.shared.core.bankconnection.BankConnectionSearchFormData.IbanOrAccountNo.class).setValue("DE89370400440532013000");
    com.drasavo.crm.shared.core.bankconnection.PersonBankConnectionTablePageData list = (com.drasavo.crm.shared.core.bankconnection.PersonBankConnectionTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin",
        com.drasavo.crm.shared.core.bankconnection.IBankConnectionPageService.class, "getPersonBankConnectionTableData",
        new Class<?>[]{com.drasavo.crm.shared.core.bankconnection.PersonBankConnectionTablePageParam.class, AbstractFormData.class, List.class},
        new com.drasavo.crm.shared.core.bankconnection.PersonBankConnectionTablePageParam(), search, new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, list.getRowCount());
    assertEquals(bankConnectionKey, list.getRows()[0].getBankConnectionNr());
    assertEquals("DE89370400440532013000", list.getRows()[0].getIbanOrAccountNo());
  }

  /**
   * The business search by a net price range finds the business whose net price lies in it, and none with a range
   * above it.
   */
  @Test
  public void findsABusinessByItsNetPriceRange() throws Exception {
    BusinessFormParam param = new BusinessFormParam();
    param.setBusinessTypeUid(createBusinessType("Priced sale", BusinessRoleTypeCodeType.PersonCode.UID));
    param.setCustomerKey(createPerson("Preis", "Paula").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    business.getSubject().setValue("Priced offer");
    // in the seeded currency (rate 1 of 2026-01-01), so the net price is shown as entered
    business.getCurrency().setValue(Uid.create(900101L, CurrencyCodeType.class));
    business.getExchangeDate().setValue(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01"));
    business.getNetPrice().setValue(new BigDecimal("4711"));
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();

    com.drasavo.crm.shared.core.business.BusinessSearchFormData search = new com.drasavo.crm.shared.core.business.BusinessSearchFormData();
    search.getNetPriceFrom().setValue(4700L);
    search.getNetPriceTo().setValue(4720L);
    com.drasavo.crm.shared.core.business.AllBusinessTablePageData list = (com.drasavo.crm.shared.core.business.AllBusinessTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin",
        com.drasavo.crm.shared.core.business.IBusinessPageService.class, "getAllBusinessTableData",
        new Class<?>[]{com.drasavo.crm.shared.core.business.AllBusinessTablePageParam.class, AbstractFormData.class, List.class},
        new com.drasavo.crm.shared.core.business.AllBusinessTablePageParam(), search, new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, list.getRowCount());
    assertEquals(businessKey, list.getRows()[0].getBusinessKey());
    assertEquals(0, new BigDecimal("4711").compareTo(list.getRows()[0].getNetPrice()));

    search.getNetPriceFrom().setValue(4712L);
    list = (com.drasavo.crm.shared.core.business.AllBusinessTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin",
        com.drasavo.crm.shared.core.business.IBusinessPageService.class, "getAllBusinessTableData",
        new Class<?>[]{com.drasavo.crm.shared.core.business.AllBusinessTablePageParam.class, AbstractFormData.class, List.class},
        new com.drasavo.crm.shared.core.business.AllBusinessTablePageParam(), search, new ArrayList<CustomColumnDescriptor>());
    assertEquals(0, list.getRowCount());
  }

  @Test
  public void createsAndLoadsAKnowledgeEntry() throws Exception {
    UserKey admin = UserKey.create(2L);
    KnowledgeFormData entry = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "prepareCreate", new Class<?>[]{KnowledgeFormParam.class}, new KnowledgeFormParam());
    // a new entry is active and valid from now for the longest validity period (months, seeded as 12)
    assertEquals(Boolean.TRUE, entry.getActive().getValue());
    assertEquals(12, entry.getMaxValidityPeriod());
    assertNotNull(entry.getValidFrom().getValue());
    assertTrue(entry.getValidTo().getValue().after(entry.getValidFrom().getValue()));
    String identifier = "faq-" + System.nanoTime();
    entry.getLinkIdentifier().setValue(identifier);
    entry.getResponsible().setValue(admin);
    entry.getUserTable().addRow().setPerson(PersonKey.create(2L));
    KnowledgeFormData created = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, entry);
    assertNotNull(created.getKnowledgeKey());

    // the wizard's embedded form shows the entry's users in their column
    KnowledgeEmbeddedFormData embedded = new KnowledgeEmbeddedFormData();
    embedded.setKnowledgeKey(created.getKnowledgeKey());
    embedded = (KnowledgeEmbeddedFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "loadWizardEmbededFormData", new Class<?>[]{AbstractFormData.class, boolean.class}, embedded, false);
    assertEquals(1, embedded.getUserTable().getRowCount());
    assertEquals(PersonKey.create(2L), embedded.getUserTable().rowAt(0).getPerson());

    KnowledgeFormParam param = new KnowledgeFormParam();
    param.setKnowledgeKey(created.getKnowledgeKey());
    KnowledgeFormData loaded = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "load", new Class<?>[]{KnowledgeFormParam.class}, param);
    assertEquals(created.getKnowledgeKey(), loaded.getKnowledgeKey());
    assertEquals(identifier, loaded.getLinkIdentifier().getValue());
    assertEquals(admin, loaded.getResponsible().getValue());
    assertEquals(Boolean.TRUE, loaded.getActive().getValue());
    assertEquals(entry.getOwner().getValue(), loaded.getOwner().getValue());
    assertNotNull(loaded.getGlobalKey());

    // without a key, the entry is found by its identifier (case-insensitive)
    KnowledgeFormParam byIdentifier = new KnowledgeFormParam();
    byIdentifier.setIdentifier(identifier.toUpperCase());
    KnowledgeFormData found = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "load", new Class<?>[]{KnowledgeFormParam.class}, byIdentifier);
    assertEquals(created.getKnowledgeKey(), found.getKnowledgeKey());
    assertEquals(identifier, found.getLinkIdentifier().getValue());
  }

  @Test
  public void createsAndLoadsAnAction() throws Exception {
    // the action belongs to a new campaign
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue("Autumn mailing");
    CampaignFormData createdCampaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign);

    ActionFormParam prepareParam = new ActionFormParam();
    prepareParam.setCampaignKey(createdCampaign.getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, prepareParam);
    // a new action is planned and takes responsible and start date from its campaign
    assertEquals(ActionStatusCodeType.PlannedCode.UID, action.getStatus().getValue());
    assertEquals(createdCampaign.getCampaignKey(), action.getCampaign().getValue());
    assertEquals(UserKey.create(2L), action.getResponsible().getValue());
    assertNotNull(action.getStartDate().getValue());
    action.getName().setValue("First e-mail");
    // an action needs an output type: here an e-mail communication to each recipient
    action.getOutputType().setValue(new ActionOutputType(false, CommunicationKeyDescriptor.INSTANCE, MessageChannelCodeType.EmailCode.UID));
    ActionFormData created = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action);
    assertNotNull(created.getActionKey());

    ActionFormParam param = new ActionFormParam();
    param.setActionKey(created.getActionKey());
    ActionFormData loaded = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "load", new Class<?>[]{ActionFormParam.class}, param);
    assertEquals(created.getActionKey(), loaded.getActionKey());
    assertEquals("First e-mail", loaded.getName().getValue());
    assertEquals(ActionStatusCodeType.PlannedCode.UID, loaded.getStatus().getValue());
    assertEquals(createdCampaign.getCampaignKey(), loaded.getCampaign().getValue());
    assertEquals(UserKey.create(2L), loaded.getResponsible().getValue());
    assertTrue(loaded.getOutputType().getValue().isCommunication());
    assertEquals(MessageChannelCodeType.EmailCode.UID, loaded.getOutputType().getValue().getMessageChannelUid());
  }

  /**
   * The portal's cache servlet serves a page of its folder (the temp folder); the reaction servlet answers a request
   * without an action with its not-found text, run as the portal user.
   */
  @Test
  public void portalServletsAnswer() throws Exception {
    File page = File.createTempFile("portal", ".html");
    try {
      Files.write(page.toPath(), "<p>portal page</p>".getBytes(StandardCharsets.UTF_8));
      assertEquals("<p>portal page</p>", get("/actionreactioncache?part=" + page.getName()));
      assertEquals("Sorry, no website found", get("/actionreaction"));
    }
    finally {
      page.delete();
    }
  }

  /**
   * A refusal carries its text from the texts bundle: the deliveries of no business may not be seen.
   */
  @Test
  public void aRefusalCarriesItsText() throws Exception {
    IllegalStateException e = assertThrows(IllegalStateException.class, () -> ExampleClient.call(PROCESS_URL, "admin", "admin", IDeliveryPageService.class, "getDeliveryTableData",
        new Class<?>[]{DeliveryTablePageParam.class, AbstractFormData.class, List.class}, new DeliveryTablePageParam(), null, new ArrayList<CustomColumnDescriptor>()));
    assertEquals(VetoException.class, e.getCause().getClass());
    assertEquals("Not allowed to see this data", e.getCause().getMessage());
  }

  /**
   * Names the code in English and makes it active in the master partition, which owns it.
   */
  private static void named(CodeFormData code, Class<? extends ICoreCodeTypeWithConfiguration> codeTypeClass, String name) {
    code.setCodeTypeClass(codeTypeClass);
    HashMap<Uid, String> names = new HashMap<Uid, String>();
    names.put(ENGLISH, name);
    code.setNames(names);
    code.setNamesRelation(new HashMap<Uid, String>());
    code.getOwner().setValue(PartitionCodeType.MasterPartitionCode.UID);
    code.setActive(PartitionCodeType.MasterPartitionCode.UID, true);
  }

  private static PersonFormData createPerson(String name, String firstName) throws Exception {
    PersonFormData person = new PersonFormData();
    person.getName().setValue(name);
    person.getFirstName().setValue(firstName);
    return (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person);
  }

  /**
   * A company type with financial data, made through the code job.
   */
  private static Uid createCompanyType(String name) throws Exception {
    CompanyTypeCodeFormData type = new CompanyTypeCodeFormData();
    named(type, CompanyTypeCodeType.class, name);
    type.getFinancialData().setValue(true);
    return ((CompanyTypeCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyTypeCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, type)).getCodeUid();
  }

  /**
   * A business type for customers of the given role type (persons or companies), made through the code job.
   */
  private static Uid createBusinessType(String name, Uid customerRoleType) throws Exception {
    BusinessTypeCodeFormData type = new BusinessTypeCodeFormData();
    named(type, BusinessTypeCodeType.class, name);
    type.getCustomer().setValue(customerRoleType);
    return ((BusinessTypeCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessTypeCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, type)).getCodeUid();
  }

  private static String get(String path) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
    assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());
    try (InputStream in = connection.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
    }
  }

  /** CoreServerApplication logs "Server started" once the domains are set up. */
  private static void waitForStart(File log, int seconds) throws Exception {
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (System.currentTimeMillis() < end) {
      assertTrue("server stopped, see " + log, s_server.isAlive());
      if (log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("Server started")) {
        return;
      }
      Thread.sleep(1000);
    }
    throw new AssertionError("not started after " + seconds + " s, see " + log);
  }

  /**
   * A message through ISMSService.send reaches the eCall gateway with SMSService's settings from config.ini (account,
   * password, sender name); a gateway that expects another password refuses it, and the refusal comes back as a
   * VetoException. The test owns the gateway on config.ini's port: the one that start.sh started makes room.
   */
  @Test
  public void sendsAnSmsThroughTheECallGateway() throws Exception {
    Properties config = new Properties();
    try (InputStream in = new FileInputStream("target/crm/configuration/config.ini")) {
      config.load(in);
    }
    String sms = "com.drasavo.crm.server.core.sms.SMSService#";
    int port = new URL(config.getProperty("com.drasavo.crm.server.core.webservice.consumer.GalvoNexClient#url")).getPort();
    for (ProcessHandle started : s_server.descendants().filter(p -> p.info().commandLine().orElse("").contains(ECallGateway.class.getName())).toArray(ProcessHandle[]::new)) {
      started.destroy();
      started.onExit().get(30, TimeUnit.SECONDS);
    }
    ECallGateway gateway = new ECallGateway(config.getProperty(sms + "accountName"), config.getProperty(sms + "password"));
    gateway.start(port);
    try {
      ExampleClient.call(PROCESS_URL, "admin", "admin", ISMSService.class, "send", new Class<?>[]{String.class, String.class}, "+41790000001", "Hello from CRM");
      assertEquals(1, gateway.getJobs().size());
      Map<String, String> job = gateway.getJobs().values().iterator().next();
      assertEquals("+41790000001", job.get("Address"));
      assertEquals("Hello from CRM", job.get("Message"));
      assertEquals(config.getProperty(sms + "defaultSenderName"), job.get("SMSCallback"));
    }
    finally {
      gateway.stop();
    }
    gateway = new ECallGateway(config.getProperty(sms + "accountName"), "another password");
    gateway.start(port);
    try {
      ExampleClient.call(PROCESS_URL, "admin", "admin", ISMSService.class, "send", new Class<?>[]{String.class, String.class}, "+41790000001", "Hello from CRM");
      fail("sent with a wrong password");
    }
    catch (IllegalStateException e) {
      assertEquals(VetoException.class, e.getCause().getClass());
      assertEquals("permission denied for account " + config.getProperty(sms + "accountName"), e.getCause().getMessage());
    }
    finally {
      gateway.stop();
    }
  }

  /**
   * A document names an item whose domain gives it no display name after the data model's entity of its key type.
   */
  @Test
  public void namesAnItemWithoutDisplayNameByTheDataModelEntityOfItsKey() throws Exception {
    Object name = ExampleClient.call(PROCESS_URL, "admin", "admin", IDocumentSupportService.class, "resolveEntityName", new Class<?>[]{IDomainKey.class}, BankConnectionKey.create(1L));
    assertEquals("BankConnection", name);
  }

  /**
   * Admin is an employee: he prepares a time or expense entry (resource) of his own without naming himself, in the
   * default currency.
   */
  @Test
  public void adminPreparesAResourceOfHisOwn() throws Exception {
    ResourceFormData resource = (ResourceFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IResourceProcessService.class, "prepareCreate", new Class<?>[]{ResourceFormParam.class}, new ResourceFormParam());
    assertEquals(Uid.create(900101L, CurrencyCodeType.class), resource.getExpenseCurrency().getValue());
    assertEquals(Boolean.TRUE, resource.getExpensePayable().getValue());
  }

  /**
   * A list gives each custom column's value under the column's id, also for a column of a child entity (the person has
   * no task, so that one is empty).
   */
  @Test
  public void listsAPersonWithCustomColumns() throws Exception {
    PersonFormData person = createPerson("Custom", "Carla");
    AllPersonTablePageParam param = new AllPersonTablePageParam();
    param.setPersonKey(person.getPersonKey());
    List<CustomColumnDescriptor> columns = Arrays.asList(customColumn("firstName", "PersonEntity/PersonFirstNameAttribute"), customColumn("task", "PersonEntity/PersonTaskEntity/TaskSubjectAttribute"));
    AbstractTablePageData list = (AbstractTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonPageService.class, "getAllPersonTableData",
        new Class<?>[]{AllPersonTablePageParam.class, AbstractFormData.class, List.class}, param, null, columns);
    assertEquals(1, list.getRowCount());
    assertEquals("Carla", list.getRows()[0].getCustomColumnValue("firstName"));
    assertEquals(null, list.getRows()[0].getCustomColumnValue("task"));
  }

  /**
   * An item summary loaded again while the first load holds its lock names the holder in its locked-by box.
   */
  @Test
  public void loadsALockedItemSummaryWithItsLockHolder() throws Exception {
    ItemSummaryAdminFormParam param = new ItemSummaryAdminFormParam();
    param.setDomainKeyDescriptor(BusinessKey.DESCRIPTOR);
    ItemSummaryAdminFormData summary = (ItemSummaryAdminFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "prepareCreate", new Class<?>[]{ItemSummaryAdminFormParam.class}, param);
    summary.getName().setValue("Locked summary");
    summary = (ItemSummaryAdminFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, summary);
    param.setItemSummaryKey(summary.getItemSummaryKey());
    ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "load", new Class<?>[]{ItemSummaryAdminFormParam.class}, param);
    ItemSummaryAdminFormData locked = (ItemSummaryAdminFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "load", new Class<?>[]{ItemSummaryAdminFormParam.class}, param);
    assertTrue(locked.getLockedByBox().getInfoLabel().getValue(), locked.getLockedByBox().getInfoLabel().getValue().contains("admin"));
  }

  /**
   * An item summary of persons with an attribute field and a table of their tasks, made through the admin job, shows a
   * person's first name and the subject of the task the person is contact of.
   */
  @Test
  public void createsAnItemSummaryAndShowsItForAPerson() throws Exception {
    ItemSummaryAdminFormParam param = new ItemSummaryAdminFormParam();
    param.setDomainKeyDescriptor(PersonKey.DESCRIPTOR);
    ItemSummaryAdminFormData summary = (ItemSummaryAdminFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "prepareCreate", new Class<?>[]{ItemSummaryAdminFormParam.class}, param);
    summary.getName().setValue("Person summary");
    ItemSummaryAttributeFieldDescriptor field = new ItemSummaryAttributeFieldDescriptor();
    field.setColDesc(customColumn("firstName", "PersonEntity/PersonFirstNameAttribute"));
    field.getColDesc().getColumns().get(0).setAggregationType(0);
    summary.getDesc().getList().add(field);
    ItemSummaryTableFieldDescriptor table = new ItemSummaryTableFieldDescriptor();
    ItemSummaryTableFieldDescriptor.ItemSummaryTableColumnDescriptor subject = new ItemSummaryTableFieldDescriptor.ItemSummaryTableColumnDescriptor();
    subject.setAttributeExternalId("PersonEntity/PersonTaskEntity/TaskSubjectAttribute");
    table.getColumnDescriptors().add(subject);
    summary.getDesc().getList().add(table);
    summary = (ItemSummaryAdminFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, summary);
    param.setItemSummaryKey(summary.getItemSummaryKey());
    ItemSummaryAdminFormData loaded = (ItemSummaryAdminFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "load", new Class<?>[]{ItemSummaryAdminFormParam.class}, param);
    assertEquals("Person summary", loaded.getName().getValue());

    PersonFormData person = createPerson("Summary", "Sue");
    TaskFormData task = (TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "prepareCreate", new Class<?>[]{TaskFormParam.class}, new TaskFormParam());
    task.getSubject().setValue("Call back");
    task.getContactPerson().setValue(person.getPersonKey());
    ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, task);
    ItemSummaryDescriptorWithData shown = (ItemSummaryDescriptorWithData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryService.class, "loadItemSummaryDescriptorWithData",
        new Class<?>[]{IDomainKey.class, DataLoadAmount.class}, person.getPersonKey(), DataLoadAmount.ALL);
    assertEquals("Sue", shown.getData().get(shown.getDescriptor().getList().get(0).getUuid()).getData());
    ItemSummaryTableData tasks = (ItemSummaryTableData) shown.getData().get(shown.getDescriptor().getList().get(1).getUuid()).getData();
    assertEquals(1, tasks.getRowCount());
    assertEquals("Call back", tasks.getRows()[0].getCustomColumnValue("0"));
  }

  private static CustomColumnDescriptor customColumn(String id, String attributeExternalId) {
    CustomColumnDescriptor column = new CustomColumnDescriptor();
    column.setId(id);
    CustomColumnUnit unit = new CustomColumnUnit();
    unit.setAttributeExternalId(attributeExternalId);
    column.getColumns().add(unit);
    return column;
  }

  /**
   * A line chart of a person's task subjects per month of the due date: one line per subject, one row per month from
   * the first to the last, the month without tasks included.
   */
  @Test
  public void chartsThePersonsTaskSubjectsPerMonth() throws Exception {
    PersonFormData person = createPerson("Chart", "Chuck");
    Calendar cal = Calendar.getInstance();
    cal.set(2024, Calendar.JANUARY, 10);
    Date january = cal.getTime();
    cal.set(2024, Calendar.MARCH, 5);
    Object[][] data = chartTaskSubjectsPerMonth(person.getPersonKey(), new Object[][]{{"Call back", january}, {"Call back", cal.getTime()}, {"Visit", cal.getTime()}});
    assertEquals(4, data.length);
    assertEquals(Arrays.asList("Call back", "Visit"), Arrays.asList(data[0][1], data[0][2]));
    assertEquals(Arrays.asList(1, 0), Arrays.asList(data[1][1], data[1][2]));
    assertEquals(Arrays.asList(0, 0), Arrays.asList(data[2][1], data[2][2]));
    assertEquals(Arrays.asList(1, 1), Arrays.asList(data[3][1], data[3][2]));
  }
  /**
   * Makes the person's tasks with the given subjects and due dates, then loads the line chart of the person's task
   * subjects per month of the due date.
   */
  private static Object[][] chartTaskSubjectsPerMonth(PersonKey person, Object[][] subjectsAndDues) throws Exception {
    for (Object[] subjectAndDue : subjectsAndDues) {
      TaskFormData task = (TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "prepareCreate", new Class<?>[]{TaskFormParam.class}, new TaskFormParam());
      task.getSubject().setValue((String) subjectAndDue[0]);
      task.getDueDate().setValue((Date) subjectAndDue[1]);
      task.getContactPerson().setValue(person);
      ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, task);
    }
    CustomChartDescriptor chart = new CustomChartDescriptor();
    chart.setTypeClass(LineChart.class);
    chart.setAggregationType(0);
    chart.setYAxisAttributeExternalId("PersonEntity/PersonTaskEntity/TaskSubjectAttribute");
    chart.setXAxisAttributeExternalId("PersonEntity/PersonTaskEntity/TaskDueDateAttribute");
    chart.setDataGroupingTypeUid(ChartDataGroupingTypeCodeType.MonthCode.UID);
    chart = (CustomChartDescriptor) ExampleClient.call(PROCESS_URL, "admin", "admin", ICustomChartSupportService.class, "buildRuntimeData", new Class<?>[]{CustomChartDescriptor.class, IDomainKeyDescriptor.class}, chart, PersonKey.DESCRIPTOR);
    return (Object[][]) ExampleClient.call(PROCESS_URL, "admin", "admin", ICustomChartSupportService.class, "loadDataForChart", new Class<?>[]{CustomChartDescriptor.class, IDomainKey.class}, chart, person);
  }


  /**
   * A column chart of a person's task subjects counts each task: two tasks with the same subject count 2, as the key of
   * the person's task is queried with the subject.
   */
  @Test
  public void chartsTwoTasksOfTheSameSubjectAsTwo() throws Exception {
    PersonFormData person = createPerson("Column", "Cleo");
    for (int i = 0; i < 2; i++) {
      TaskFormData task = (TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "prepareCreate", new Class<?>[]{TaskFormParam.class}, new TaskFormParam());
      task.getSubject().setValue("Call back");
      task.getContactPerson().setValue(person.getPersonKey());
      ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, task);
    }
    CustomChartDescriptor chart = new CustomChartDescriptor();
    chart.setTypeClass(ColumnChart.class);
    chart.setAggregationType(0);
    chart.setYAxisAttributeExternalId("PersonEntity/PersonTaskEntity/TaskSubjectAttribute");
    chart = (CustomChartDescriptor) ExampleClient.call(PROCESS_URL, "admin", "admin", ICustomChartSupportService.class, "buildRuntimeData", new Class<?>[]{CustomChartDescriptor.class, IDomainKeyDescriptor.class}, chart, PersonKey.DESCRIPTOR);
    Object[][] data = (Object[][]) ExampleClient.call(PROCESS_URL, "admin", "admin", ICustomChartSupportService.class, "loadDataForChart", new Class<?>[]{CustomChartDescriptor.class, IDomainKey.class}, chart, person.getPersonKey());
    assertEquals(Arrays.asList("Call back", 2), Arrays.asList(data[0]));
    assertEquals(1, data.length);
  }

  /**
   * A knowledge entry's process row is active while a version of its process is, and inactive once the process is
   * deactivated by its primary process id.
   */
  @Test
  public void marksAKnowledgeEntrysProcessActiveByItsPrimaryProcessId() throws Exception {
    ProcessDefinitionFormData process = (ProcessDefinitionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "prepareCreate", new Class<?>[]{ProcessDefinitionFormParam.class}, new ProcessDefinitionFormParam());
    String processId = "complaint-" + System.nanoTime();
    process.getPrimaryProcessId().setValue(processId);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, process);
    KnowledgeFormData entry = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "prepareCreate", new Class<?>[]{KnowledgeFormParam.class}, new KnowledgeFormParam());
    entry.getProcessTable().addRow(AbstractTableRowData.STATUS_INSERTED).setPrimaryProcessId(processId);
    KnowledgeFormParam param = new KnowledgeFormParam();
    param.setKnowledgeKey(((KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, entry)).getKnowledgeKey());
    KnowledgeFormData loaded = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "load", new Class<?>[]{KnowledgeFormParam.class}, param);
    assertEquals(processId, loaded.getProcessTable().getRows()[0].getPrimaryProcessId());
    assertTrue(loaded.getProcessTable().getRows()[0].getActive());

    ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "setActiveByPrimaryProcessId", new Class<?>[]{boolean.class, String[].class}, false, new String[]{processId});
    loaded = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "load", new Class<?>[]{KnowledgeFormParam.class}, param);
    assertFalse(loaded.getProcessTable().getRows()[0].getActive());
  }

  /**
   * The cockpit's score table of the calling user: a row per active dwh index over the year to date, then the total.
   */
  @Test
  public void loadsTheCockpitScoreTable() throws Exception {
    CockpitFormData cockpit = (CockpitFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICockpitProcessService.class, "loadCockpitScoreGroup", new Class<?>[0]);
    CockpitFormData.ScoreTable.ScoreTableRowData[] rows = cockpit.getScoreTable().getRows();
    assertTrue(rows.length > 1);
    for (int i = 0; i < rows.length - 1; i++) {
      assertNotNull(rows[i].getIndex());
    }
    assertNull(rows[rows.length - 1].getIndex());
  }

  /**
   * The session user's options that getCachedData gives are saved through /process: a changed quick search flag and
   * working directory come back.
   */
  @Test
  public void storesTheOptionsOfTheSessionUser() throws Exception {
    OptionFormData options = (OptionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IOptionProcessService.class, "getCachedData", new Class<?>[0]);
    boolean showTasks = !Boolean.TRUE.equals(options.getQuickSearchShowTasks().getValue());
    options.getQuickSearchShowTasks().setValue(showTasks);
    options.getWorkingDirectory().setValue("/tmp/crm");
    ExampleClient.call(PROCESS_URL, "admin", "admin", IOptionProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, options);
    OptionFormData loaded = (OptionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IOptionProcessService.class, "getCachedData", new Class<?>[0]);
    assertEquals(showTasks, loaded.getQuickSearchShowTasks().getValue());
    assertEquals("/tmp/crm", loaded.getWorkingDirectory().getValue());
  }

  /**
   * A rate made through the exchange rate form holds for its day, whatever time of day the form proposes: a new business
   * takes today's rate, and a delivery of the business finds it to convert its price.
   */
  @Test
  public void aBusinessAndItsDeliveryTakeTheRateMadeTodayThroughTheExchangeRateForm() throws Exception {
    ExchangeRateFormData rate = (ExchangeRateFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IExchangeRateProcessService.class, "prepareCreate", new Class<?>[]{ExchangeRateFormParam.class}, new ExchangeRateFormParam());
    ExampleClient.call(PROCESS_URL, "admin", "admin", IExchangeRateProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, rate);

    BusinessFormParam param = new BusinessFormParam();
    param.setBusinessTypeUid(createBusinessType("Service", BusinessRoleTypeCodeType.PersonCode.UID));
    param.setCustomerKey(createPerson("Rate", "Rita").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    assertEquals(day.format(new Date()), day.format(business.getExchangeDate().getValue()));
    business.getSubject().setValue("Maintenance");
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();

    DeliveryFormParam deliveryParam = new DeliveryFormParam();
    deliveryParam.setBusinessKey(businessKey);
    DeliveryFormData delivery = (DeliveryFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IDeliveryProcessService.class, "prepareCreate", new Class<?>[]{DeliveryFormParam.class}, deliveryParam);
    delivery.setBusinessKey(businessKey);
    delivery.getSubject().setValue("First delivery");
    delivery.getNetPrice().setValue(new BigDecimal("50"));
    assertNotNull(((DeliveryFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IDeliveryProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, delivery)).getDeliveryKey());
  }

  /**
   * A po box name that no country uses is removed through the global text job: its type code names the country code
   * service that checks the countries.
   */
  @Test
  public void removesAPoBoxNameThatNoCountryUses() throws Exception {
    GlobalTextFormParam param = new GlobalTextFormParam();
    param.setTypeUid(GlobalTextTypeCodeType.PoBoxNameCode.UID);
    GlobalTextFormData text = (GlobalTextFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IGlobalTextProcessService.class, "prepareCreate", new Class<?>[]{GlobalTextFormParam.class}, param);
    text.setTypeUid(GlobalTextTypeCodeType.PoBoxNameCode.UID);
    text.getText().setValue("Post box");
    GlobalTextKey key = ((GlobalTextFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IGlobalTextProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, text)).getKey();
    assertEquals(1, ExampleClient.call(PROCESS_URL, "admin", "admin", IGlobalTextProcessService.class, "remove", new Class<?>[]{GlobalTextKey[].class}, (Object) new GlobalTextKey[]{key}));
  }

  /**
   * A custom table of persons gets a column for each visible person attribute it lacks, each 120 wide.
   */
  @Test
  public void aCustomTableGetsTheMissingColumnsOfItsItems() throws Exception {
    CustomTableCodeFormData table = new CustomTableCodeFormData();
    named(table, CustomTableCodeType.class, "Person report");
    table.getRequired().setValue(false);
    table.getReportKeyDescriptor().setValue(PersonKey.DESCRIPTOR);
    Uid tableUid = ((CustomTableCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICustomTableCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, table)).getCodeUid();
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICustomColumnCodeProcessService.class, "addMissingAttributes", new Class<?>[]{IDomainKeyDescriptor.class, Uid.class}, PersonKey.DESCRIPTOR, tableUid);
    GlobalCustomTableDescriptor descriptor = (GlobalCustomTableDescriptor) ExampleClient.call(PROCESS_URL, "admin", "admin", ICustomTableCodeProcessService.class, "getGlobalCustomTableDescriptor", new Class<?>[]{Uid.class}, tableUid);
    assertTrue(descriptor.getColumnDescriptors().length > 0);
    assertEquals(Integer.valueOf(120), descriptor.getColumnDescriptors()[0].getWidth());
  }

  /**
   * The cockpit's calendar shows a business of the user's to follow up, with its customer (the business's customer is a
   * company or a person by its type id), and a communication of the day, in the channels the user's options choose.
   */
  @Test
  public void theCockpitCalendarShowsABusinessToFollowUpWithItsCustomer() throws Exception {
    BusinessFormParam param = new BusinessFormParam();
    param.setBusinessTypeUid(createBusinessType("Follow-up", BusinessRoleTypeCodeType.PersonCode.UID));
    param.setCustomerKey(createPerson("Folger", "Fritz").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    business.getSubject().setValue("Follow me");
    business.getFollowUpDate().setValue(new Date());
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();
    Date from = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
    Date to = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2));
    ICalendarItem[] items = (ICalendarItem[]) ExampleClient.call(PROCESS_URL, "admin", "admin", ICockpitProcessService.class, "getCalendarBusinessItems", new Class<?>[]{Date.class, Date.class}, from, to);
    ICalendarItem found = null;
    for (ICalendarItem item : items) {
      found = businessKey.equals(item.getItemId()) ? item : found;
    }
    assertNotNull(found);
    assertTrue(found.getBody(), found.getBody().contains("Folger"));
  }

  @Test
  public void theCockpitCalendarShowsACommunicationOfTheDay() throws Exception {
    CommunicationFormParam param = new CommunicationFormParam();
    param.setPersonKey(createPerson("Kalender", "Karin").getPersonKey());
    param.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    param.setSubject("Cockpit call");
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, param);
    CommunicationFormData created = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, communication);
    Date from = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
    Date to = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2));
    ICalendarItem[] items = (ICalendarItem[]) ExampleClient.call(PROCESS_URL, "admin", "admin", ICockpitProcessService.class, "getCalendarCommunicationItems", new Class<?>[]{Date.class, Date.class}, from, to);
    List<Object> ids = new ArrayList<Object>();
    for (ICalendarItem item : items) {
      ids.add(item.getItemId());
    }
    assertTrue(ids.toString(), ids.contains(created.getCommunicationKey()));
  }

  /**
   * A text field configured for persons through the attribute code job gets its own column; a person's value of it is
   * stored and listed in a custom column that names the field in the data model by its global key.
   */
  @Test
  public void listsAPersonWithACustomColumnOnAConfiguredField() throws Exception {
    AttributeCodeFormData field = new AttributeCodeFormData();
    named(field, PersonAttributeCodeType.class, "Colour");
    field.getValueUidSmart().setValue(AttributeFieldTypeCodeType.StringSingleLineCode.UID);
    field.getAttributeName().setValue("Y_COLOUR" + System.nanoTime() % 1000000);
    Uid fieldUid = ((AttributeCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IAttributeCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, field)).getCodeUid();
    AttributeCodeRow row = null;
    for (AttributeCodeRow r : (List<AttributeCodeRow>) ExampleClient.call(PROCESS_URL, "admin", "admin", IAttributeCodeProcessService.class, "loadAttributeCodeRows", new Class<?>[]{long.class, Class.class}, PersonAttributeCodeType.ID, AttributeCodeRow.class)) {
      row = r.getKey().equals(fieldUid) ? r : row;
    }
    AttributeBean colour = new AttributeBean(row.getAttributeDefinition());
    colour.setValue("blue");
    PersonFormData person = new PersonFormData();
    person.getName().setValue("Configured");
    person.getFirstName().setValue("Cora");
    person.setAttributeBeans(new AttributeBean[]{colour});
    person = (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person);
    AllPersonTablePageParam param = new AllPersonTablePageParam();
    param.setPersonKey(person.getPersonKey());
    List<CustomColumnDescriptor> columns = Arrays.asList(customColumn("colour", "PersonEntity/ConfigurationFolderEntity/ConfigurationFieldAttribute;info=" + ConfigurationDataModelInjector.encodeGlobalKey(row.getGlobalKey())));
    AbstractTablePageData list = (AbstractTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonPageService.class, "getAllPersonTableData",
        new Class<?>[]{AllPersonTablePageParam.class, AbstractFormData.class, List.class}, param, null, columns);
    assertEquals("blue", list.getRows()[0].getCustomColumnValue("colour"));
  }

  /**
   * A person marked for no interactions shows the mark in the marketing box of the person form; marking again changes
   * nothing.
   */
  @Test
  public void marksAPersonForNoInteractions() throws Exception {
    PersonKey personKey = createPerson("Still", "Stefan").getPersonKey();
    assertEquals(Boolean.TRUE, ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "setNoInteractionFlagOnPerson", new Class<?>[]{PersonKey.class}, personKey));
    assertEquals(Boolean.FALSE, ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "setNoInteractionFlagOnPerson", new Class<?>[]{PersonKey.class}, personKey));
    PersonFormParam param = new PersonFormParam();
    param.setPersonKey(personKey);
    PersonFormData loaded = (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "load", new Class<?>[]{PersonFormParam.class}, param);
    assertEquals(Boolean.TRUE, loaded.getMarketingBox().getNoInteractions().getValue());
  }

  /**
   * Interests are codes made through the code form, an interest below its group. An interest assigned to a person by
   * another person (admin) shows in the person's interest assignment form as assigned by marketing.
   */
  @Test
  public void assignsAnInterestMadeThroughTheCodeForm() throws Exception {
    CodeFormData group = new CodeFormData();
    named(group, PersonInterestCodeType.class, "Sports");
    Uid groupUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, group)).getCodeUid();
    CodeFormData golf = new CodeFormData();
    named(golf, PersonInterestCodeType.class, "Golf");
    golf.setParentUid(groupUid);
    Uid golfUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, golf)).getCodeUid();
    PersonKey personKey = createPerson("Golfer", "Gina").getPersonKey();
    assertEquals(1, ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonInterestProcessService.class, "assignInterest", new Class<?>[]{Uid.class, PersonKey[].class}, golfUid, new PersonKey[]{personKey}));

    MultiAssignmentOfInterestFormParam param = new MultiAssignmentOfInterestFormParam();
    param.setPersonKey(personKey);
    MultiAssignmentOfInterestFormData form = (MultiAssignmentOfInterestFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IMultiAssignmentOfInterestProcessService.class, "load", new Class<?>[]{MultiAssignmentOfInterestFormParam.class}, param);
    MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData golfRow = null;
    for (MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData row : form.getInterestTable().getRows()) {
      if (golfUid.equals(row.getInterest())) {
        golfRow = row;
      }
    }
    assertNotNull(golfRow);
    assertFalse(golfRow.getIsGroup());
    assertTrue(golfRow.getMarketingAssigned());
    assertFalse(golfRow.getSelfAssigned());
  }

  /**
   * A team made through the team code form with a member in the master partition: the member's teams hold it, and the
   * team's members are the member.
   */
  @Test
  public void listsTheMembersAndTeamsOfATeamMadeThroughTheTeamCodeForm() throws Exception {
    UserKey admin = UserKey.create(2L);
    TeamCodeFormParam param = new TeamCodeFormParam();
    param.setCodeTypeClass(TeamCodeType.class);
    TeamCodeFormData team = (TeamCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITeamCodeProcessService.class, "prepareCreate", new Class<?>[]{TeamCodeFormParam.class}, param);
    named(team, TeamCodeType.class, "Sales");
    TeamCodeFormData.TeamPartitionBox.TeamPartitionTable.TeamPartitionTableRowData row = team.getTeamPartitionBox().getTeamPartitionTable().addRow();
    row.setPartition(PartitionCodeType.MasterPartitionCode.UID);
    TeamUserBean member = new TeamUserBean();
    member.setUserKey(admin);
    row.setTeamUserBean(new TeamUserBean[]{member});
    Uid teamUid = ((TeamCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITeamCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, team)).getCodeUid();

    assertTrue(Arrays.asList((Uid[]) ExampleClient.call(PROCESS_URL, "admin", "admin", ITeamPageService.class, "getUserTeamUids", new Class<?>[]{UserKey.class}, admin)).contains(teamUid));
    assertEquals(Arrays.asList(admin), Arrays.asList((UserKey[]) ExampleClient.call(PROCESS_URL, "admin", "admin", ITeamPageService.class, "getTeamMemberKeys", new Class<?>[]{Uid.class}, teamUid)));
  }

  /**
   * An action that makes businesses of a type whose end date is mandatory gives the business it makes for a recipient
   * an end of its sale period (BusinessEndDateCodeType.MandatoryCode 313357327, the id the execution compares the
   * type's end date with).
   */
  @Test
  public void anActionGivesItsBusinessTheEndDateItsTypeMakesMandatory() throws Exception {
    createBusinessStatus("Offered", BusinessStatusReportColorCodeType.YellowCode.UID);
    BusinessTypeCodeFormData type = new BusinessTypeCodeFormData();
    named(type, BusinessTypeCodeType.class, "Mailed offer");
    type.getCustomer().setValue(BusinessRoleTypeCodeType.PersonCode.UID);
    type.getEndDate().setValue(com.drasavo.crm.shared.core.business.code.BusinessEndDateCodeType.MandatoryCode.UID);
    Uid typeUid = ((BusinessTypeCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessTypeCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, type)).getCodeUid();
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue("Offer mailing " + System.nanoTime());
    ActionFormParam actionParam = new ActionFormParam();
    actionParam.setCampaignKey(((CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign)).getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, actionParam);
    action.getName().setValue("Offer");
    action.getOutputType().setValue(new ActionOutputType(false, BusinessKey.DESCRIPTOR, null));
    action.getBusinessType().setValue(typeUid);
    action.getAddressSelectionType().setValue(ActionAddressSelectionTypeCodeType.ManualCode.UID);
    action.getManualAddressSelectionPriority().setValue(new ActionAddressSelectionSegment[]{new ActionAddressSelectionSegment(null, true, false, false)});
    ActionKey actionKey = ((ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action)).getActionKey();
    PersonKey personKey = createPerson("Offered", "Olga").getPersonKey();
    ExampleClient.call(PROCESS_URL, "admin", "admin", IReviewStatusProcessService.class, "confirm", new Class<?>[]{List.class}, Arrays.asList(new ActionRecipientBean(actionKey, personKey, null, null)));

    ExecuteActionFormParam executeParam = new ExecuteActionFormParam();
    executeParam.setActionKey(actionKey);
    ExecuteActionFormData execute = (ExecuteActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IExecuteActionProcessService.class, "load", new Class<?>[]{ExecuteActionFormParam.class}, executeParam);
    // the run starts at once, in the background
    ExampleClient.call(PROCESS_URL, "admin", "admin", IExecuteActionProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, execute);
    com.drasavo.crm.shared.core.business.ActionBusinessTablePageParam businessesParam = new com.drasavo.crm.shared.core.business.ActionBusinessTablePageParam();
    businessesParam.setActionKey(actionKey);
    com.drasavo.crm.shared.core.business.AbstractBusinessTablePageData businesses = null;
    for (int i = 0; i < 60 && (businesses == null || businesses.getRowCount() == 0); i++) {
      Thread.sleep(500);
      businesses = (com.drasavo.crm.shared.core.business.AbstractBusinessTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", com.drasavo.crm.shared.core.business.IBusinessPageService.class, "getActionBusinessTableData",
          new Class<?>[]{com.drasavo.crm.shared.core.business.ActionBusinessTablePageParam.class, AbstractFormData.class, List.class}, businessesParam, null, new ArrayList<CustomColumnDescriptor>());
    }
    assertEquals(1, businesses.getRowCount());

    BusinessFormParam param = new BusinessFormParam();
    param.setBusinessKey(businesses.getRows()[0].getBusinessKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "load", new Class<?>[]{BusinessFormParam.class}, param);
    assertEquals(personKey, business.getCustomer().getValue());
    assertNotNull(business.getPeriodOfSaleTo().getValue());
  }

  /**
   * A client adds a test case of a business to a test cycle of the business and takes it out again.
   */
  @Test
  public void addsATestcaseToATestcycleAndTakesItOut() throws Exception {
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(createBusinessType("Testing", BusinessRoleTypeCodeType.PersonCode.UID));
    businessParam.setCustomerKey(createPerson("Tester", "Tina").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Release test");
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();
    TicketTestcycleFormParam cycleParam = new TicketTestcycleFormParam();
    cycleParam.setBusinessKey(businessKey);
    TicketTestcycleFormData cycle = (TicketTestcycleFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketTestcycleProcessService.class, "prepareCreate", new Class<?>[]{TicketTestcycleFormParam.class}, cycleParam);
    cycle.getBusiness().setValue(businessKey);
    cycle.getName().setValue("Cycle 1");
    TestcycleKey cycleKey = ((TicketTestcycleFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketTestcycleProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, cycle)).getTicketTestcycleKey();
    TicketTestcaseFormParam caseParam = new TicketTestcaseFormParam();
    caseParam.setBusinessKey(businessKey);
    TicketTestcaseFormData testcase = (TicketTestcaseFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketTestcaseProcessService.class, "prepareCreate", new Class<?>[]{TicketTestcaseFormParam.class}, caseParam);
    testcase.getBusiness().setValue(businessKey);
    testcase.getName().setValue("Login works");
    caseParam.setTestcaseKey(((TicketTestcaseFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketTestcaseProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, testcase)).getTicketTestcaseKey());

    ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketTestcaseProcessService.class, "addTestcaseToTestcycle", new Class<?>[]{TestcycleKey.class, TestcaseKey[].class}, cycleKey, new TestcaseKey[]{caseParam.getTestcaseKey()});
    testcase = (TicketTestcaseFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketTestcaseProcessService.class, "load", new Class<?>[]{TicketTestcaseFormParam.class}, caseParam);
    assertEquals(cycleKey, testcase.getTestcycle().getValue());
    ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketTestcaseProcessService.class, "removeTestcaseFromTestcycle", new Class<?>[]{TestcaseKey[].class}, (Object) new TestcaseKey[]{caseParam.getTestcaseKey()});
    testcase = (TicketTestcaseFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketTestcaseProcessService.class, "load", new Class<?>[]{TicketTestcaseFormParam.class}, caseParam);
    assertNull(testcase.getTestcycle().getValue());
  }

  /**
   * A phase made through the ticket management's phase code form belongs to its phase schema and loads with its name.
   */
  @Test
  public void createsAndLoadsATicketPhaseCode() throws Exception {
    TicketPhaseCodeFormParam param = new TicketPhaseCodeFormParam();
    param.setCodeTypeClass(TicketPhaseCodeType.class);
    TicketPhaseCodeFormData phase = (TicketPhaseCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "prepareCreateTicketPhaseCode", new Class<?>[]{TicketPhaseCodeFormParam.class}, param);
    named(phase, TicketPhaseCodeType.class, "Review");
    phase.setParentUid(TicketPhaseCodeType.ScrumPhaseSchemaCode.UID);
    param.setKey(((TicketPhaseCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "createTicketPhaseCode", new Class<?>[]{AbstractFormData.class}, phase)).getCodeUid());
    assertNotNull(param.getKey());

    TicketPhaseCodeFormData loaded = (TicketPhaseCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "loadTicketPhaseCode", new Class<?>[]{TicketPhaseCodeFormParam.class}, param);
    assertEquals(TicketPhaseCodeType.ScrumPhaseSchemaCode.UID, loaded.getParentUid());
    assertEquals("Review", loaded.getNames().get(ENGLISH));
  }

  /**
   * The story card report of a ticket carries its bookmarks back to the client, one report per ticket.
   */
  @Test
  public void reportsTheStoryCardOfATicket() throws Exception {
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(createBusinessType("Scrum", BusinessRoleTypeCodeType.PersonCode.UID));
    businessParam.setCustomerKey(createPerson("Owner", "Olga").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Sprint 1");
    TicketFormData ticket = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "prepareCreate", new Class<?>[]{TicketFormParam.class}, new TicketFormParam());
    ticket.getBusiness().setValue(((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey());
    ticket = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "handleFieldChange", new Class<?>[]{AbstractFormData.class, Class.class}, ticket, TicketFormData.Business.class);
    ticket.getCodeName().setValue("Story");
    ticket.getInChargeOf().setValue(PersonKey.create(2L));
    TicketKey ticketKey = ((TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, ticket)).getTicketKey();

    ScrumStoryCardReportData[] cards = (ScrumStoryCardReportData[]) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "reportStoryCard", new Class<?>[]{TicketKey[].class}, (Object) new TicketKey[]{ticketKey});
    assertEquals(1, cards.length);
  }

  /**
   * The action assign form lists the persons its search filter selects for an action to persons (the client sets the filter and the
   * action's target group type).
   */
  @Test
  public void theActionAssignFormListsTheRecipientsOfItsFilter() throws Exception {
    createPerson("Empfang", "Emil");
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue("Winter mailing");
    ActionFormParam actionParam = new ActionFormParam();
    actionParam.setCampaignKey(((CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign)).getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, actionParam);
    action.getName().setValue("Winter e-mail");
    action.getOutputType().setValue(new ActionOutputType(false, CommunicationKeyDescriptor.INSTANCE, MessageChannelCodeType.EmailCode.UID));
    action.getTargetGroupType().setValue(ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID);
    ActionAssignFormParam param = new ActionAssignFormParam();
    param.setActionKey(((ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action)).getActionKey());

    ActionAssignFormData assign = (ActionAssignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionAssignProcessService.class, "load", new Class<?>[]{ActionAssignFormParam.class}, param);
    SearchFilter filter = new SearchFilter();
    filter.setFormData(new ActionAssignSearchFormData());
    assign.setFilter(filter);
    assign.setActionTargetGroupTypeUid(ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID);
    assign = (ActionAssignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionAssignProcessService.class, "loadResultTable", new Class<?>[]{AbstractFormData.class}, assign);
    assertTrue(assign.getResultTable().getRowCount() > 0);
  }

  /**
   * A new type for a business with a variant: the variant is detached from its main business, the business takes the type.
   */
  @Test
  public void aNewTypeOfABusinessDetachesItsVariants() throws Exception {
    BusinessFormParam param = new BusinessFormParam();
    param.setBusinessTypeUid(createBusinessType("Project", BusinessRoleTypeCodeType.PersonCode.UID));
    param.setCustomerKey(createPerson("Variante", "Vera").getPersonKey());
    BusinessFormData main = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    main.getSubject().setValue("Main project");
    BusinessKey mainKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, main)).getBusinessKey();
    BusinessFormData variant = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    variant.getSubject().setValue("Variant project");
    variant.getMainBusiness().setValue(mainKey);
    BusinessKey variantKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, variant)).getBusinessKey();

    param = new BusinessFormParam();
    param.setBusinessKey(mainKey);
    main = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "load", new Class<?>[]{BusinessFormParam.class}, param);
    Uid newType = createBusinessType("Programme", BusinessRoleTypeCodeType.PersonCode.UID);
    main.getBusinessType().setValue(newType);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "storeNewType", new Class<?>[]{AbstractFormData.class}, main);
    assertEquals(newType, ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "getBusinessTypeUid", new Class<?>[]{BusinessKey.class}, mainKey));
    param.setBusinessKey(variantKey);
    assertNull(((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "load", new Class<?>[]{BusinessFormParam.class}, param)).getMainBusiness().getValue());
  }

  /**
   * A letter to a person offers the person's attributes as report variables, named by their data model path, and fills
   * them with the person's values.
   */
  @Test
  public void offersAPersonsAttributesAsReportVariablesAndFillsThem() throws Exception {
    BindData bindData = new BindData();
    bindData.setDomainKeyDescriptor(PersonKey.DESCRIPTOR);
    bindData.setDomainKey(createPerson("Letter", "Lena").getPersonKey());
    bindData.setLanguageUid(ENGLISH);
    IVariableDescriptorNode root = (IVariableDescriptorNode) ExampleClient.call(PROCESS_URL, "admin", "admin", IReportingSupportService.class, "getContributedVariables", new Class<?>[]{BindData.class, boolean.class}, bindData, true);
    List<String> names = new ArrayList<String>();
    for (IVariableDescriptorNode group : root.getChildNodes()) {
      for (IVariableDescriptorNode node : group.getChildNodes()) {
        names.add(node.getPlaceholderName());
      }
    }
    assertTrue(names.toString(), names.contains(".PersonEntity/PersonFirstNameAttribute"));
    Map<?, ?> values = (Map<?, ?>) ExampleClient.call(PROCESS_URL, "admin", "admin", IReportingSupportService.class, "getContributedVariableValues", new Class<?>[]{Set.class, BindData.class}, new HashSet<String>(Arrays.asList(".PersonEntity/PersonFirstNameAttribute")), bindData);
    assertEquals("Lena", ((PlaceholderValue) values.get(".PersonEntity/PersonFirstNameAttribute")).getDisplayText());
  }

  /**
   * A case frame opened for a phone call through the case frame support exists and is open.
   */
  @Test
  public void opensACaseFrameForAPhoneCall() throws Exception {
    CaseFrameParam param = new CaseFrameParam();
    param.setChannelUid(MessageChannelCodeType.PhoneCode.UID);
    CaseFrameKey key = ((CaseFrameData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICaseFrameSupportService.class, "create", new Class<?>[]{CaseFrameParam.class}, param)).getCaseFrameKey();
    assertEquals(Boolean.TRUE, ExampleClient.call(PROCESS_URL, "admin", "admin", ICaseFrameSupportService.class, "doesCaseFrameExist", new Class<?>[]{CaseFrameKey.class}, key));
    assertEquals(Boolean.FALSE, ExampleClient.call(PROCESS_URL, "admin", "admin", ICaseFrameSupportService.class, "isCaseFrameFinished", new Class<?>[]{CaseFrameKey.class}, key));
  }

  /**
   * A case of a process for a person gets a number it is found by and starts at the process's first step, whose
   * summary preview the case frame page shows.
   */
  @Test
  public void startsACaseOfAProcessAtItsFirstStep() throws Exception {
    Uid[] process = createProcessWithStep("Complaint");
    CaseParam param = new CaseParam();
    param.setProcessUid(process[0]);
    param.setPersonKey(createPerson("Case", "Carla").getPersonKey());
    CaseData created = (CaseData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessWizardSupportService.class, "createCaseByProcessUid", new Class<?>[]{CaseParam.class}, param);
    assertEquals(created.getCaseKey(), ExampleClient.call(PROCESS_URL, "admin", "admin", ICaseProcessService.class, "getCaseKeyForCaseNo", new Class<?>[]{String.class}, created.getCaseNo()));
    CaseData loaded = (CaseData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessWizardSupportService.class, "loadAndLock", new Class<?>[]{CaseKey.class}, created.getCaseKey());
    assertEquals(process[0], loaded.getProcessUid());
    assertEquals(process[1], loaded.getCaseStepList().get(0).getStepData().getStepUid());
    assertNotNull(ExampleClient.call(PROCESS_URL, "admin", "admin", ICaseFramePageService.class, "getHtmlPreviewForCaseSummaryEntry", new Class<?>[]{IDomainKey.class}, created.getCaseKey()));
  }

  /**
   * A case without a process starts with the search of its person.
   */
  @Test
  public void startsACaseWithoutProcessWithThePersonSearch() throws Exception {
    CaseData created = (CaseData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessWizardSupportService.class, "createDefaultCase", new Class<?>[]{CaseParam.class}, new CaseParam());
    assertNotNull(created.getCaseKey());
    assertTrue(created.getCaseStepList().get(0).getStepData() instanceof ProcessSearchPersonStepData);
  }

  /**
   * The process page describes a process by its name and version.
   */
  @Test
  public void describesAProcessWithItsSteps() throws Exception {
    Uid[] process = createProcessWithStep("Order");
    ProcessDefinitionBean bean = (ProcessDefinitionBean) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessPageService.class, "getProcessDefinitionBean", new Class<?>[]{Uid.class}, process[0]);
    assertEquals("Order", bean.getProcessName());
    assertEquals("1.0.0", bean.getVersion());
  }

  /**
   * A decision step's configuration holds a transition per option of its decision type, and its search settings.
   */
  @Test
  public void configuresADecisionByASearch() throws Exception {
    Uid step = createProcessWithStep("Check")[1];
    ProcessDecisionConfiguration config = new ProcessDecisionConfiguration();
    config.setDecisionTypeKey(ProcessDecideBySearch.DECISION_TYPE_KEY);
    config.setDecisionSettings(new ProcessDecideBySearchSettings(PersonKey.DESCRIPTOR, ProcessStepParameterSource.createFromProcess(0, PersonKey.DESCRIPTOR, "Person"), null));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessStepConfigurationSupportService.class, "createDecisionStepConfiguration", new Class<?>[]{Uid.class, ProcessDecisionConfiguration.class}, step, config);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessStepConfigurationSupportService.class, "storeDecisionStepConfiguration", new Class<?>[]{Uid.class, ProcessDecisionConfiguration.class}, step, config);
    ProcessDecisionConfiguration loaded = (ProcessDecisionConfiguration) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessStepConfigurationSupportService.class, "loadDecisionStepConfiguration", new Class<?>[]{Uid.class}, step);
    assertEquals(ProcessDecideBySearch.DECISION_TYPE_KEY, loaded.getDecisionTypeKey());
    assertEquals(2, loaded.getTransitionStepUids().size());
    assertEquals(PersonKey.DESCRIPTOR, ((ProcessDecideBySearchSettings) loaded.getDecisionSettings()).getDomainKeyDescriptor());
  }

  /**
   * The knowledge validity check runs with the days before expiry at which it opens a review case.
   */
  @Test
  public void checksTheValidityOfKnowledgeEntries() throws Exception {
    ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "checkKnowledgeValidity", new Class<?>[0]);
  }

  /**
   * A process made through the process definition form, named in English, with one html step made through the step
   * form: its uid and the step's.
   */
  private static Uid[] createProcessWithStep(String name) throws Exception {
    ProcessDefinitionFormData process = (ProcessDefinitionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "prepareCreate", new Class<?>[]{ProcessDefinitionFormParam.class}, new ProcessDefinitionFormParam());
    for (ProcessDefinitionFormData.ProcessTextsTable.ProcessTextsTableRowData row : process.getProcessTextsTable().getRows()) {
      row.getLanguageEntryBean().setProcessName(name);
    }
    ProcessStepDefinitionFormParam param = new ProcessStepDefinitionFormParam();
    param.setProcessUid(((ProcessDefinitionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, process)).getProcessUid());
    param.setStepDefinitionKey(HtmlContentStepData.DEFINITION_KEY);
    ProcessStepDefinitionFormData step = (ProcessStepDefinitionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessStepDefinitionProcessService.class, "prepareCreate", new Class<?>[]{ProcessStepDefinitionFormParam.class}, param);
    step.setStepDefinitionKey(param.getStepDefinitionKey());
    step.getHideBackButton().setValue(false);
    step.getHideNextButton().setValue(false);
    return new Uid[]{param.getProcessUid(), (Uid) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessStepDefinitionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, step)};
  }

  /**
   * An email account's password is stored encrypted with config.ini's key and comes back readable when the account is
   * loaded in the same runtime.
   */
  @Test
  public void storesAnEmailAccountsPasswordEncryptedAndLoadsItBack() throws Exception {
    EmailAccountFormData account = (EmailAccountFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountProcessService.class, "prepareCreate", new Class<?>[]{EmailAccountFormParam.class}, new EmailAccountFormParam());
    account.getHost().setValue("imap.example.org");
    account.getUser().setValue("support");
    account.getPassword().setValue("s3cret");
    account.getImaps().setValue(false);
    EmailAccountFormParam param = new EmailAccountFormParam();
    param.setEmailAccountKey(((EmailAccountFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, account)).getEmailAccountKey());
    EmailAccountFormData loaded = (EmailAccountFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountProcessService.class, "load", new Class<?>[]{EmailAccountFormParam.class}, param);
    assertTrue(loaded.isVerifiedForCurrentRuntimeEnvironment());
    assertEquals("s3cret", loaded.getPassword().getValue());
  }

  /**
   * The fetch job of an active e-mail account, run now, stores the messages of the account's inbox on an IMAP server of
   * this machine (GreenMail), and the e-mail import list shows them with their sender and subject.
   */
  @Test
  public void fetchesTheInboxOfAnEmailAccountIntoTheEmailImportList() throws Exception {
    GreenMail mailServer = new GreenMail(ServerSetupTest.SMTP_IMAP);
    mailServer.start();
    try {
      mailServer.setUser("support@example.org", "support", "secret");
      String mark = " " + System.nanoTime();
      GreenMailUtil.sendTextEmailTest("support@example.org", "anna@example.org", "Order" + mark, "Please send the offer.");
      GreenMailUtil.sendTextEmailTest("support@example.org", "bert@example.org", "Invoice" + mark, "The invoice is wrong.");
      EmailAccountFormData account = (EmailAccountFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountProcessService.class, "prepareCreate", new Class<?>[]{EmailAccountFormParam.class}, new EmailAccountFormParam());
      account.getEmailAddress().setValue("support" + mark.trim() + "@example.org");
      account.getHost().setValue("127.0.0.1");
      account.getPort().setValue(ServerSetupTest.IMAP.getPort());
      account.getUser().setValue("support");
      account.getPassword().setValue("secret");
      account.getImaps().setValue(false);
      account.getProcessingActive().setValue(true);
      account.getInbox().setValue("INBOX");
      account.getProcessed().setValue("Processed");
      account.getError().setValue("Error");
      ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, account);
      JobTablePageData jobs = (JobTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IJobPageService.class, "getJobTableData",
          new Class<?>[]{JobTablePageParam.class, AbstractFormData.class, List.class}, new JobTablePageParam(), null, new ArrayList<CustomColumnDescriptor>());
      JobKey fetchJob = null;
      for (JobTablePageData.JobTableRowData job : jobs.getRows()) {
        if (("Fetch emails - " + account.getEmailAddress().getValue()).equals(job.getName())) {
          fetchJob = job.getJobKey();
        }
      }
      assertTrue((Boolean) ExampleClient.call(PROCESS_URL, "admin", "admin", ISchedulerService.class, "scheduleJobNow", new Class<?>[]{JobKey.class}, fetchJob));
      Map<String, String> senderBySubject = new HashMap<>();
      for (int i = 0; i < 60 && senderBySubject.size() < 2; i++) {
        Thread.sleep(500);
        AllEmailTablePageData emails = (AllEmailTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailImportPageService.class, "getAllEmailTableData",
            new Class<?>[]{AllEmailTablePageParam.class, AbstractFormData.class, List.class}, new AllEmailTablePageParam(), new EmailSearchFormData(), new ArrayList<CustomColumnDescriptor>());
        for (AllEmailTablePageData.AllEmailTableRowData row : emails.getRows()) {
          if (row.getSubject() != null && row.getSubject().endsWith(mark)) {
            senderBySubject.put(row.getSubject(), row.getSender());
          }
        }
      }
      assertEquals("anna@example.org", senderBySubject.get("Order" + mark));
      assertEquals("bert@example.org", senderBySubject.get("Invoice" + mark));
    }
    finally {
      mailServer.stop();
    }
  }

  /**
   * A city file stored in the city interface's settings is imported when the interface runs: the city is found afterwards,
   * in the country the import gives its cities.
   */
  @Test
  public void importsTheCitiesOfAFileThroughTheCityInterface() throws Exception {
    Uid cityInterface = SourceSystemCodeType.ImportFileCode.ImportCityInterfaceCode.UID;
    InterfacesFormParam param = new InterfacesFormParam();
    param.setInterfacesProcessorUid(cityInterface);
    InterfacesFormData settings = (InterfacesFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IInterfacesProcessService.class, "load", new Class<?>[]{InterfacesFormParam.class}, param);
    settings.setInterfacesProcessorUid(cityInterface);
    settings.getFileDisplayName().setValue("cities.csv");
    settings.getColumnDelimiter().setValue(";");
    settings.getTextDelimiter().setValue("\"");
    settings.getFileEncoding().setValue("UTF-8");
    settings.getHeaderLines().setValue(1);
    settings.setFileContent("no;-;zip;-;-;city;state\nC-7;;6003;;;Lucerne;LU\n".getBytes(StandardCharsets.UTF_8));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IInterfacesProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, settings);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IInterfacesProcessService.class, "runInterfacesProcessors", new Class<?>[]{Uid[].class}, (Object) new Uid[]{cityInterface});
    // the interface runs in the background
    Object city = null;
    for (int i = 0; i < 60 && city == null; i++) {
      Thread.sleep(500);
      city = ExampleClient.call(PROCESS_URL, "admin", "admin", ICityProcessService.class, "findCityKey", new Class<?>[]{String.class, String.class, String.class, Uid.class}, "6003", "Lucerne", null, Uid.create(1000307L, CountryCodeType.class));
    }
    assertNotNull(city);
  }

  /**
   * A person import whose rows give a last name and an email address (no company columns) passes the import's check:
   * once transferred, its row is listed as valid. A new import needs a default country; the country is made with its
   * default po box name.
   */
  @Test
  public void transfersThePersonRowsOfACsvImport() throws Exception {
    GlobalTextFormParam textParam = new GlobalTextFormParam();
    textParam.setTypeUid(GlobalTextTypeCodeType.PoBoxNameCode.UID);
    GlobalTextFormData poBox = (GlobalTextFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IGlobalTextProcessService.class, "prepareCreate", new Class<?>[]{GlobalTextFormParam.class}, textParam);
    poBox.setTypeUid(GlobalTextTypeCodeType.PoBoxNameCode.UID);
    poBox.getText().setValue("P.O. Box");
    poBox.getLanguage().setValue(ENGLISH);
    poBox = (GlobalTextFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IGlobalTextProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, poBox);
    CountryCodeFormParam countryParam = new CountryCodeFormParam();
    countryParam.setCodeTypeClass(CountryCodeType.class);
    CountryCodeFormData country = (CountryCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICountryCodeProcessService.class, "prepareCreate", new Class<?>[]{CountryCodeFormParam.class}, countryParam);
    named(country, CountryCodeType.class, "Austria");
    country.getISOCountryCode().setValue("AT");
    country.getIsFormattingLocale().setValue(false);
    CountryCodeFormData.PoBoxNameTable.PoBoxNameTableRowData poBoxRow = country.getPoBoxNameTable().addRow(AbstractTableRowData.STATUS_INSERTED);
    poBoxRow.setDefault(true);
    poBoxRow.setPoBox(poBox.getKey());
    Uid austria = ((CountryCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICountryCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, country)).getCodeUid();

    ImportMetaKey importKey = transferCsvImport("Newsletter readers", austria, "Name;Mail\nHuber;anna.huber@example.org\n", ImportColumnCodeType.LastNameCode.UID, ImportColumnCodeType.EmailCode.UID);

    ImportDataTablePageParam param = new ImportDataTablePageParam();
    param.setImportKey(importKey);
    ImportDataTablePageData rows = (ImportDataTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IImportPageService.class, "getImportDataTableData",
        new Class<?>[]{ImportDataTablePageParam.class, AbstractFormData.class, List.class}, param, new ImportDataSearchFormData(), new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, rows.getRowCount());
    assertEquals("Huber", rows.getRows()[0].getCustomColumnValue("lastName"));
    assertEquals("1", String.valueOf(rows.getRows()[0].getCustomColumnValue("valid")));
  }

  /**
   * A team opened through the team code form shows its members in its partition.
   */
  @Test
  public void aLoadedTeamShowsItsMembers() throws Exception {
    TeamCodeFormData team = new TeamCodeFormData();
    named(team, TeamCodeType.class, "Support");
    TeamCodeFormData.TeamPartitionBox.TeamPartitionTable.TeamPartitionTableRowData row = team.getTeamPartitionBox().getTeamPartitionTable().addRow();
    row.setPartition(PartitionCodeType.MasterPartitionCode.UID);
    TeamUserBean member = new TeamUserBean();
    member.setUserKey(UserKey.create(2L));
    row.setTeamUserBean(new TeamUserBean[]{member});
    TeamCodeFormParam param = new TeamCodeFormParam();
    param.setKey(((TeamCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITeamCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, team)).getCodeUid());
    TeamCodeFormData loaded = (TeamCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITeamCodeProcessService.class, "load", new Class<?>[]{TeamCodeFormParam.class}, param);
    row = loaded.getTeamPartitionBox().getTeamPartitionTable().getRows()[0];
    assertEquals(PartitionCodeType.MasterPartitionCode.UID, row.getPartition());
    assertEquals(UserKey.create(2L), row.getTeamUserBean()[0].getUserKey());
  }

  /**
   * A reaction made through the reaction code form is a reaction of a phone action; assigned to the action's
   * communication with a person, it shows in the communication until it is removed.
   */
  @Test
  public void assignsAReactionOfAnActionAndRemovesIt() throws Exception {
    ReactionCodeFormData code = new ReactionCodeFormData();
    named(code, CommunicationReactionAttributeCodeType.class, "Interested");
    code.getValueUidSmart().setValue(AttributeFieldTypeCodeType.CheckboxCode.UID);
    ActionReactionFormParam reactionParam = new ActionReactionFormParam();
    reactionParam.setReactionUid(((ReactionCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IReactionCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, code)).getCodeUid());
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue("Phone survey");
    ActionFormParam actionParam = new ActionFormParam();
    actionParam.setCampaignKey(((CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign)).getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, actionParam);
    action.getName().setValue("Survey call");
    action.getOutputType().setValue(new ActionOutputType(false, CommunicationKeyDescriptor.INSTANCE, MessageChannelCodeType.PhoneCode.UID));
    // a recipient is reached at a default address
    action.getAddressSelectionType().setValue(ActionAddressSelectionTypeCodeType.ManualCode.UID);
    action.getManualAddressSelectionPriority().setValue(new ActionAddressSelectionSegment[]{new ActionAddressSelectionSegment(null, true, false, false)});
    action.getReactionsTable().addRow(AbstractTableRowData.STATUS_INSERTED).setFormData((AbstractFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionReactionProcessService.class, "prepareCreate", new Class<?>[]{ActionReactionFormParam.class}, reactionParam));
    CommunicationFormParam communicationParam = new CommunicationFormParam();
    communicationParam.setActionKey(((ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action)).getActionKey());
    communicationParam.setPersonKey(createPerson("Reagier", "Rita").getPersonKey());
    communicationParam.setOriginUid(CommunicationOriginCodeType.MarketingCode.UID);
    communicationParam.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, communicationParam);
    AssignReactionFormParam param = new AssignReactionFormParam();
    param.setActionKey(communicationParam.getActionKey());
    param.setCommunicationKeys(new CommunicationKey[]{((CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, communication)).getCommunicationKey()});
    AssignReactionFormData assign = (AssignReactionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IAssignReactionProcessService.class, "loadAssignReactionForm", new Class<?>[]{AssignReactionFormParam.class}, param);
    assign.getReactionTable().getRows()[0].setHasReaction(true);
    communicationParam = new CommunicationFormParam();
    communicationParam.setCommunicationKey(param.getCommunicationKeys()[0]);
    assertEquals(1, ExampleClient.call(PROCESS_URL, "admin", "admin", IAssignReactionProcessService.class, "assignReaction", new Class<?>[]{AbstractFormData.class}, assign));
    assertEquals(Boolean.TRUE, ((CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "load", new Class<?>[]{CommunicationFormParam.class}, communicationParam)).getReactionTable().getRows()[0].getHasReaction());
    assertEquals(1, ExampleClient.call(PROCESS_URL, "admin", "admin", IAssignReactionProcessService.class, "removeReaction", new Class<?>[]{AbstractFormData.class}, assign));
    assertNull(((CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "load", new Class<?>[]{CommunicationFormParam.class}, communicationParam)).getReactionTable().getRows()[0].getHasReaction());
  }

  /**
   * A listbox field configured for persons with the languages as its values: a person's selection is stored, loaded
   * with the person and listed in a custom column.
   */
  @Test
  public void listsAPersonWithACustomColumnOnAConfiguredListbox() throws Exception {
    AttributeCodeRow row = createLanguagesListbox(PersonAttributeCodeType.class, PersonAttributeCodeType.ID, "Languages");
    Uid fieldUid = row.getKey();
    AttributeBean languages = new AttributeBean(row.getAttributeDefinition());
    languages.setValueListAttributeValueKey(new Uid[]{ENGLISH});
    PersonFormData person = new PersonFormData();
    person.getName().setValue("Polyglot");
    person.setAttributeBeans(new AttributeBean[]{languages});
    PersonFormParam param = new PersonFormParam();
    param.setPersonKey(((PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person)).getPersonKey());
    Uid[] loaded = null;
    for (AttributeBean bean : ((PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "load", new Class<?>[]{PersonFormParam.class}, param)).getAttributeBeans()) {
      loaded = bean.getAttributeDefinition().getAttributeUid().equals(fieldUid) ? bean.getValueListAttributeValueKey() : loaded;
    }
    assertEquals(Arrays.asList(ENGLISH), Arrays.asList(loaded));
    AllPersonTablePageParam pageParam = new AllPersonTablePageParam();
    pageParam.setPersonKey(param.getPersonKey());
    List<CustomColumnDescriptor> columns = Arrays.asList(customColumn("languages", "PersonEntity/ConfigurationFolderEntity/ConfigurationFieldAttribute;info=" + ConfigurationDataModelInjector.encodeGlobalKey(row.getGlobalKey())));
    // a listbox holds several values (CustomColumnUtility.assignMultipleValuesProperty)
    columns.get(0).setMultipleValues(true);
    AbstractTablePageData list = (AbstractTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonPageService.class, "getAllPersonTableData",
        new Class<?>[]{AllPersonTablePageParam.class, AbstractFormData.class, List.class}, pageParam, null, columns);
    // the values of the person's rows of the listbox, each the key of a language
    assertEquals("[[" + ENGLISH.unwrap() + "]]", Arrays.deepToString((Object[]) list.getRows()[0].getCustomColumnValue("languages")));
  }
  /**
   * A new listbox field of the code type, with the languages as its values: its row.
   */
  private static AttributeCodeRow createLanguagesListbox(Class<? extends ICoreCodeTypeWithConfiguration> codeTypeClass, long codeTypeId, String name) throws Exception {
    AttributeCodeFormData field = new AttributeCodeFormData();
    named(field, codeTypeClass, name);
    field.getValueUidSmart().setValue(AttributeFieldTypeCodeType.ListboxCode.UID);
    field.getMappingId().setValue(AttributeMappingKey.create(LanguageCodeType.ID));
    Uid fieldUid = ((AttributeCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IAttributeCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, field)).getCodeUid();
    AttributeCodeRow row = null;
    for (AttributeCodeRow r : (List<AttributeCodeRow>) ExampleClient.call(PROCESS_URL, "admin", "admin", IAttributeCodeProcessService.class, "loadAttributeCodeRows", new Class<?>[]{long.class, Class.class}, codeTypeId, AttributeCodeRow.class)) {
      row = r.getKey().equals(fieldUid) ? r : row;
    }
    return row;
  }


  /**
   * A person list gives a row's key and names under the row's own properties, not among its custom column values.
   */
  @Test
  public void listsAPersonUnderItsRowProperties() throws Exception {
    PersonFormData person = createPerson("Listed", "Lisa");
    AllPersonTablePageParam param = new AllPersonTablePageParam();
    param.setPersonKey(person.getPersonKey());
    AllPersonTablePageData list = (AllPersonTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonPageService.class, "getAllPersonTableData",
        new Class<?>[]{AllPersonTablePageParam.class, AbstractFormData.class, List.class}, param, null, null);
    assertEquals(1, list.getRowCount());
    assertEquals(person.getPersonKey(), list.getRows()[0].getPersonKey());
    assertEquals("Listed", list.getRows()[0].getLastName());
    assertEquals("Lisa", list.getRows()[0].getFirstName());
  }

  /**
   * The rows of a CSV import, once imported, are persons.
   */
  @Test
  public void importsThePersonRowsOfACsvImport() throws Exception {
    ImportMetaKey importKey = transferCsvImport("Fair visitors", null, "Name;First name\nImportee;Ida\n", ImportColumnCodeType.LastNameCode.UID, ImportColumnCodeType.FirstNameCode.UID);
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICSVImportProcessService.class, "importData", new Class<?>[]{ImportMetaKey.class}, importKey);

    AllPersonTablePageData list = (AllPersonTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonPageService.class, "getAllPersonTableData",
        new Class<?>[]{AllPersonTablePageParam.class, AbstractFormData.class, List.class}, new AllPersonTablePageParam(), null, null);
    List<String> names = new ArrayList<String>();
    for (AllPersonTablePageData.AllPersonTableRowData row : list.getRows()) {
      names.add(row.getLastName() + " " + row.getFirstName());
    }
    assertTrue(names.toString(), names.contains("Importee Ida"));
  }

  /**
   * A new lookup call offers every e-mail account, also one that sends through no SMTP server; a stored key shows its
   * address.
   */
  @Test
  public void offersAnEmailAccountWithoutSmtpInItsLookup() throws Exception {
    EmailAccountFormData account = (EmailAccountFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountProcessService.class, "prepareCreate", new Class<?>[]{EmailAccountFormParam.class}, new EmailAccountFormParam());
    String address = "lookup" + System.nanoTime() + "@example.org";
    account.getEmailAddress().setValue(address);
    account.getHost().setValue("imap.example.org");
    account.getUser().setValue("lookup");
    account.getImaps().setValue(false);
    Object key = ((EmailAccountFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, account)).getEmailAccountKey();
    EmailAccountLookupCall call = new EmailAccountLookupCall();
    call.setText(address.substring(0, 12) + "*");
    LookupRow[] rows = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertEquals(1, rows.length);
    assertEquals(key, rows[0].getKey());
    call = new EmailAccountLookupCall();
    call.setKey(key);
    rows = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmailAccountLookupService.class, "getDataByKey", new Class<?>[]{LookupCall.class}, call);
    assertEquals(address, rows[0].getText());
  }

  /**
   * The phases offered after a phase of a schema are found by the start of their name, in any case.
   */
  @Test
  public void findsAPhaseOfTheSchemaByTheStartOfItsName() throws Exception {
    TicketPhaseCodeFormParam param = new TicketPhaseCodeFormParam();
    param.setCodeTypeClass(TicketPhaseCodeType.class);
    TicketPhaseCodeFormData phase = (TicketPhaseCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "prepareCreateTicketPhaseCode", new Class<?>[]{TicketPhaseCodeFormParam.class}, param);
    named(phase, TicketPhaseCodeType.class, "Approval");
    phase.setParentUid(TicketPhaseCodeType.ScrumPhaseSchemaCode.UID);
    Uid approval = ((TicketPhaseCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "createTicketPhaseCode", new Class<?>[]{AbstractFormData.class}, phase)).getCodeUid();
    PhaseLookupCall call = new PhaseLookupCall();
    call.setCurrentPhaseUid(approval);
    call.setText("appr*");
    LookupRow[] rows = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IPhaseLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertEquals(1, rows.length);
    assertEquals(approval, rows[0].getKey());
  }

  /**
   * The category tree lookup shows the user's folders below the root folder with the categories in them, and a folder's
   * rec lookup gives its categories.
   */
  @Test
  public void theCategoryLookupShowsAFolderWithItsCategory() throws Exception {
    CategoryData data = (CategoryData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICategoryTreeFieldProcessService.class, "getCategoryData", new Class<?>[]{IDomainKey[].class}, (Object) new IDomainKey[0]);
    FolderFormParam folderParam = new FolderFormParam();
    folderParam.setDomainKeyDescriptor(CategoryKey.DESCRIPTOR);
    folderParam.setParentFolderKey(data.getRootFolder().getId());
    FolderFormData folder = (FolderFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IFolderProcessService.class, "prepareCreate", new Class<?>[]{FolderFormParam.class}, folderParam);
    folder.getName().setValue("Key accounts");
    FolderKey folderKey = ((FolderFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IFolderProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, folder)).getFolderKey();
    CategoryFormParam param = new CategoryFormParam();
    param.setCategoryRootFolder(data.getRootFolder());
    param.setFolderKey(folderKey);
    CategoryFormData category = (CategoryFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICategoryProcessService.class, "prepareCreate", new Class<?>[]{CategoryFormParam.class}, param);
    category.getName().setValue("VIP customers");
    CategoryKey categoryKey = ((CategoryFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICategoryProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, category)).getCategoryKey();

    LookupRow[] all = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", ICategoryLookupService.class, "getDataByAll", new Class<?>[]{LookupCall.class}, new CategoryLookupCall());
    Map<Object, Object> parents = new HashMap<Object, Object>();
    for (LookupRow row : all) {
      parents.put(row.getKey(), row.getParentKey());
    }
    assertEquals(data.getRootFolder().getId(), parents.get(folderKey));
    assertEquals(folderKey, parents.get(categoryKey));
    CategoryLookupCall call = new CategoryLookupCall();
    call.setRec(folderKey);
    LookupRow[] children = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", ICategoryLookupService.class, "getDataByRec", new Class<?>[]{LookupCall.class}, call);
    assertEquals(1, children.length);
    assertEquals(categoryKey, children[0].getKey());
  }

  /**
   * An entry with a question, answer and document in the default language (the row prepareCreate gives, with its
   * document box) loads back with them, shows in the knowledge list with its question and is found by a word of the question.
   */
  @Test
  public void createsAKnowledgeEntryWithQuestionAndFindsItByAWord() throws Exception {
    KnowledgeFormData entry = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "prepareCreate", new Class<?>[]{KnowledgeFormParam.class}, new KnowledgeFormParam());
    String word = "okapi" + System.nanoTime();
    entry.getQuestionAnswerTable().rowAt(0).setQuestion("How do I feed an " + word + "?");
    entry.getQuestionAnswerTable().rowAt(0).setAnswerPlainText("With leaves.");
    DocumentData manual = new DocumentData();
    manual.setName("manual");
    manual.setFileExtension("txt");
    manual.setContent("leaves".getBytes());
    entry.getQuestionAnswerTable().rowAt(0).getDocumentTableBox().getDocumentTable().addRow().setDocumentData(manual);
    KnowledgeFormParam param = new KnowledgeFormParam();
    param.setKnowledgeKey(((KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, entry)).getKnowledgeKey());
    KnowledgeFormData loaded = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "load", new Class<?>[]{KnowledgeFormParam.class}, param);
    assertEquals("How do I feed an " + word + "?", loaded.getQuestion());
    assertEquals("With leaves.", loaded.getQuestionAnswerTable().rowAt(0).getAnswerPlainText());
    assertEquals("manual", loaded.getQuestionAnswerTable().rowAt(0).getDocumentTableBox().getDocumentTable().rowAt(0).getDocumentData().getName());

    KnowledgeTablePageData list = (KnowledgeTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgePageService.class, "getKnowledgeTableData",
        new Class<?>[]{KnowledgeTablePageParam.class, AbstractFormData.class, List.class}, new KnowledgeTablePageParam(), null, new ArrayList<CustomColumnDescriptor>());
    String listed = null;
    for (KnowledgeTablePageData.KnowledgeTableRowData row : list.getRows()) {
      listed = param.getKnowledgeKey().equals(row.getId()) ? row.getQuestion() : listed;
    }
    assertEquals(loaded.getQuestion(), listed);
    KnowledgeLookupCall call = new KnowledgeLookupCall();
    call.setText(word);
    LookupRow[] rows = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertEquals(1, rows.length);
    assertEquals(param.getKnowledgeKey(), rows[0].getKey());
  }

  /**
   * Creates a person import of the given file content, its columns mapped in their order (the default country the form
   * prepares unless one is given), and transfers its rows.
   */
  private static ImportMetaKey transferCsvImport(String name, Uid defaultCountry, String content, Uid... columns) throws Exception {
    CSVImportFormData csv = (CSVImportFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICSVImportProcessService.class, "prepareCreate", new Class<?>[]{CSVImportFormParam.class}, new CSVImportFormParam());
    csv.getName().setValue(name);
    csv.getSourceSystem().setValue(SourceSystemCodeType.ImportFileCode.UID);
    csv.getType().setValue(ImportTypeCodeType.PersonCode.UID);
    if (defaultCountry != null) {
      csv.getDefaultCountrySmart().setValue(defaultCountry);
    }
    csv.getFileEncoding().setValue("UTF-8");
    RemoteFile file = new RemoteFile(name + ".csv", System.currentTimeMillis());
    file.readData(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
    csv.setRemoteFile(file);
    for (int i = 0; i < columns.length; i++) {
      CSVImportFormData.ImportColumnTable.ImportColumnTableRowData column = csv.getImportColumnTable().addRow(AbstractTableRowData.STATUS_INSERTED);
      column.setNumber((long) i + 1);
      column.setMapping(columns[i]);
    }
    ImportMetaKey importKey = ((CSVImportFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICSVImportProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, csv)).getImportKey();
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICSVImportProcessService.class, "transferData", new Class<?>[]{ImportMetaKey.class}, importKey);
    return importKey;
  }

  /**
   * The role list of a business shows a person in a role with the person's key, typed as a person.
   */
  @Test
  public void listsAPersonsRoleOnABusiness() throws Exception {
    PersonKey adviser = createPerson("Berater", "Bruno").getPersonKey();
    BusinessRoleCodeFormData personRole = new BusinessRoleCodeFormData();
    personRole.getValueUidSmart().setValue(BusinessRoleTypeCodeType.PersonCode.UID);
    named(personRole, BusinessRoleCodeType.class, "Adviser");
    Uid roleUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRoleCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, personRole)).getCodeUid();
    BusinessRoleTablePageParam param = new BusinessRoleTablePageParam();
    param.setBusinessKey(createBusinessWithRole("Office move", adviser, roleUid));
    BusinessRoleTablePageData roles = (BusinessRoleTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRolePageService.class, "getBusinessRoleTableData", new Class<?>[]{BusinessRoleTablePageParam.class, AbstractFormData.class, List.class}, param, null, null);
    BusinessRoleTablePageData.BusinessRoleTableRowData row = null;
    for (BusinessRoleTablePageData.BusinessRoleTableRowData r : roles.getRows()) {
      row = roleUid.equals(r.getRole()) ? r : row;
    }
    assertNotNull(row);
    assertEquals(adviser, row.getDomainKey());
    assertEquals(PersonKey.DESCRIPTOR, row.getCustomerType());
  }

  /**
   * A rating stored for a business in a category loads back for that business and category.
   */
  @Test
  public void storesAndLoadsTheRatingOfABusiness() throws Exception {
    BusinessKey businessKey = createBusinessWithRole("Roof repair", null, null);
    CodeFormData category = new CodeFormData();
    named(category, BusinessCompanyCategoryCodeType.class, "Price");
    Uid categoryUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, category)).getCodeUid();
    BusinessRatingFormData rating = new BusinessRatingFormData();
    rating.setBusinessKey(businessKey);
    rating.getCategory().setValue(categoryUid);
    rating.getRating().setValue(CapturePlanSwotCodeType.StrengthsCode.UID);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRatingProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, rating);

    BusinessRatingFormParam param = new BusinessRatingFormParam();
    param.setBusinessKey(businessKey);
    param.setCategoryUid(categoryUid);
    BusinessRatingFormData loaded = (BusinessRatingFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRatingProcessService.class, "load", new Class<?>[]{BusinessRatingFormParam.class}, param);
    assertEquals(categoryUid, loaded.getCategory().getValue());
    assertEquals(CapturePlanSwotCodeType.StrengthsCode.UID, loaded.getRating().getValue());
  }

  /**
   * A process duplicated from its source process is a new process whose name is the source's, marked as a copy.
   */
  @Test
  public void duplicatesAProcess() throws Exception {
    ProcessDuplicateFormData duplicate = new ProcessDuplicateFormData();
    duplicate.setSourceProcessUid(createProcessWithStep("Refund")[0]);
    duplicate = (ProcessDuplicateFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "prepareProcessDuplicate", new Class<?>[]{AbstractFormData.class}, duplicate);
    duplicate.getVersion().setValue("1.0.0");
    duplicate = (ProcessDuplicateFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "duplicateProcess", new Class<?>[]{AbstractFormData.class}, duplicate);
    assertNotNull(duplicate.getNewProcessUid());
    assertFalse(duplicate.getNewProcessUid().equals(duplicate.getSourceProcessUid()));

    ProcessDefinitionFormParam param = new ProcessDefinitionFormParam();
    param.setKey(duplicate.getNewProcessUid());
    ProcessDefinitionFormData loaded = (ProcessDefinitionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "load", new Class<?>[]{ProcessDefinitionFormParam.class}, param);
    assertEquals(duplicate.getNewPrimaryProcessId(), loaded.getPrimaryProcessId().getValue());
    assertEquals("Refund (Copy)", loaded.getProcessTextsTable().getRows()[0].getLanguageEntryBean().getProcessName());
  }

  private static Uid createBusinessStatus(String name, Uid reportColor) throws Exception {
    BusinessStatusCodeFormData status = new BusinessStatusCodeFormData();
    named(status, BusinessStatusCodeType.class, name);
    status.getValueUidSmart().setValue(reportColor);
    return ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessStatusCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, status)).getCodeUid();
  }

  /**
   * A business of a new customer with the subject, holding the person in the role if one is given: its key.
   */
  private static BusinessKey createBusinessWithRole(String subject, PersonKey person, Uid roleUid) throws Exception {
    BusinessFormParam param = new BusinessFormParam();
    param.setBusinessTypeUid(createBusinessType("Project", BusinessRoleTypeCodeType.PersonCode.UID));
    param.setCustomerKey(createPerson("Kundin", "Klara").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    business.getSubject().setValue(subject);
    if (person != null) {
      BusinessFormData.RoleTable.RoleTableRowData role = business.getRoleTable().addRow();
      role.setCustomer(person);
      role.setRole(roleUid);
    }
    return ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();
  }

  /**
   * A listbox field configured for tasks with the languages as its values: a task's selection is stored in the task's
   * list rows and loaded with the task.
   */
  @Test
  public void createsAndLoadsATaskWithAConfiguredListbox() throws Exception {
    AttributeCodeRow row = createLanguagesListbox(TaskAttributeCodeType.class, TaskAttributeCodeType.ID, "Task languages");
    Uid fieldUid = row.getKey();
    AttributeBean languages = new AttributeBean(row.getAttributeDefinition());
    languages.setValueListAttributeValueKey(new Uid[]{ENGLISH});
    TaskFormData task = (TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "prepareCreate", new Class<?>[]{TaskFormParam.class}, new TaskFormParam());
    task.getSubject().setValue("Translate");
    task.setAttributeBeans(new AttributeBean[]{languages});
    TaskFormParam param = new TaskFormParam();
    param.setTaskKey(((TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, task)).getTaskKey());
    Uid[] loaded = null;
    for (AttributeBean bean : ((TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "load", new Class<?>[]{TaskFormParam.class}, param)).getAttributeBeans()) {
      loaded = bean.getAttributeDefinition().getAttributeUid().equals(fieldUid) ? bean.getValueListAttributeValueKey() : loaded;
    }
    assertEquals(Arrays.asList(ENGLISH), Arrays.asList(loaded));
  }

  /**
   * A role that a person and a company both hold on a business is used twice: the business role form counts the
   * person rows and the company rows of the role together.
   */
  @Test
  public void countsARoleThatAPersonAndACompanyHoldOnABusinessAsTwoUses() throws Exception {
    BusinessFormParam param = new BusinessFormParam();
    param.setBusinessTypeUid(createBusinessType("Joint deal", BusinessRoleTypeCodeType.PersonCode.UID));
    param.setCustomerKey(createPerson("Kunde", "Kurt").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    business.getSubject().setValue("Joint offer");
    // a role for persons and companies alike, held by a person and by a company
    BusinessRoleCodeFormData partnerRole = new BusinessRoleCodeFormData();
    partnerRole.getValueUidSmart().setValue(BusinessRoleTypeCodeType.AllCode.UID);
    named(partnerRole, BusinessRoleCodeType.class, "Partner");
    Uid partnerUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRoleCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, partnerRole)).getCodeUid();
    CompanyFormParam companyParam = new CompanyFormParam();
    companyParam.setCompanyTypeUid(createCompanyType("Partner company"));
    CompanyFormData company = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, companyParam);
    company.getName().getName1().setValue("Partner AG");
    company.getShortName().setValue("PARTNER");
    CompanyKey companyKey = ((CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, company)).getCompanyKey();
    BusinessFormData.RoleTable.RoleTableRowData role = business.getRoleTable().addRow();
    role.setCustomer(createPerson("Partner", "Paula").getPersonKey());
    role.setRole(partnerUid);
    role = business.getRoleTable().addRow();
    role.setCustomer(companyKey);
    role.setRole(partnerUid);
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();

    BusinessRoleFormParam roleParam = new BusinessRoleFormParam();
    roleParam.setBusinessKey(businessKey);
    BusinessRoleFormData roleForm = (BusinessRoleFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRoleProcessService.class, "load", new Class<?>[]{BusinessRoleFormParam.class}, roleParam);
    assertEquals(Integer.valueOf(2), roleForm.getUsedRoles().get(partnerUid));
  }

  /**
   * A line chart of a person's task subjects per month shows the tasks without subject under "None" and the others under
   * their subject: the empty selection has its own column.
   */
  @Test
  public void chartsTheTasksWithoutSubjectUnderNone() throws Exception {
    PersonFormData person = createPerson("Chart", "Nora");
    Calendar cal = Calendar.getInstance();
    cal.set(2024, Calendar.MARCH, 5);
    Object[][] data = chartTaskSubjectsPerMonth(person.getPersonKey(), new Object[][]{{"Call back", cal.getTime()}, {"Call back", cal.getTime()}, {null, cal.getTime()}});
    assertEquals(2, data.length);
    assertEquals(Arrays.asList("None", "Call back"), Arrays.asList(data[0][1], data[0][2]));
    assertEquals(Arrays.asList(1, 2), Arrays.asList(data[1][1], data[1][2]));
  }

  /**
   * An item summary table of a company's electronic addresses with a phone and an e-mail column lists each address, with
   * its value in the column of its channel.
   */
  @Test
  public void showsACompanysPhoneAndEmailInTheColumnsOfTheirChannels() throws Exception {
    CompanyFormParam companyParam = new CompanyFormParam();
    companyParam.setCompanyTypeUid(createCompanyType("Supplier"));
    CompanyFormData company = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, companyParam);
    company.getName().getName1().setValue("Kanal GmbH");
    company.getShortName().setValue("KANAL");
    ElectronicAddressBean email = new ElectronicAddressBean();
    email.setChannelUid(AddressChannelCodeType.EmailCode.UID);
    email.setChannelValue("info@kanal.example");
    ElectronicAddressBean phone = new ElectronicAddressBean();
    phone.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
    phone.setChannelValue("044 111 22 33");
    for (AbstractAddressBean address : new AbstractAddressBean[]{email, phone}) {
      address.setDefaultAddress(true);
      company.getAddressesBox().getAddressTable().addRow().setAddressBean(address);
    }
    CompanyKey companyKey = ((CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, company)).getCompanyKey();
    ItemSummaryAdminFormParam param = new ItemSummaryAdminFormParam();
    param.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR);
    ItemSummaryAdminFormData summary = (ItemSummaryAdminFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "prepareCreate", new Class<?>[]{ItemSummaryAdminFormParam.class}, param);
    summary.getName().setValue("Company channels");
    ItemSummaryTableFieldDescriptor table = new ItemSummaryTableFieldDescriptor();
    for (String attribute : new String[]{"ElectronicAddressPhoneAttribute", "ElectronicAddressEmailAttribute"}) {
      ItemSummaryTableFieldDescriptor.ItemSummaryTableColumnDescriptor column = new ItemSummaryTableFieldDescriptor.ItemSummaryTableColumnDescriptor();
      column.setAttributeExternalId("CompanyEntity/CompanyElectronicAddressEntity/" + attribute);
      table.getColumnDescriptors().add(column);
    }
    summary.getDesc().getList().add(table);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryAdminProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, summary);
    ItemSummaryDescriptorWithData shown = (ItemSummaryDescriptorWithData) ExampleClient.call(PROCESS_URL, "admin", "admin", IItemSummaryService.class, "loadItemSummaryDescriptorWithData",
        new Class<?>[]{IDomainKey.class, DataLoadAmount.class}, companyKey, DataLoadAmount.ALL);
    ItemSummaryTableData addresses = (ItemSummaryTableData) shown.getData().get(shown.getDescriptor().getList().get(0).getUuid()).getData();
    Set<List<Object>> rows = new HashSet<List<Object>>();
    for (AbstractTableRowData row : addresses.getRows()) {
      rows.add(Arrays.asList(row.getCustomColumnValue("0"), row.getCustomColumnValue("1")));
    }
    assertEquals(new HashSet<List<Object>>(Arrays.asList(Arrays.asList("0441112233", null), Arrays.asList(null, "info@kanal.example"))), rows);
  }

  /**
   * A person list's custom column on the person's tasks loads at most the post-fetch rows its descriptor allows, and one
   * more, which tells that there are more.
   */
  @Test
  public void listsACustomColumnWithAtMostItsPostFetchRows() throws Exception {
    PersonFormData person = createPerson("Busy", "Bea");
    for (String subject : new String[]{"Call", "Visit", "Write"}) {
      TaskFormData task = (TaskFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "prepareCreate", new Class<?>[]{TaskFormParam.class}, new TaskFormParam());
      task.getSubject().setValue(subject);
      task.getContactPerson().setValue(person.getPersonKey());
      ExampleClient.call(PROCESS_URL, "admin", "admin", ITaskProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, task);
    }
    CustomColumnDescriptor tasks = customColumn("tasks", "PersonEntity/PersonTaskEntity/TaskSubjectAttribute");
    tasks.setMultipleValues(true);
    tasks.setMaxPostFetchRows(1);
    AllPersonTablePageParam param = new AllPersonTablePageParam();
    param.setPersonKey(person.getPersonKey());
    AbstractTablePageData list = (AbstractTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonPageService.class, "getAllPersonTableData",
        new Class<?>[]{AllPersonTablePageParam.class, AbstractFormData.class, List.class}, param, null, Arrays.asList(tasks));
    assertEquals(2, ((Object[]) list.getRows()[0].getCustomColumnValue("tasks")).length);
  }

  /**
   * A communication prepared for an action without an origin is a marketing communication of that action.
   */
  @Test
  public void preparesACommunicationOfAnActionAsMarketing() throws Exception {
    CommunicationFormParam param = new CommunicationFormParam();
    param.setActionKey(createPhoneAction("Spring mailing"));
    param.setPersonKey(createPerson("Origin", "Olga").getPersonKey());
    param.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, param);
    assertEquals(CommunicationOriginCodeType.MarketingCode.UID, communication.getOrigin().getValue());
    assertEquals(param.getActionKey(), communication.getAction().getValue());
  }

  /**
   * A stored marketing communication, linked to its action's recipient, can be edited: a change of its action field is
   * no refusal.
   */
  @Test
  public void editsAStoredMarketingCommunication() throws Exception {
    CommunicationFormParam param = new CommunicationFormParam();
    ActionKey actionKey = createPhoneAction("Follow-up call");
    param.setActionKey(actionKey);
    param.setPersonKey(createPerson("Marketed", "Mona").getPersonKey());
    param.setOriginUid(CommunicationOriginCodeType.MarketingCode.UID);
    param.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, param);
    param = new CommunicationFormParam();
    param.setCommunicationKey(((CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, communication)).getCommunicationKey());
    CommunicationFormData loaded = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "load", new Class<?>[]{CommunicationFormParam.class}, param);
    CommunicationFormData changed = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "handleFieldChange", new Class<?>[]{AbstractFormData.class, Class.class}, loaded, CommunicationFormData.Action.class);
    assertEquals(actionKey, changed.getAction().getValue());
  }

  /**
   * A daily series of three communications, regenerated from its stored first one, keeps that one with its change and
   * makes the two others anew.
   */
  @Test
  public void regeneratesTheSeriesOfACommunicationAndKeepsIt() throws Exception {
    Calendar cal = Calendar.getInstance();
    cal.set(2030, Calendar.MARCH, 4, 0, 0, 0);
    cal.set(Calendar.MILLISECOND, 0);
    SeriesPattern pattern = new SeriesPattern();
    pattern.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.DailyCode.UID);
    pattern.setPatternStart(cal.getTime());
    pattern.setStartTime(10 * 3600000L);
    pattern.setOccurrences(3L);
    pattern.setRegenerate(true);
    cal.set(Calendar.HOUR_OF_DAY, 10);
    CommunicationFormParam param = new CommunicationFormParam();
    param.setPersonKey(createPerson("Daily", "Dora").getPersonKey());
    param.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    param.setSubject("Stand-up");
    param.setStartDate(cal.getTime());
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, param);
    communication.setSeriesPattern(pattern);
    param = new CommunicationFormParam();
    param.setCommunicationKey(((CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, communication)).getCommunicationKey());
    CommunicationFormData loaded = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "load", new Class<?>[]{CommunicationFormParam.class}, param);
    loaded.getSubject().setValue("Daily meeting");
    loaded.getSeriesPattern().setRegenerate(true);
    CommunicationFormData stored = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, loaded);
    assertEquals(2, stored.getKeyStartEndOfCreatedCommunications().size());
    assertEquals("Daily meeting", ((CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "load", new Class<?>[]{CommunicationFormParam.class}, param)).getSubject().getValue());
  }

  /**
   * An action of a new campaign whose recipients are called by phone at their default address.
   */
  private static ActionKey createPhoneAction(String name) throws Exception {
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue(name);
    ActionFormParam actionParam = new ActionFormParam();
    actionParam.setCampaignKey(((CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign)).getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, actionParam);
    action.getName().setValue(name);
    action.getOutputType().setValue(new ActionOutputType(false, CommunicationKeyDescriptor.INSTANCE, MessageChannelCodeType.PhoneCode.UID));
    action.getAddressSelectionType().setValue(ActionAddressSelectionTypeCodeType.ManualCode.UID);
    action.getManualAddressSelectionPriority().setValue(new ActionAddressSelectionSegment[]{new ActionAddressSelectionSegment(null, true, false, false)});
    return ((ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action)).getActionKey();
  }

  /**
   * The company management names stored for a language are loaded again for that language.
   */
  @Test
  public void loadsTheStoredCompanyManagementTranslation() throws Exception {
    CompanyManagementTranslationFormData translation = new CompanyManagementTranslationFormData();
    CompanyManagementTranslationFormData.TranslationTable.TranslationTableRowData row = translation.getTranslationTable().addRow();
    row.setLanguage(ENGLISH);
    row.setName("Board");
    ExampleClient.call(PROCESS_URL, "admin", "admin", IParameterProcessService.class, "storeCompanyManagementTranslation", new Class<?>[]{AbstractFormData.class}, translation);
    CompanyManagementTranslationFormData loaded = (CompanyManagementTranslationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IParameterProcessService.class, "loadCompanyManagementTranslation", new Class<?>[0]);
    Map<Uid, String> names = new HashMap<Uid, String>();
    for (CompanyManagementTranslationFormData.TranslationTable.TranslationTableRowData loadedRow : loaded.getTranslationTable().getRows()) {
      names.put(loadedRow.getLanguage(), loadedRow.getName());
    }
    assertEquals("Board", names.get(ENGLISH));
  }

  /**
   * Of two equal rows of a CSV import one is transferred and the other waits as its duplicate; once the transferred row
   * is removed from the import, the waiting row is transferred too.
   */
  @Test
  public void transfersARowOnceTheRowItDuplicatesIsRemoved() throws Exception {
    ImportMetaKey importKey = transferCsvImport("Twins", null, "Name;First name\nTwin;Tom\nTwin;Tom\n", ImportColumnCodeType.LastNameCode.UID, ImportColumnCodeType.FirstNameCode.UID);
    ImportDataTablePageData rows = importRows(importKey);
    ImportDataKey transferred = null;
    for (int i = 0; i < rows.getRowCount(); i++) {
      if ("1".equals(String.valueOf(rows.getRows()[i].getCustomColumnValue("valid")))) {
        transferred = (ImportDataKey) rows.getRows()[i].getCustomColumnValue("dataKey");
      }
    }
    assertNotNull(transferred);
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICSVImportDataProcessService.class, "remove", new Class<?>[]{ImportDataKey[].class}, (Object) new ImportDataKey[]{transferred});
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICSVImportProcessService.class, "transferData", new Class<?>[]{ImportMetaKey.class}, importKey);

    rows = importRows(importKey);
    assertEquals(2, rows.getRowCount());
    for (int i = 0; i < rows.getRowCount(); i++) {
      assertEquals("1", String.valueOf(rows.getRows()[i].getCustomColumnValue("valid")));
    }
  }

  private static ImportDataTablePageData importRows(ImportMetaKey importKey) throws Exception {
    ImportDataTablePageParam param = new ImportDataTablePageParam();
    param.setImportKey(importKey);
    return (ImportDataTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IImportPageService.class, "getImportDataTableData",
        new Class<?>[]{ImportDataTablePageParam.class, AbstractFormData.class, List.class}, param, new ImportDataSearchFormData(), new ArrayList<CustomColumnDescriptor>());
  }

  /**
   * The HR employee list shows in its private contact columns only addresses used as private: a phone used for
   * mailings stays out of the phone column, a private email shows in the email column.
   */
  @Test
  public void theEmployeeListShowsOnlyPrivateAddressesInItsPrivateColumns() throws Exception {
    ElectronicAddressBean phone = new ElectronicAddressBean();
    phone.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
    phone.setChannelValue("044 999 00 11");
    phone.setAddressUsageUids(new Uid[]{AddressUsageCodeType.MailingCode.UID});
    ElectronicAddressBean email = new ElectronicAddressBean();
    email.setChannelUid(AddressChannelCodeType.EmailCode.UID);
    email.setChannelValue("paula@home.example");
    email.setAddressUsageUids(new Uid[]{AddressUsageCodeType.PrivateCode.UID});
    PersonFormData person = new PersonFormData();
    person.getName().setValue("Privata");
    person.getFirstName().setValue("Paula");
    person.getActive().setValue(true);
    for (AbstractAddressBean address : new AbstractAddressBean[]{phone, email}) {
      address.setDefaultAddress(true);
      person.getAddressesBox().getAddressTable().addRow().setAddressBean(address);
    }
    PersonKey personKey = ((PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person)).getPersonKey();
    EmployeeFormData employee = (EmployeeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IEmployeeProcessService.class, "prepareCreate", new Class<?>[]{EmployeeFormParam.class}, new EmployeeFormParam());
    employee.getPerson().setValue(personKey);
    employee.getDepartment().setValue(PartitionCodeType.MasterPartitionCode.UID);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IEmployeeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, employee);

    EmployeeSearchFormData search = new EmployeeSearchFormData();
    search.getPersonName().setValue("Privata");
    EmployeeTablePageData list = (EmployeeTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IHumanResourcePageService.class, "getEmployeeTableData",
        new Class<?>[]{EmployeeTablePageParam.class, AbstractFormData.class, List.class}, new EmployeeTablePageParam(), search, new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, list.getRowCount());
    assertNull(list.getRows()[0].getPhone());
    assertEquals("paula@home.example", list.getRows()[0].getEmail());
  }

  /** Stores 160 planned hours of the own company (1) for the month that begins on the given day. */
  private static MonthlyTimesheetAdminFormData planMonth(Date first) throws Exception {
    MonthlyTimesheetAdminFormData month = new MonthlyTimesheetAdminFormData();
    month.getMonth().setValue(first);
    month.getCompany().setValue(CompanyKey.create(1L));
    month.getPlannedWorkHours().setValue(new BigDecimal("160"));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IMonthlyTimesheetAdminProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, month);
    return month;
  }

  /**
   * Once the timesheet of a month is delivered, the month's planned hours stay, also when the monthly work form names a
   * day inside the month.
   */
  @Test
  public void aDeliveredMonthKeepsItsPlannedHoursWhenStoredWithADayInsideIt() throws Exception {
    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    MonthlyTimesheetAdminFormData month = planMonth(day.parse("2030-03-01"));
    // admin (employee 2, of the own company 1) delivers his timesheet of the month
    EmployeeMonthKey adminsMonth = EmployeeMonthKey.createEx(EmployeeKey.create(2L), day.parse("2030-03-01"));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IMonthlyTimesheetProcessService.class, "lock", new Class<?>[]{EmployeeMonthKey[].class}, (Object) new EmployeeMonthKey[]{adminsMonth});

    month.getMonth().setValue(day.parse("2030-03-15"));
    month.getPlannedWorkHours().setValue(new BigDecimal("100"));
    IllegalStateException e = assertThrows(IllegalStateException.class, () -> ExampleClient.call(PROCESS_URL, "admin", "admin", IMonthlyTimesheetAdminProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, month));
    assertEquals(VetoException.class, e.getCause().getClass());
    MonthlyTimesheetAdminFormParam param = new MonthlyTimesheetAdminFormParam();
    param.setMonth(day.parse("2030-03-01"));
    param.setCompanyKey(CompanyKey.create(1L));
    MonthlyTimesheetAdminFormData loaded = (MonthlyTimesheetAdminFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IMonthlyTimesheetAdminProcessService.class, "load", new Class<?>[]{MonthlyTimesheetAdminFormParam.class}, param);
    assertEquals(0, new BigDecimal("160").compareTo(loaded.getPlannedWorkHours().getValue()));
  }

  /**
   * Overtime hours paid out in a month lower the year's overtime of the monthly timesheet list: 8 hours worked against
   * 160 planned, 5 paid out, give -157.
   */
  @Test
  public void paidOutOvertimeLowersTheYearsOvertime() throws Exception {
    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    Date first = day.parse("2031-05-01");
    planMonth(first);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IMonthlyTimesheetAdminProcessService.class, "createNewYear", new Class<?>[]{Long.class}, 2031L);
    // admin works 8 hours on an activity of a business whose type manages activities
    BusinessTypeCodeFormData type = new BusinessTypeCodeFormData();
    named(type, BusinessTypeCodeType.class, "Managed project");
    type.getCustomer().setValue(BusinessRoleTypeCodeType.PersonCode.UID);
    type.getBusinessManagement().setValue(BusinessManagementCodeType.VariableCode.UID);
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(((BusinessTypeCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessTypeCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, type)).getCodeUid());
    businessParam.setCustomerKey(createPerson("Projekt", "Petra").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Overtime project");
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();
    ProjectActivityFormParam activityParam = new ProjectActivityFormParam();
    activityParam.setBusinessKey(businessKey);
    ProjectActivityFormData activity = (ProjectActivityFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProjectActivityProcessService.class, "prepareCreate", new Class<?>[]{ProjectActivityFormParam.class}, activityParam);
    activity.getName().setValue("Build");
    ProjectActivityKey activityKey = ((ProjectActivityFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProjectActivityProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, activity)).getActivityKey();
    ResourceFormData work = (ResourceFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IResourceProcessService.class, "prepareCreate", new Class<?>[]{ResourceFormParam.class}, new ResourceFormParam());
    work.getEmployee().setValue(EmployeeKey.create(2L));
    work.setResourceType(ResourceTypeCodeType.WorkCode.UID);
    work.getBusiness().setValue(businessKey);
    work.getActivity().setValue(activityKey);
    work.getResourceDate().setValue(day.parse("2031-05-15"));
    work.getDuration().setValue(new BigDecimal("8"));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IResourceProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, work);
    // the month is closed with 5 overtime hours paid out
    ExampleClient.call(PROCESS_URL, "admin", "admin", IResourceProcessService.class, "closeMonth", new Class<?>[]{EmployeeMonthKey.class, BigDecimal.class},
        EmployeeMonthKey.createEx(EmployeeKey.create(2L), first), new BigDecimal("5"));

    MonthlyTimesheetUserTablePageParam param = new MonthlyTimesheetUserTablePageParam();
    param.setMonth(first);
    MonthlyTimesheetUserTablePageData list = (MonthlyTimesheetUserTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IMonthlyTimesheetPageService.class, "getMonthlyTimesheetUserTableData",
        new Class<?>[]{MonthlyTimesheetUserTablePageParam.class, AbstractFormData.class, List.class}, param, null, new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, list.getRowCount());
    assertEquals(EmployeeKey.create(2L), list.getRows()[0].getEmployee());
    assertEquals(0, new BigDecimal("-157").compareTo(list.getRows()[0].getOvertimeYear()));
  }

  /**
   * Man-days planned over the turn of a year spread over the calendar weeks on both sides of it, each week under the
   * key of its Monday: 12 man-days from Monday 20 December to Monday 3 January give three weeks of 4.
   */
  @Test
  public void manDaysPlannedOverTheTurnOfAYearSpreadOverItsWeeks() throws Exception {
    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    PortfolioNeedsFormData needs = new PortfolioNeedsFormData();
    needs.setPersons(new EmployeeKey[]{EmployeeKey.create(2L)});
    needs.setPortfolios(new PortfolioKey[]{IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY});
    needs.getValueType().setValue(2); // man-days, not percent
    needs.getManDays().setValue(12);
    needs.getFrom().setValue(day.parse("2032-12-20"));
    needs.getTo().setValue(day.parse("2033-01-03"));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IPortfolioNeedsProcessService.class, "storePerson", new Class<?>[]{AbstractFormData.class}, needs);

    AbsencePlanningFormParam param = new AbsencePlanningFormParam();
    param.setEmployeeKeyList(new EmployeeKey[]{EmployeeKey.create(2L)});
    param.setStartDate(day.parse("2032-12-20"));
    param.setEndDate(day.parse("2033-01-09"));
    Object[][] weeks = (Object[][]) ExampleClient.call(PROCESS_URL, "admin", "admin", IAbsencePlanningProcessService.class, "loadPersonsActivityMapData",
        new Class<?>[]{AbsencePlanningFormParam.class, AbstractFormData.class}, param, new AbsencePlanningFormData());
    assertEquals(3, weeks.length);
    String[] mondays = {"20321220", "20321227", "20330103"};
    for (int i = 0; i < weeks.length; i++) {
      assertEquals(mondays[i], weeks[i][1]);
      assertEquals("4", weeks[i][4]);
    }
  }

  /**
   * The action assign form of an action to companies finds a company by its rating alone, though it has no invoice.
   */
  @Test
  public void theActionAssignFormFindsACompanyByItsRatingAlone() throws Exception {
    Uid typeUid = createCompanyType("Rated");
    Uid rating = Uid.create(4711L, null);
    CompanyFormParam companyParam = new CompanyFormParam();
    companyParam.setCompanyTypeUid(typeUid);
    CompanyFormData company = (CompanyFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, companyParam);
    company.getName().getName1().setValue("Bewertet AG");
    company.getShortName().setValue("BEWERTET");
    company.getRating().setValue(rating);
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, company);
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue("Rated mailing");
    ActionFormParam actionParam = new ActionFormParam();
    actionParam.setCampaignKey(((CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign)).getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, actionParam);
    action.getName().setValue("Rated letter");
    action.getOutputType().setValue(new ActionOutputType(false, CommunicationKeyDescriptor.INSTANCE, MessageChannelCodeType.EmailCode.UID));
    action.getTargetGroupType().setValue(ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID);
    // the companies of the new type
    action.getCompanyTypePersonRoleSmart().setValue(new DependentUid(null, typeUid));
    ActionAssignFormParam param = new ActionAssignFormParam();
    param.setActionKey(((ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action)).getActionKey());

    ActionAssignFormData assign = (ActionAssignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionAssignProcessService.class, "load", new Class<?>[]{ActionAssignFormParam.class}, param);
    ActionAssignSearchFormData search = new ActionAssignSearchFormData();
    search.getRating().setValue(rating);
    SearchFilter filter = new SearchFilter();
    filter.setFormData(search);
    assign.setFilter(filter);
    assign.setActionTargetGroupTypeUid(ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID);
    assign = (ActionAssignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionAssignProcessService.class, "loadResultTable", new Class<?>[]{AbstractFormData.class}, assign);
    assertEquals(1, assign.getResultTable().getRowCount());
  }

  /**
   * The current review status of an action to companies, for a user, lists the company already recorded for it that the
   * user works for.
   */
  @Test
  public void theCurrentReviewStatusOfACompanyActionListsTheRecordedCompanyOfTheUser() throws Exception {
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue("Partner calls");
    ActionFormParam actionParam = new ActionFormParam();
    actionParam.setCampaignKey(((CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign)).getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, actionParam);
    action.getName().setValue("Partner call");
    action.getOutputType().setValue(new ActionOutputType(false, CommunicationKeyDescriptor.INSTANCE, MessageChannelCodeType.PhoneCode.UID));
    action.getTargetGroupType().setValue(ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID);
    action.getAddressSelectionType().setValue(ActionAddressSelectionTypeCodeType.ManualCode.UID);
    action.getManualAddressSelectionPriority().setValue(new ActionAddressSelectionSegment[]{new ActionAddressSelectionSegment(null, true, false, false)});
    ActionKey actionKey = ((ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action)).getActionKey();
    // the own company, where admin is a company person (seed)
    CompanyKey own = CompanyKey.create(1L);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IReviewStatusProcessService.class, "preselect", new Class<?>[]{ActionRecipientBean[].class}, (Object) new ActionRecipientBean[]{new ActionRecipientBean(actionKey, null, own, null)});

    CurrentReviewStatusTablePageParam param = new CurrentReviewStatusTablePageParam();
    param.setActionKey(actionKey);
    param.setActionTargetGroupTypeUid(ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID);
    param.setUserKey(UserKey.create(2L));
    CurrentReviewStatusTablePageData data = (CurrentReviewStatusTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IReviewStatusPageService.class, "getCurrentReviewStatusTableData",
        new Class<?>[]{CurrentReviewStatusTablePageParam.class, AbstractFormData.class, List.class}, param, null, new ArrayList<CustomColumnDescriptor>());
    boolean recorded = false;
    for (AbstractReviewStatusTablePageData.AbstractReviewStatusTableRowData row : data.getRows()) {
      recorded |= row.getActionRecipientKey() != null && own.equals(row.getCompanyKey());
    }
    assertTrue(recorded);
  }

  /**
   * The control of success lists an action whose closing date lies in the searched closing date range, though it started
   * before.
   */
  @Test
  public void theControlOfSuccessFindsAnActionByItsClosingDate() throws Exception {
    long day = 86400000L;
    long now = System.currentTimeMillis();
    CampaignFormData campaign = (CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "prepareCreate", new Class<?>[]{CampaignFormParam.class}, new CampaignFormParam());
    campaign.getName().setValue("Last year's fair");
    ActionFormParam actionParam = new ActionFormParam();
    actionParam.setCampaignKey(((CampaignFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, campaign)).getCampaignKey());
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "prepareCreate", new Class<?>[]{ActionFormParam.class}, actionParam);
    action.getName().setValue("Fair invitation");
    action.getOutputType().setValue(new ActionOutputType(false, CommunicationKeyDescriptor.INSTANCE, MessageChannelCodeType.EmailCode.UID));
    action.getTargetGroupType().setValue(ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID);
    action.getStartDate().setValue(new Date(now - 400 * day));
    action.getClosingDate().setValue(new Date(now - 300 * day));
    ActionKey actionKey = ((ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, action)).getActionKey();

    ActionAnalysisSearchFormData search = new ActionAnalysisSearchFormData();
    search.getActionClosingDateFrom().setValue(new Date(now - 310 * day));
    search.getActionClosingDateTo().setValue(new Date(now - 290 * day));
    AbstractTablePageData data = (AbstractTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IMarketingPageService.class, "getControlOfSuccessTableData",
        new Class<?>[]{ControlOfSuccessTablePageParam.class, AbstractFormData.class, List.class}, new ControlOfSuccessTablePageParam(), search, new ArrayList<CustomColumnDescriptor>());
    boolean found = false;
    for (AbstractTableRowData row : data.getRows()) {
      found |= actionKey.equals(row.getCustomColumnValue("actionKey"));
    }
    assertTrue(found);
  }

  /**
   * The person search of a case finds the person by the number of one of its cases (case numbers are digits only).
   */
  @Test
  public void findsThePersonOfACaseByItsCaseNumber() throws Exception {
    PersonFormData person = new PersonFormData();
    person.getName().setValue("Number");
    person.getFirstName().setValue("Nina");
    person.getActive().setValue(true);
    PersonKey personKey = ((PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person)).getPersonKey();
    CaseParam param = new CaseParam();
    param.setProcessUid(createProcessWithStep("Claim")[0]);
    param.setPersonKey(personKey);
    CaseData created = (CaseData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessWizardSupportService.class, "createCaseByProcessUid", new Class<?>[]{CaseParam.class}, param);

    ProcessSearchPersonBean search = new ProcessSearchPersonBean();
    search.setCaseNo(created.getCaseNo());
    search = (ProcessSearchPersonBean) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessSearchPersonProcessService.class, "searchPerson", new Class<?>[]{ProcessSearchPersonBean.class}, search);
    assertNotNull(search.getPersonResultRows());
    assertEquals(1, search.getPersonResultRows().size());
    assertEquals(personKey, search.getPersonResultRows().get(0).getPersonKey());
  }

  /**
   * A knowledge entry whose validity ends today and whose behaviour is to become inactive is kept and made inactive by
   * the validity check, not deleted.
   */
  @Test
  public void theValidityCheckMakesAnEntryEndingTodayInactive() throws Exception {
    KnowledgeFormData entry = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "prepareCreate", new Class<?>[]{KnowledgeFormParam.class}, new KnowledgeFormParam());
    Calendar today = Calendar.getInstance();
    today.set(Calendar.HOUR_OF_DAY, 0);
    today.set(Calendar.MINUTE, 0);
    today.set(Calendar.SECOND, 0);
    today.set(Calendar.MILLISECOND, 0);
    entry.getValidTo().setValue(today.getTime());
    entry.getBehaviourOnInvalidate().setValue(KnowledgeInvalidateBehaviourCodeType.InactiveCode.UID);
    entry.getLinkIdentifier().setValue("expiring-" + System.nanoTime());
    entry.getResponsible().setValue(UserKey.create(2L));
    entry.getUserTable().addRow().setPerson(PersonKey.create(2L));
    KnowledgeFormData created = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, entry);

    ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "checkKnowledgeValidity", new Class<?>[0]);

    KnowledgeFormParam param = new KnowledgeFormParam();
    param.setKnowledgeKey(created.getKnowledgeKey());
    KnowledgeFormData loaded = (KnowledgeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IKnowledgeProcessService.class, "load", new Class<?>[]{KnowledgeFormParam.class}, param);
    assertEquals(created.getKnowledgeKey(), loaded.getKnowledgeKey());
    assertEquals(Boolean.FALSE, loaded.getActive().getValue());
  }

  /**
   * Merging a person into one who has no relation of that name moves the old person's place in a relation whose names
   * are unique to the new person, and the relation keeps its other member.
   */
  @Test
  public void mergesAPersonIntoTheRelationOfTheOldOne() throws Exception {
    PersonKey oldPerson = createPerson("Alt", "Anna").getPersonKey();
    PersonKey newPerson = createPerson("Neu", "Berta").getPersonKey();
    PersonKey member = createPerson("Dritt", "Carl").getPersonKey();
    Uid[] codeUids = new Uid[2];
    String[] codeNames = {"Club", "Clubmember"};
    for (int i = 0; i < codeUids.length; i++) {
      RelationCodeFormData code = new RelationCodeFormData();
      named(code, RelationCodeType.class, codeNames[i]);
      if (i == 0) {
        code.getIdentifierHasToBeUnique().setValue(true);
      }
      else {
        code.setParentUid(codeUids[0]);
        code.getPersonSelection().setValue(RelationPersonTypeCodeType.AllPersonCode.UID);
      }
      codeUids[i] = ((RelationCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, code)).getCodeUid();
    }
    RelationFormParam param = new RelationFormParam();
    param.setTypeUid(codeUids[0]);
    RelationFormData relation = (RelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationProcessService.class, "prepareCreate", new Class<?>[]{RelationFormParam.class}, param);
    relation.getSubject().setValue("Chess club");
    relation.getRoles().getRows()[0].setPerson(oldPerson);
    RelationFormData.Roles.RolesRowData second = relation.getRoles().addRow();
    second.setRole(codeUids[1]);
    second.setPerson(member);
    RelationKey relationKey = ((RelationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, relation)).getRelationKey();

    MergePersonFormData merge = new MergePersonFormData();
    merge.getOldPerson().setValue(oldPerson);
    merge.getNewPerson().setValue(newPerson);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IMergePersonProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, merge);

    for (PersonKey person : new PersonKey[]{newPerson, member}) {
      PersonRelationTablePageParam listParam = new PersonRelationTablePageParam();
      listParam.setPersonKey(person);
      PersonRelationTablePageData list = (PersonRelationTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IRelationPageService.class, "getPersonRelationTableData",
          new Class<?>[]{PersonRelationTablePageParam.class, AbstractFormData.class, List.class}, listParam, new RelationSearchFormData(), null);
      assertEquals(1, list.getRowCount());
      assertEquals(relationKey, list.getRows()[0].getRelationKey());
    }
  }

  /**
   * An interest that marketing assigned and the person now holds himself loses its marketing assignment when it is
   * unchecked.
   */
  @Test
  public void unchecksTheMarketingAssignmentOfAnInterest() throws Exception {
    CodeFormData group = new CodeFormData();
    named(group, PersonInterestCodeType.class, "Music");
    Uid groupUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, group)).getCodeUid();
    CodeFormData piano = new CodeFormData();
    named(piano, PersonInterestCodeType.class, "Piano");
    piano.setParentUid(groupUid);
    Uid pianoUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, piano)).getCodeUid();
    PersonKey personKey = createPerson("Pianist", "Paula").getPersonKey();
    ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonInterestProcessService.class, "assignInterest", new Class<?>[]{Uid.class, PersonKey[].class}, pianoUid, new PersonKey[]{personKey});

    MultiAssignmentOfInterestFormParam param = new MultiAssignmentOfInterestFormParam();
    param.setPersonKey(personKey);
    MultiAssignmentOfInterestFormData form = (MultiAssignmentOfInterestFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IMultiAssignmentOfInterestProcessService.class, "load", new Class<?>[]{MultiAssignmentOfInterestFormParam.class}, param);
    for (MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData row : form.getInterestTable().getRows()) {
      if (pianoUid.equals(row.getInterest())) {
        row.setSelfAssigned(true);
        row.setMarketingAssigned(false);
        row.setRowState(AbstractTableRowData.STATUS_UPDATED);
      }
    }
    ExampleClient.call(PROCESS_URL, "admin", "admin", IMultiAssignmentOfInterestProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, form);

    form = (MultiAssignmentOfInterestFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IMultiAssignmentOfInterestProcessService.class, "load", new Class<?>[]{MultiAssignmentOfInterestFormParam.class}, param);
    MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData pianoRow = null;
    for (MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData row : form.getInterestTable().getRows()) {
      pianoRow = pianoUid.equals(row.getInterest()) ? row : pianoRow;
    }
    assertNotNull(pianoRow);
    assertTrue(pianoRow.getSelfAssigned());
    assertFalse(pianoRow.getMarketingAssigned());
  }

  /**
   * A person created with the same e-mail address twice keeps one of them.
   */
  @Test
  public void aPersonCreatedWithAnEmailAddressTwiceKeepsOne() throws Exception {
    PersonFormData person = new PersonFormData();
    person.getName().setValue("Doppel");
    person.getFirstName().setValue("Dora");
    for (boolean defaultAddress : new boolean[]{true, false}) {
      ElectronicAddressBean email = new ElectronicAddressBean();
      email.setChannelUid(AddressChannelCodeType.EmailCode.UID);
      email.setChannelValue("dora@crm.example");
      email.setDefaultAddress(defaultAddress);
      person.getAddressesBox().getAddressTable().addRow().setAddressBean(email);
    }
    PersonFormParam param = new PersonFormParam();
    param.setPersonKey(((PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person)).getPersonKey());
    PersonFormData loaded = (PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "load", new Class<?>[]{PersonFormParam.class}, param);
    assertEquals(1, loaded.getAddressesBox().getAddressTable().getRowCount());
  }

  /**
   * The ticket lookup of a business shows its open ticket as active.
   */
  @Test
  public void theTicketLookupShowsAnOpenTicketAsActive() throws Exception {
    BusinessKey businessKey = createBusinessWithRole("Help desk", null, null);
    TicketFormData ticket = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "prepareCreate", new Class<?>[]{TicketFormParam.class}, new TicketFormParam());
    ticket.getBusiness().setValue(businessKey);
    ticket = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "handleFieldChange", new Class<?>[]{AbstractFormData.class, Class.class}, ticket, TicketFormData.Business.class);
    ticket.getCodeName().setValue("Screen flickers");
    ticket.getDescription().setValue("The screen flickers");
    ticket.getInChargeOf().setValue(PersonKey.create(2L));
    TicketKey ticketKey = ((TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, ticket)).getTicketKey();
    TicketLookupCall call = new TicketLookupCall();
    call.setBusinessKey(businessKey);
    LookupRow[] rows = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertEquals(1, rows.length);
    assertEquals(ticketKey, rows[0].getKey());
    assertTrue(rows[0].isActive());
  }

  /**
   * The user lookups without an active state (their default) offer the active users, admin among them, not only the
   * inactive ones.
   */
  @Test
  public void theUserLookupsOfferTheActiveUsersByDefault() throws Exception {
    LookupRow[] users = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IUserLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, new UserLookupCall());
    assertTrue(Arrays.stream(users).anyMatch(row -> UserKey.create(2L).equals(row.getKey())));
    LookupRow[] persons = (LookupRow[]) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonSelectOnlyUserLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, new PersonSelectOnlyUserLookupCall());
    assertTrue(Arrays.stream(persons).anyMatch(row -> PersonKey.create(2L).equals(row.getKey())));
  }

  /**
   * A new user with the username of another user is refused when it is created, while the built-in user ORS, whose
   * username has capitals, is stored unchanged.
   */
  @Test
  public void refusesATakenUsernameAndStoresTheBuiltInUserUnchanged() throws Exception {
    UserFormParam param = new UserFormParam();
    param.setUserTypeUid(UserTypeCodeType.ExternalCode.UID);
    UserFormData user = (UserFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "prepareCreate", new Class<?>[]{UserFormParam.class}, param);
    user.getPerson().setValue(createPerson("Doppel", "Dora").getPersonKey());
    user.getUserId().setValue("admin");
    user.getDepartment().setValue(PartitionCodeType.MasterPartitionCode.UID);
    IllegalStateException e = assertThrows(IllegalStateException.class, () -> ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, user));
    assertEquals(VetoException.class, e.getCause().getClass());
    assertEquals("Username already exists", e.getCause().getMessage());

    UserFormParam orsParam = new UserFormParam();
    orsParam.setUserKey(UserKey.create(1L));
    orsParam.setUserTypeUid(UserTypeCodeType.ExternalCode.UID);
    UserFormData ors = (UserFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "load", new Class<?>[]{UserFormParam.class}, orsParam);
    ors.setUserKey(UserKey.create(1L));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, ors);
    assertEquals("ORS", ((UserFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IUserProcessService.class, "load", new Class<?>[]{UserFormParam.class}, orsParam)).getUserId().getValue());
  }

  /**
   * A general change from admin to ORS for a role on the businesses of a yellow status moves admin's row of that role
   * on such a business to ORS.
   */
  @Test
  public void aGeneralChangeMovesTheOldUsersRoleOnABusinessToTheNewUser() throws Exception {
    BusinessRoleCodeFormData personRole = new BusinessRoleCodeFormData();
    personRole.getValueUidSmart().setValue(BusinessRoleTypeCodeType.PersonCode.UID);
    named(personRole, BusinessRoleCodeType.class, "Mentor");
    Uid roleUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRoleCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, personRole)).getCodeUid();
    Uid statusUid = createBusinessStatus("Under way", BusinessStatusReportColorCodeType.YellowCode.UID);
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(createBusinessType("Coaching", BusinessRoleTypeCodeType.PersonCode.UID));
    businessParam.setCustomerKey(createPerson("Kundin", "Karla").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Team coaching");
    business.getStatus().setValue(statusUid);
    BusinessFormData.RoleTable.RoleTableRowData mentor = business.getRoleTable().addRow();
    mentor.setCustomer(PersonKey.create(2L));
    mentor.setRole(roleUid);
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();

    GeneralChangeFormData change = new GeneralChangeFormData();
    change.getOldPerson().setValue(UserKey.create(2L));
    change.getNewPerson().setValue(UserKey.create(1L));
    change.getRole().setValue(new Uid[]{roleUid});
    change.getStatusYellow().setValue(true);
    for (AbstractValueFieldData<Boolean> flag : Arrays.asList(change.getStatusGreen(), change.getStatusBlue(), change.getStatusRed(), change.getStatusGray(), change.getCompanyAdvisor(), change.getPersonAdvisor(),
        change.getCommunicationResponsible(), change.getCommunicationParticipant(), change.getPlanned(), change.getTakenPlace(), change.getCCInbox(), change.getOpen(), change.getCompleted(),
        change.getPersonResponsibleForCampaign(), change.getPersonInChargeOfAction(), change.getPendingTickets(), change.getPendingCases())) {
      flag.setValue(false);
    }
    ExampleClient.call(PROCESS_URL, "admin", "admin", IGeneralChangeProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, change);

    BusinessRoleTablePageParam param = new BusinessRoleTablePageParam();
    param.setBusinessKey(businessKey);
    BusinessRoleTablePageData roles = (BusinessRoleTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRolePageService.class, "getBusinessRoleTableData", new Class<?>[]{BusinessRoleTablePageParam.class, AbstractFormData.class, List.class}, param, null, null);
    BusinessRoleTablePageData.BusinessRoleTableRowData row = null;
    for (BusinessRoleTablePageData.BusinessRoleTableRowData r : roles.getRows()) {
      row = roleUid.equals(r.getRole()) ? r : row;
    }
    assertEquals(PersonKey.create(1L), row.getDomainKey());
  }

  /**
   * The template selection for a person who speaks another language than the session's offers the person's language
   * as the recipient's and as the locale of the selection.
   */
  @Test
  public void selectsTemplatesInThePersonsLanguage() throws Exception {
    CodeFormData german = new CodeFormData();
    named(german, LanguageCodeType.class, "German");
    german.getShortcut().setValue("de");
    Uid de = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, german)).getCodeUid();
    PersonFormData person = new PersonFormData();
    person.getName().setValue("Deutsch");
    person.getFirstName().setValue("Dora");
    person.getLanguage().setValue(de);
    TemplateSelectionFormParam param = new TemplateSelectionFormParam();
    param.setDomainKeyDescriptor(PersonKey.DESCRIPTOR);
    param.setEntityKey(((PersonFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, person)).getPersonKey());
    TemplateSelectionFormData selection = (TemplateSelectionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IDocumentSupportService.class, "loadTemplateSelectionWizardForm", new Class<?>[]{TemplateSelectionFormParam.class}, param);
    assertEquals(de, selection.getDefaultRecipientLanguageUid());
    assertEquals("de", selection.getLocale().getLanguage());
  }

  /**
   * The business type report counts the days from a business's green (ordered) status to its blue (delivered) one: the
   * report compares the value of the status code with the green and blue report colors (BusinessReportPageService:
   * 107844, 108446), which the status codes take from BusinessStatusReportColorCodeType.
   */
  @Test
  public void theBusinessTypeReportCountsTheDeliveryTimeFromTheGreenToTheBlueStatus() throws Exception {
    Uid[] statusUids = {createBusinessStatus("Ordered", BusinessStatusReportColorCodeType.GreenCode.UID), createBusinessStatus("Delivered", BusinessStatusReportColorCodeType.BlueCode.UID)};
    BusinessFormParam param = new BusinessFormParam();
    Uid typeUid = createBusinessType("Machine delivery", BusinessRoleTypeCodeType.PersonCode.UID);
    param.setBusinessTypeUid(typeUid);
    param.setCustomerKey(createPerson("Kunde", "Kai").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, param);
    business.getSubject().setValue("Milling machine");
    business.getStatus().setValue(statusUids[0]);
    param = new BusinessFormParam();
    param.setBusinessKey(((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey());
    business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "load", new Class<?>[]{BusinessFormParam.class}, param);
    business.getStatus().setValue(statusUids[1]);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, business);

    BusinessTypeReportTablePageData report = (BusinessTypeReportTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessReportPageService.class, "getBusinessTypeReportTableData",
        new Class<?>[]{BusinessTypeReportTablePageParam.class, AbstractFormData.class, List.class}, new BusinessTypeReportTablePageParam(), null, null);
    BusinessTypeReportTablePageData.BusinessTypeReportTableRowData row = null;
    for (BusinessTypeReportTablePageData.BusinessTypeReportTableRowData r : report.getRows()) {
      row = typeUid.equals(r.getType()) ? r : row;
    }
    assertNotNull(row);
    // ordered and delivered today: less than a day
    assertNotNull(row.getAvgDeliveryTime());
    assertTrue(row.getAvgDeliveryTime().doubleValue() >= 0 && row.getAvgDeliveryTime().doubleValue() < 1);
  }

  /**
   * A role configured for a SWOT with the missing influence and rating lists a person of that role on a business who has
   * neither in the business's capture plan: the capture plan compares the stored influence with the code's id
   * (CapturePlanBaseService: 108107).
   */
  @Test
  public void theCapturePlanListsAPersonOfARoleConfiguredForAMissingInfluenceAndRating() throws Exception {
    BusinessRoleCodeFormData personRole = new BusinessRoleCodeFormData();
    personRole.getValueUidSmart().setValue(BusinessRoleTypeCodeType.PersonCode.UID);
    named(personRole, BusinessRoleCodeType.class, "Decider");
    Uid roleUid = ((CodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessRoleCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, personRole)).getCodeUid();
    CapturePlanCodeFormParam codeParam = new CapturePlanCodeFormParam();
    codeParam.setKey(CapturePlanSwotCodeType.ThreatsCode.UID);
    CapturePlanCodeFormData threats = (CapturePlanCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICapturePlanCodeProcessService.class, "load", new Class<?>[]{CapturePlanCodeFormParam.class}, codeParam);
    for (CapturePlanCodeFormData.ValueRoleTable.ValueRoleTableRowData row : threats.getValueRoleTable().getRows()) {
      if (roleUid.equals(row.getRole())) {
        CapturePlanCodeRoleTableFormData roleConfiguration = (CapturePlanCodeRoleTableFormData) row.getValue();
        for (AbstractTableRowData item : roleConfiguration.getInfluenceTable().getRows()) {
          CapturePlanCodeRoleTableFormData.InfluenceTable.InfluenceTableRowData influence = (CapturePlanCodeRoleTableFormData.InfluenceTable.InfluenceTableRowData) item;
          if (BusinessPersonInfluenceCodeType.InfluenceAndRatingMissingCode.UID.equals(influence.getInfluence())) {
            influence.setChecked(true);
          }
        }
      }
    }
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICapturePlanCodeProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, threats);
    PersonKey decider = createPerson("Entscheid", "Ella").getPersonKey();

    CapturePlanFormParam param = new CapturePlanFormParam();
    param.setBusinessKey(createBusinessWithRole("Tender", decider, roleUid));
    CapturePlanFormData plan = (CapturePlanFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICapturePlanProcessService.class, "load", new Class<?>[]{CapturePlanFormParam.class}, param);
    AbstractCapturePlanTableData.AbstractCapturePlanTableRowData threat = null;
    for (AbstractCapturePlanTableData.AbstractCapturePlanTableRowData r : plan.getThreatTable().getRows()) {
      threat = decider.equals(r.getPersonKey()) ? r : threat;
    }
    assertNotNull(threat);
    assertEquals(roleUid, threat.getRoleUid());
  }

  /**
   * A marketing call to a person makes the person an executed recipient of the action, and the campaign list counts
   * it (ActionReviewStatusCodeType: the executed status is written with the code's id and counted with 315681).
   */
  @Test
  public void theCampaignListCountsTheCalledRecipientAsExecuted() throws Exception {
    CommunicationFormParam param = new CommunicationFormParam();
    param.setActionKey(createPhoneAction("Autumn calls"));
    param.setPersonKey(createPerson("Called", "Carla").getPersonKey());
    param.setOriginUid(CommunicationOriginCodeType.MarketingCode.UID);
    param.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, param);
    ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, communication);

    AbstractCampaignTablePageData data = (AbstractCampaignTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICampaignPageService.class, "getCampaignTableData",
        new Class<?>[]{CampaignTablePageParam.class, AbstractFormData.class, List.class}, new CampaignTablePageParam(), null, new ArrayList<CustomColumnDescriptor>());
    Number executed = null;
    for (AbstractCampaignTablePageData.AbstractCampaignTableRowData row : data.getRows()) {
      if ("Autumn calls".equals(row.getCampaign())) {
        executed = row.getExecuted();
      }
    }
    assertEquals(1, executed.intValue());
  }

  /**
   * Removing the executed objects of a called action deletes its communication and sets the recipient back to the status
   * it had before (ReviewStatusSupportService: the recipient key bound under its name).
   */
  @Test
  public void removesTheExecutedObjectsOfACalledAction() throws Exception {
    CommunicationFormParam param = new CommunicationFormParam();
    param.setActionKey(createPhoneAction("Winter calls"));
    param.setPersonKey(createPerson("Recalled", "Rita").getPersonKey());
    param.setOriginUid(CommunicationOriginCodeType.MarketingCode.UID);
    param.setMessageChannelUid(MessageChannelCodeType.PhoneCode.UID);
    CommunicationFormData communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "prepareCreate", new Class<?>[]{CommunicationFormParam.class}, param);
    communication = (CommunicationFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, communication);

    ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "removeExecutedObjects", new Class<?>[]{ActionKey.class}, param.getActionKey());
    CommunicationFormParam loadParam = new CommunicationFormParam();
    loadParam.setCommunicationKey(communication.getCommunicationKey());
    assertThrows(IllegalStateException.class, () -> ExampleClient.call(PROCESS_URL, "admin", "admin", ICommunicationProcessService.class, "load", new Class<?>[]{CommunicationFormParam.class}, loadParam));
  }

  /**
   * A recipient first confirmed and then rejected is flagged as a possible conflict in the review list
   * (ActionReviewStatusCodeType: confirmed and rejected are written with the codes' ids and looked for as 315465 and
   * 315466).
   */
  @Test
  public void theReviewListFlagsARecipientConfirmedAndThenRejected() throws Exception {
    ActionKey actionKey = createPhoneAction("Second thoughts");
    PersonKey personKey = createPerson("Doubtful", "Dina").getPersonKey();
    ExampleClient.call(PROCESS_URL, "admin", "admin", IReviewStatusProcessService.class, "confirm", new Class<?>[]{List.class}, Arrays.asList(new ActionRecipientBean(actionKey, personKey, null, null)));
    ReviewStatusTablePageParam param = new ReviewStatusTablePageParam();
    param.setActionKey(actionKey);
    param.setActionTargetGroupTypeUid(ActionTargetGroupTypeCodeType.PersonCode.PersonInCompanyReducedCode.UID);
    AbstractReviewStatusTablePageData data = (AbstractReviewStatusTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IReviewStatusPageService.class, "getReviewStatusTableData",
        new Class<?>[]{ReviewStatusTablePageParam.class, AbstractFormData.class, List.class}, param, null, new ArrayList<CustomColumnDescriptor>());
    ActionRecipientKey recipientKey = data.getRows()[0].getActionRecipientKey();
    ExampleClient.call(PROCESS_URL, "admin", "admin", IReviewStatusProcessService.class, "reject", new Class<?>[]{List.class}, Arrays.asList(new ActionRecipientBean(recipientKey, actionKey, personKey, null, null)));

    data = (AbstractReviewStatusTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IReviewStatusPageService.class, "getReviewStatusTableData",
        new Class<?>[]{ReviewStatusTablePageParam.class, AbstractFormData.class, List.class}, param, null, new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, data.getRowCount());
    assertNotNull(data.getRows()[0].getPossibleConflict());
  }

  /**
   * The deletion deadline of a finished case is extended by two of the time unit its process proposes (days), and the
   * server accepts it (ProcessTimeUnitCodeType: the server turns the units 71408/71409/71410 into seconds).
   */
  @Test
  public void extendsTheDeletionDeadlineOfAFinishedCaseInTheUnitOfItsProcess() throws Exception {
    Uid processUid = createProcessWithStep("Return")[0];
    ProcessDefinitionFormParam processParam = new ProcessDefinitionFormParam();
    processParam.setKey(processUid);
    ProcessDefinitionFormData process = (ProcessDefinitionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessDefinitionProcessService.class, "load", new Class<?>[]{ProcessDefinitionFormParam.class}, processParam);
    CaseParam param = new CaseParam();
    param.setProcessUid(processUid);
    CaseKey caseKey = ((CaseData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessWizardSupportService.class, "createCaseByProcessUid", new Class<?>[]{CaseParam.class}, param)).getCaseKey();
    ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessWizardSupportService.class, "finishCaseWithAdminMenu", new Class<?>[]{CaseKey[].class}, (Object) new CaseKey[]{caseKey});

    ExtendDeletionDeadlineFormData extension = new ExtendDeletionDeadlineFormData();
    extension.setCaseKeys(new CaseKey[]{caseKey});
    extension.getExtendDeletionDeadlineBy().setValue(2);
    extension.getTimeUnit().setValue(process.getAnonymousTimeUnit().getValue());
    ExampleClient.call(PROCESS_URL, "admin", "admin", IExtendDeletionDeadlineProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, extension);
  }

  /**
   * The SLA report searched for overdue or escalated processing leaves out a new case whose deadlines are still ahead,
   * and lists it when searched for in progress (ProcessStatusCodeType: the report's states are 75958/112134/112135).
   */
  @Test
  public void leavesACaseInTimeOutOfTheSlaReportForOverdueOrEscalatedProcessing() throws Exception {
    Uid processUid = createProcessWithStep("Complaint")[0];
    CaseParam param = new CaseParam();
    param.setProcessUid(processUid);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessWizardSupportService.class, "createCaseByProcessUid", new Class<?>[]{CaseParam.class}, param);

    Uid[] states = {ProcessStatusCodeType.InProgessCode.UID, ProcessStatusCodeType.OverdueProcessingCode.UID, ProcessStatusCodeType.EscalatedProcessingCode.UID};
    List<Uid> found = new ArrayList<Uid>();
    for (Uid state : states) {
      SlaReportSearchFormData search = new SlaReportSearchFormData();
      search.getStateProcessing().setValue(state);
      SlaReportTablePageData report = (SlaReportTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", ISlaReportPageService.class, "getSlaReportTableData", new Class<?>[]{SlaReportTablePageParam.class, AbstractFormData.class, List.class}, new SlaReportTablePageParam(), search, new ArrayList<CustomColumnDescriptor>());
      for (SlaReportTablePageData.SlaReportTableRowData row : report.getRows()) {
        if (processUid.equals(row.getProcess())) {
          found.add(state);
        }
      }
    }
    assertEquals(Arrays.asList(ProcessStatusCodeType.InProgessCode.UID), found);
  }

  /**
   * An action executed with its scheduler job active and then set back to planned has its job deactivated: the job list shows
   * it inactive. (JobTypeCodeType.ActionJobCode 113885 and JobStatusCodeType.InactiveCode 113918, the ids that
   * JobBaseService.deactivateActionJobs and the job list compare with.)
   */
  @Test
  public void anActionSetBackToPlannedDeactivatesItsJob() throws Exception {
    String name = "Scheduled calls " + System.nanoTime();
    ActionKey actionKey = createPhoneAction(name);
    ExecuteActionFormParam executeParam = new ExecuteActionFormParam();
    executeParam.setActionKey(actionKey);
    ExecuteActionFormData execute = (ExecuteActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IExecuteActionProcessService.class, "load", new Class<?>[]{ExecuteActionFormParam.class}, executeParam);
    execute.getExecutionType().setValue(true);
    execute.getJobActive().setValue(true);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IExecuteActionProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, execute);

    ActionFormParam param = new ActionFormParam();
    param.setActionKey(actionKey);
    ActionFormData action = (ActionFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "load", new Class<?>[]{ActionFormParam.class}, param);
    action.getStatus().setValue(ActionStatusCodeType.PlannedCode.UID);
    ExampleClient.call(PROCESS_URL, "admin", "admin", IActionProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, action);

    JobTablePageData jobs = (JobTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", IJobPageService.class, "getJobTableData",
        new Class<?>[]{JobTablePageParam.class, AbstractFormData.class, List.class}, new JobTablePageParam(), null, new ArrayList<CustomColumnDescriptor>());
    Uid status = null;
    for (JobTablePageData.JobTableRowData job : jobs.getRows()) {
      if ((name + " - " + name).equals(job.getName())) {
        status = job.getStatus();
      }
    }
    assertEquals(JobStatusCodeType.InactiveCode.UID, status);
  }

  /**
   * A ticket of a business that follows the scrum phase schema, in a phase whose main phase is done: the business's ticket list
   * marks it a scrum ticket and the grouped topic report counts it done. (TicketPhaseCodeType.ScrumPhaseSchemaCode 101247 and
   * TicketMainPhasesCodeType.DoneCode 104053, the ids that TicketPageService and TicketReportPageService compare with.)
   */
  @Test
  public void aDoneTicketOfAScrumBusinessIsListedAsScrumAndCountedDone() throws Exception {
    String topic = "Checkout " + System.nanoTime();
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(createBusinessType("Product backlog", BusinessRoleTypeCodeType.PersonCode.UID));
    businessParam.setCustomerKey(createPerson("Owner", "Pia").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Shop");
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();
    TicketManagementFormParam managementParam = new TicketManagementFormParam();
    managementParam.setBusinessKey(businessKey);
    TicketManagementFormData management = (TicketManagementFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "load", new Class<?>[]{TicketManagementFormParam.class}, managementParam);
    management.getTicketPhaseSchema().setValue(TicketPhaseCodeType.ScrumPhaseSchemaCode.UID);
    ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, management);

    TicketPhaseCodeFormParam phaseParam = new TicketPhaseCodeFormParam();
    phaseParam.setCodeTypeClass(TicketPhaseCodeType.class);
    TicketPhaseCodeFormData phase = (TicketPhaseCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "prepareCreateTicketPhaseCode", new Class<?>[]{TicketPhaseCodeFormParam.class}, phaseParam);
    named(phase, TicketPhaseCodeType.class, "Shipped");
    phase.setParentUid(TicketPhaseCodeType.ScrumPhaseSchemaCode.UID);
    phase.getValueUidSmart().setValue(TicketMainPhasesCodeType.DoneCode.UID);
    Uid shipped = ((TicketPhaseCodeFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketManagementProcessService.class, "createTicketPhaseCode", new Class<?>[]{AbstractFormData.class}, phase)).getCodeUid();

    TicketFormData ticket = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "prepareCreate", new Class<?>[]{TicketFormParam.class}, new TicketFormParam());
    ticket.getBusiness().setValue(businessKey);
    ticket = (TicketFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "handleFieldChange", new Class<?>[]{AbstractFormData.class, Class.class}, ticket, TicketFormData.Business.class);
    ticket.getCodeName().setValue("Pay by invoice");
    ticket.getInChargeOf().setValue(PersonKey.create(2L));
    ticket.getPhase().setValue(shipped);
    ticket.getTopic().setValue(topic);
    ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, ticket);

    BusinessTicketTablePageParam listParam = new BusinessTicketTablePageParam();
    listParam.setBusinessKey(businessKey);
    AbstractTicketTablePageData tickets = (AbstractTicketTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketPageService.class, "getBusinessTicketTableData",
        new Class<?>[]{BusinessTicketTablePageParam.class, AbstractFormData.class, List.class}, listParam, null, new ArrayList<CustomColumnDescriptor>());
    assertEquals(1, tickets.getRowCount());
    assertEquals(Integer.valueOf(1), tickets.getRows()[0].getIsScrumBusiness());
    GroupedTopicReportTablePageData report = (GroupedTopicReportTablePageData) ExampleClient.call(PROCESS_URL, "admin", "admin", ITicketReportPageService.class, "getGroupedTopicReportTableData",
        new Class<?>[]{GroupedTopicReportTablePageParam.class, AbstractFormData.class, List.class}, new GroupedTopicReportTablePageParam(), null, new ArrayList<CustomColumnDescriptor>());
    Long done = null;
    for (GroupedTopicReportTablePageData.GroupedTopicReportTableRowData row : report.getRows()) {
      if (topic.equals(row.getTopic())) {
        done = row.getDone();
      }
    }
    assertEquals(Long.valueOf(1), done);
  }

  /**
   * A case of a process loads into the case form with its process and person (the lead times come from the case's
   * steps, through the functional mappings timestampdiff, datediff and null_long, and the form takes the case's
   * attributes).
   */
  @Test
  public void loadsACaseIntoItsForm() throws Exception {
    CaseParam param = new CaseParam();
    param.setProcessUid(createProcessWithStep("Inquiry")[0]);
    param.setPersonKey(createPerson("Form", "Fiona").getPersonKey());
    CaseData created = (CaseData) ExampleClient.call(PROCESS_URL, "admin", "admin", IProcessWizardSupportService.class, "createCaseByProcessUid", new Class<?>[]{CaseParam.class}, param);
    CaseFormParam formParam = new CaseFormParam();
    formParam.setCaseKey(created.getCaseKey());
    CaseFormData loaded = (CaseFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICaseProcessService.class, "load", new Class<?>[]{CaseFormParam.class}, formParam);
    assertEquals(param.getProcessUid(), loaded.getProcess().getValue());
    assertEquals(param.getPersonKey(), loaded.getPerson().getValue());
  }

  /**
   * A rebuild of the turnover dwh index counts this year's invoices: afterwards the cockpit's score table of the calling
   * user (the business's sales manager) shows at least the invoice's amount without tax as turnover of the year to date.
   */
  @Test
  public void theCockpitShowsTheTurnoverOfAnInvoiceAfterTheTurnoverIndexIsRebuilt() throws Exception {
    BusinessFormParam businessParam = new BusinessFormParam();
    businessParam.setBusinessTypeUid(createBusinessType("Turnover sale", BusinessRoleTypeCodeType.PersonCode.UID));
    businessParam.setCustomerKey(createPerson("Umsatz", "Uwe").getPersonKey());
    BusinessFormData business = (BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "prepareCreate", new Class<?>[]{BusinessFormParam.class}, businessParam);
    business.getSubject().setValue("Licences");
    BusinessKey businessKey = ((BusinessFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IBusinessProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, business)).getBusinessKey();
    PaymentFormParam paymentParam = new PaymentFormParam();
    paymentParam.setBusinessKey(businessKey);
    PaymentFormData payment = (PaymentFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", IPaymentProcessService.class, "prepareCreate", new Class<?>[]{PaymentFormParam.class}, paymentParam);
    payment.getBillingType().setValue(PaymentTypeCodeType.InvoiceCode.UID);
    payment.getCurrency().setValue(Uid.create(900101L, CurrencyCodeType.class));
    payment.getExchangeDate().setValue(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01"));
    payment.getInvoiceDate().setValue(new Date());
    payment.getInvoiceAmount().setValue(new BigDecimal("1100"));
    payment.getTax().setValue(new BigDecimal("0.1"));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IPaymentProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, payment);

    // the rebuild runs in the background
    ExampleClient.call(PROCESS_URL, "admin", "admin", IDwhDataService.class, "rebuildIndexes", new Class<?>[]{Collection.class}, Arrays.asList(DwhIndexCodeType.TurnoverCode.UID));
    BigDecimal turnover = null;
    for (int i = 0; i < 60 && (turnover == null || turnover.signum() == 0); i++) {
      Thread.sleep(500);
      CockpitFormData cockpit = (CockpitFormData) ExampleClient.call(PROCESS_URL, "admin", "admin", ICockpitProcessService.class, "loadCockpitScoreGroup", new Class<?>[0]);
      for (CockpitFormData.ScoreTable.ScoreTableRowData row : cockpit.getScoreTable().getRows()) {
        if (DwhIndexCodeType.TurnoverCode.UID.equals(row.getIndex())) {
          turnover = row.getPeriod1();
        }
      }
    }
    assertNotNull(turnover);
    assertTrue(turnover.toString(), turnover.compareTo(new BigDecimal("1000")) >= 0);
  }

  /**
   * The timesheet report of admin's month with 160 planned hours and no entries gives the planned hours and -160 hours of
   * overtime for the month (the report's year query is a union of selects whose employee column is a bind in each).
   */
  @Test
  public void reportsTheTimesheetOfAMonth() throws Exception {
    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    planMonth(day.parse("2034-04-01"));
    ExampleClient.call(PROCESS_URL, "admin", "admin", IMonthlyTimesheetAdminProcessService.class, "createNewYear", new Class<?>[]{Long.class}, 2034L);

    TimesheetReportData report = (TimesheetReportData) ExampleClient.call(PROCESS_URL, "admin", "admin", IResourceProcessService.class, "report", new Class<?>[]{EmployeeMonthKey.class},
        EmployeeMonthKey.createEx(EmployeeKey.create(2L), day.parse("2034-04-01")));
    Map<Object, Object> variables = new HashMap<Object, Object>();
    for (Object[] pair : report.getDocVariablesWork()) {
      variables.put(pair[0], pair[1]);
    }
    assertEquals(160d, ((Number) variables.get("sSoll")).doubleValue(), 0d);
    assertEquals(-160d, ((Number) variables.get("sOvertimeMonth")).doubleValue(), 0d);
  }
}
